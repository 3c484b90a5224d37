/*
 * Binds PagamentoFinanceiro to the generic Repository through a SicapFactory entity manager; adds
 * no queries of its own.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.PagamentoFinanceiro;
import br.gov.to.tce.repository.Repository;

public class PagamentoFinanceiroRepository extends Repository<PagamentoFinanceiro> {

	public PagamentoFinanceiroRepository() {
		super(new SicapFactory().getEntityManager(), PagamentoFinanceiro.class);
	}

}
