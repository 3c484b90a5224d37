/*
 * Gives MetaFiscalAnexoI the generic Repository operations, using the entity manager from a newly
 * constructed SicapFactory.
 */
package br.gov.to.tce.repository.orcamentario;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.orcamentario.MetaFiscalAnexoI;
import br.gov.to.tce.repository.Repository;

public class MetaFiscalAnexoIRepository extends Repository<MetaFiscalAnexoI> {

	public MetaFiscalAnexoIRepository() {
		super(new SicapFactory().getEntityManager(), MetaFiscalAnexoI.class);
	}

}
