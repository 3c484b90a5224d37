/*
 * Persists an accounting account, identified by a numeric idContaContabil of up to 17 digits. The
 * account's type, bookkeeping flag, surplus indicator, level and accounting system are stored as
 * raw String or Integer codes. Nested enums list the allowed codes. A transient raiz flag, never
 * stored, starts false in the constructor.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.validation.JayValEnum;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Transient;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.eclipse.persistence.annotations.Index;

/**
 * The SicapKey pairs idContaContabil with exercicio. exercicio is not declared in this class, and
 * the index covers only idContaContabil.
 */
@Index(name = "idContaContabil_INDEX", columnNames = { "idContaContabil" })
@SicapKey(keys = "idContaContabil, exercicio")
@Entity
public class ContaContabil extends DefaultEntity implements Serializable {

	private static final long serialVersionUID = -2142026717709071170L;

	// "^[0-9]*$" accepts only digits. The empty string passes the pattern but fails the minimum
	// size of 1. "1.1.1" fails the pattern.
	@Pattern(regexp = "^[0-9]*$", message = "O Campo 'idContaContabil' deve conter apenas números!")
	@Size(min = 1, max = 17, message = "O campo 'idContaContabil' deve conter de 1 a 17  caracteres!")
	@Column(length = 17)
	private String idContaContabil;

	@Size(min = 1, max = 255, message = "O campo 'nome' deve conter de 1 a 255 caracteres!")
	private String nome;

	// This is stored as a raw String code, not as a Tipo. No code in this class converts between
	// the field and the enum.
	@JayValEnum
	private String tipo;

	@JayValEnum
	private String escrituracao;

	@JayValEnum
	private String indicadorSuperavitFinanceiro;

	// Holds a level code. NivelConta lists the values 1 through 10.
	@JayValEnum
	private Integer nivelConta;

	@JayValEnum
	private String sistemaContabil;

	// Transient, so it is never written to or read from the database. The constructor sets it to
	// false.
	@Transient
	private boolean raiz;

	public ContaContabil() {
		super();
		raiz = false;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getIdContaContabil() {
		return idContaContabil;
	}

	public void setIdContaContabil(String idContaContabil) {
		this.idContaContabil = idContaContabil;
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

	public String getEscrituracao() {
		return escrituracao;
	}

	public void setEscrituracao(String escrituracao) {
		this.escrituracao = escrituracao;
	}

	public String getIndicadorSuperavitFinanceiro() {
		return indicadorSuperavitFinanceiro;
	}

	public void setIndicadorSuperavitFinanceiro(String indicadorSuperavitFinanceiro) {
		this.indicadorSuperavitFinanceiro = indicadorSuperavitFinanceiro;
	}

	public Integer getNivelConta() {
		return nivelConta;
	}

	public void setNivelConta(Integer nivelConta) {
		this.nivelConta = nivelConta;
	}

	public String getSistemaContabil() {
		return sistemaContabil;
	}
	
	public void setSistemaContabil(String sistemaContabil) {
		this.sistemaContabil = sistemaContabil;
	}
	
	public boolean isRaiz() {
		return raiz;
	}

	public void setRaiz(boolean raiz) {
		this.raiz = raiz;
	}

	// Codes are the chars 'S' and 'A'. Unlike NivelConta, this enum does not implement
	// DefaultEnum.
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
	
	// Constants a1 to a10 carry the values 1 to 10. Each label is the same digit as text, so a7
	// has value 7 and label "7", and toString also returns "7".
	public static enum NivelConta implements DefaultEnum<NivelConta> {

		a1(1, "1"), a2(2, "2"), a3(3, "3"), a4(4, "4"), a5(5, "5"), a6(6, "6"), a7(7, "7"), a8(8, "8"), a9(9, "9"), a10(10, "10");

		private final Integer valor;
		private final String label;

		private NivelConta(Integer valorOpcao, String labelOpcao) {
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}

		@Override
		public Integer getValor() {
			return this.valor;
		}

		@Override
		public String getLabel() {
			return this.label;
		}

		@Override
		public String toString() {
			return Integer.toString(this.valor);
		}
	}

	// Codes are 'P' for Patrimonial and 'F' for Financeiro.
	public static enum IndicadorSuperavitFinanceiro implements Serializable {

		Patrimonial('P', " Patrimonial"), Financeiro('F', " Financeiro");

		private final char valor;
		private final String label;

		private IndicadorSuperavitFinanceiro(char valorOpcao, String labelOpcao) {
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

	// Codes are 'S' for Sim and 'N' for Não.
	public static enum Escrituracao implements Serializable {

		Sim('S', "Sim"), Nao('N', "Não");

		private final char valor;
		private final String label;

		private Escrituracao(char valorOpcao, String labelOpcao) {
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
	
	// Codes are 'P', 'O' and 'C' for the three accounting systems.
	public static enum SistemaContabil implements Serializable {

		Patrimonial('P', "P ? Patrimonial"), Orcamentario('O', "O ? Orçamentário"), Controle('C', "C ? Controle");

		private final char valor;
		private final String label;

		private SistemaContabil(char valorOpcao, String labelOpcao) {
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
