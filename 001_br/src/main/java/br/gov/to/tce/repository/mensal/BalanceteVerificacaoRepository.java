/*
 * Binds BalanceteVerificacao to the generic Repository through a SicapFactory entity manager; adds
 * no queries of its own.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.BalanceteVerificacao;
import br.gov.to.tce.repository.Repository;

public class BalanceteVerificacaoRepository extends Repository<BalanceteVerificacao> {

	public BalanceteVerificacaoRepository() {
		super(new SicapFactory().getEntityManager(), BalanceteVerificacao.class);
	}

}
