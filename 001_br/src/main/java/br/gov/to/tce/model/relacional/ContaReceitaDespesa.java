/*
 * Holds the fields shared by revenue and expense account entities: a name, a raw String type code,
 * an int level and a transient raiz flag. As a MappedSuperclass, it has no table of its own; its
 * columns are mapped into each subclass entity, such as ContaReceitaOrcamentaria.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.validation.JayValEnum;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;
import javax.validation.constraints.Size;

@MappedSuperclass
public class ContaReceitaDespesa extends DefaultEntity implements Serializable {

	@Size(min = 1, max = 255, message = "O campo 'nome' deve conter entre 1 e 255 caracteres!")
	private String nome;

	@JayValEnum
	private String tipo;

	/**
	 * The level is a primitive int and defaults to 0 when not set.
	 */
	private int nivel;

	/**
	 * Transient, so it is not persisted. The constructor starts it at false.
	 */
	@Transient
	private boolean raiz;

	public ContaReceitaDespesa() {
		super();
		this.raiz = false;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public int getNivel() {
		return nivel;
	}

	public void setNivel(int nivel) {
		this.nivel = nivel;
	}

	public boolean isRaiz() {
		return raiz;
	}

	public void setRaiz(boolean raiz) {
		this.raiz = raiz;
	}

	/**
	 * Codes are 'S' and 'A'. The tipo field above stores its code as a String, not as this enum.
	 */
	public static enum Tipo implements Serializable {

		Sintetica('S', "S - Sintética"), Analitica('A', "A - Analítica");

		private final char valor;
		private final String label;

		private Tipo(char valorOpcao, String labelOpcao) {
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}

		public Character getValor() {
			return null;
		}

		public String getLabel() {
			return null;
		}
	}
}
