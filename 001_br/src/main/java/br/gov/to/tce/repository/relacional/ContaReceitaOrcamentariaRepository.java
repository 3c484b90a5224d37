/*
 * Gives ContaReceitaOrcamentaria the generic Repository operations, using the entity manager
 * obtained from a newly constructed SicapFactory.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.ContaReceitaOrcamentaria;
import br.gov.to.tce.repository.Repository;

public class ContaReceitaOrcamentariaRepository extends Repository<ContaReceitaOrcamentaria> {

	public ContaReceitaOrcamentariaRepository() {
		super(new SicapFactory().getEntityManager(), ContaReceitaOrcamentaria.class);
	}
	
}
