/*
 * Gives Orgao the inherited Repository operations, backed by the entity manager of a fresh
 * SicapFactory.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.Orgao;
import br.gov.to.tce.repository.Repository;

public class OrgaoRepository extends Repository<Orgao> {

	public OrgaoRepository() {
		super(new SicapFactory().getEntityManager(), Orgao.class);
	}

}
