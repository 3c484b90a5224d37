/*
 * Holds a LoaReceita record, made up of valorReceitaOrcada and six metaArrecadacaoBimestre
 * amounts, linked to an Orgao, UnidadeOrcamentaria, FonteRecurso, ContaContabil and
 * ContaReceitaOrcamentaria. Each link appears twice: first as a public, non-persisted String id
 * that carries the not-null message, and second as a @ManyToOne reference stored through a join
 * column of the same name. The class never copies one form into the other, so callers set the
 * String ids and the entity references separately through their own setters. The SicapKey
 * annotation lists the five links both as dotted id paths in one comma-separated string and as
 * entity names.
 */
package br.gov.to.tce.model.orcamentario;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.model.relacional.ContaReceitaOrcamentaria;
import br.gov.to.tce.model.relacional.FonteRecurso;
import br.gov.to.tce.model.relacional.Orgao;
import br.gov.to.tce.model.relacional.UnidadeOrcamentaria;
import br.gov.to.tce.validation.JayValNotNull;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * Class is used to represent DefaultEntity LoaReceita
 *
 */
@Entity
@SicapKey(
	keys = "orgao.idOrgao,unidadeOrcamentaria.idUnidadeOrcamentaria,fonteRecurso.idFonteRecurso,contaContabil.idContaContabil,contaReceitaOrcamentaria.idContaReceitaOrcamentaria",
	relationship = {"Orgao","UnidadeOrcamentaria","ContaContabil","FonteRecurso","ContaReceitaOrcamentaria"}
)
public class LoaReceita extends DefaultEntity
{
	// Fixed serial version; the static getSerialVersionUID below returns it.
	private static final long serialVersionUID = 8948841151109471880L;

	// @Transient keeps this out of the table. The not-null rule sits on this String rather than on
	// the orgao reference, and its name matches the join column below and the last segment of the
	// orgao.idOrgao entry in the SicapKey keys.
	@Transient
	@JayValNotNull(message = "O campo 'idOrgao' não pode ser nulo")
	public String idOrgao;
	
	// Stored as the foreign key column idOrgao. Validating the idOrgao String says nothing about
	// whether this reference is set.
	@ManyToOne
	@JoinColumn(name = "idOrgao")
	private Orgao orgao;
	
	// Same pattern as idOrgao, for the unidadeOrcamentaria link.
	@Transient
	@JayValNotNull(message = "O campo 'idUnidadeOrcamentaria' não pode ser nulo")
	public String idUnidadeOrcamentaria;
	
	@ManyToOne
	@JoinColumn(name = "idUnidadeOrcamentaria")
	private UnidadeOrcamentaria unidadeOrcamentaria;

	// Same pattern as idOrgao, for the fonteRecurso link.
	@Transient
	@JayValNotNull(message = "O campo 'idFonteRecurso' não pode ser nulo")
	public String idFonteRecurso;
	
	@ManyToOne
	@JoinColumn(name = "idFonteRecurso")
	private FonteRecurso fonteRecurso;
	
	// Same pattern as idOrgao, for the contaContabil link.
	@Transient
	@JayValNotNull(message = "O campo 'idContaContabil' não pode ser nulo")
	public String idContaContabil;
	
	@ManyToOne
	@JoinColumn(name = "idContaContabil")
	private ContaContabil contaContabil;

	// Same pattern as idOrgao, for the contaReceitaOrcamentaria link.
	@Transient
	@JayValNotNull(message = "O campo 'idContaReceitaOrcamentaria' não pode ser nulo")
	public String idContaReceitaOrcamentaria;
	
	// This is the only join column here declared nullable=false, so a schema generated from these
	// annotations makes idContaReceitaOrcamentaria NOT NULL. The other four join columns keep the
	// default and stay nullable.
	@ManyToOne
	@JoinColumn(name = "idContaReceitaOrcamentaria", nullable = false)
	private ContaReceitaOrcamentaria contaReceitaOrcamentaria;
	
	// Precision 18 and scale 2 allow up to 16 integer digits and 2 decimals, for example
	// 1234567.89.
	@JayValNotNull(message = "O campo 'valorReceitaOrcada' não pode ser nulo")
	@Column(precision=18, scale=2)
	private BigDecimal valorReceitaOrcada;
	
	// All six meta fields follow one pattern: a not-null message, precision 18 and scale 2.
	// Nothing in this class ties them to each other or to valorReceitaOrcada; for example, six
	// targets of 100.00 add up to 600.00, and no check compares that sum with the orcada value.
	@JayValNotNull(message = "O campo 'metaArrecadacaoBimestre1' não pode ser nulo")
	@Column(precision=18, scale=2)
	private BigDecimal metaArrecadacaoBimestre1;
	
	@JayValNotNull(message = "O campo 'metaArrecadacaoBimestre2' não pode ser nulo")
	@Column(precision=18, scale=2)
	private BigDecimal metaArrecadacaoBimestre2;
	
	@JayValNotNull(message = "O campo 'metaArrecadacaoBimestre3' não pode ser nulo")
	@Column(precision=18, scale=2)
	private BigDecimal metaArrecadacaoBimestre3;
	
	@JayValNotNull(message = "O campo 'metaArrecadacaoBimestre4' não pode ser nulo")
	@Column(precision=18, scale=2)
	private BigDecimal metaArrecadacaoBimestre4;
	
	@JayValNotNull(message = "O campo 'metaArrecadacaoBimestre5' não pode ser nulo")
	@Column(precision=18, scale=2)
	private BigDecimal metaArrecadacaoBimestre5;
	
	@JayValNotNull(message = "O campo 'metaArrecadacaoBimestre6' não pode ser nulo")
	@Column(precision=18, scale=2)
	private BigDecimal metaArrecadacaoBimestre6;
	
	
	// Static accessor for the serial constant; because it is static, it is not an instance bean
	// property.
	public static long getSerialVersionUID() 
	{
		return serialVersionUID;
	}

	// The id accessors read and write public fields, which callers can also reach directly without
	// going through them.
	public String getIdOrgao() {
		return idOrgao;
	}

	public void setIdOrgao(String idOrgao) {
		this.idOrgao = idOrgao;
	}

	public Orgao getOrgao() {
		return orgao;
	}

	public void setOrgao(Orgao orgao) {
		this.orgao = orgao;
	}

	public String getIdUnidadeOrcamentaria() {
		return idUnidadeOrcamentaria;
	}

	public void setIdUnidadeOrcamentaria(String idUnidadeOrcamentaria) {
		this.idUnidadeOrcamentaria = idUnidadeOrcamentaria;
	}

	public UnidadeOrcamentaria getUnidadeOrcamentaria() {
		return unidadeOrcamentaria;
	}

	public void setUnidadeOrcamentaria(UnidadeOrcamentaria unidadeOrcamentaria) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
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

	public String getIdContaContabil() {
		return idContaContabil;
	}

	public void setIdContaContabil(String idContaContabil) {
		this.idContaContabil = idContaContabil;
	}

	public ContaContabil getContaContabil() {
		return contaContabil;
	}

	public void setContaContabil(ContaContabil contaContabil) {
		this.contaContabil = contaContabil;
	}

	public String getIdContaReceitaOrcamentaria() {
		return idContaReceitaOrcamentaria;
	}

	public void setIdContaReceitaOrcamentaria(String idContaReceitaOrcamentaria) {
		this.idContaReceitaOrcamentaria = idContaReceitaOrcamentaria;
	}

	public ContaReceitaOrcamentaria getContaReceitaOrcamentaria() {
		return contaReceitaOrcamentaria;
	}

	public void setContaReceitaOrcamentaria(ContaReceitaOrcamentaria contaReceitaOrcamentaria) {
		this.contaReceitaOrcamentaria = contaReceitaOrcamentaria;
	}

	public BigDecimal getValorReceitaOrcada() {
		return valorReceitaOrcada;
	}

	public void setValorReceitaOrcada(BigDecimal valorReceitaOrcada) {
		this.valorReceitaOrcada = valorReceitaOrcada;
	}

	public BigDecimal getMetaArrecadacaoBimestre1() {
		return metaArrecadacaoBimestre1;
	}

	public void setMetaArrecadacaoBimestre1(BigDecimal metaArrecadacaoBimestre1) {
		this.metaArrecadacaoBimestre1 = metaArrecadacaoBimestre1;
	}

	public BigDecimal getMetaArrecadacaoBimestre2() {
		return metaArrecadacaoBimestre2;
	}

	public void setMetaArrecadacaoBimestre2(BigDecimal metaArrecadacaoBimestre2) {
		this.metaArrecadacaoBimestre2 = metaArrecadacaoBimestre2;
	}

	public BigDecimal getMetaArrecadacaoBimestre3() {
		return metaArrecadacaoBimestre3;
	}

	public void setMetaArrecadacaoBimestre3(BigDecimal metaArrecadacaoBimestre3) {
		this.metaArrecadacaoBimestre3 = metaArrecadacaoBimestre3;
	}

	public BigDecimal getMetaArrecadacaoBimestre4() {
		return metaArrecadacaoBimestre4;
	}

	public void setMetaArrecadacaoBimestre4(BigDecimal metaArrecadacaoBimestre4) {
		this.metaArrecadacaoBimestre4 = metaArrecadacaoBimestre4;
	}

	public BigDecimal getMetaArrecadacaoBimestre5() {
		return metaArrecadacaoBimestre5;
	}

	public void setMetaArrecadacaoBimestre5(BigDecimal metaArrecadacaoBimestre5) {
		this.metaArrecadacaoBimestre5 = metaArrecadacaoBimestre5;
	}

	public BigDecimal getMetaArrecadacaoBimestre6() {
		return metaArrecadacaoBimestre6;
	}

	public void setMetaArrecadacaoBimestre6(BigDecimal metaArrecadacaoBimestre6) {
		this.metaArrecadacaoBimestre6 = metaArrecadacaoBimestre6;
	}
}
