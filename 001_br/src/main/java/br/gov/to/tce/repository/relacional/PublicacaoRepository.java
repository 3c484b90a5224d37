/*
 * Gives Publicacao the generic Repository operations, backed by the entity manager of a fresh
 * SicapFactory.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.Publicacao;
import br.gov.to.tce.repository.Repository;

public class PublicacaoRepository extends Repository<Publicacao> {

	public PublicacaoRepository() {
		super(new SicapFactory().getEntityManager(), Publicacao.class);
	}

}
