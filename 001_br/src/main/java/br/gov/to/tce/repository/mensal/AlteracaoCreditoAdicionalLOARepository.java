/*
 * Gives AlteracaoCreditoAdicionalLOA entities the generic Repository operations, using an entity
 * manager from a new SicapFactory, with no queries of its own.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.AlteracaoCreditoAdicionalLOA;
import br.gov.to.tce.repository.Repository;

public class AlteracaoCreditoAdicionalLOARepository extends Repository<AlteracaoCreditoAdicionalLOA> {

	public AlteracaoCreditoAdicionalLOARepository() {
		super(new SicapFactory().getEntityManager(), AlteracaoCreditoAdicionalLOA.class);
	}
}
