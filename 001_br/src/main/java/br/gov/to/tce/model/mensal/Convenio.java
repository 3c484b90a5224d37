/*
 * Models one agreement record as a JPA entity linked to a single FonteRecurso. It stores its Tipo
 * (whether the body receives or grants the funds), the grantor's CNPJ, the agreement number, the
 * signing and validity dates, and four monetary amounts. As in ContaDisponibilidade, the link is
 * held both as a transient id string that is not persisted and as a ManyToOne reference whose join
 * column is stored. Validation annotations limit the number's length and require every date and
 * amount. The class only stores and returns values.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.FonteRecurso;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import org.hibernate.validator.constraints.Length;

/**
 * The key list reaches into the association by the path fonteRecurso.idFonteRecurso instead of
 * naming the transient idFonteRecurso field, and combines it with tipo, cnpjConcedente and numero.
 */
@Entity(name = "Convenio")
@SicapKey(keys = "fonteRecurso.idFonteRecurso, tipo, cnpjConcedente, numero", relationship = "FonteRecurso")
public class Convenio extends DefaultEntity implements Serializable {

	/******************************************************************************
	 *@Descrição Enumeration com tipos de convenio.
	 */
	public enum Tipo implements DefaultEnum<Tipo>, Serializable {

		/**
		 * Only two codes, 1 and 2; toString returns the code, so Concedente prints as "2".
		 */
		Convenente(1, "1 ? Convenente (recebendo os recursos para execução)"), Concedente(2, "2 ? Concedente");

		private final int valor;

		private final String label;

		Tipo(int valorOpcao, String labelOpcao) {
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}

		@Override
		public Integer getValor() {
			return valor;
		}

		@Override
		public String getLabel() {
			return label;
		}

		@Override
		public String toString() {
			return Integer.toString(valor);
		}

	}

	/*
	 * Constantes
	 */
	private static final long serialVersionUID = -5516053089104624849L;

	@Transient
	public String idFonteRecurso;

	/**
	 * Cascade MERGE means merging a Convenio also merges the attached FonteRecurso, so edits to
	 * that object are written along with it; persist and remove are not cascaded.
	 */
	@ManyToOne(cascade = { CascadeType.MERGE })
	@JoinColumn(name = "idFonteRecurso")
	private FonteRecurso fonteRecurso;

	/**
	 * Boxed Integer, unlike the int tipo in ContaDisponibilidade, so an unset tipo is null rather
	 * than 0.
	 */
	@JayValEnum
	private Integer tipo;

	/**
	 * No length, format or null constraint is declared, so any string or null is kept as given.
	 */
	private String cnpjConcedente;

	/**
	 * Hibernate Validator Length: null passes, "" fails, and 21 characters or more fail.
	 */
	@Length(min = 1, max = 20, message = "O campo 'numero' deve conter entre 1 e 20 caracteres!")
	private String numero;

	@JayValNotNull(message = "O campo 'data' não pode ser nulo!")
	private Date data;

	/**
	 * java.sql.Date holds only a calendar date; nothing here checks that inicioVigencia comes
	 * before finalVigencia or that data falls between them.
	 */
	@JayValNotNull(message = "O campo 'inicioVigencia' não pode ser nulo!")
	private Date inicioVigencia;

	@JayValNotNull(message = "O campo 'finalVigencia' não pode ser nulo!")
	private Date finalVigencia;

	/**
	 * Precision 18 with scale 2 allows 16 integer digits and 2 decimals, the same as the other
	 * three amounts.
	 */
	@JayValNotNull(message = "O campo 'valor' não pode ser nulo!")
	@Column(precision = 18, scale = 2)
	private BigDecimal valor;

	@JayValNotNull(message = "O campo 'valorContraPartida' não pode ser nulo!")
	@Column(precision = 18, scale = 2)
	private BigDecimal valorContraPartida;

	/**
	 * No code here relates valorRecebido or valorRepassado to valor or valorContraPartida; each
	 * amount is stored independently.
	 */
	@JayValNotNull(message = "O campo 'valorRecebido' não pode ser nulo!")
	@Column(precision = 18, scale = 2)
	private BigDecimal valorRecebido;

	@JayValNotNull(message = "O campo 'valorRepassado' não pode ser nulo!")
	@Column(precision = 18, scale = 2)
	private BigDecimal valorRepassado;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getIdFonteRecurso() {
		return idFonteRecurso;
	}

	public void setIdFonteRecurso(String idFonteRecurso) {
		this.idFonteRecurso = idFonteRecurso;
	}

	public FonteRecurso getFonteRecurso() {
		return fonteRecurso;
	}

	public void setFonteRecurso(FonteRecurso fonteRecurso) {
		this.fonteRecurso = fonteRecurso;
	}

	public Integer getTipo() {
		return tipo;
	}

	public void setTipo(Integer tipo) {
		this.tipo = tipo;
	}

	public String getCnpjConcedente() {
		return cnpjConcedente;
	}

	public void setCnpjConcedente(String cnpjConcedente) {
		this.cnpjConcedente = cnpjConcedente;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Date getInicioVigencia() {
		return inicioVigencia;
	}

	public void setInicioVigencia(Date inicioVigencia) {
		this.inicioVigencia = inicioVigencia;
	}

	public Date getFinalVigencia() {
		return finalVigencia;
	}

	public void setFinalVigencia(Date finalVigencia) {
		this.finalVigencia = finalVigencia;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getValorContraPartida() {
		return valorContraPartida;
	}

	public void setValorContraPartida(BigDecimal valorContraPartida) {
		this.valorContraPartida = valorContraPartida;
	}

	public BigDecimal getValorRecebido() {
		return valorRecebido;
	}

	public void setValorRecebido(BigDecimal valorRecebido) {
		this.valorRecebido = valorRecebido;
	}

	public BigDecimal getValorRepassado() {
		return valorRepassado;
	}

	public void setValorRepassado(BigDecimal valorRepassado) {
		this.valorRepassado = valorRepassado;
	}

}
