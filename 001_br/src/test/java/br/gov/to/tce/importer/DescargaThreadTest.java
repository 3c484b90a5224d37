/*
 * Runs a DescargaThread against an in-memory H2 database and checks the status each queue entry
 * ends with. The H2 connection is set through JPA system properties. iniciar sets those
 * properties, switches SicapFactory to DESCARGAPROD, resets the database, constructs a
 * GestorFilaThread and writes the single archive that every entry points to. Each test enqueues
 * AdmFilaRecebimento rows with enfileirar, runs the worker with descarregar, and reads status and
 * erroStatus back with situacao. All tests share one database, so their entries use distinct
 * remessa or unit combinations.
 */
package br.gov.to.tce.importer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.adm.AdmAutenticacao;
import br.gov.to.tce.model.adm.AdmFilaRecebimento;
import br.gov.to.tce.model.relacional.UnidadeGestora;
import br.gov.to.tce.repository.adm.AdmFilaRecebimentoRepository;
import br.gov.to.tce.util.Envio;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the real worker, built as GestorFilaThread builds it, against an H2 database in memory
 * that the descarga unit reaches through system properties.
 */
class DescargaThreadTest {

	/**
	 * These keys are paired by index with the valores array in iniciar, so both arrays must keep
	 * the same order and length.
	 */
	private static final String[] PROPRIEDADES = { "javax.persistence.jdbc.url", "javax.persistence.jdbc.driver",
			"javax.persistence.jdbc.user", "javax.persistence.jdbc.password", "eclipselink.ddl-generation" };

	@TempDir
	static Path pasta;
	static String arquivo;

	@BeforeAll
	static void iniciar() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between EntityManagers, so rows
		// written by enfileirar are visible to the worker and to situacao.
		String[] valores = { "jdbc:h2:mem:descarga;DB_CLOSE_DELAY=-1;MODE=LEGACY", "org.h2.Driver", "sa", "",
				"drop-and-create-tables" };
		for (int i = 0; i < PROPRIEDADES.length; i++) {
			System.setProperty(PROPRIEDADES[i], valores[i]);
		}
		SicapFactory.modo(SicapFactory.ModoAplicacao.DESCARGAPROD);
		SicapFactory.resetarBanco();
		// The manager is only constructed, never started; the worker itself is created in
		// descarregar.
		new GestorFilaThread(1, 400);
		// Every entry points at this one eight-byte file, which the worker cannot unpack; the
		// first test expects status 8 with "Wrong key size" for it.
		arquivo = Files.write(pasta.resolve("remessa.zip"), new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }).toString();
	}

	@AfterAll
	static void restaurar() {
		SicapFactory.resetarBanco();
		SicapFactory.modo(SicapFactory.ModoAplicacao.ANALISADOR);
		for (String propriedade : PROPRIEDADES) {
			System.clearProperty(propriedade);
		}
		// Removes the xml directory, relative to the working directory, after the worker has run.
		Envio.apagaDiretorioRecursivo("xml");
	}

	@Test
	void filaMaisRecenteFalhaAoDescompactarEAnteriorDaMesmaRemessaFicaCom5() throws Exception {
		// Both entries share a unit and remessa 0. The older one was sent 2 minutes ago and the
		// newer 1 minute ago. Only the newer one is processed and fails with 8; the older ends
		// with 5 and no error text.
		AdmFilaRecebimento anterior = enfileirar("01234567000189", 0, 2);
		AdmFilaRecebimento atual = enfileirar("01234567000189", 0, 1);

		descarregar();

		assertArrayEquals(new Object[] { 5, null }, situacao(anterior));
		assertArrayEquals(new Object[] { 8, "Wrong key size" }, situacao(atual));
	}

	@Test
	void remessaForaDe0a8TerminaCom9() throws Exception {
		// Remessa 9 is outside 0 to 8, so the entry ends with status 9 and the ForaEscopo label.
		AdmFilaRecebimento fila = enfileirar("98765432000110", 9, 1);

		descarregar();

		assertArrayEquals(new Object[] { 9, AdmFilaRecebimento.Erro.ForaEscopo.getLabel() }, situacao(fila));
	}

	@Test
	void filaSemAutenticacaoTerminaCom10() throws Exception {
		// A null unit skips creating the AdmAutenticacao, so the entry has no authentication and
		// ends with status 10.
		AdmFilaRecebimento fila = enfileirar(null, 0, 3);

		descarregar();

		assertArrayEquals(new Object[] { 10, AdmFilaRecebimento.Erro.RemessaSemAutenticacao.getLabel() }, situacao(fila));
	}

	@Test
	void filaPresaPorTrabalhadorQueParouSegueComATravaAntesDeUmaHora() throws Exception {
		AdmFilaRecebimento fila = enfileirar("01234567000189", 1, 4);
		// a trava 91 reivindica a fila e o trabalhador para antes de registrar o resultado
		new AdmFilaRecebimentoRepository().buscar(91);

		// The entry was sent 4 minutes ago, under an hour. A second claim with lock 91 therefore
		// gets null, and the row still shows status 91 with no error text.
		assertNull(new AdmFilaRecebimentoRepository().buscar(91));
		assertArrayEquals(new Object[] { 91, null }, situacao(fila));
	}

	private static void descarregar() throws InterruptedException {
		DescargaThread proc = new DescargaThread(90, new SicapFactory().getNewInstanceEM());
		proc.start();
		// join with a timeout returns even if the worker is stuck, so the next assertion catches a
		// hang or a worker still flagged as running.
		proc.join(30000);
		assertFalse(proc.isAlive() || proc.isRunning());
	}

	private static AdmFilaRecebimento enfileirar(String idUnidadeGestora, int remessa, int minutosAtras) {
		EntityManager em = new SicapFactory().getNewInstanceEM();
		em.getTransaction().begin();
		AdmFilaRecebimento fila = new AdmFilaRecebimento();
		if (idUnidadeGestora != null) {
			// Units with the same id are reused across calls, because the database is shared and
			// persisting the same id twice would collide.
			UnidadeGestora unidade = em.find(UnidadeGestora.class, idUnidadeGestora);
			if (unidade == null) {
				unidade = new UnidadeGestora(idUnidadeGestora, "Unidade " + idUnidadeGestora, 1, 'E', 0);
				em.persist(unidade);
			}
			AdmAutenticacao autenticacao = new AdmAutenticacao();
			autenticacao.setUnidadeGestora(unidade);
			autenticacao.setExercicio(2018);
			autenticacao.setRemessa(remessa);
			em.persist(autenticacao);
			fila.setAdmAutenticacao(autenticacao);
		}
		fila.setExercicio(2018);
		fila.setRemessa(remessa);
		fila.setArquivo(arquivo);
		// dataEnvio is placed minutosAtras minutes in the past; for example, 2 gives 120000 ms
		// earlier. The long literal keeps the multiplication in long arithmetic.
		fila.setDataEnvio(new Date(System.currentTimeMillis() - minutosAtras * 60000L));
		em.persist(fila);
		em.getTransaction().commit();
		em.close();
		return fila;
	}

	private static Object[] situacao(AdmFilaRecebimento fila) {
		EntityManager em = new SicapFactory().getNewInstanceEM();
		// The native query returns status and erroStatus as an Object[], which the tests compare
		// directly with the expected pair.
		Object[] linha = (Object[]) em
				.createNativeQuery("select status, erroStatus from AdmFilaRecebimento where id = ?")
				.setParameter(1, fila.getId()).getSingleResult();
		em.close();
		return linha;
	}
}
