/*
 * Binds DividaConsolidada to the generic Repository through a SicapFactory entity manager; adds no
 * queries of its own.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.DividaConsolidada;
import br.gov.to.tce.repository.Repository;

public class DividaConsolidadaRepository extends Repository<DividaConsolidada> {

	public DividaConsolidadaRepository() {
		super(new SicapFactory().getEntityManager(), DividaConsolidada.class);
	}

}
