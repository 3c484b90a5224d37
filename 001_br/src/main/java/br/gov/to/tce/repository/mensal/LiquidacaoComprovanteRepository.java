/*
 * Binds LiquidacaoComprovante to the generic Repository through a SicapFactory entity manager;
 * adds no queries of its own.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.LiquidacaoComprovante;
import br.gov.to.tce.repository.Repository;

public class LiquidacaoComprovanteRepository extends Repository<LiquidacaoComprovante> {

	public LiquidacaoComprovanteRepository() {
		super(new SicapFactory().getEntityManager(), LiquidacaoComprovante.class);
	}

}
