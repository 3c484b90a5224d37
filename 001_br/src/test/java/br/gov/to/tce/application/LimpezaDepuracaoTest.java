/*
 * Integration tests that load the bundled remittance 2 under a distinct management-unit id. They
 * check that zerarDados deletes that key's relational rows, that a failing delete ends up in the
 * caller's error list, and that the debug export writes one tab-separated file per table. Loading
 * goes through RemessaContabil.salvarRemessa with fresh JavaFX and progress widgets, and every
 * count is read back with native SQL.
 */
package br.gov.to.tce.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.to.tce.model.relacional.InfoRemessa;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javafx.application.Platform;
import javafx.scene.control.Label;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LimpezaDepuracaoTest {

	@TempDir
	static Path pastas;

	/**
	 * Label needs the JavaFX toolkit; Platform.startup throws IllegalStateException when the
	 * toolkit is already running, and that case is ignored here.
	 */
	@BeforeAll
	static void iniciarJavaFx() {
		try {
			Platform.startup(() -> {
			});
		} catch (IllegalStateException jaIniciado) {
		}
	}

	/** Carrega a remessa 2 dos testes como outra unidade gestora, para ter chave própria. */
	private static RemessaContabil carregar(String idUnidadeGestora) throws Exception {
		Path origem = Paths.get(LimpezaDepuracaoTest.class.getResource("/remessa/2").toURI());
		// createDirectory fails on an existing folder, so each test must pass its own id to
		// carregar.
		Path pasta = Files.createDirectory(pastas.resolve(idUnidadeGestora));
		for (File arquivo : origem.toFile().listFiles()) {
			Files.copy(arquivo.toPath(), pasta.resolve(arquivo.getName()));
		}
		Path info = pasta.resolve("InfoRemessa.xml");
		// Read and written in ISO-8859-1, so every other byte of the file stays as it was while
		// only the id text is swapped.
		Files.write(info, new String(Files.readAllBytes(info), StandardCharsets.ISO_8859_1)
				.replace("01234567000189", idUnidadeGestora).getBytes(StandardCharsets.ISO_8859_1));
		RemessaContabil rc = new RemessaContabil();
		rc.salvarRemessa(pasta.toString(), 2018, 2, 1, new Label(), new JProgressBar(), new JProgressBar());
		return rc;
	}

	private static long linhas(String sql, Object... parametros) {
		javax.persistence.Query query = new SicapFactory().getEntityManager().createNativeQuery(sql);
		for (int i = 0; i < parametros.length; i++) {
			query.setParameter(i + 1, parametros[i]);
		}
		return ((Number) query.getSingleResult()).longValue();
	}

	@Test
	void zerarDadosApagaAsLinhasRelacionaisDaChave() throws Exception {
		RemessaContabil rc = carregar("11222333000181");
		String chave = rc.getRemessa().getChave();
		// Confirms that the load produced rows under this chave, so the zero counts below show
		// deletion and not an empty load.
		assertEquals(1, linhas("select count(*) from Orgao where chave = ?", chave));

		rc.zerarDados(rc.getRemessa());

		for (String tabela : List.of("Orgao", "Credor", "Programa", "Acao", "FonteRecurso", "RubricaDespesa",
				"UnidadeOrcamentaria")) {
			assertEquals(0, linhas("select count(*) from " + tabela + " where chave = ?", chave), tabela);
		}
	}

	@Test
	void falhaAoApagarChegaAoChamadorComoErro() {
		// Descarga without a database: the repositories cannot get an EntityManager.
		SicapFactory.modo(SicapFactory.ModoAplicacao.DESCARGAPROD);
		// Reset before and after, so the next test reconnects in ANALISADOR mode even if
		// zerarDados throws.
		SicapFactory.resetarBanco();
		InfoRemessa remessa = new InfoRemessa("11222333000181", 2018, 2);
		remessa.setChave("2tce/to/estado/leywar/jj2018");
		RemessaContabil comTrava = new RemessaContabil();
		RemessaContabil semTrava = new RemessaContabil();
		try {
			comTrava.zerarDados(remessa, 90);
			semTrava.zerarDados(remessa);
		} finally {
			SicapFactory.resetarBanco();
			SicapFactory.modo(SicapFactory.ModoAplicacao.ANALISADOR);
		}

		assertTrue(Mensagem.possuiErros(comTrava.getErros()));
		assertTrue(Mensagem.possuiErros(semTrava.getErros()));
	}

	@Test
	void exportarEmModoDebugGravaCabecalhoEUmaLinhaPorRegistro() throws Exception {
		RemessaContabil rc = carregar("99888777000166");
		SicapFactory.setModoDebug(true);
		try {
			DepuradorExport.exportar(rc.getRemessa(), new JProgressBar());
		} finally {
			SicapFactory.setModoDebug(false);
		}

		for (String tabela : List.of("Pagamento", "Liquidacao", "Empenho")) {
			List<String> saida = Files.readAllLines(Paths.get("log", tabela + ".xls"), StandardCharsets.ISO_8859_1);
			// Counts the whole table, not just this chave, so the file must hold a header plus one
			// line for every row in the table.
			assertEquals(1 + linhas("select count(*) from " + tabela), saida.size(), tabela);
			assertTrue(saida.get(0).startsWith("Exercicio\tRemessa\t"), tabela);
		}
	}
}
