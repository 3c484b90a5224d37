/*
 * Binds ContaDisponibilidade to the generic Repository through a SicapFactory entity manager; adds
 * no queries of its own.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.ContaDisponibilidade;
import br.gov.to.tce.repository.Repository;

public class ContaDisponibilidadeRepository extends Repository<ContaDisponibilidade> {

	public ContaDisponibilidadeRepository() {
		super(new SicapFactory().getEntityManager(), ContaDisponibilidade.class);
	}

}
