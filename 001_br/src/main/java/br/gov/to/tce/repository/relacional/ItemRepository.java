/*
 * Gives Item the inherited Repository operations, backed by the entity manager of a fresh
 * SicapFactory.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.Item;
import br.gov.to.tce.repository.Repository;

public class ItemRepository extends Repository<Item> {

	public ItemRepository() {
		super(new SicapFactory().getEntityManager(), Item.class);
	}

}
