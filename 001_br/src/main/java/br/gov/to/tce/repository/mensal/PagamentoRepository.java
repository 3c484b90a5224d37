/*
 * Binds Pagamento to the generic Repository through a SicapFactory entity manager; adds no own
 * queries.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.Pagamento;
import br.gov.to.tce.repository.Repository;

public class PagamentoRepository extends Repository<Pagamento> {

	public PagamentoRepository() {
		super(new SicapFactory().getEntityManager(), Pagamento.class);
	}

}
