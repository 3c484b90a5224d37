/*
 * Maps one stored asset entry tied to an Orgao, UnidadeOrcamentaria and ContaContabil. It also
 * holds numeroRegistroBem, descricao, numeroEmpenho, data, valor, setor, numeroTombamento,
 * estadoBem, alteracaoBemAtivoImobilizado and percentual. The relations carry the foreign-key
 * columns, and the public String id fields beside them are @Transient and never stored. A unique
 * constraint and an index cover the same eight columns, so that combination is both enforced and
 * searchable.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.model.relacional.Orgao;
import br.gov.to.tce.model.relacional.UnidadeOrcamentaria;

import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.eclipse.persistence.annotations.Index;

/**
 * Uniqueness needs all eight columns to match, so two rows with the same numeroRegistroBem that
 * differ only in data or alteracaoBemAtivoImobilizado are both accepted.
 */
@Entity
@Table(uniqueConstraints = {
		@UniqueConstraint(columnNames = { "chave", "idOrgao", "idUnidadeOrcamentaria", "idContaContabil", "numeroRegistroBem", "data", "numeroTombamento", "alteracaoBemAtivoImobilizado" }) })
@Index(name = "BEMATIVOIMOBILIZADO_INDEX", columnNames = { "chave", "idOrgao", "idUnidadeOrcamentaria", "idContaContabil", "numeroRegistroBem", "data", "numeroTombamento", "alteracaoBemAtivoImobilizado" })
@SicapKey(keys = "")
public class BemAtivoImobilizado extends DefaultEntity {
	private static final long serialVersionUID = 8948841151109471880L;

	// Public and @Transient, so it is set by direct field access and never written to the table;
	// the idOrgao column comes from the orgao relation instead.
	@Transient
	public String idOrgao;
	@ManyToOne
	@JoinColumn(name = "idOrgao")
	private Orgao orgao;

	@Transient
	public String idUnidadeOrcamentaria;
	@ManyToOne
	@JoinColumn(name = "idUnidadeOrcamentaria")
	private UnidadeOrcamentaria unidadeOrcamentaria;

	@Transient
	public String idContaContabil;
	@ManyToOne
	@JoinColumn(name = "idContaContabil")
	private ContaContabil contaContabil;
	private String numeroRegistroBem;
	private String descricao;
	private String numeroEmpenho;
	// Part of the unique key, so the same asset may be recorded once per date for a given
	// combination of the other key columns.
	private Date data;
	// No @Column precision or scale is given, so the column shape comes from the provider's
	// defaults, unlike the 18,2 amounts in BalanceteVerificacao.
	private BigDecimal valor;
	private String setor;
	private String numeroTombamento;
	private String estadoBem;
	private String alteracaoBemAtivoImobilizado;
	// Uses the Integer wrapper, so it stays null when no percentage is supplied, where an int
	// would default to 0.
	private Integer percentual;

	public Orgao getOrgao() {
		return orgao;
	}

	public void setOrgao(Orgao pOrgao) {
		this.orgao = pOrgao;
	}

	public UnidadeOrcamentaria getUnidadeOrcamentaria() {
		return unidadeOrcamentaria;
	}

	public void setUnidadeOrcamentaria(UnidadeOrcamentaria pUnidadeOrcamentaria) {
		this.unidadeOrcamentaria = pUnidadeOrcamentaria;
	}

	public String getIdOrgao() {
		return idOrgao;
	}

	public String getIdUnidadeOrcamentaria() {
		return idUnidadeOrcamentaria;
	}

	public String getNumeroRegistroBem() {
		return numeroRegistroBem;
	}

	public void setNumeroRegistroBem(String pNumeroRegistroBem) {
		this.numeroRegistroBem = pNumeroRegistroBem;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String pDescricao) {
		this.descricao = pDescricao;
	}

	public String getNumeroEmpenho() {
		return numeroEmpenho;
	}

	public void setNumeroEmpenho(String pNumeroEmpenho) {
		this.numeroEmpenho = pNumeroEmpenho;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date pData) {
		this.data = pData;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal pValor) {
		this.valor = pValor;
	}

	public String getSetor() {
		return setor;
	}

	public void setSetor(String pSetor) {
		this.setor = pSetor;
	}

	public String getNumeroTombamento() {
		return numeroTombamento;
	}

	public void setNumeroTombamento(String pNumeroTombamento) {
		this.numeroTombamento = pNumeroTombamento;
	}

	public ContaContabil getContaContabil() {
		return contaContabil;
	}

	public void setContaContabil(ContaContabil contaContabil) {
		this.contaContabil = contaContabil;
	}

	public String getEstadoBem() {
		return estadoBem;
	}

	public void setEstadoBem(String estadoBem) {
		this.estadoBem = estadoBem;
	}

	public String getAlteracaoBemAtivoImobilizado() {
		return alteracaoBemAtivoImobilizado;
	}

	public void setAlteracaoBemAtivoImobilizado(String alteracaoBemAtivoImobilizado) {
		this.alteracaoBemAtivoImobilizado = alteracaoBemAtivoImobilizado;
	}
	
	public Integer getPercentual() {
		return percentual;
	}
	
	public void setPercentual(Integer percentual) {
		this.percentual = percentual;
	}
}
