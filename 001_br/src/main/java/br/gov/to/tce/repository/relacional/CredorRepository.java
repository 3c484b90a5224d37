/*
 * Gives Credor the inherited Repository operations, backed by the entity manager of a fresh
 * SicapFactory.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.Credor;
import br.gov.to.tce.repository.Repository;

public class CredorRepository extends Repository<Credor> {

	public CredorRepository() {
		super(new SicapFactory().getEntityManager(), Credor.class);
	}

}
