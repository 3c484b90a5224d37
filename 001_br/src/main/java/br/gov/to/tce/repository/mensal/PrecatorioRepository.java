/*
 * Binds Precatorio to the generic Repository through a SicapFactory entity manager; adds no own
 * queries.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.Precatorio;
import br.gov.to.tce.repository.Repository;

public class PrecatorioRepository extends Repository<Precatorio> {

	public PrecatorioRepository() {
		super(new SicapFactory().getEntityManager(), Precatorio.class);
	}

}
