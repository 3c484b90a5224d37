/*
 * Holds the MetaFiscalAnexoI figures as one JPA entity: six amounts marked not null, plus
 * dividaPublicaConsolidada and dividaConsolidadaLiquida, which are optional. Every amount is a
 * decimal with precision 18 and scale 2. There is no logic; each accessor reads or writes one
 * field directly.
 */
package br.gov.to.tce.model.orcamentario;

import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * Class is used to represent DefaultEntity MetaFiscalAnexoI
 *
 */
@Entity
public class MetaFiscalAnexoI extends DefaultEntity implements Serializable
{
	/**
	 * The class implements Serializable explicitly on top of extending DefaultEntity, and this
	 * constant pins its serialized form.
	 */
	private static final long serialVersionUID = -7329352734136088509L;
	
	/**
	 * Precision 18 and scale 2 hold values up to 9999999999999999.99, and stored values keep at
	 * most two decimals.
	 */
	@Column(precision=18, scale=2)
	@JayValNotNull(message = "O Campo 'metaReceitaAnual' não pode ser nulo!")
	private BigDecimal metaReceitaAnual;
	
	@Column(precision=18, scale=2)
	@JayValNotNull(message = "O Campo 'receitaPrimaria' não pode ser nulo!")
	private BigDecimal receitaPrimaria;
	
	@Column(precision=18, scale=2)
	@JayValNotNull(message = "O Campo 'metaDespesaAnual' não pode ser nulo!")
	private BigDecimal metaDespesaAnual;
	
	@Column(precision=18, scale=2)
	@JayValNotNull(message = "O Campo 'despesaPrimaria' não pode ser nulo!")
	private BigDecimal despesaPrimaria;
	
	/**
	 * resultadoPrimario is stored as the caller sets it and is not derived here from
	 * receitaPrimaria and despesaPrimaria. For example, with 500.00 and 450.00 it stays whatever
	 * value was set, not 50.00.
	 */
	@Column(precision=18, scale=2)
	@JayValNotNull(message = "O Campo 'resultadoPrimario' não pode ser nulo!")
	private BigDecimal resultadoPrimario;
	
	@Column(precision=18, scale=2)
	@JayValNotNull(message = "O Campo 'resultadoNominal' não pode ser nulo!")
	private BigDecimal resultadoNominal;
	
	/**
	 * Neither divida field carries a not-null message, so both may stay null.
	 */
	@Column(precision=18, scale=2)
	private BigDecimal dividaPublicaConsolidada;
	
	@Column(precision=18, scale=2)
	private BigDecimal dividaConsolidadaLiquida;

	public BigDecimal getMetaReceitaAnual() {
		return metaReceitaAnual;
	}

	public void setMetaReceitaAnual(BigDecimal metaReceitaAnual) {
		this.metaReceitaAnual = metaReceitaAnual;
	}

	public BigDecimal getReceitaPrimaria() {
		return receitaPrimaria;
	}

	public void setReceitaPrimaria(BigDecimal receitaPrimaria) {
		this.receitaPrimaria = receitaPrimaria;
	}

	public BigDecimal getMetaDespesaAnual() {
		return metaDespesaAnual;
	}

	public void setMetaDespesaAnual(BigDecimal metaDespesaAnual) {
		this.metaDespesaAnual = metaDespesaAnual;
	}

	public BigDecimal getDespesaPrimaria() {
		return despesaPrimaria;
	}

	public void setDespesasPrimaria(BigDecimal despesasPrimaria) {
		this.despesaPrimaria = despesasPrimaria;
	}

	public BigDecimal getResultadoPrimario() {
		return resultadoPrimario;
	}

	public void setResultadoPrimario(BigDecimal resultadoPrimario) {
		this.resultadoPrimario = resultadoPrimario;
	}

	public BigDecimal getResultadoNominal() {
		return resultadoNominal;
	}

	public void setResultadoNominal(BigDecimal resultadoNominal) {
		this.resultadoNominal = resultadoNominal;
	}

	public BigDecimal getDividaPublicaConsolidada() {
		return dividaPublicaConsolidada;
	}

	public void setDividaPublicaConsolidada(BigDecimal dividaPublicaConsolidada) {
		this.dividaPublicaConsolidada = dividaPublicaConsolidada;
	}

	public BigDecimal getDividaConsolidadaLiquida() {
		return dividaConsolidadaLiquida;
	}

	public void setDividaConsolidadaLiquida(BigDecimal dividaConsolidadaLiquida) {
		this.dividaConsolidadaLiquida = dividaConsolidadaLiquida;
	}
}
