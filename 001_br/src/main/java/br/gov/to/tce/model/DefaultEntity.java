/*
 * Base class for mapped entities: each subclass gets a database-generated BigInteger id and a
 * many-to-one link to InfoRemessa stored in column "chave". A static InfoRemessa is shared by
 * every instance of every subclass. getClone makes a shallow field copy through Object.clone.
 */
package br.gov.to.tce.model;

import br.gov.to.tce.model.relacional.InfoRemessa;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class DefaultEntity<T>  implements Serializable, Cloneable {

	private static final long serialVersionUID = 2684105121550175129L;
	
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
    private BigInteger id;

	@ManyToOne
	@JoinColumn(name = "chave")
	private InfoRemessa infoRemessa;
	
	
	/**
	 * Static, so JPA does not persist it, and one value is shared process-wide by all subclasses.
	 */
	private static InfoRemessa infoRemessaAtual;
	
	/**
	 * Obtem o valor da chave
	 * @return
	 */
	public InfoRemessa getChave() {
		if(this.infoRemessa == null) {
			this.setChave(null);
		}
		return this.infoRemessa;
	}

	/**
	 * Define chave
	 * @param chave
	 */
	public void setChave(InfoRemessa chave) {
		this.infoRemessa = chave;
	}	
	
	public static InfoRemessa getInfoRemessaAtual() {
		return infoRemessaAtual;
	}

	public static void setInfoRemessaAtual(InfoRemessa infoRemessaAtual) {
		DefaultEntity.infoRemessaAtual = infoRemessaAtual;
	}

	public BigInteger getId() {
		return this.id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}

	/**
	 * Shallow copy, and Cloneable is implemented, so super.clone does not throw. The cast to T is
	 * unchecked, so a mismatched T fails only where the result is used.
	 */
	public T getClone() throws CloneNotSupportedException {
		return (T) super.clone();
	}
}
