/*
 * Persists an item whose only own value is idItem, the lookup key named in SicapKey and backed by
 * the idItem_INDEX index; the no-argument constructor leaves it null until setIdItem.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;

import java.io.Serializable;

import javax.persistence.Entity;

import org.eclipse.persistence.annotations.Index;

/**
 * Item referenciado por NotaFiscalItem através de idItem.
 */
@Entity
@Index(name = "idItem_INDEX", columnNames = { "idItem" })
@SicapKey(keys = "idItem")
public class Item extends DefaultEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String idItem;

	public Item() {
	}

	public String getIdItem() {
		return idItem;
	}

	public void setIdItem(String idItem) {
		this.idItem = idItem;
	}

}
