/*
 * Binds EmpenhoTransferencia to the generic Repository through a SicapFactory entity manager; adds
 * no queries of its own.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.EmpenhoTransferencia;
import br.gov.to.tce.repository.Repository;

public class EmpenhoTransferenciaRepository extends Repository<EmpenhoTransferencia> {

	public EmpenhoTransferenciaRepository() {
		super(new SicapFactory().getEntityManager(), EmpenhoTransferencia.class);
	}

}
