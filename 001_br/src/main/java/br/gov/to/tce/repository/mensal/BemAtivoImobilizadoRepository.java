/*
 * Binds BemAtivoImobilizado to the generic Repository through a SicapFactory entity manager; adds
 * no queries of its own.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.BemAtivoImobilizado;
import br.gov.to.tce.repository.Repository;

public class BemAtivoImobilizadoRepository extends Repository<BemAtivoImobilizado> {

	public BemAtivoImobilizadoRepository() {
		super(new SicapFactory().getEntityManager(), BemAtivoImobilizado.class);
	}

}
