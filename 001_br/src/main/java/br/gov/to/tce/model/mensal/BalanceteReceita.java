package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.model.relacional.ContaReceitaOrcamentaria;
import br.gov.to.tce.model.relacional.FonteRecurso;
import br.gov.to.tce.model.relacional.Orgao;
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
 * BalanceteReceita: Entidade representativa das receitas
 * Através do balancete contábil mensal
 *
 */
@Entity
@SicapKey(keys = "orgao.idOrgao,unidadeOrcamentaria.idUnidadeOrcamentaria,contaReceitaOrcamentaria.idContaReceitaOrcamentaria,fonteRecurso.idFonteRecurso",
		  relationship = {"Orgao", "UnidadeOrcamentaria", "ContaReceitaOrcamentaria", "FonteRecurso", "ContaContabil"})
public class BalanceteReceita extends DefaultEntity {

	private static final long serialVersionUID = 8948841151109471880L;

	/**
	 * Arquivo Balancete Receita,
	 * o atributo valorReceitaOrcadaAtualizada corresponde ao valor orçado inicial + suplementação + crédito especiais + créditos extraordinários
	 */
	@Column(precision = 18, scale = 2)
	private BigDecimal valorReceitaOrcadaAtualizada;

	// Same format as valorReceitaOrcadaAtualizada: 18 digits in total, two of them after the
	// decimal point.
	@Column(precision = 18, scale = 2)
	private BigDecimal valorReceitaRealizada;

	// The transient id strings are not persisted; only the mapped relation next to each one is
	// stored, through its join column. Nothing in this class keeps a string and its relation in
	// step, because each setter assigns only its own field.
	@Transient
	public String idContaContabil;

	@ManyToOne
	@JoinColumn(name = "idContaContabil")
	private ContaContabil contaContabil;


	@Transient
	public String idContaReceitaOrcamentaria;

	@ManyToOne
	@JoinColumn(name = "idContaReceitaOrcamentaria")
	private ContaReceitaOrcamentaria contaReceitaOrcamentaria;

	// Key paths in @SicapKey such as orgao.idOrgao go through the related entities, not through
	// these transient strings.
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
	public String idFonteRecurso;

	@ManyToOne
	@JoinColumn(name = "idFonteRecurso")
	private FonteRecurso fonteRecurso;
	/**
	 * Classificação da receita, valor de {@link Tipo}
	 */
	@JayValEnum
	private int tipo;

	/**
	 * @return the idContaReceitaOrcamentaria
	 */
	public String getIdContaReceitaOrcamentaria() {
		return idContaReceitaOrcamentaria;
	}

	/**
	 * @param idContaReceitaOrcamentaria the idContaReceitaOrcamentaria to set
	 */
	public void setIdContaReceitaOrcamentaria(final String idContaReceitaOrcamentaria) {
		this.idContaReceitaOrcamentaria = idContaReceitaOrcamentaria;
	}

	/**
	 * @return the idOrgao
	 */
	public String getIdOrgao() {
		return idOrgao;
	}

	/**
	 * @param idOrgao the idOrgao to set
	 */
	public void setIdOrgao(String idOrgao) {
		this.idOrgao = idOrgao;
	}

	/**
	 * @return the idUnidadeOrcamentaria
	 */
	public String getIdUnidadeOrcamentaria() {
		return idUnidadeOrcamentaria;
	}

	/**
	 * @param idUnidadeOrcamentaria the idUnidadeOrcamentaria to set
	 */
	public void setIdUnidadeOrcamentaria(final String idUnidadeOrcamentaria) {
		this.idUnidadeOrcamentaria = idUnidadeOrcamentaria;
	}

	/**
	 * @return the idFonteRecurso
	 */
	public String getIdFonteRecurso() {
		return idFonteRecurso;
	}

	/**
	 * @param idFonteRecurso the idFonteRecurso to set
	 */
	public void setIdFonteRecurso(final String idFonteRecurso) {
		this.idFonteRecurso = idFonteRecurso;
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

	public void setContaContabil(final ContaContabil contaContabil) {
		this.contaContabil = contaContabil;
	}

	/**
	 * @return the valorReceitaOrcadaAtualizada
	 */
	public BigDecimal getValorReceitaOrcadaAtualizada() {
		return valorReceitaOrcadaAtualizada;
	}

	/**
	 * @param valorReceitaOrcadaAtualizada the valorReceitaOrcadaAtualizada to set
	 */
	public void setValorReceitaOrcadaAtualizada(final BigDecimal valorReceitaOrcadaAtualizada) {
		this.valorReceitaOrcadaAtualizada = valorReceitaOrcadaAtualizada;
	}

	/**
	 * @return the contaReceitaOrcamentaria
	 */
	public ContaReceitaOrcamentaria getContaReceitaOrcamentaria() {
		return contaReceitaOrcamentaria;
	}

	/**
	 * @param contaReceitaOrcamentaria the contaReceitaOrcamentaria to set
	 */
	public void setContaReceitaOrcamentaria(final ContaReceitaOrcamentaria contaReceitaOrcamentaria) {
		this.contaReceitaOrcamentaria = contaReceitaOrcamentaria;
	}

	/**
	 * @return the orgao
	 */
	public Orgao getOrgao() {
		return orgao;
	}

	/**
	 * @param orgao the orgao to set
	 */
	public void setOrgao(Orgao orgao) {
		this.orgao = orgao;
	}

	/**
	 * @return the unidadeOrcamentaria
	 */
	public UnidadeOrcamentaria getUnidadeOrcamentaria() {
		return unidadeOrcamentaria;
	}

	/**
	 * @param unidadeOrcamentaria the unidadeOrcamentaria to set
	 */
	public void setUnidadeOrcamentaria(final UnidadeOrcamentaria unidadeOrcamentaria) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
	}

	/**
	 * @return the fonteRecurso
	 */
	public FonteRecurso getFonteRecurso() {
		return fonteRecurso;
	}

	/**
	 * @param fonteRecurso the fonteRecurso to set
	 */
	public void setFonteRecurso(FonteRecurso fonteRecurso) {
		this.fonteRecurso = fonteRecurso;
	}

	/**
	 * @return the valorReceitaRealizada
	 */
	public BigDecimal getValorReceitaRealizada() {
		return valorReceitaRealizada;
	}

	/**
	 * @param valorReceitaRealizada the valorReceitaRealizada to set
	 */
	public void setValorReceitaRealizada(BigDecimal valorReceitaRealizada) {
		this.valorReceitaRealizada = valorReceitaRealizada;
	}

	public int getTipo() {
		return tipo;
	}

	// Any int is accepted here. Tipo defines 1 to 7 and 99, so 0 and 8 to 98 match no constant.
	public void setTipo(final int tipo) {
		this.tipo = tipo;
	}

	/**
	 * Enumeração dos tipos de enquadramento de receita;
	 */
	public enum Tipo implements DefaultEnum<Tipo>, Serializable {
		/**
		 * Codes jump from 7 to 99. Each label starts with its own valor.
		 */
		NaoSeAplica(1, "1-Não se Aplica Receita"),
		Renuncia(2, "2-Renúncia de Receita "),
		restituicao(3, "3-Restituição de Receita"),
		Desconto(4, "4-Desconto Concedido"),
		Deducao(5, "5-Dedução de Receita para formação do FUNDEB"),
		Compensacao(6, "6-Compensação"),
		Retificacoes(7, "7-Retificações"),
		Outros(99, "99-Outras Deduções");

		private final String label;
		private final int valor;

		/**
		 * The Integer argument is unboxed into an int, so null would throw NullPointerException.
		 * Every constant passes a literal.
		 */
		Tipo(Integer valorOpcao, String labelOpcao) {
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}

		/* (non-Javadoc)
		 * @see br.gov.to.tce.model.DefaultEnum#getValor()
		 */
		@Override
		public Integer getValor() {
			return this.valor;
		}

		/* (non-Javadoc)
		 * @see br.gov.to.tce.model.DefaultEnum#getLabel()
		 */
		@Override
		public String getLabel() {
			return this.label;
		}

		/**
		 * Returns the numeric code, for example "99" for Outros, instead of the constant name;
		 * name() still returns "Outros".
		 */
		@Override
		public String toString() {
			return Integer.toString(this.valor);
		}
	}
}
