/*
 * Runs two entity checks. Removing one Empenho through EmpenhoRepository must leave the other
 * Empenho and every row the two share. The keys built by the PagamentoOficio and MovimentoContabil
 * validations must not contain "null". JavaFX is started because salvarRemessa receives a Label.
 */
package br.gov.to.tce.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Date;
import java.util.List;

import javax.persistence.EntityManager;

import javafx.application.Platform;
import javafx.scene.control.Label;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import br.gov.to.tce.application.JProgressBar;
import br.gov.to.tce.application.RemessaContabil;
import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.Empenho;
import br.gov.to.tce.model.mensal.MovimentoContabil;
import br.gov.to.tce.model.mensal.PagamentoOficio;
import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.repository.mensal.EmpenhoRepository;
import br.gov.to.tce.validation.mensal.MovimentoContabilValidation;
import br.gov.to.tce.validation.mensal.PagamentoOficioValidation;

class EntidadesTest {

	@TempDir
	static Path pastas;

	@BeforeAll
	static void iniciarJavaFx() {
		// Platform.startup throws IllegalStateException when the toolkit is already running, so
		// that case is ignored.
		try {
			Platform.startup(() -> {
			});
		} catch (IllegalStateException jaIniciado) {
		}
	}

	/**
	 * The table name is concatenated into the SQL, while the chave is bound as a parameter.
	 */
	private static long linhas(EntityManager em, String tabela, String chave) {
		return ((Number) em.createNativeQuery("select count(*) from " + tabela + " where chave = ?")
				.setParameter(1, chave).getSingleResult()).longValue();
	}

	@Test
	void removerUmEmpenhoMantemOsRegistrosQueEleCompartilha() throws Exception {
		// a remessa 2 dos testes como outra unidade gestora, para ter chave própria
		Path pasta = Files.createDirectory(pastas.resolve("remessa"));
		// Each file of resource remessa 2 is copied into a temporary folder, so one file can be
		// edited without touching the resource.
		for (File arquivo : Paths.get(getClass().getResource("/remessa/2").toURI()).toFile().listFiles()) {
			Files.copy(arquivo.toPath(), pasta.resolve(arquivo.getName()));
		}
		Path info = pasta.resolve("InfoRemessa.xml");
		// ISO-8859-1 maps every byte to one char and back, so only the replaced digits change in
		// the rewritten file.
		Files.write(info, new String(Files.readAllBytes(info), StandardCharsets.ISO_8859_1)
				.replace("01234567000189", "44555666000177").getBytes(StandardCharsets.ISO_8859_1));
		RemessaContabil rc = new RemessaContabil();
		rc.salvarRemessa(pasta.toString(), 2018, 2, 1, new Label(), new JProgressBar(), new JProgressBar());
		String chave = rc.getRemessa().getChave();
		EntityManager em = new SicapFactory().getEntityManager();
		// setMaxResults(1) picks one of this chave's Empenho rows and keeps getSingleResult from
		// failing when there are two.
		Empenho empenho = em.createQuery("select e from Empenho e where e.infoRemessa.chave = :chave", Empenho.class)
				.setParameter("chave", chave).setMaxResults(1).getSingleResult();

		// The removal runs inside a transaction opened on the test's EntityManager.
		em.getTransaction().begin();
		new EmpenhoRepository().remove(empenho);
		em.getTransaction().commit();

		// One of the two Empenho rows remains, and each shared table still holds its single row
		// for this chave.
		assertEquals(1, linhas(em, "Empenho", chave));
		for (String tabela : List.of("InfoRemessa", "Orgao", "UnidadeOrcamentaria", "Programa", "Acao",
				"RubricaDespesa", "FonteRecurso", "Credor")) {
			assertEquals(1, linhas(em, tabela, chave), tabela);
		}
	}

	@Test
	void chavesDeclaradasNomeiamCamposDaEntidade() {
		PagamentoOficio pagamento = new PagamentoOficio();
		pagamento.setNumeroPagamento("2018000000001");
		pagamento.setData(Date.valueOf("2018-03-15"));
		pagamento.setValor(BigDecimal.TEN);
		pagamento.setFase(1);
		PagamentoOficioValidation validacaoPagamento = new PagamentoOficioValidation();
		validacaoPagamento.setModel(pagamento);

		ContaContabil conta = new ContaContabil();
		conta.setIdContaContabil("11110000000000000");
		MovimentoContabil movimento = new MovimentoContabil();
		movimento.setNumeroLancamento("20180000000000001");
		movimento.setContaContabil(conta);
		MovimentoContabilValidation validacaoMovimento = new MovimentoContabilValidation();
		validacaoMovimento.setModel(movimento);

		// Each key is rejected if it contains "null", so every part of a declared key must come
		// from a field filled above.
		assertFalse(validacaoPagamento.getKey().contains("null"), validacaoPagamento.getKey());
		assertFalse(validacaoMovimento.getKey().contains("null"), validacaoMovimento.getKey());
	}
}
