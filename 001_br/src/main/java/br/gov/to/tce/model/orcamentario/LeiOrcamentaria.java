/*
 * Holds the numbers and dates of the PPA, LDO and LOA, an optional PPA amendment number with its
 * publication date, and four percentage limits, as one JPA entity built on DefaultEntity. There is
 * no logic: each getter and setter reads or writes one field directly. The field annotations carry
 * the only rules, which apply when a Bean Validation pass runs on the instance.
 */
package br.gov.to.tce.model.orcamentario;

import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.validation.JayValNotNull;

import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

/**
 * Class is used to represent DefaultEntity LeiOrcamentaria
 *
 */
@Entity
public class LeiOrcamentaria extends DefaultEntity
{
 	/**
 	 * Fixed serial version, so serialized instances stay compatible as long as the field layout is
 	 * compatible.
 	 */
 	private static final long serialVersionUID = 8948841151109471880L;
	/**
	 * Free text with no validation annotation and no declared column length, so any length the
	 * default column mapping allows is accepted.
	 */
	private String complementacao;
	
	@Size(min=1, max=20, message = "O Campo 'numeroLeiPpa' deve conter de 1 a 20 caracteres!")
	@Column(length = 20)
	private String numeroLeiPpa;
	
	/**
	 * java.sql.Date carries a calendar date; the annotation's message marks the field as required.
	 */
	@JayValNotNull(message = "O Campo 'dataLeiPpa' não pode ser nulo!")
	private Date dataLeiPpa;

	/**
	 * Same 1-to-20 rule as numeroLeiPpa, but no column length is declared, so the width falls back
	 * to the JPA default of 255.
	 */
	@Size(min=1, max=20, message = "O Campo 'numeroLdo' deve conter de 1 até 20 caracteres!")
	private String numeroLdo;
	
	@JayValNotNull(message = "O Campo 'dataLdo' não pode ser nulo!")
	private Date dataLdo;
	
	@JayValNotNull(message = "O Campo 'dataPublicacaoLdo' não pode ser nulo!")
	private Date dataPublicacaoLdo;

	/**
	 * Same length rule and default column width as numeroLdo.
	 */
	@Size(min=1, max=20, message = "O Campo 'numeroLoa' deve conter de 1 até 20 caracteres!")
	private String numeroLoa;
	
	@JayValNotNull(message = "O Campo 'dataLoa' não pode ser nulo!")
	private Date dataLoa;
	
	@JayValNotNull(message = "O Campo 'dataPublicacaoLoa' não pode ser nulo!")
	private Date dataPublicacaoLoa;
	
	@Column(precision=18, scale=2)
	@Min(value=0, message="O Campo 'percentualCreditoAdicional' não pode ser menor que '0'!")
	@Max(value=100, message="O Campo 'percentualCreditoAdicional' deve conter até 100 caracteres!")
	private BigDecimal percentualCreditoAdicional;
	
	/**
	 * Only an upper bound is declared on this field and the next two: 100.00 passes, 100.01 fails,
	 * and null passes.
	 */
	@Column(precision=18, scale=2)
	@Max(value=100, message="O Campo 'percentualCreditoAntecipacao' deve coter até 100 caracteres!")
	private BigDecimal percentualCreditoAntecipacao;
	
	@Column(precision=18, scale=2)
	@Max(value = 100, message = "O campo 'percentualCreditoInterno' deve coter até 100 caracteres")
	private BigDecimal percentualCreditoInterno;
	
	@Column(precision=18, scale=2)
	@Max(value = 100, message = "O campo 'percentualCreditoExterno' deve coter até 100 caracteres")
	private BigDecimal percentualCreditoExterno;
	
	/**
	 * Unlike the other numbers, there is no minimum length, so null or any value of up to 20
	 * characters passes.
	 */
	@Size(max = 20, message = "O campo 'numeroLeiAlteracaoPpa' deve coter até 20 caracteres")
	private String numeroLeiAlteracaoPpa;
	
	/**
	 * Neither this date nor the next one carries a validation annotation, so both may stay null.
	 */
	private Date dataPublicacaoLeiAlteracaoPpa;
	private Date dataPublicacaoLeiPpa;

	
	public String getComplementacao() {
		return complementacao;
	}

	public void setComplementacao(String complementacao) {
		this.complementacao = complementacao;
	}

	public String getNumeroLeiPpa() {
		return numeroLeiPpa;
	}

	public void setNumeroLeiPpa(String numeroLeiPpa) {
		this.numeroLeiPpa = numeroLeiPpa;
	}

	public Date getDataLeiPpa() {
		return dataLeiPpa;
	}

	public void setDataLeiPpa(Date dataLeiPpa) {
		this.dataLeiPpa = dataLeiPpa;
	}

	public String getNumeroLdo() {
		return numeroLdo;
	}

	public void setNumeroLdo(String numeroLdo) {
		this.numeroLdo = numeroLdo;
	}

	public Date getDataLdo() {
		return dataLdo;
	}

	public void setDataLdo(Date dataLdo) {
		this.dataLdo = dataLdo;
	}

	public Date getDataPublicacaoLdo() {
		return dataPublicacaoLdo;
	}

	public void setDataPublicacaoLdo(Date dataPublicacaoLdo) {
		this.dataPublicacaoLdo = dataPublicacaoLdo;
	}

	public String getNumeroLoa() {
		return numeroLoa;
	}

	public void setNumeroLoa(String numeroLoa) {
		this.numeroLoa = numeroLoa;
	}

	public Date getDataLoa() {
		return dataLoa;
	}

	public void setDataLoa(Date dataLoa) {
		this.dataLoa = dataLoa;
	}

	public Date getDataPublicacaoLoa() {
		return dataPublicacaoLoa;
	}

	public void setDataPublicacaoLoa(Date dataPublicacaoLoa) {
		this.dataPublicacaoLoa = dataPublicacaoLoa;
	}

	public BigDecimal getPercentualCreditoAdicional() {
		return percentualCreditoAdicional;
	}

	public void setPercentualCreditoAdicional(BigDecimal percentualCreditoAdicional) {
		this.percentualCreditoAdicional = percentualCreditoAdicional;
	}

	public BigDecimal getPercentualCreditoAntecipacao() {
		return percentualCreditoAntecipacao;
	}

	public void setPercentualCreditoAntecipacao(BigDecimal percentualCreditoAntecipacao) {
		this.percentualCreditoAntecipacao = percentualCreditoAntecipacao;
	}
	
	public BigDecimal getPercentualCreditoInterno() {
		return percentualCreditoInterno;
	}

	public void setPercentualCreditoInterno(BigDecimal percentualCreditoInterno) {
		this.percentualCreditoInterno = percentualCreditoInterno;
	}

	public BigDecimal getPercentualCreditoExterno() {
		return percentualCreditoExterno;
	}

	public void setPercentualCreditoExterno(BigDecimal percentualCreditoExterno) {
		this.percentualCreditoExterno = percentualCreditoExterno;
	}

	public String getNumeroLeiAlteracaoPpa() {
		return numeroLeiAlteracaoPpa;
	}

	public void setNumeroLeiAlteracaoPpa(String numeroLeiAlteracaoPpa) {
		this.numeroLeiAlteracaoPpa = numeroLeiAlteracaoPpa;
	}

	public Date getDataPublicacaoLeiAlteracaoPpa() {
		return dataPublicacaoLeiAlteracaoPpa;
	}

	public void setDataPublicacaoLeiAlteracaoPpa(Date dataPublicacaoLeiAlteracaoPpa) {
		this.dataPublicacaoLeiAlteracaoPpa = dataPublicacaoLeiAlteracaoPpa;
	}

	public Date getDataPublicacaoLeiPpa() {
		return dataPublicacaoLeiPpa;
	}

	public void setDataPublicacaoLeiPpa(Date dataPublicacaoLeiPpa) {
		this.dataPublicacaoLeiPpa = dataPublicacaoLeiPpa;
	}

}
