/*
 * Binds MovimentoContabil to the generic Repository through a SicapFactory entity manager; adds no
 * own queries.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.MovimentoContabil;
import br.gov.to.tce.repository.Repository;

public class MovimentoContabilRepository extends Repository<MovimentoContabil> {

	public MovimentoContabilRepository() {
		super(new SicapFactory().getEntityManager(), MovimentoContabil.class);
	}
}
