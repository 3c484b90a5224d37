/*
 * Gives Programa the generic Repository operations, backed by the entity manager of a fresh
 * SicapFactory.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.Programa;
import br.gov.to.tce.repository.Repository;

public class ProgramaRepository extends Repository<Programa> {

	public ProgramaRepository() {
		super(new SicapFactory().getEntityManager(), Programa.class);
	}

}
