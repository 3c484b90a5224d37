/*
 * Binds Transferencia to the generic Repository through a SicapFactory entity manager; adds no own
 * queries.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.Transferencia;
import br.gov.to.tce.repository.Repository;

public class TransferenciaRepository  extends Repository<Transferencia> {

	public TransferenciaRepository() {
		super(new SicapFactory().getEntityManager(), Transferencia.class);
	}

}
