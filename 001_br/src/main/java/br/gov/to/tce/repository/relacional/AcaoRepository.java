/*
 * Gives Acao the inherited Repository operations, backed by the entity manager of a fresh
 * SicapFactory.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.Acao;
import br.gov.to.tce.repository.Repository;

public class AcaoRepository extends Repository<Acao> {

	public AcaoRepository() {
		super(new SicapFactory().getEntityManager(), Acao.class);
	}

}
