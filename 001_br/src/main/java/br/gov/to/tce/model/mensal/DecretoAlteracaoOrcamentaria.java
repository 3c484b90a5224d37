/*
 * Maps one budget-alteration record, as the Tipo labels show, to a JPA entity that ties an amount,
 * two dates and two short numbers to an orgao, budget unit, function, subfunction, programa, acao,
 * funding source and expense heading. Each of the six associations appears twice: as a transient
 * String id that JPA neither stores nor loads, and as a many-to-one entity joined on a column of
 * that same name. The nested Tipo and Fase enums hold the coded values for the tipo and fase
 * fields, and both print as their bare number. Validation rules sit on the fields as annotations,
 * and the class has no logic beyond accessors.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.Acao;
import br.gov.to.tce.model.relacional.FonteRecurso;
import br.gov.to.tce.model.relacional.Orgao;
import br.gov.to.tce.model.relacional.Programa;
import br.gov.to.tce.model.relacional.RubricaDespesa;
import br.gov.to.tce.model.relacional.UnidadeOrcamentaria;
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
 * The keys string names twelve fields and uses dotted paths such as orgao.idOrgao to reach into
 * associations; relationship names the six associated types those paths pass through. Both are
 * plain text the compiler never checks, so renaming a field here means editing this string by
 * hand.
 */
@Entity
@SicapKey(keys = "orgao.idOrgao, unidadeOrcamentaria.idUnidadeOrcamentaria, idFuncao, idSubFuncao, programa.idPrograma, acao.idAcao, fonteRecurso.idFonteRecurso, rubricaDespesa.idRubricaDespesa, numeroDocumento, dataDocumento, data, numero", relationship = {"Orgao", "UnidadeOrcamentaria", "Programa", "Acao", "FonteRecurso", "RubricaDespesa"})
public class DecretoAlteracaoOrcamentaria extends DefaultEntity {

	private static final long serialVersionUID = 8948841151109471880L;

	// Transient, so it is never persisted, and setting it leaves the orgao association below
	// unchanged; the same pairing repeats for the other five associations.
	@Transient
	public String idOrgao;

	// The idOrgao column value comes from the Orgao entity set here, not from the transient field
	// of the same name.
	@ManyToOne
	@JoinColumn(name = "idOrgao")
	private Orgao orgao;

	@Transient
	public String idUnidadeOrcamentaria;

	@ManyToOne
	@JoinColumn(name = "idUnidadeOrcamentaria")
	private UnidadeOrcamentaria unidadeOrcamentaria;

	// idFuncao and idSubFuncao are plain Integer columns rather than associations, so the key uses
	// them directly without a dotted path.
	@JayValEnum
	private Integer idFuncao;

	@JayValEnum
	private Integer idSubFuncao;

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

	@Transient
	public String idRubricaDespesa;

	@ManyToOne
	@JoinColumn(name = "idRubricaDespesa")
	private RubricaDespesa rubricaDespesa;

	@Transient
	public String idFonteRecurso;

	@ManyToOne
	@JoinColumn(name = "idFonteRecurso")
	private FonteRecurso fonteRecurso;

	// The column length and @Size both cap this at 5 characters, so "12345" passes and "123456"
	// fails. Standard @Size counts null as valid, so this rule alone does not demand a value.
	@Column(length = 5)
	@Size(min = 1, max = 5, message = "O campo 'numeroDocumento' deve conter de 1 a 5 caracteres!")
	private String numeroDocumento;

	@JayValNotNull(message = "O campo 'dataDocumento' não pode ser nulo!")
	private Date dataDocumento;

	@JayValNotNull(message = "O campo 'data' não pode ser nulo!")
	private Date data;

	// Same 1 to 5 character rule as numeroDocumento; both fields are parts of the key.
	@Column(length = 5)
	@Size(min = 1, max = 5, message = "O campo 'numero' deve conter de 1 a 5 caracteres!")
	private String numero;

	// Held as a String while Tipo exposes Integer values, so the matching text is what
	// Tipo.toString returns, for example "18" for Transferencia.
	@JayValEnum
	private String tipo;

	// Precision 18 with scale 2 allows up to 16 digits before the decimal point and 2 after, as in
	// 1234.56.
	@JayValNotNull(message = "O campo 'valor' não pode ser nulo!")
	@Column(precision = 18, scale = 2)
	private BigDecimal valor;

	@JayValEnum
	private Integer fase;


	// Eighteen codes numbered 1 to 18 in declaration order; getValor returns the number and
	// getLabel the display text, which starts with the same number padded to two digits.
	public enum Tipo
		implements DefaultEnum<Tipo>, Serializable {

		SuplementacaoSuperavitFinanceiro(1, "01 ? Suplementação ? Superávit Financeiro"),
		SuplementacaoExcessoDeArrecadacao(2, "02 ? Suplementação ? Excesso de Arrecadação"),
		SuplementacaoAnulacaoDeDoacoes(3, "03 ? Suplementação ? Anulação de Dotações"),
		SuplementacaoOperacaoDeCredito(4, "04 ? Suplementação ? Operação de Crédito"),
		CreditosEspeciaisSuperavitFinanceiro(5, "05 ? Créditos Especiais ? Superávit Financeiro"),
		CreditosEspeciaisExcessoDeArrecadacao(6, "06 ? Créditos Especiais ? Excesso de Arrecadação"),
		CreditosEspeciaisAnulacaoDeDoacoes(7, "07 ? Créditos Especiais ? Anulação de Dotações"),
		CreditosEspeciaisOperacaoDeCredito(8, "08 ? Créditos Especiais ? Operação de Crédito"),
		AnulacaoParcialOuTotalDotacaoOrcamentaria(9, "09 ? Anulação Parcial ou Total de"), LimitacaoEmpenho(10, "10 ? Limitação Empenho"), Extraordinario(11, "11 ? Extraordinário"),
		ReversaoDeLimitacao(12, "12 ? Reversão de Limitação Empenho"), CorrecaoDoOrcamento(13, "13 ? Correção do Orçamento"),
		AnulacaoPorMovimentacaoOrcamentariaQDD(14, "14 ? Aumento por Movimentação Orçamentária do QDD"),
		ReducaoPorMovimentacaoOrcamentariaQDD(15, "15 ? Redução por Movimentação Orçamentária do QDD"), Remanejamento(16, "16 ? Remanejamento"),
		Transposicao(17, "17 ? Transposição"), Transferencia(18, "18 ? Transferências");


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
		 * Returns the number rather than the constant name, so
		 * CreditosEspeciaisSuperavitFinanceiro prints as "5"; string conversion therefore yields
		 * the stored code.
		 */
		@Override
		public String toString() {
			return Integer.toString(this.valor);
		}
	}

	// Two codes, 1 for Emissao and 2 for Anulacao, using the same value, label and toString
	// pattern as Tipo.
	public enum Fase
		implements DefaultEnum<Fase>, Serializable {

		Emissao(1, "1 - Emissão"), Anulacao(2, "2 - Anulação");

		Fase(int valorOpcao, String labelOpcao) {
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

		@Override
		public String toString() {
			return Integer.toString(this.valor);
		}
	}

	// Static accessor for the serialization constant; it reads no instance state.
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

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

	public Integer getIdFuncao() {
		return idFuncao;
	}

	public void setIdFuncao(Integer idFuncao) {
		this.idFuncao = idFuncao;
	}

	public Integer getIdSubFuncao() {
		return idSubFuncao;
	}

	public void setIdSubFuncao(Integer idSubFuncao) {
		this.idSubFuncao = idSubFuncao;
	}

	public String getIdPrograma() {
		return idPrograma;
	}

	public void setIdPrograma(String idPrograma) {
		this.idPrograma = idPrograma;
	}

	public Programa getPrograma() {
		return programa;
	}

	public void setPrograma(Programa programa) {
		this.programa = programa;
	}

	public String getIdAcao() {
		return idAcao;
	}

	public void setIdAcao(String idAcao) {
		this.idAcao = idAcao;
	}

	public Acao getAcao() {
		return acao;
	}

	public void setAcao(Acao acao) {
		this.acao = acao;
	}

	public String getIdRubricaDespesa() {
		return idRubricaDespesa;
	}

	public void setIdRubricaDespesa(String idRubricaDespesa) {
		this.idRubricaDespesa = idRubricaDespesa;
	}

	public RubricaDespesa getRubricaDespesa() {
		return rubricaDespesa;
	}

	public void setRubricaDespesa(RubricaDespesa rubricaDespesa) {
		this.rubricaDespesa = rubricaDespesa;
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

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public Date getDataDocumento() {
		return dataDocumento;
	}

	public void setDataDocumento(Date dataDocumento) {
		this.dataDocumento = dataDocumento;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Integer getFase() {
		return fase;
	}

	// The primitive int parameter is boxed into the Integer field, so this setter can never put
	// fase back to null; the field is null only until it is first set.
	public void setFase(int fase) {
		this.fase = fase;
	}

}
