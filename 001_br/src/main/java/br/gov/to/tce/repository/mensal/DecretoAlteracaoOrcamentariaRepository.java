/*
 * Gives DecretoAlteracaoOrcamentaria entities the generic Repository operations, using an entity
 * manager from a new SicapFactory, with no queries of its own.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.DecretoAlteracaoOrcamentaria;
import br.gov.to.tce.repository.Repository;

public class DecretoAlteracaoOrcamentariaRepository extends Repository<DecretoAlteracaoOrcamentaria> {

	public DecretoAlteracaoOrcamentariaRepository() {
		super(new SicapFactory().getEntityManager(), DecretoAlteracaoOrcamentaria.class);
	}

}
