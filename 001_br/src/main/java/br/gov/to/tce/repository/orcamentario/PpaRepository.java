/*
 * Gives Ppa the inherited Repository operations, backed by the entity manager of a fresh
 * SicapFactory.
 */
package br.gov.to.tce.repository.orcamentario;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.orcamentario.Ppa;
import br.gov.to.tce.repository.Repository;

public class PpaRepository extends Repository<Ppa> {

	public PpaRepository() {
		super(new SicapFactory().getEntityManager(), Ppa.class);
	}

}
