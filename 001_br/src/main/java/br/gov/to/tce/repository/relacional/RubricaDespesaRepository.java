/*
 * Gives RubricaDespesa the generic Repository operations, using the entity manager from a newly
 * constructed SicapFactory.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.RubricaDespesa;
import br.gov.to.tce.repository.Repository;

public class RubricaDespesaRepository extends Repository<RubricaDespesa> {

	public RubricaDespesaRepository() {
		super(new SicapFactory().getEntityManager(), RubricaDespesa.class);
	}

}
