/*
 * Gives LoaDespesa the generic Repository operations, using the entity manager from a newly
 * constructed SicapFactory.
 */
package br.gov.to.tce.repository.orcamentario;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.orcamentario.LoaDespesa;
import br.gov.to.tce.repository.Repository;

public class LoaDespesaRepository extends Repository<LoaDespesa> {

	public LoaDespesaRepository() {
		super(new SicapFactory().getEntityManager(), LoaDespesa.class);
	}
	
}
