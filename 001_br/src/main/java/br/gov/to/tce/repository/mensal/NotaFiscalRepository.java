/*
 * Binds NotaFiscal to the generic Repository through a SicapFactory entity manager; adds no own
 * queries.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.NotaFiscal;
import br.gov.to.tce.repository.Repository;

public class NotaFiscalRepository extends Repository<NotaFiscal> {

	public NotaFiscalRepository() {
		super(new SicapFactory().getEntityManager(), NotaFiscal.class);
	}

}
