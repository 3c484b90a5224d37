/*
 * Persistent record of a budget-law credit alteration. It has Bean Validation limits on its text
 * lengths and minimum years, and numero is declared as its SicapKey. It inherits the id and
 * InfoRemessa link from DefaultEntity.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

@Entity
@SicapKey(keys = "numero")
public class AlteracaoCreditoAdicionalLOA extends DefaultEntity implements Serializable{
	
	private static final long serialVersionUID = -7329352734136088509L;

	@Size(min=1, max= 20, message="O campo 'numero' deve conter de 1 a 20 caracteres!")
	@Column(length=20)
	private String numero;
	
	@Min(value=2017, message="Informe um ano igual ou superior a 2017!")
	private Integer ano;
	
	@Column(length=20)
	@Size(min=1, max= 20, message="O campo 'numeroLeiAnterior' deve conter de 1 a 20 caracteres!")
    private String numeroLeiAnterior;
	
	/**
	 * Null passes as well. Years from 1988 upward are accepted.
	 */
	@Min(value=1988, message="Informe um ano igual ou superior a 1988!")
	private Integer anoLeiAnterior;

	/**
	 * java.sql.Date carries a date without a time-of-day component.
	 */
	@JayValNotNull(message="O campo 'dataPublicacao' não pode ser nulo!")
	private Date dataPublicacao;
	
	/**
	 * Precision 18 with scale 2 allows 16 integer digits and two decimals. No validation
	 * annotation bounds the value.
	 */
	@Column(precision = 18, scale = 2)
	private BigDecimal percentualCreditoAdicional;
	
	@Size(min=31, max=50, message="O campo 'arquivo' deve conter de 31 a 50 aracteres!")
	private String arquivo;

	/**
	 * @return the serialVersionUID
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(final String numero) {
		this.numero = numero;
	}

	public String getNumeroLeiAnterior() {
		return numeroLeiAnterior;
	}

	public void setNumeroLeiAnterior(final String numeroLeiAnterior) {
		this.numeroLeiAnterior = numeroLeiAnterior;
	}

	public Date getDataPublicacao() {
		return dataPublicacao;
	}

	public void setDataPublicacao(final Date dataPublicacao) {
		this.dataPublicacao = dataPublicacao;
	}

	public BigDecimal getPercentualCreditoAdicional() {
		return percentualCreditoAdicional;
	}

	public void setPercentualCreditoAdicional(BigDecimal percentualCreditoAdicional) {
		this.percentualCreditoAdicional = percentualCreditoAdicional;
	}

	public String getArquivo() {
		return arquivo;
	}

	public void setArquivo(final String arquivo) {
		this.arquivo = arquivo;
	}
	
	public Integer getAno() {
		return ano;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public Integer getAnoLeiAnterior() {
		return anoLeiAnterior;
	}

	public void setAnoLeiAnterior(Integer anoLeiAnterior) {
		this.anoLeiAnterior = anoLeiAnterior;
	}
	
}
