/*
 * Binds Empenho to the generic Repository through a SicapFactory entity manager, with nothing
 * added.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.Empenho;
import br.gov.to.tce.repository.Repository;

public class EmpenhoRepository extends Repository<Empenho> {

	public EmpenhoRepository() {
		super(new SicapFactory().getEntityManager(), Empenho.class);
	}
}
