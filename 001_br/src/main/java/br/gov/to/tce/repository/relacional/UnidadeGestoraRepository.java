/*
 * Gives UnidadeGestora the generic Repository operations, using the entity manager from a newly
 * constructed SicapFactory.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.UnidadeGestora;
import br.gov.to.tce.repository.Repository;

public class UnidadeGestoraRepository extends Repository<UnidadeGestora> {

	public UnidadeGestoraRepository() {
		super(new SicapFactory().getEntityManager(), UnidadeGestora.class);
	}

}
