/*
 * Maps an Empenho record to a JPA entity whose fields carry Bean Validation constraints and the
 * project's own Jay* annotations. Each related table appears twice: a transient String id that is
 * never persisted, and a @ManyToOne reference whose join column has the same name as that String.
 * Coded choices such as fase, tipo, tipoProcedimento and modalidadeLicitacao are stored as bare
 * int or char values. The nested enums list the allowed codes with display labels, and each enum's
 * toString yields the code rather than the constant name. Beyond getters and setters the class has
 * no logic, so the field constraints are the only rules it carries.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.Acao;
import br.gov.to.tce.model.relacional.Credor;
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
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

@Entity
@SicapKey(
		keys = "numeroEmpenho,data,valor,fase",
		relationship = {"Orgao", "UnidadeOrcamentaria", "Programa", "Acao", "RubricaDespesa", "FonteRecurso", "Credor"}
	)
public class Empenho extends DefaultEntity {
	// Fixed serialization id; changing it makes Empenho instances serialized earlier fail to
	// deserialize with InvalidClassException.
	private static final long serialVersionUID = 8948841151109471880L;
	
	// Transient, so JPA neither stores nor loads it; the persisted link is the orgao reference
	// below, whose join column is also named idOrgao.
	@Transient
	public String idOrgao;
	
	// The foreign key in column idOrgao is written from the referenced Orgao, not from the
	// transient String of the same name, so setting only idOrgao leaves the stored link unchanged;
	// the same holds for every id/reference pair below.
	@ManyToOne
	@JoinColumn(name = "idOrgao")
	private Orgao orgao;
	
	@Transient
	public String idUnidadeOrcamentaria;
	
	@ManyToOne
	@JoinColumn(name="idUnidadeOrcamentaria")
	private UnidadeOrcamentaria unidadeOrcamentaria;
	
	// Unlike the other id fields this one is neither transient nor a relation: it is an Integer
	// persisted as its own column, and being a wrapper it may be null, which the int-typed code
	// fields below cannot be.
	@JayValEnum
	public Integer idFuncao;
	
	@JayValEnum
	public Integer idSubFuncao;	
	
	@Transient
	public String idPrograma;
	
	@ManyToOne
	@JoinColumn(name="idPrograma")
	private Programa programa;
	
	@Transient
	public String idAcao;
	
	@ManyToOne
	@JoinColumn(name="idAcao")
	private Acao acao;
	
	@Transient
	public String idRubricaDespesa;
	
	@ManyToOne
	@JoinColumn(name="idRubricaDespesa")
	private RubricaDespesa rubricaDespesa;
	
	@Transient
	public String idFonteRecurso;
	
	@ManyToOne
	@JoinColumn(name="idFonteRecurso")
	private FonteRecurso fonteRecurso;
	
	@Transient
	public String idCredor;
	
	@ManyToOne
	@JoinColumn(name="idCredor")
	private Credor credor;	
	
	// Both constraints must hold. The pattern accepts any run of digits, even an empty one, and
	// @Size then demands exactly 13, so "0000000000123" passes while "12345" or "12345678901a3"
	// fail. Bean Validation treats null as valid for both.
	@Pattern(regexp="^[0-9]*$", message="O Campo 'numeroEmpenho' deve conter apenas números!")
	@Size(min=13, max=13, message="O campo 'numeroEmpenho' deve conter 13 caracteres!")
	private String numeroEmpenho;
	
	// java.sql.Date maps to a SQL DATE, so only the day is kept, with no time of day.
	@JayValNotNull(message="O Campo 'data' não pode ser nulo!")
	private Date data;
		
	// @DecimalMin is inclusive: 0.01 passes, while 0.00 and negative amounts fail. Precision 18
	// with scale 2 leaves room for up to 16 whole digits.
	@JayValNotNull(message="O campo 'valor' não pode ser nulo!")
	@DecimalMin(value="0.01", message="O campo 'valor' deve ser maior do que 0!")
	@Column(precision=18, scale=2)
	private BigDecimal valor;
	
	// Stored as a bare int code, not as the Fase enum; the nested Fase lists 1, 4 and 5. A new
	// instance holds 0 until set, because a primitive cannot be null.
	@JayValEnum
	private int fase;
	
	// min 1 rejects an empty string, and anything over 255 characters fails, but null still passes
	// @Size.
	@Size(min=1, max=255, message="O campo 'historico' deve coter de 1 a 255 caracteres!")
	private String historico;
	
	@JayValEnum
	private int tipo;
	
	// A char rather than an int, matching the letter codes of TipoProcedimento; an unset field
	// holds the char zero.
	@JayValEnum
	private char tipoProcedimento;
	
	// The nested ModalidadeLicitacao enum lists codes 1 to 10, where 1 is Nenhum.
	@JayValEnum
	private int modalidadeLicitacao;
	
	// Exactly 11 digits, e.g. "00012345678". Unlike numeroConvenio and numeroObra, it has a
	// minimum length as well as a maximum.
	@Pattern(regexp="^[0-9]*$", message="O Campo 'numeroProcesso' deve conter apenas números!")
	@Size(max=11, min=11, message="O campo 'numeroProcesso' deve conter exatamente 11 caracteres!")
	private String numeroProcesso;
	
	@JayValNotNull(message = "O campo 'dataProcesso' não pode ser nulo!")
	private Date dataProcesso;
	
	@Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroContrato' deve conter apenas números!")
	@Size(max=11, min=11, message = "O campo 'numeroContrato' deve conter exatamente 11 caracteres!")		
	private String numeroContrato;
	
	// No constraint at all, unlike dataProcesso, so null is accepted here.
	private Date dataContrato;

	// With no minimum size, an empty string passes both the digit pattern and @Size, as does any
	// all-digit length from 1 to 11.
	@Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroConvenio' deve conter apenas números!")
	@Size(max=11, message = "O campo 'numeroConvenio' deve conter até 11 caracteres!")	
	private String numeroConvenio;
	
	private Date dataConvenio;
	
	@Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroObra' deve conter apenas números!")
	@Size(max=11, message = "O campo 'numeroObra' deve conter até 11 caracteres!")	
	private String numeroObra;
	
	// Getters && Setters
	
	// SerializableID
	public static long getSerialVersionUID(){
		return serialVersionUID;
	}
	
	// Orgao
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

	// UnidadeOrcamentaria
	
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

	// Funcao
	public Integer getIdFuncao() {
		return idFuncao;
	}

	public void setIdFuncao(Integer idFuncao) {
		this.idFuncao = idFuncao;
	}

	// SubFuncao
	public Integer getIdSubFuncao() {
		return idSubFuncao;
	}

	public void setIdSubFuncao(Integer idSubFuncao) {
		this.idSubFuncao = idSubFuncao;
	}
	

	// idPrograma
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

	// idAcao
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

	
	// idRubricaDespesa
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

	
	// idFonteRecurso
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
	
	// idCredor
	public String getIdCredor() {
		return idCredor;
	}

	public void setIdCredor(String idCredor) {
		this.idCredor = idCredor;
	}

	public Credor getCredor() {
		return credor;
	}

	public void setCredor(Credor credor) {
		this.credor = credor;
	}
	
	//numeroEmpenho
	public String getNumeroEmpenho() {
		return numeroEmpenho;
	}

	public void setNumeroEmpenho(String numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}

	// Data
	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	// Valor
	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
	
	// Fase
	public int getFase() {
		return fase;
	}

	public void setFase(int fase) {
		this.fase = fase;
	}
	
	// Historico
	public String getHistorico() {
		return historico;
	}

	public void setHistorico(String historico) {
		this.historico = historico;
	}
	
	// Tipo
	public int getTipo() {
		return tipo;
	}
	
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	
	// TipoProcedimento
	public char getTipoProcedimento() {
		return tipoProcedimento;
	}

	// Takes the char code; for example, TipoProcedimento.Licitacao.getValor() gives 'L'.
	public void setTipoProcedimento(char tipoProcedimento) {
		this.tipoProcedimento = tipoProcedimento;
	}
	
	// modalidadeLicitacao
	public int getModalidadeLicitacao() {
		return modalidadeLicitacao;
	}

	public void setModalidadeLicitacao(int modalidadeLicitacao) {
		this.modalidadeLicitacao = modalidadeLicitacao;
	}
	
	// numeroProcesso
	public String getNumeroProcesso() {
		return numeroProcesso;
	}

	public void setNumeroProcesso(String numeroProcesso) {
		this.numeroProcesso = numeroProcesso;
	}
	
	// dataProcesso
	public Date getDataProcesso() {
		return dataProcesso;
	}

	public void setDataProcesso(Date dataProcesso) {
		this.dataProcesso = dataProcesso;
	}

	// numeroContrato
	public String getNumeroContrato() {
		return numeroContrato;
	}

	public void setNumeroContrato(String numeroContrato) {
		this.numeroContrato = numeroContrato;
	}
	
	// dataContrato
	public Date getDataContrato() {
		return dataContrato;
	}

	public void setDataContrato(Date dataContrato) {
		this.dataContrato = dataContrato;
	}

	// numeroConvenio
	public String getNumeroConvenio() {
		return numeroConvenio;
	}

	public void setNumeroConvenio(String numeroConvenio) {
		this.numeroConvenio = numeroConvenio;
	}
	
	// dataConvenio
	public Date getDataConvenio() {
		return dataConvenio;
	}

	public void setDataConvenio(Date dataConvenio) {
		this.dataConvenio = dataConvenio;
	}
	
	// numeroObra
	public String getNumeroObra() {
		return numeroObra;
	}

	public void setNumeroObra(String numeroObra) {
		this.numeroObra = numeroObra;
	}
	
	
	//
	// Enums
	//
	
	// Fase
	public enum Fase implements DefaultEnum<Fase>, Serializable {
		/**
		 * The codes skip values (1, 4, 5); EmpenhoMovimento.Tipo uses 2, 3 and 6, so the two sets
		 * do not overlap.
		 */
		Emissao(1, "1 - Emissão"),
		EncioDeRestosAPagar(4, "4 - Envio de Restos a Pagar"),
		TransferenciaRecebida(5, "5 - Transferencia Recebida");
		
		private final int valor;
		private final String label;
		
		private Fase(int valorOpcao, String labelOpcao){
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}
		
		public Integer getValor() {
			return this.valor;
		}
		
		public String getLabel() {
			return this.label;
		}
		
		@Override
		public String toString() {
			// Returns the code, so EncioDeRestosAPagar prints as "4". name() still gives the
			// constant name, and Fase.valueOf expects that name, not "4".
			return Integer.toString(this.valor);
		}
	}
	
	public enum Tipo implements DefaultEnum<Tipo>, Serializable {
		Global(1, "1 - Global"),
		Estimado(2, "2 - Estimado"),
		Ordinario(3, "3 - Ordinário");
		
		private final String label;
		private final int valor;
		
		private Tipo(Integer valorOpcao, String labelOpcao) {
			// Unboxes the Integer argument into the int field; each constant passes a literal, so
			// no null reaches it.
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}
		
		public Integer getValor() {
			return this.valor;
		}
		
		public String getLabel() {
			return this.label;
		}
		
		@Override
		public String toString() {
			return Integer.toString(this.valor);
		}
	}
	
	// Implements only Serializable, not DefaultEnum as the other three nested enums do, and its
	// code is a char; toString turns 'D' into "D".
	public enum TipoProcedimento implements Serializable {
		Dispensa('D', "D - Dispensa"),
		Inexigibilidade('I', "I - Inexigibilidade"),
		RegistroDePreco('R', "R - Registro de preço"),
		Licitacao('L', "L - Licitação"),
		NaoSeAplica('N', "N - Não se Aplica");
		
		private final String label;
		private final char valor;
		
		private TipoProcedimento(char valorOpcao, String labelOpcao) {
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}
		
		public char getValor() {
			return this.valor;
		}
		
		public String getLabel() {
			return this.label;
		}
		
		@Override
		public String toString() {
			return String.valueOf(this.valor);
		}
	}
	
	// The codes run from 1 to 10 without gaps in declaration order, so each code equals ordinal()
	// + 1, but only for as long as no constant is reordered or inserted.
	public enum ModalidadeLicitacao implements DefaultEnum<ModalidadeLicitacao>, Serializable {
		Nenhum(1, "1 - Nenhum"),
		Concorrencia(2, "2 - Concorrência"),
		TomadaDePreco(3, "3 - Tomada de preço"),
		Convite(4, "4 - Convite"),
		Concurso(5, "5 - Concurso"),
		Leilao(6, "6 - Leilão"),
		PregaoPresencial(7, "7 - Pregão Presencial"),
		PregaoEletronico(8, "8 - Pregão Eletrônico"),
		RDC(9, "9 - RDC"),
		Chamamentopublico(10, "10 -  Chamamento público/Credenciamento e chamada");
		
		private final int valor;
		private final String label;
		
		private ModalidadeLicitacao(int valorOpcao, String labelOpcao) {
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}
		
		public Integer getValor() {
			return this.valor;
		}
		
		public String getLabel() {
			return this.label;
		}
		
		@Override
		public String toString() {
			return Integer.toString(this.valor);
		}
	}

}
