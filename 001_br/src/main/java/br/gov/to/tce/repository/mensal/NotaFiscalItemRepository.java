/*
 * Binds NotaFiscalItem to the generic Repository through a SicapFactory entity manager; adds no
 * own queries.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.NotaFiscalItem;
import br.gov.to.tce.repository.Repository;

public class NotaFiscalItemRepository extends Repository<NotaFiscalItem> {

	public NotaFiscalItemRepository() {
		super(new SicapFactory().getEntityManager(), NotaFiscalItem.class);
	}

}
