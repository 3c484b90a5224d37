/*
 * Gives LoaReceita the generic Repository operations, using the entity manager from a newly
 * constructed SicapFactory.
 */
package br.gov.to.tce.repository.orcamentario;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.orcamentario.LoaReceita;
import br.gov.to.tce.repository.Repository;

public class LoaReceitaRepository extends Repository<LoaReceita> {

	public LoaReceitaRepository() {
		super(new SicapFactory().getEntityManager(), LoaReceita.class);
	}
	
}
