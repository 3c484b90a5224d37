/*
 * Persistent entity for a managing unit keyed by a 14-character string, with plain accessors for
 * each column and no logic of its own.
 */
package br.gov.to.tce.model.relacional;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class UnidadeGestora implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key stored in a fixed-length char(14) column; no generator is declared, so callers
	 * must set the id before persisting.
	 */
	@Id
	@Column(columnDefinition = "char(14)")
	private String id;
	private String nome;
	private int poder;
	private boolean filhaPrincipal;
	private char opcao;
	private int idDivisao;

	public UnidadeGestora() {

	}

	/**
	 * Sets every field except filhaPrincipal, which keeps the boolean default false until
	 * setFilhaPrincipal is called.
	 */
	public UnidadeGestora(final String id, final String nome, final int poder, final char opcao, final int idDivisao) {
		this.id = id;
		this.nome = nome;
		this.poder = poder;
		this.opcao = opcao;
		this.idDivisao = idDivisao;
	}

	public String getId() {
		return id;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(final String nome) {
		this.nome = nome;
	}

	public int getPoder() {
		return poder;
	}

	public void setPoder(final int poder) {
		this.poder = poder;
	}

	public char getOpcao() {
		return opcao;
	}

	public void setOpcao(final char opcao) {
		this.opcao = opcao;
	}

	public int getIdDivisao() {
		return idDivisao;
	}

	public void setIdDivisao(final int idDivisao) {
		this.idDivisao = idDivisao;
	}

	public boolean isFilhaPrincipal() {
		return filhaPrincipal;
	}

	public void setFilhaPrincipal(final boolean filhaPrincipal) {
		this.filhaPrincipal = filhaPrincipal;
	}
}
