/*
 * Tests GestorFilaThread in three ways: the thread limit set by the two-argument constructor,
 * cleanup of a finished worker, and the pause after failing to build a worker. Each test may
 * switch SicapFactory's mode and set JPA properties. restaurar therefore resets the database,
 * returns to ANALISADOR mode and clears those properties after every test.
 */
package br.gov.to.tce.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.gov.to.tce.application.SicapFactory;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GestorFilaThreadTest {

	private static final String[] PROPRIEDADES = { "javax.persistence.jdbc.url", "javax.persistence.jdbc.driver",
			"eclipselink.ddl-generation" };

	@AfterEach
	void restaurar() {
		SicapFactory.resetarBanco();
		SicapFactory.modo(SicapFactory.ModoAplicacao.ANALISADOR);
		for (String propriedade : PROPRIEDADES) {
			System.clearProperty(propriedade);
		}
	}

	@Test
	void doisArgumentosComparaOPedidoAoLimiteDoNovoValorPorThread() {
		int memoria = (int) GestorFilaThread.getMaxMemMbs();
		new GestorFilaThread(memoria);
		// Three threads fit at a third of the heap, so two asked for are kept as the limit.
		new GestorFilaThread(2, memoria / 3);

		assertEquals(2, GestorFilaThread.getMaxThreads());
	}

	@Test
	void trabalhadorTerminadoDeixaAListaComSeuEntityManagerFechado() throws Exception {
		// These values are paired by index with PROPRIEDADES; create-tables builds the schema in
		// the named in-memory H2 database.
		String[] valores = { "jdbc:h2:mem:gestor;DB_CLOSE_DELAY=-1;MODE=LEGACY", "org.h2.Driver", "create-tables" };
		for (int i = 0; i < PROPRIEDADES.length; i++) {
			System.setProperty(PROPRIEDADES[i], valores[i]);
		}
		SicapFactory.modo(SicapFactory.ModoAplicacao.DESCARGAPROD);
		SicapFactory.resetarBanco();
		GestorFilaThread gestor = new GestorFilaThread(1, 400);
		EntityManager em = new SicapFactory().getNewInstanceEM();
		DescargaThread proc = new DescargaThread(90, em);
		proc.start();
		proc.join(30000);
		// The finished worker is added to the manager's list by hand, so tryCleanThread has an
		// entry to handle.
		gestor.getThreads().add(proc);

		// For a worker that has ended, tryCleanThread returns null, and the worker's EntityManager
		// must be closed as a result.
		assertNull(gestor.tryCleanThread(proc));
		assertFalse(em.isOpen());
	}

	@Test
	void falhaAoCriarTrabalhadorEsperaAntesDeTentarDeNovo() throws Exception {
		// Descarga without a database: the worker's EntityManager cannot be created.
		SicapFactory.modo(SicapFactory.ModoAplicacao.DESCARGAPROD);
		SicapFactory.resetarBanco();
		AtomicInteger buscas = new AtomicInteger();
		AtomicBoolean fim = new AtomicBoolean();
		// The subclass counts buscaProc calls. Once fim is set, it throws ThreadDeath so the
		// manager's loop stops.
		GestorFilaThread gestor = new GestorFilaThread(1, 400) {
			@Override
			public DescargaThread buscaProc(int numeroLock) {
				if (fim.get()) {
					throw new ThreadDeath();
				}
				buscas.incrementAndGet();
				return super.buscaProc(numeroLock);
			}
		};
		// A daemon thread cannot keep the JVM alive if the manager fails to stop.
		gestor.setDaemon(true);
		gestor.start();
		Thread.sleep(4000);
		// The count is read before fim is set, so later calls are excluded. Two lookups means
		// exactly one attempt within the 4 seconds.
		int tentativas = buscas.get();
		fim.set(true);
		gestor.interrupt();
		gestor.join(10000);

		// constructProcs looks lock 90 up twice per attempt.
		assertEquals(2, tentativas);
	}
}
