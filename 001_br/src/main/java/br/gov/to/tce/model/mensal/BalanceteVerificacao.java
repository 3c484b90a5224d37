/*
 * Maps one stored row of accounting amounts for a given Orgao, UnidadeOrcamentaria and
 * ContaContabil. It keeps six BigDecimal amounts (previous, movement and current, each with a
 * debit and a credit column) and an integer tipoBalancete. The three links are JPA many-to-one
 * relations, and their join columns hold the ids. The same-named public String fields hold raw ids
 * in memory only and are never stored. Two static string sets are shared by every instance in the
 * JVM, and the nested TipoBalancete enum lists the codes 1 and 2 with display labels.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.model.relacional.Orgao;
import br.gov.to.tce.model.relacional.UnidadeOrcamentaria;
import br.gov.to.tce.validation.JayValEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * The SicapKey keys name the ids reached through the three relations plus tipoBalancete, and its
 * relationship list names the same three related types.
 */
@Entity
@SicapKey(keys = "orgao.idOrgao, unidadeOrcamentaria.idUnidadeOrcamentaria, contaContabil.idContaContabil, tipoBalancete",
		relationship = { "Orgao", "UnidadeOrcamentaria", "ContaContabil" })
public class BalanceteVerificacao extends DefaultEntity {
	private static final long serialVersionUID = 8948841151109471880L;

	// Marked @Transient, so the provider never reads or writes it; the idOrgao column is filled
	// from the orgao relation below, and this string only carries an id held in memory.
	@Transient
	public String idOrgao;
	// Owning side of the link, so the Orgao set here is what fills the idOrgao foreign-key column
	// on persist; unidadeOrcamentaria and contaContabil follow the same pattern with their own
	// transient id strings.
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

	// Precision 18 with scale 2 leaves 16 digits before the point, so the largest storable amount
	// is 9999999999999999.99; all six amounts use this column shape.
	@Column(precision = 18, scale = 2)
	private BigDecimal saldoAnteriorContaDevedora;
	@Column(precision = 18, scale = 2)
	private BigDecimal saldoAnteriorContaCredora;
	@Column(precision = 18, scale = 2)
	private BigDecimal movimentoContaDevedora;
	@Column(precision = 18, scale = 2)
	private BigDecimal movimentoContaCredora;
	@Column(precision = 18, scale = 2)
	private BigDecimal saldoAtualContaDevedora;
	@Column(precision = 18, scale = 2)
	private BigDecimal saldoAtualContaCredora;
	// Kept as a plain int rather than the enum type, so the column holds the code itself, e.g. 2
	// when set from EncerramentoDoExercicio.getValor().
	@JayValEnum
	private int tipoBalancete;
	// Static, so JPA does not persist it, and one HashSet is shared by every instance and thread;
	// adding the same account string twice keeps a single entry.
	public static Collection<String> contasContabeis = new HashSet<String>();
	// Follows the same sharing rules as contasContabeis but is a separate set.
	public static Collection<String> contasContabeisEscrituracao = new HashSet<String>();

	/**
	 * 
	 * @return serialVersionUID
	 * 
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * 
	 * @return idOrgao
	 * 
	 */
	public String getIdOrgao() {
		return idOrgao;
	}

	/**
	 * 
	 * @param idOrgao
	 */
	public void setIdOrgao(String idOrgao) {
		this.idOrgao = idOrgao;
	}

	/**
	 * 
	 * @return orgao
	 * 
	 */

	public Orgao getOrgao() {
		return orgao;
	}

	/**
	 * 
	 * @param orgao
	 */
	public void setOrgao(Orgao orgao) {
		this.orgao = orgao;
	}

	/**
	 * 
	 * @return idUnidadeOrcamentaria
	 * 
	 */
	public String getIdUnidadeOrcamentaria() {
		return idUnidadeOrcamentaria;
	}

	/**
	 * 
	 * @param idUnidadeOrcamentaria
	 */
	public void setIdUnidadeOrcamentaria(String idUnidadeOrcamentaria) {
		this.idUnidadeOrcamentaria = idUnidadeOrcamentaria;
	}

	/**
	 * 
	 * @return unidadeOrcamentaria
	 * 
	 */

	public UnidadeOrcamentaria getUnidadeOrcamentaria() {
		return unidadeOrcamentaria;
	}

	/**
	 * 
	 * @param unidadeOrcamentaria
	 */
	public void setUnidadeOrcamentaria(UnidadeOrcamentaria unidadeOrcamentaria) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
	}

	/**
	 * 
	 * @return idContaContabil
	 * 
	 */
	public String getIdContaContabil() {
		return idContaContabil;
	}

	/**
	 * 
	 * @param idContaContabil
	 */
	public void setIdContaContabil(String idContaContabil) {
		this.idContaContabil = idContaContabil;
	}

	/**
	 * 
	 * @return contaContabil
	 * 
	 */

	public ContaContabil getContaContabil() {
		return contaContabil;
	}

	/**
	 * 
	 * @param contaContabil
	 */
	public void setContaContabil(ContaContabil contaContabil) {
		this.contaContabil = contaContabil;
	}

	/**
	 * 
	 * @return saldoAnteriorContaDevedora
	 * 
	 */
	public BigDecimal getSaldoAnteriorContaDevedora() {
		return saldoAnteriorContaDevedora;
	}

	/**
	 * 
	 * @param saldoAnteriorContaDevedora
	 */
	public void setSaldoAnteriorContaDevedora(BigDecimal saldoAnteriorContaDevedora) {
		this.saldoAnteriorContaDevedora = saldoAnteriorContaDevedora;
	}

	/**
	 * 
	 * @return saldoAnteriorContaCredora
	 * 
	 */
	public BigDecimal getSaldoAnteriorContaCredora() {
		return saldoAnteriorContaCredora;
	}

	/**
	 * 
	 * @param saldoAnteriorContaCredora
	 */
	public void setSaldoAnteriorContaCredora(BigDecimal saldoAnteriorContaCredora) {
		this.saldoAnteriorContaCredora = saldoAnteriorContaCredora;
	}

	/**
	 * 
	 * @return movimentoContaDevedora
	 * 
	 */
	public BigDecimal getMovimentoContaDevedora() {
		return movimentoContaDevedora;
	}

	/**
	 * 
	 * @param movimentoContaDevedora
	 */
	public void setMovimentoContaDevedora(BigDecimal movimentoContaDevedora) {
		this.movimentoContaDevedora = movimentoContaDevedora;
	}

	/**
	 * 
	 * @return movimentoContaCredora
	 * 
	 */
	public BigDecimal getMovimentoContaCredora() {
		return movimentoContaCredora;
	}

	/**
	 * 
	 * @param movimentoContaCredora
	 */
	public void setMovimentoContaCredora(BigDecimal movimentoContaCredora) {
		this.movimentoContaCredora = movimentoContaCredora;
	}

	/**
	 * 
	 * @return saldoAtualContaDevedora
	 * 
	 */
	public BigDecimal getSaldoAtualContaDevedora() {
		return saldoAtualContaDevedora;
	}

	/**
	 * 
	 * @param saldoAtualContaDevedora
	 */
	public void setSaldoAtualContaDevedora(BigDecimal saldoAtualContaDevedora) {
		this.saldoAtualContaDevedora = saldoAtualContaDevedora;
	}

	/**
	 * 
	 * @return saldoAtualContaCredora
	 * 
	 */
	public BigDecimal getSaldoAtualContaCredora() {
		return saldoAtualContaCredora;
	}

	/**
	 * 
	 * @param saldoAtualContaCredora
	 */
	public void setSaldoAtualContaCredora(BigDecimal saldoAtualContaCredora) {
		this.saldoAtualContaCredora = saldoAtualContaCredora;
	}

	/**
	 * 
	 * @return tipoBalancete
	 * 
	 */
	public int getTipoBalancete() {
		return tipoBalancete;
	}

	/**
	 * 
	 * @param tipoBalancete
	 */
	public void setTipoBalancete(int tipoBalancete) {
		this.tipoBalancete = tipoBalancete;
	}

	/**
	 * 
	 * @return contasContabeis
	 * 
	 */
	public static Collection<String> getContasContabeis() {
		// Returns the live shared set, not a copy, so changes a caller makes are seen by every
		// other user of the class.
		return contasContabeis;
	}

	/**
	 * 
	 * @param contasContabeis
	 */
	public static void setContasContabeis(Collection<String> contasContabeis) {
		// Replaces the shared reference for all instances; passing null makes later
		// getContasContabeis calls return null, and a list-backed collection would keep
		// duplicates.
		BalanceteVerificacao.contasContabeis = contasContabeis;
	}

	/**
	 * 
	 * @return contasContabeisEscrituracao
	 * 
	 */
	public static Collection<String> getContasContabeisEscrituracao() {
		return contasContabeisEscrituracao;
	}

	/**
	 * 
	 * @param contasContabeisEscrituracao
	 */
	public static void setContasContabeisEscrituracao(Collection<String> contasContabeisEscrituracao) {
		BalanceteVerificacao.contasContabeisEscrituracao = contasContabeisEscrituracao;
	}

	// Each constant pairs a numeric code with a display label; the code, not the ordinal, is what
	// getValor and toString expose.
	public enum TipoBalancete implements DefaultEnum<TipoBalancete>, Serializable {
		MovimentoDoExercicio(1, "1 ? Movimento do Exercício"), EncerramentoDoExercicio(2, "2 ? Encerramento do Exercício");

		private final int valor;
		private final String label;

		private TipoBalancete(int valorOpcao, String labelOpcao) {
			valor = valorOpcao;
			label = labelOpcao;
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
		 * Returns the code rather than the constant name, so string concatenation with
		 * EncerramentoDoExercicio yields "2".
		 */
		@Override
		public String toString() {
			return Integer.toString(valor);
		}
	}

}
