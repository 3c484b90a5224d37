/*
 * Maps one fixed expense line of the budget law to a table, identified by the eight-part SicapKey:
 * six entity relations plus the plain idFuncao and idSubFuncao integers. Each of the six relations
 * has a public String twin of the same name that is @Transient, so only the @ManyToOne foreign key
 * is stored, in the column named by @JoinColumn, while the twin stays in memory. The class holds
 * no logic of its own; filling the relations from the String codes happens outside it, through the
 * setters or the public fields.
 */
package br.gov.to.tce.model.orcamentario;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.relacional.Acao;
import br.gov.to.tce.model.relacional.FonteRecurso;
import br.gov.to.tce.model.relacional.Orgao;
import br.gov.to.tce.model.relacional.Programa;
import br.gov.to.tce.model.relacional.RubricaDespesa;
import br.gov.to.tce.model.relacional.UnidadeOrcamentaria;
import br.gov.to.tce.validation.JayValEnum;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * Despesa fixada na LOA, por órgão, unidade orçamentária, função, subfunção, programa, ação,
 * rubrica e fonte de recurso. Os ids transientes trazem os códigos do XML até os relacionais
 * serem vinculados; idFuncao e idSubFuncao são conferidos contra Funcao e SubFuncao.
 */
@Entity
@SicapKey(
	keys = "orgao.idOrgao,unidadeOrcamentaria.idUnidadeOrcamentaria,idFuncao,idSubFuncao,programa.idPrograma,acao.idAcao,rubricaDespesa.idRubricaDespesa,fonteRecurso.idFonteRecurso",
	relationship = {"Orgao","UnidadeOrcamentaria","Programa","Acao","RubricaDespesa","FonteRecurso"}
)
public class LoaDespesa extends DefaultEntity
{
	private static final long serialVersionUID = 1L;

	// Public and also reachable through a setter, so code may write it either way; it is never
	// persisted, and nothing here keeps it in step with orgao.
	@Transient
	public String idOrgao;

	// Stored in column idOrgao; the name matches the transient field above, which causes no clash
	// because that field has no column.
	@ManyToOne
	@JoinColumn(name = "idOrgao")
	private Orgao orgao;

	@Transient
	public String idUnidadeOrcamentaria;

	@ManyToOne
	@JoinColumn(name = "idUnidadeOrcamentaria")
	private UnidadeOrcamentaria unidadeOrcamentaria;

	// Stored as a plain integer column rather than a relation, yet still part of the SicapKey, as
	// a bare name instead of a path such as orgao.idOrgao.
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

	// Declared with up to 16 integer digits and 2 decimal places, so 9999999999999999.99 is the
	// largest value the column allows.
	@Column(precision=18, scale=2)
	private BigDecimal valor;

	// Returns the raw transient code, not getOrgao().getIdOrgao(); the two are separate fields and
	// can differ unless the caller sets both.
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

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
}
