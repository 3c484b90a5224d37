/*
 * Gives ContaContabil the generic Repository operations, using the entity manager from a newly
 * constructed SicapFactory.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.repository.Repository;

public class ContaContabilRepository extends Repository<ContaContabil> {

	public ContaContabilRepository() {
		super(new SicapFactory().getEntityManager(), ContaContabil.class);
	}

}
