/*
 * Binds BalanceteReceita to the generic Repository through a SicapFactory entity manager; adds no
 * queries of its own.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.BalanceteReceita;
import br.gov.to.tce.repository.Repository;

public class BalanceteReceitaRepository extends Repository<BalanceteReceita> {

	public BalanceteReceitaRepository() {
		super(new SicapFactory().getEntityManager(), BalanceteReceita.class);
	}

}
