/*
 * Models one monthly cash or bank account record as a JPA entity. It holds a numeric account id,
 * links to Orgao, UnidadeOrcamentaria, ContaContabil and FonteRecurso, a bank code, branch,
 * account number, account type, and opening and closing balances. Each link is kept twice: as a
 * public transient id string that is never persisted, and as a ManyToOne reference whose join
 * column is stored. Only the reference reaches the database. Bean Validation and JayVal
 * annotations limit the inputs, and the nested Tipo and Banco enums list the account type and bank
 * codes. The class itself only stores and returns values through plain getters and setters.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.model.relacional.FonteRecurso;
import br.gov.to.tce.model.relacional.Orgao;
import br.gov.to.tce.model.relacional.UnidadeOrcamentaria;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * SicapKey names idConta and tipo as keys and lists the four related entity types whose references
 * are held below; no code in this class reads or enforces that declaration.
 */
@Entity
@SicapKey(keys = "idConta, tipo", relationship = { "Orgao", "UnidadeOrcamentaria", "FonteRecurso", "ContaContabil" })
public class ContaDisponibilidade extends DefaultEntity{
	
	/******************************************************************************
	 *@Descrição Enumeration com os tipos de conta bancária
	 */
	public static enum Tipo implements DefaultEnum<Tipo>, Serializable {
		
		/**
		 * Each Tipo pairs a numeric code with a label that repeats the code as a prefix; the codes
		 * run 1 to 6 and then jump to 9, so 7 and 8 match no constant.
		 */
		Caixa(1,"1-Caixa"),BancoContaMovimento(2,"2-Banco Conta Movimento"),BancoContaAplicacao(3,"3-Banco Conta Aplicação"),
		DepositosSentencasJudiciais(4,"4-Depósitos Sentenças Judiciais"),DepositosJudiciaisDeRetosAPagar(5,"5-Depósitos Judiciais de Restos à Pagar"),
		DireitoAReceberPorRepasseDaUnidadeTesouro(6,"6-Direito a Receber por Repasse da Unidade Tesouro"),Outros(9,"9-Outros");		

		/**
		 * The numeric code, e.g. 4 for DepositosSentencasJudiciais, whose label starts with "4-".
		 */
		private final int valor;

		private final String label;

		Tipo(int valorOpcao, String labelOpcao) {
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
		 * Returns only the numeric code, not the label or the constant name, e.g.
		 * BancoContaAplicacao prints as "3", so any string concatenation of a Tipo shows the
		 * number.
		 */
		@Override
		public String toString() {
			return Integer.toString(valor);
		}
	}
	
	
	/*******************************************************************************
	 * @Descrição Enumeration com os Bancos a selecionar na conta.
	 */	
	
	public static enum Banco implements Serializable {
		/**
		 * Each Banco holds the bank code as a string and a label that begins with the same code;
		 * most codes are digits without leading zeros, such as "1" or "3", but some cooperative
		 * entries include a check digit and a trailing space. Unlike Tipo, Banco does not
		 * implement DefaultEnum.
		 */
		Banco1 ("654","654 - Banco A.J.Renner S.A. "),
		Banco2 ("246","246 - Banco ABC Brasil S.A. "),
		Banco3 ("75","75 - Banco ABN AMRO S.A. "),
		Banco4 ("121","121 - Banco Agibank S.A. "),
		Banco5 ("25","25 - Banco Alfa S.A. "),
		Banco6 ("641","641 - Banco Alvorada S.A. "),
		Banco7 ("65","65 - Banco Andbank (Brasil) S.A. "),
		Banco8 ("213","213 - Banco Arbi S.A. "),
		Banco9 ("96","96 - Banco B3 S.A. "),
		Banco10 ("24","24 - Banco BANDEPE S.A. "),
		Banco11 ("318","318 - Banco BMG S.A. "),
		Banco12 ("752","752 - Banco BNP Paribas Brasil S.A. "),
		Banco13 ("107","107 - Banco BOCOM BBM S.A. "),
		Banco14 ("63","63 - Banco Bradescard S.A. "),
		Banco15 ("36","36 - Banco Bradesco BBI S.A. "),
		Banco16 ("122","122 - Banco Bradesco BERJ S.A. "),
		Banco17 ("204","204 - Banco Bradesco Cartões S.A. "),
		Banco18 ("394","394 - Banco Bradesco Financiamentos S.A. "),
		Banco19 ("237","237 - Banco Bradesco S.A. "),
		Banco20 ("218","218 - Banco BS2 S.A. "),
		Banco21 ("208","208 - Banco BTG Pactual S.A. "),
		Banco22 ("473","473 - Banco Caixa Geral - Brasil S.A. "),
		Banco23 ("412","412 - Banco Capital S.A. "),
		Banco24 ("40","40 - Banco Cargill S.A. "),
		Banco25 ("266","266 - Banco Cédula S.A. "),
		Banco26 ("739","739 - Banco Cetelem S.A. "),
		Banco27 ("233","233 - Banco Cifra S.A. "),
		Banco28 ("745","745 - Banco Citibank S.A. "),
		Banco29 ("241","241 - Banco Clássico S.A. "),
		Banco30 ("95","95 - Banco Confidence de Câmbio S.A. "),
		Banco31 ("756","756 - Banco Cooperativo do Brasil S.A. - BANCOOB "),
		Banco32 ("748","748 - Banco Cooperativo Sicredi S.A. "),
		Banco33 ("222","222 - Banco Credit Agricole Brasil S.A. "),
		Banco34 ("505","505 - Banco Credit Suisse (Brasil) S.A. "),
		Banco35 ("69","69 - Banco Crefisa S.A. "),
		Banco36 ("3","3 - Banco da Amazônia S.A. "),
		Banco37 ("83","83 - Banco da China Brasil S.A. "),
		Banco38 ("707","707 - Banco Daycoval S.A. "),
		Banco39 ("300","300 - Banco de La Nacion Argentina "),
		Banco40 ("495","495 - Banco de La Provincia de Buenos Aires "),
		Banco41 ("494","494 - Banco de La Republica Oriental del Uruguay "),
		Banco42 ("1","1 - Banco do Brasil S.A. "),
		Banco43 ("47","47 - Banco do Estado de Sergipe S.A. "),
		Banco44 ("37","37 - Banco do Estado do Pará S.A. "),
		Banco45 ("41","41 - Banco do Estado do Rio Grande do Sul S.A. "),
		Banco46 ("4","4 - Banco do Nordeste do Brasil S.A. "),
		Banco47 ("265","265 - Banco Fator S.A. "),
		Banco48 ("224","224 - Banco Fibra S.A. "),
		Banco49 ("626","626 - Banco Ficsa S.A. "),
		Banco50 ("94","94 - Banco Finaxis S.A. "),
		Banco51 ("612","612 - Banco Guanabara S.A. "),
		Banco52 ("12","12 - Banco INBURSA de Investimentos S.A. "),
		Banco53 ("604","604 - Banco Industrial do Brasil S.A. "),
		Banco54 ("653","653 - Banco Indusval S.A. "),
		Banco55 ("77","77 - Banco Inter S.A. "),
		Banco56 ("630","630 - Banco Intercap S.A. "),
		Banco57 ("249","249 - Banco Investcred Unibanco S.A. "),
		Banco58 ("184","184 - Banco Itaú BBA S.A. "),
		Banco59 ("29","29 - Banco Itaú Consignado S.A. "),
		Banco60 ("479","479 - Banco ItauBank S.A "),
		Banco61 ("376","376 - Banco J. P. Morgan S.A. "),
		Banco62 ("74","74 - Banco J. Safra S.A. "),
		Banco63 ("217","217 - Banco John Deere S.A. "),
		Banco64 ("76","76 - Banco KDB S.A. "),
		Banco65 ("757","757 - Banco KEB HANA do Brasil S.A. "),
		Banco66 ("600","600 - Banco Luso Brasileiro S.A. "),
		Banco67 ("243","243 - Banco Máxima S.A. "),
		Banco68 ("720","720 - Banco Maxinvest S.A. "),
		Banco69 ("389","389 - Banco Mercantil do Brasil S.A. "),
		Banco70 ("370","370 - Banco Mizuho do Brasil S.A. "),
		Banco71 ("746","746 - Banco Modal S.A. "),
		Banco72 ("66","66 - Banco Morgan Stanley S.A. "),
		Banco73 ("456","456 - Banco MUFG Brasil S.A. "),
		Banco74 ("7","7 - Banco Nacional de Desenvolvimento Econômico e Social - BNDES "),
		Banco75 ("169","169 - Banco Olé Bonsucesso Consignado S.A. "),
		Banco76 ("79","79 - Banco Original do Agronegócio S.A. "),
		Banco77 ("212","212 - Banco Original S.A. "),
		Banco78 ("712","712 - Banco Ourinvest S.A. "),
		Banco79 ("623","623 - Banco PAN S.A. "),
		Banco80 ("611","611 - Banco Paulista S.A. "),
		Banco81 ("643","643 - Banco Pine S.A. "),
		Banco82 ("658","658 - Banco Porto Real de Investimentos S.A. "),
		Banco83 ("747","747 - Banco Rabobank International Brasil S.A. "),
		Banco84 ("633","633 - Banco Rendimento S.A. "),
		Banco85 ("741","741 - Banco Ribeirão Preto S.A. "),
		Banco86 ("120","120 - Banco Rodobens S.A. "),
		Banco87 ("422","422 - Banco Safra S.A. "),
		Banco88 ("33","33 - Banco Santander (Brasil) S.A. "),
		Banco89 ("743","743 - Banco Semear S.A. "),
		Banco90 ("754","754 - Banco Sistema S.A. "),
		Banco91 ("366","366 - Banco Société Générale Brasil S.A. "),
		Banco92 ("637","637 - Banco Sofisa S.A. "),
		Banco93 ("464","464 - Banco Sumitomo Mitsui Brasileiro S.A. "),
		Banco94 ("82","82 - Banco Topázio S.A. "),
		Banco95 ("634","634 - Banco Triângulo S.A. "),
		Banco96 ("18","18 - Banco Tricury S.A. "),
		Banco97 ("655","655 - Banco Votorantim S.A. "),
		Banco98 ("610","610 - Banco VR S.A. "),
		Banco99 ("119","119 - Banco Western Union do Brasil S.A. "),
		Banco100 ("124","124 - Banco Woori Bank do Brasil S.A. "),
		Banco101 ("21","21 - BANESTES S.A. Banco do Estado do Espírito Santo "),
		Banco102 ("755","755 - Bank of America Merrill Lynch Banco Múltiplo S.A. "),
		Banco103 ("81","81 - BBN Banco Brasileiro de Negócios S.A. "),
		Banco104 ("250","250 - BCV - Banco de Crédito e Varejo S.A. "),
		Banco105 ("144","144 - BEXS Banco de Câmbio S.A. "),
		Banco106 ("17","17 - BNY Mellon Banco S.A. "),
		Banco107 ("126","126 - BR Partners Banco de Investimento S.A. "),
		Banco108 ("125","125 - Brasil Plural S.A. - Banco Múltiplo "),
		Banco109 ("70","70 - BRB - Banco de Brasília S.A. "),
		Banco110 ("92","92 - Brickell S.A. Crédito, Financiamento e Investimento "),
		Banco111 ("104","104 - Caixa Econômica Federal "),
		/**
		 * First of the codes written as number, dash and check digit; the stored code keeps a
		 * trailing space, so "114-7" without it is a different string under equals.
		 */
		Banco112 ("114-7 ","114-7  - Central das Cooperativas de Economia e Crédito Mútuo do Estado do Espírito Santo Ltda. "),
		Banco113 ("320","320 - China Construction Bank (Brasil) Banco Múltiplo S.A. "),
		Banco114 ("477","477 - Citibank N.A. "),
		Banco115 ("163","163 - Commerzbank Brasil S.A. - Banco Múltiplo "),
		Banco116 ("136","136 - CONFEDERACAO NACIONAL DAS COOPERATIVAS CENTRAIS UNICREDS "),
		Banco117 ("97","97 - Cooperativa Central de Crédito Noroeste Brasileiro Ltda. "),
		Banco118 ("085-x ","085-x  - Cooperativa Central de Crédito Urbano-CECRED "),
		Banco119 ("090-2 ","090-2  - Cooperativa Central de Economia e Crédito Mutuo - SICOOB UNIMAIS "),
		Banco120 ("087-6 ","087-6  - Cooperativa Central de Economia e Crédito Mútuo das Unicreds de Santa Catarina e Paraná "),
		Banco121 ("089-2 ","089-2  - Cooperativa de Crédito Rural da Região da Mogiana "),
		Banco122 ("098-1 ","098-1  - CREDIALIANÇA COOPERATIVA DE CRÉDITO RURAL "),
		Banco123 ("487","487 - Deutsche Bank S.A. - Banco Alemão "),
		Banco124 ("64","64 - Goldman Sachs do Brasil Banco Múltiplo S.A. "),
		Banco125 ("135","135 - Gradual Corretora de Câmbio,Títulos e Valores Mobiliários S.A. "),
		Banco126 ("78","78 - Haitong Banco de Investimento do Brasil S.A. "),
		Banco127 ("62","62 - Hipercard Banco Múltiplo S.A. "),
		Banco128 ("269","269 - HSBC Brasil S.A. - Banco de Investimento "),
		Banco129 ("132","132 - ICBC do Brasil Banco Múltiplo S.A. "),
		Banco130 ("492","492 - ING Bank N.V. "),
		Banco131 ("139","139 - Intesa Sanpaolo Brasil S.A. - Banco Múltiplo "),
		Banco132 ("652","652 - Itaú Unibanco Holding S.A. "),
		Banco133 ("341","341 - Itaú Unibanco S.A. "),
		Banco134 ("488","488 - JPMorgan Chase Bank, National Association "),
		Banco135 ("399","399 - Kirton Bank S.A. - Banco Múltiplo "),
		Banco136 ("128","128 - MS Bank S.A. Banco de Câmbio "),
		Banco137 ("14","14 - Natixis Brasil S.A. Banco Múltiplo "),
		Banco138 ("753","753 - Novo Banco Continental S.A. - Banco Múltiplo "),
		Banco139 ("613","613 - Omni Banco S.A. "),
		Banco140 ("254","254 - Paraná Banco S.A. "),
		Banco141 ("751","751 - Scotiabank Brasil S.A. Banco Múltiplo "),
		Banco142 ("118","118 - Standard Chartered Bank (Brasil) S/A?Bco Invest. "),
		Banco143 ("129","129 - UBS Brasil Banco de Investimento S.A. "),
		Banco144 ("091-4 ","091-4  - Unicred Central do Rio Grande do Sul "),
		Banco145 ("84","84 - Uniprime Norte do Paraná - Coop de Economia e Crédito Mútuo dos Médicos, Profissionais das Ciências ");


		/**
		 * Kept as a String since codes such as "085-x " are not numbers.
		 */
		private final String valor;

		private final String label;

		Banco(String valorOpcao, String labelOpcao) {
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}
	
		public String getValor() {
			return null;
		}


		public String getLabel() {
			return null;
		}

		
	}//Fim Banco
	
	
	
	/*
	 * Constantes
	 */
    private static final long serialVersionUID = 8948841151109471880L;
    
    
	// Both constraints must hold. The pattern allows only digits, including the empty string, and
	// Size then requires 1 to 9 characters: "000123" passes, "" and "1234567890" fail on length,
	// and "12a" fails the pattern. As usual in Bean Validation, a null idConta passes both.
	@Pattern(regexp = "^[0-9]*$", message ="O Campo 'idConta' deve conter apenas numeros")
	@Size(min = 1,max = 9, message = "O campo 'idConta' deve conter de 1 a 9 caracteres!")
	private String idConta;
	
	// Transient, so it lives only in memory and is never written to a column; the stored foreign
	// key comes from the orgao reference below, whose join column shares the name idOrgao.
	@Transient
	public String idOrgao;
	
	// The idOrgao column is filled from the referenced Orgao, so setting only the transient
	// idOrgao string leaves the stored link unchanged.
	@ManyToOne
	@JoinColumn(name = "idOrgao")
	private Orgao orgao;
	
	// Same split as idOrgao and orgao: this string is not persisted, and unidadeOrcamentaria
	// supplies the stored key.
	@Transient
	public String idUnidadeOrcamentaria;
	
	@ManyToOne
	@JoinColumn(name = "idUnidadeOrcamentaria")
	private UnidadeOrcamentaria unidadeOrcamentaria;

	// Not persisted; the contaContabil reference below provides the idContaContabil column.
	@Transient
	public String idContaContabil;
	
	@ManyToOne
	@JoinColumn(name = "idContaContabil")
    private ContaContabil contaContabil;
	
	// Not persisted; the fonteRecurso reference below provides the idFonteRecurso column.
	@Transient
	public String idFonteRecurso;
	
	@ManyToOne
	@JoinColumn(name = "idFonteRecurso")
    private FonteRecurso fonteRecurso;
	
	// Stored as a plain String, so setBanco accepts any text, not only a Banco code.
	@JayValEnum
	private String banco;
	
	// Validation and column agree on exactly 5 characters: "00123" passes, while "123" and
	// "001234" fail, so shorter branch numbers need padding before validation. A null agencia
	// passes Size.
	@Column(length = 5)
	@Size(min =5,max=5,message = "O campo 'agencia' deve conter exatamente 5 caracteres!")
	private String agencia;
	
	// 1 to 20 characters, matching the column length; unlike idConta there is no digit pattern, so
	// dashes or letters in the number are allowed.
	@Column(length = 20)
	@Size(min =1,max = 20, message = "O campo 'numeroConta' deve conter de 1 a 20 caracteres!")
	private String numeroConta;
	
	// Primitive int, so an entity that never calls setTipo holds 0, which is not the code of any
	// Tipo constant.
	@JayValEnum
	private int tipo;

	// Precision 18 with scale 2 allows up to 16 digits before the decimal point and 2 after; for
	// example, 1234567890123456.78 fits the column.
	@JayValNotNull(message = "O campo 'saldoFonteInicial' não pode ser nulo!")
	@Column(precision = 18,scale = 2)
	private BigDecimal saldoFonteInicial;
	
	// Same precision and scale as saldoFonteInicial; nothing in this class compares the two
	// balances or derives one from the other.
	@JayValNotNull(message = "O campo 'saldoFonteFinal' não pode ser nulo!")
	@Column(precision = 18,scale = 2)
	private BigDecimal saldoFonteFinal;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	// The accessors spell idconta with a lower-case c while the field is idConta, so JavaBeans
	// introspection reports a property named idconta.
	public String getIdconta() {
		return idConta;
	}

	public void setIdconta(String idconta) {
		this.idConta = idconta;
	}
	
	// Returns the transient string, not the identifier of orgao; the two can disagree because no
	// setter keeps them in step.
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

	// Returns the raw code string as stored, not a Banco constant.
	public String getBanco() {
		return banco;
	}

	public void setBanco(String banco) {
		this.banco = banco;
	}

	public String getAgencia() {
		return agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	public String getNumeroConta() {
		return numeroConta;
	}

	public void setNumeroConta(String numeroConta) {
		this.numeroConta = numeroConta;
	}

	// Raw integer code; 0 when never set.
	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public BigDecimal getSaldoFonteInicial() {
		return saldoFonteInicial;
	}

	public void setSaldoFonteInicial(BigDecimal saldoFonteInicial) {
		this.saldoFonteInicial = saldoFonteInicial;
	}

	public BigDecimal getSaldoFonteFinal() {
		return saldoFonteFinal;
	}

	public void setSaldoFonteFinal(BigDecimal saldoFonteFinal) {
		this.saldoFonteFinal = saldoFonteFinal;
	}	
	
}
