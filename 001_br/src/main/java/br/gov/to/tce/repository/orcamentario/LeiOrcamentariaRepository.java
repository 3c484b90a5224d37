/*
 * Gives LeiOrcamentaria the generic Repository operations, using the entity manager from a newly
 * constructed SicapFactory.
 */
package br.gov.to.tce.repository.orcamentario;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.orcamentario.LeiOrcamentaria;
import br.gov.to.tce.repository.Repository;

public class LeiOrcamentariaRepository extends Repository<LeiOrcamentaria> {

	public LeiOrcamentariaRepository() {
		super(new SicapFactory().getEntityManager(), LeiOrcamentaria.class);
	}

}
