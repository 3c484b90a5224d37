/*
 * Maps a debt record to a JPA entity keyed by tipo, document number and creditor, holding a date
 * and six BigDecimal amounts, each stored with two decimal places. The creditor is kept both as a
 * transient String id that is not persisted and as a many-to-one Credor joined on idCredor. The
 * nested Tipo enum lists the allowed codes for tipo, and its toString prints the bare number.
 * saldoAtual and the other amounts are set independently; nothing here derives one amount from
 * another.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.Credor;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;
import javax.validation.constraints.Size;

/**
 * Three key parts; credor.idCredor reaches through the Credor association named in relationship.
 */
@Entity
@SicapKey(keys = "tipo, numeroDocumento, credor.idCredor", relationship = "Credor")
public class DividaConsolidada extends DefaultEntity
	implements Serializable{

	private static final long serialVersionUID = 5028792207996348140L;

	/**
	 * A primitive int defaults to 0, and no Tipo constant has the value 0, so a record whose tipo
	 * was never set holds a code outside the list.
	 */
	@JayValEnum
	private int tipo;

	@Size(min = 1, max = 20, message = "O campo 'numeroDocumento' deve conter de 1 a 20 caracteres!")
	private String numeroDocumento;

	/**
	 * Transient, so JPA ignores it, and setting it does not change the credor association below.
	 */
	@Transient
	public String idCredor;

	@ManyToOne
	@JoinColumn(name = "idCredor")
	private Credor credor;

	@JayValNotNull(message = "O campo 'data' não pode ser nulo!")
	private Date data;

	/**
	 * All six amount columns share precision 18 and scale 2, allowing 16 integer digits and 2
	 * decimals.
	 */
	@JayValNotNull(message = "O campo 'valor' não pode ser nulo!")
	@Column(precision = 18, scale = 2)
	private BigDecimal valor;

	@JayValNotNull(message = "O campo 'valorAmortizadoMensal' não pode ser nulo!")
	@Column(precision = 18, scale = 2)
	private BigDecimal valorAmortizadoMensal;

	@JayValNotNull(message = "O campo 'valorAmortizadoTotal' não pode ser nulo!")
	@Column(precision = 18, scale = 2)
	private BigDecimal valorAmortizadoTotal;

	@JayValNotNull(message = "O campo 'valorCancelamento' não pode ser nulo!")
	@Column(precision = 18, scale = 2)
	private BigDecimal valorCancelamento;

	@JayValNotNull(message = "O campo 'valorEncampacao' não pode ser nulo!")
	@Column(precision = 18, scale = 2)
	private BigDecimal valorEncampacao;

	@JayValNotNull(message = "O campo 'saldoAtual' não pode ser nulo!")
	@Column(precision = 18, scale = 2)
	private BigDecimal saldoAtual;

	/**
	 * The codes run from 1 to 9 and then jump to 99, so getValor cannot be derived from the
	 * ordinal: OutrasDividas has ordinal 9 but value 99.
	 */
	public enum Tipo
		implements DefaultEnum<Tipo>, Serializable {

		OperacaoDeCreditosInternas(1, "1 ? Operações de créditos internas"), OperacaoDeCreditosExternas(2, "2 ? Operações de créditos externas"),
		ParcelamentoDeDividasDoRPPS(3, "3 ? Parcelamento de dívidas do RPPS"), ParcelamentoDeDividasDoINSS(4, "4 ? Parcelamento de dívidas do INSS"),
		ParcelamentoDeDividasDoPISPASEP(5, "5 ? Parcelamento de dívidas do PIS/PASEP"), ParcelamentoDeDividasDoFGTS(6, "6 ? Parcelamento de dívidas do FGTS"),
		ParcelamentoDasDemaisDividasTributarias(7, "7 ? Parcelamento das demais dívidas tributárias"), PassivosReconhecidos(8, "8 ? Passivos reconhecidos"),
		DividasContratuaisDePPP(9, "9 ? Dívidas contratuais de PPP"), OutrasDividas(99, "99 ? Outras dívidas");

		Tipo(int valorOpcao, String labelOpcao) {
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}

		private final int valor;
		private final String label;

		@Override
		public Integer getValor() {
			return this.valor;
		}

		@Override
		public String getLabel() {
			return this.label;
		}

		/**
		 * Prints the code, for example "99" for OutrasDividas, instead of the constant name.
		 */
		@Override
		public String toString() {
			return Integer.toString(this.valor);
		}
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public int getTipo() {
		return tipo;
	}

	/**
	 * Takes the raw int code, so storing OutrasDividas means passing 99, the value its getValor
	 * returns.
	 */
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public String getIdCredor() {
		return idCredor;
	}

	public void setIdCredor(String idCredor) {
		this.idCredor = idCredor;
	}

	public Credor getCredor() {
		return credor;
	}

	public void setCredor(Credor credor) {
		this.credor = credor;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getValorAmortizadoMensal() {
		return valorAmortizadoMensal;
	}

	public void setValorAmortizadoMensal(BigDecimal valorAmortizadoMensal) {
		this.valorAmortizadoMensal = valorAmortizadoMensal;
	}

	public BigDecimal getValorAmortizadoTotal() {
		return valorAmortizadoTotal;
	}

	public void setValorAmortizadoTotal(BigDecimal valorAmortizadoTotal) {
		this.valorAmortizadoTotal = valorAmortizadoTotal;
	}

	public BigDecimal getValorCancelamento() {
		return valorCancelamento;
	}

	public void setValorCancelamento(BigDecimal valorCancelamento) {
		this.valorCancelamento = valorCancelamento;
	}

	public BigDecimal getValorEncampacao() {
		return valorEncampacao;
	}

	public void setValorEncampacao(BigDecimal valorEncampacao) {
		this.valorEncampacao = valorEncampacao;
	}

	public BigDecimal getSaldoAtual() {
		return saldoAtual;
	}

	public void setSaldoAtual(BigDecimal saldoAtual) {
		this.saldoAtual = saldoAtual;
	}
}
