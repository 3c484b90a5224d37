/*
 * Gives UnidadeOrcamentaria the generic Repository operations, using the entity manager from a
 * newly constructed SicapFactory.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.UnidadeOrcamentaria;
import br.gov.to.tce.repository.Repository;

public class UnidadeOrcamentariaRepository extends Repository<UnidadeOrcamentaria> {

	public UnidadeOrcamentariaRepository() {
		super(new SicapFactory().getEntityManager(), UnidadeOrcamentaria.class);
	}

}
