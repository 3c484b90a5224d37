/*
 * Binds Liquidacao to the generic Repository through a SicapFactory entity manager; adds no own
 * queries.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.Liquidacao;
import br.gov.to.tce.repository.Repository;

public class LiquidacaoRepository extends Repository<Liquidacao> {

	public LiquidacaoRepository() {
		super(new SicapFactory().getEntityManager(), Liquidacao.class);
	}

}
