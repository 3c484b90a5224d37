/*
 * Binds Retencao to the generic Repository through a SicapFactory entity manager, with nothing
 * added.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.Retencao;
import br.gov.to.tce.repository.Repository;

public class RetencaoRepository extends Repository<Retencao> {

	public RetencaoRepository() {
		super(new SicapFactory().getEntityManager(), Retencao.class);
	}

}
