/*
 * Gives ReceitaDespesaExtraOrcamentaria entities the generic Repository operations, using an
 * entity manager from a new SicapFactory, with no queries of its own.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.ReceitaDespesaExtraOrcamentaria;
import br.gov.to.tce.repository.Repository;

public class ReceitaDespesaExtraOrcamentariaRepository extends Repository<ReceitaDespesaExtraOrcamentaria> {

	public ReceitaDespesaExtraOrcamentariaRepository() {
		super(new SicapFactory().getEntityManager(), ReceitaDespesaExtraOrcamentaria.class);
	}

}
