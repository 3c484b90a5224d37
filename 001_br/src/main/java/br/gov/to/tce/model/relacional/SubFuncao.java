/*
 * Lists the budget subfunction codes as a fixed enum, each constant pairing a numeric code with a
 * display label. Callers read the code through getValor and the label through getLabel, while
 * toString yields only the bare code in decimal, so string conversion and display text differ for
 * the same constant.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.model.DefaultEnum;

import java.io.Serializable;

/**
 * Java serializes an enum constant by its name only, so the code and label fields never enter the
 * stream, and renaming a constant breaks reading any stream that holds the old name.
 */
public enum SubFuncao implements DefaultEnum<SubFuncao>, Serializable {

	/**
	 * Blank lines separate blocks of related codes; codes ascend through the whole list and no two
	 * constants share one. Each label begins with its code padded to three digits, so 31 shows as
	 * "031" while getValor still returns 31.
	 */
	AcaoLegislativa(31, "031 - Ação Legislativa"),
	ControleExterno(32, "032 - Controle Externo"),

	AcaoJudiciaria(61, "061 - Ação Judiciária"),
	DefesaInteressePublicoProcessoJudiciario(62, "062 - Defesa do Interesse Público no Processo Judiciário"),

	DefesaOrdemJuridica(91, "091 - Defesa da Ordem Jurídica"),
	RepresentacaoJudicialExtrajudicial(92, "092 - Representacao Judicial e Extrajudicial"),

	PlanejamentoOrcamento(121, "121 - Planejamento e Orçamento"),
	AdministracaoGeral(122, "122 - Administração Geral"),
	AdministracaoFinanceira(123, "123 - Administração Financeira"),
	ControleInterno(124, "124 - Controle Interno"),
	NormatizacaoFiscalizacao(125, "125 - Normatização e Fiscalização"),
	TecnologiaInformacao(126, "126 - Tecnologia da Informação"),
	OrdenamentoTerritorial(127, "127 - Ordenamento Territorial"),
	FormacaoRecursosHumanos(128, "128 - Formação de Recursos Humanos"),
	AdministracaoConcessoes(129, "129 - Administração de Concessões"),
	ComunicacaoSocial(131, "131 - Comunicação Social"),

	Defesaarea(151, "151 - Defesa Área"),
	DefesaNaval(152, "152 - Defesa Naval"),
	DefesaTerrestre(153, "153 - Defesa Terrestre"),

	Policiamento(181, "181 - Policiamento"),
	DefesaCivil(182, "182 - Defesa Civil"),
	InformacaoInteligencia(183, "183 - Informação e Inteligência"),

	RelacoesDiplomaticas(211, "211 - Relações Diplomáticas"),
	CooperacaoInternacional(212, "212 - Cooperação Internacional"),

	AssistenciaIdoso(241, "241 - Assistência ao Idoso"),
	AssistenciaPortadorDeficiencia(242, "242 - Assistência ao Portador de Deficiência"),
	AssistenciaCriancaAdolescente(243, "243 - Assistência à Criança e ao Adolescente"),
	AssistenciaComunitaria(244, "244 - Assistência Comunitária"),

	PrevidenciaBasica(271, "271 - Previdência Básica"),
	PrevidenciaRegimeEstatutario(272, "272 - Previdência do Regime Estatutário"),
	PrevidenciaComplementar(273, "273 - Previdência Complementar"),
	PrevidenciaEspecial(274, "274 - Previdência Especial"),

	AtencaoBasica(301, "301 - Atenção Básica"),
	AssistenciaHospitalarAmbulatorial(302, "302 - Assistência Hospitalar e Ambulatorial"),
	SuporteProfilaticoTerapeutico(303, "303 - Suporte Profilático e Terapêutico"),
	VigilânciaSanitaria(304, "304 - Vigilância Sanitária"),
	VigilânciaEpidemiologica(305, "305 - Vigilância Epidemiológica"),
	AlimentacaoNutricao(306, "306 - Alimentação e Nutrição"),

	ProtecaoBeneficiosTrabalhador(331, "331 - Proteção e Benefícios ao Trabalhador"),
	RelacoesTrabalho(332, "332 - Relações de Trabalho"),
	Empregabilidade(333, "333 - Empregabilidade"),
	FomentoTrabalho(334, "334 - Fomento ao Trabalho"),

	EnsinoFundamental(361, "361 - Ensino Fundamental"),
	EnsinoMedio(362, "362 - Ensino Médio"),
	EnsinoProfissional(363, "363 - Ensino Profissional"),
	EnsinoSuperior(364, "364 - Ensino Superior"),
	EducacaoInfantil(365, "365 - Educação Infantil"),
	EducacaoJovensAdultos(366, "366 - Educação de Jovens e Adultos"),
	EducacaoEspecial(367, "367 - Educação Especial"),
	EducacaoBasica(368, "368 - Educação Básica"),

	PatrimonioHistoricoArtisticoArqueologico(391, "391 - Patrimônio Histórico, Artístico e Arqueológico"),
	DifusãoCultural(392, "392 - Difusão Cultural"),

	CustodiaReintegracaoSocial(421, "421 - Custódia e Reintegração Social"),
	DireitosIndividuaisColetivosDifusos(422, "422 - Direitos Individuais, Coletivos e Difusos"),
	AssistenciaPovosIndigenas(423, "423 - Assistência aos Povos Indígenas"),

	InfraEstruturaUrbana(451, "451 - Infra-estrutura Urbana"),
	Urbanos(452, "452 - Serviços Urbanos"),
	TransportesColetivosUrbanos(453, "453 - Transportes Coletivos Urbanos"),

	HabitacaoRural(481, "481 - Habitação Rural"),
	HabitacaoUrbana(482, "482 - Habitação Urbana"),

	SaneamentoBasicoRural(511, "511 - Saneamento Básico Rural"),
	SaneamentoBasicoUrbano(512, "512 - Saneamento Básico Urbano"),

	PreservacaoConservacaoAmbiental(541, "541 - Preservação e Conservação Ambiental"),
	ControleAmbiental(542, "542 - Controle Ambiental"),
	RecuperacaoareasDegradadas(543, "543 - Recuperação de Áreas Degradadas"),
	RecursosHidricos(544, "544 - Recursos Hídricos"),
	Meteorologia(545, "545 - Meteorologia"),

	DesenvolvimentoCientifico(571, "571 - Desenvolvimento Científico"),
	DesenvolvimentoTecnologicoEngenharia(572, "572 - Desenvolvimento Tecnológico e Engenharia"),
	DifusãoConhecimentoCientificoTecnologico(573, "573 - Difusão do Conhecimento Científico e Tecnológico"),

	Abastecimento(605, "605 - Abastecimento"),
	ExtensãoRural(606, "606 - Extensão Rural"),
	Irrigacao(607, "607 ? Irrigação"),
	PromocaoProducaoAgropecuaria(608, "608 ? Promoção da Produção Agropecuária"),
	DefesaAgropecuaria(609, "609 ? Defesa Agropecuária"),

	ReformaAgraria(631, "631 - Reforma Agrária"),
	Colonizacao(632, "632 - Colonização"),

	PromocaoIndustrial(661, "661 - Promoção Industrial"),
	ProducaoIndustrial(662, "662 - Produção Industrial"),
	Mineracao(663, "663 - Mineração"),
	PropriedadeIndustrial(664, "664 - Propriedade Industrial"),
	NormalizacaoQualidade(665, "665 - Normalização e Qualidade"),

	PromocaoComercial(691, "691 - Promoção Comercial"),
	Comercializacao(692, "692 - Comercialização"),
	ComercioExterior(693, "693 - Comércio Exterior"),
	ServicosFinanceiros(694, "694 - Serviços Financeiros"),
	Turismo(695, "695 - Turismo"),

	ComunicacoesPostais(721, "721 - Comunicações Postais"),
	Telecomunicacoes(722, "722 - Telecomunicações"),

	ConservacaoEnergia(751, "751 - Conservação de Energia"),
	EnergiaEletrica(752, "752 - Energia Elétrica"),
	CombustiveisMinerais(753, "753 - Combustíveis Minerais"),
	Biocombustiveis(754, "754 - Biocombustíveis"),

	TransporteAereo(781, "781 - Transporte Aéreo"),
	TransporteRodoviario(782, "782 - Transporte Rodoviário"),
	TransporteFerroviario(783, "783 - Transporte Ferroviário"),
	TransporteHidroviario(784, "784 - Transporte Hidroviario"),
	TransportesEspeciais(785, "785 - Transportes Especiais"),

	DesportoRendimento(811, "811 - Desporto de Rendimento"),
	DesportoComunitario(812, "812 - Desporto Comunitário"),
	Lazer(813, "813 - Lazer"),

	RefinanciamentoDividaInterna(841, "841 - Refinanciamento da Dívida Interna"),
	RefinanciamentoDividaExterna(842, "842 - Refinanciamento da Dívida Externa"),
	ServicoDividaInterna(843, "843 - Serviço da Dívida Interna"),
	ServicoDividaExterna(844, "844 - Serviço da Dívida Externa"),
	OutrasTransferencias(845, "845 - Outras Transferências"),
	OutrosEncargosEspeciais(846, "846 - Outros Encargos Especiais"),
	TransferenciasEducacaoBasica(847, "847 - Transferências para a Educação Básica"),

	/**
	 * values() returns constants in declaration order, so iterating over it yields codes in
	 * ascending order, ending with 999.
	 */
	ReservaRPPS(997, "997 - Reserva do RPPS"),
	ReservaContingencia(999, "999 - Reserva de Contingência");

	/**
	 * Display text fixed at construction; enum constants are shared singletons, so both fields are
	 * final and never change after class loading.
	 */
	private final String label;

	/**
	 * Numeric code kept as a primitive int; getValor boxes it back to Integer on each call.
	 */
	private final int valor;

	/**
	 * Takes the code as Integer and unboxes it into the int field; every constant passes a
	 * literal, so the unboxing never meets null.
	 */
	SubFuncao(Integer valorOpcao, String labelOpcao) {
		valor = valorOpcao;
		label = labelOpcao;
	}

	/**
	 * Boxing reuses cached Integer instances only from -128 to 127, so for larger codes such as
	 * 122 two calls may return distinct objects; compare results with equals, not ==.
	 */
	@Override
	public Integer getValor() {
		return valor;
	}

	/**
	 * Returns the full label, for example "122 - Administração Geral" for AdministracaoGeral.
	 */
	@Override
	public String getLabel() {
		return label;
	}

	/**
	 * Yields only the code, unpadded: AcaoLegislativa gives "31", neither "031" nor the constant
	 * name. Enum.valueOf matches on name(), so valueOf("31") throws IllegalArgumentException;
	 * finding a constant by code means scanning values() and comparing getValor.
	 */
	@Override
	public String toString() {
		return Integer.toString(valor);
	}

}
