/*
 * Loads remessa folders from the test resources through RemessaContabil.salvarRemessa, then checks
 * the messages it collected and the rows it stored for that remessa's chave. The JavaFX toolkit is
 * started once because salvarRemessa receives a Label. The carregar helper builds and loads a
 * RemessaContabil. The erros helper keeps only ERRO messages as "arquivo | conteudo" strings. The
 * linhas helper counts rows per table with native SQL on the EntityManager from SicapFactory.
 */
package br.gov.to.tce.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.control.Label;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RemessaContabilTest {

	@BeforeAll
	static void iniciarJavaFx() {
		// Platform.startup throws IllegalStateException when the toolkit is already running in
		// this JVM, so that case is ignored and the toolkit stays available for the Label.
		try {
			Platform.startup(() -> {
			});
		} catch (IllegalStateException jaIniciado) {
		}
	}

	/** Carrega a pasta como GestorFila.start: exercício 2018, rótulo e duas barras de progresso. */
	private static RemessaContabil carregar(String pasta, int remessa) throws Exception {
		return carregar(pasta, remessa, new JProgressBar());
	}

	private static RemessaContabil carregar(String pasta, int remessa, JProgressBar barra) throws Exception {
		RemessaContabil rc = new RemessaContabil();
		// The resource URL is turned into a file system path because salvarRemessa takes a folder
		// path as a string.
		String caminho = Paths.get(RemessaContabilTest.class.getResource("/remessa/" + pasta).toURI()).toString();
		rc.salvarRemessa(caminho, 2018, remessa, 1, new Label(), barra, new JProgressBar());
		return rc;
	}

	private static List<String> erros(RemessaContabil rc) {
		// AVISO messages are dropped here, so a clean load compares equal to an empty list even
		// when warnings exist.
		return rc.getErros().stream().filter(m -> m.getTipo() == Mensagem.Tipo.ERRO)
				.map(m -> m.getArquivo() + " | " + m.getConteudo()).collect(Collectors.toList());
	}

	private static int linhas(RemessaContabil rc, String tabela, String filtro) {
		// filtro is appended verbatim after the chave parameter, so it must be empty or begin with
		// " and ".
		return ((Number) new SicapFactory().getEntityManager()
				.createNativeQuery("select count(*) from " + tabela + " where chave = ?" + filtro)
				.setParameter(1, rc.getRemessa().getChave()).getSingleResult()).intValue();
	}

	@Test
	void remessaZeroValidaGravaUmaLinhaPorRegistroSemErro() throws Exception {
		JProgressBar barra = new JProgressBar();
		RemessaContabil rc = carregar("0", 0, barra);

		assertEquals(List.of(), erros(rc));
		// The first progress bar must end at exactly 1.0 once every file has been processed.
		assertEquals(1.0, barra.getValue(), 1e-9);
		// Each of these fourteen tables must hold exactly one row under the new chave.
		for (String tabela : List.of("InfoRemessa", "Orgao", "ContaReceitaOrcamentaria", "Programa", "Acao",
				"ContaContabil", "FonteRecurso", "RubricaDespesa", "UnidadeOrcamentaria", "LoaReceita",
				"LeiOrcamentaria", "LoaDespesa", "MetaFiscalAnexoI", "Ppa")) {
			assertEquals(1, linhas(rc, tabela, ""), tabela);
		}
	}

	@Test
	void registroInvalidoDaSuaMensagemEOsValidosDoArquivoSaoGravados() throws Exception {
		RemessaContabil rc = carregar("0-invalida", 0);
		List<String> erros = erros(rc);

		// campo obrigatório ausente
		assertTrue(erros.contains("LeiOrcamentaria | O Campo 'dataLoa' não pode ser nulo!"), erros::toString);
		// valor fora do enum declarado na superclasse
		assertTrue(erros.contains("ContaReceitaOrcamentaria | Foi informado um valor (campo 'tipo' = X) não aceito pelo layout!"), erros::toString);
		// relação não encontrada: obrigatória (Acao) e não obrigatória (LoaReceita)
		assertTrue(erros.contains("Acao | Não foi encontrado o Programa (idPrograma = 9999) no arquivo relacional correspondente!"), erros::toString);
		assertTrue(erros.contains("Acao | O Programa informado na Ação não foi encontrado!"), erros::toString);
		assertTrue(erros.contains("LoaReceita | Não foi encontrado o Orgao (idOrgao = 09999) no arquivo relacional correspondente!"), erros::toString);
		// Only LoaReceita rows with both idOrgao and idContaReceitaOrcamentaria filled are
		// counted, and there must be exactly one.
		assertEquals(1, linhas(rc, "LoaReceita", " and idOrgao is not null and idContaReceitaOrcamentaria is not null"));
		for (String tabela : List.of("ContaReceitaOrcamentaria", "Acao", "LeiOrcamentaria")) {
			assertEquals(1, linhas(rc, tabela, ""), tabela);
			assertTrue(erros.stream().anyMatch(e -> e.startsWith(tabela + ".xml | Não foram inseridos todos os dados")), erros::toString);
		}
		// The total is 8: the five specific messages above plus the three partial-insert messages.
		assertEquals(8, erros.size(), erros::toString);
	}

	@Test
	void remessaMensalComCredorEmpenhoLiquidacaoEPagamentoSemErro() throws Exception {
		RemessaContabil rc = carregar("2", 2);

		assertEquals(List.of(), erros(rc));
		// An AVISO that mentions MovimentoContabil.xml is required, even though the error list is
		// empty.
		assertTrue(rc.getErros().stream().anyMatch(m -> m.getTipo() == Mensagem.Tipo.AVISO
				&& m.getConteudo().contains("MovimentoContabil.xml")));
		assertEquals(1, linhas(rc, "Credor", ""));
		// The filter counts only Empenho rows linked to both a Credor and an Acao, so both links
		// must be resolved.
		assertEquals(2, linhas(rc, "Empenho", " and idCredor is not null and idAcao is not null"));
		assertEquals(2, linhas(rc, "Liquidacao", " and idCredor is not null"));
		assertEquals(1, linhas(rc, "Pagamento", ""));
	}
}
