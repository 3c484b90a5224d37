/*
 * Persists one plan line that ties an Orgao, a UnidadeOrcamentaria, a Programa and an Acao to
 * physical and financial targets for four years, plus a total for each kind and a unit-of-measure
 * code. Each related entity appears twice: as a public transient String id, which is not stored,
 * and as a ManyToOne reference stored through a join column with the same name. Setting one of the
 * pair never updates the other. The targets are BigDecimal columns, and the unit is kept as a raw
 * Integer code taken from the nested UnidadeMedida enum.
 */
package br.gov.to.tce.model.orcamentario;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.Acao;
import br.gov.to.tce.model.relacional.Orgao;
import br.gov.to.tce.model.relacional.Programa;
import br.gov.to.tce.model.relacional.UnidadeOrcamentaria;
import br.gov.to.tce.validation.JayValEnum;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * The SicapKey keys are dotted paths through the four relations, for example orgao.idOrgao. The
 * relationship array names the same four entities in the same order as the keys.
 */
@Entity
@SicapKey(keys = "orgao.idOrgao,unidadeOrcamentaria.idUnidadeOrcamentaria,programa.idPrograma,acao.idAcao", relationship = { "Orgao", "UnidadeOrcamentaria", "Programa", "Acao" })
public class Ppa extends DefaultEntity {

	private static final long serialVersionUID = 8948841151109471880L;

	// This field is not persisted and holds only text. setIdOrgao leaves the orgao reference
	// unchanged, and setOrgao leaves this string unchanged.
	@Transient
	public String idOrgao;
	// The foreign key column is named idOrgao, the same name as the transient field above. Only
	// this reference is written to that column.
	@ManyToOne
	@JoinColumn(name = "idOrgao")
	private Orgao orgao;

	@Transient
	public String idUnidadeOrcamentaria;
	@ManyToOne
	@JoinColumn(name = "idUnidadeOrcamentaria")
	private UnidadeOrcamentaria unidadeOrcamentaria;

	@Transient
	public String idPrograma;
	@ManyToOne
	@JoinColumn(name = "idPrograma")
	private Programa programa;

	@Transient
	public String idAcao;
	@ManyToOne
	@JoinColumn(name = "idAcao")
	private Acao acao;

	// Precision 18 with scale 2 allows 16 integer digits and 2 decimals, so the largest value is
	// 9999999999999999.99. All ten target columns use this same limit.
	@Column(precision = 18, scale = 2)
	private BigDecimal metaFisica1Ano;

	@Column(precision = 18, scale = 2)
	private BigDecimal metaFisica2Ano;

	@Column(precision = 18, scale = 2)
	private BigDecimal metaFisica3Ano;

	@Column(precision = 18, scale = 2)
	private BigDecimal metaFisica4Ano;

	// The total is stored as given. No code in this class sums the four yearly values into it.
	@Column(precision = 18, scale = 2)
	private BigDecimal metaFisicaTotal;

	@Column(precision = 18, scale = 2)
	private BigDecimal metaFinanceira1Ano;

	@Column(precision = 18, scale = 2)
	private BigDecimal metaFinanceira2Ano;
	@Column(precision = 18, scale = 2)

	private BigDecimal metaFinanceira3Ano;

	@Column(precision = 18, scale = 2)
	private BigDecimal metaFinanceira4Ano;

	@Column(precision = 18, scale = 2)
	private BigDecimal metaFinanceiraTotal;

	// This holds the numeric code of a UnidadeMedida constant, for example 5 for MetroQuadrado,
	// rather than the enum itself.
	@JayValEnum
	private Integer unidadeMedida;

	// Codes run from 1 to 16 without gaps, and Outros jumps to 99. Each label starts with its own
	// code, for example "8 - Metro Cúbico".
	public enum UnidadeMedida implements DefaultEnum<UnidadeMedida>, Serializable {
		Unidade(1, "1 - Unidade"), Porcentagem(2, "2 - Porcentagem"), Metro(3, "3 - Metro"), Quilometro(4, "4 - Quilometro"), MetroQuadrado(5, "5 - Metro Quadrado"), QuilometroQuadrado(6, "6 - Quilômetro Quadrado"), Hectare(7, "7 - Hectare"), MetroCubico(8, "8 - Metro Cúbico"), Litro(9, "9 - Litro"), Quilograma(10, "10 - Quilograma"), Tonelada(11, "11 - Tonelada"), Hora(12, "12 - Hora"), Dia(13, "13 - Dia"), Semana(14, "14 - Semana"), Mes(15, "15 - Mês"), Caixa(16, "16 - Caixa"), Outros(99, "99 - Outros");

		private final String label;
		private final int valor;

		private UnidadeMedida(Integer valorOpcao, String labelOpcao) {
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

		/**
		 * toString returns only the code, so concatenating Outros into a string yields "99".
		 * getLabel gives the display text.
		 */
		@Override
		public String toString() {
			return Integer.toString(this.valor);
		}
	}

	public String getIdOrgao() {
		return idOrgao;
	}

	public void setIdOrgao(String idOrgao) {
		this.idOrgao = idOrgao;
	}

	public String getIdUnidadeOrcamentaria() {
		return idUnidadeOrcamentaria;
	}

	public void setIdUnidadeOrcamentaria(String idUnidadeOrcamentaria) {
		this.idUnidadeOrcamentaria = idUnidadeOrcamentaria;
	}

	public String getIdPrograma() {
		return idPrograma;
	}

	public void setIdPrograma(String idPrograma) {
		this.idPrograma = idPrograma;
	}

	public String getIdAcao() {
		return idAcao;
	}

	public void setIdAcao(String idAcao) {
		this.idAcao = idAcao;
	}

	public BigDecimal getMetaFisica1Ano() {
		return metaFisica1Ano;
	}

	public void setMetaFisica1Ano(BigDecimal metaFisica1Ano) {
		this.metaFisica1Ano = metaFisica1Ano;
	}

	public BigDecimal getMetaFisica2Ano() {
		return metaFisica2Ano;
	}

	public void setMetaFisica2Ano(BigDecimal metaFisica2Ano) {
		this.metaFisica2Ano = metaFisica2Ano;
	}

	public BigDecimal getMetaFisica3Ano() {
		return metaFisica3Ano;
	}

	public void setMetaFisica3Ano(BigDecimal metaFisica3Ano) {
		this.metaFisica3Ano = metaFisica3Ano;
	}

	public BigDecimal getMetaFisica4Ano() {
		return metaFisica4Ano;
	}

	public void setMetaFisica4Ano(BigDecimal metaFisica4Ano) {
		this.metaFisica4Ano = metaFisica4Ano;
	}

	public BigDecimal getMetaFisicaTotal() {
		return metaFisicaTotal;
	}

	public void setMetaFisicaTotal(BigDecimal metaFisicaTotal) {
		this.metaFisicaTotal = metaFisicaTotal;
	}

	public BigDecimal getMetaFinanceira1Ano() {
		return metaFinanceira1Ano;
	}

	public void setMetaFinanceira1Ano(BigDecimal metaFinanceira1Ano) {
		this.metaFinanceira1Ano = metaFinanceira1Ano;
	}

	public BigDecimal getMetaFinanceira2Ano() {
		return metaFinanceira2Ano;
	}

	public void setMetaFinanceira2Ano(BigDecimal metaFinanceira2Ano) {
		this.metaFinanceira2Ano = metaFinanceira2Ano;
	}

	public BigDecimal getMetaFinanceira3Ano() {
		return metaFinanceira3Ano;
	}

	public void setMetaFinanceira3Ano(BigDecimal metaFinanceira3Ano) {
		this.metaFinanceira3Ano = metaFinanceira3Ano;
	}

	public BigDecimal getMetaFinanceira4Ano() {
		return metaFinanceira4Ano;
	}

	public void setMetaFinanceira4Ano(BigDecimal metaFinanceira4Ano) {
		this.metaFinanceira4Ano = metaFinanceira4Ano;
	}

	public BigDecimal getMetaFinanceiraTotal() {
		return metaFinanceiraTotal;
	}

	public void setMetaFinanceiraTotal(BigDecimal metaFinanceiraTotal) {
		this.metaFinanceiraTotal = metaFinanceiraTotal;
	}

	// The getter returns null until a value is set. The setter takes a primitive int, so it can
	// never set the field back to null.
	public Integer getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(int unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public Orgao getOrgao() {
		return orgao;
	}

	public void setOrgao(Orgao orgao) {
		this.orgao = orgao;
	}

	public UnidadeOrcamentaria getUnidadeOrcamentaria() {
		return unidadeOrcamentaria;
	}

	public void setUnidadeOrcamentaria(UnidadeOrcamentaria unidadeOrcamentaria) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
	}

	public Programa getPrograma() {
		return programa;
	}

	public void setPrograma(Programa programa) {
		this.programa = programa;
	}

	public Acao getAcao() {
		return acao;
	}

	public void setAcao(Acao acao) {
		this.acao = acao;
	}

}
