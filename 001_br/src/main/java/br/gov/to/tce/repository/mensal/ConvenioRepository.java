/*
 * Binds Convenio to the generic Repository through a SicapFactory entity manager, with nothing
 * added.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.Convenio;
import br.gov.to.tce.repository.Repository;

public class ConvenioRepository extends Repository<Convenio> {

	public ConvenioRepository() {
		super(new SicapFactory().getEntityManager(), Convenio.class);
	}

}
