/*
 * Binds EmpenhoMovimento to the generic Repository through a SicapFactory entity manager; adds no
 * own queries.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.EmpenhoMovimento;
import br.gov.to.tce.repository.Repository;

public class EmpenhoMovimentoRepository extends Repository<EmpenhoMovimento> {

	public EmpenhoMovimentoRepository() {
		super(new SicapFactory().getEntityManager(), EmpenhoMovimento.class);
	}

}
