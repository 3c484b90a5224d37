/*
 * Tests Repository against the EntityManager that SicapFactory returns: saving and including
 * records in PORREGISTRO transaction mode, and looking a record up by its keys. Two tests change
 * static settings, the transaction mode and RemessaContabil.validarDados, so restaurar puts both
 * back after every test. Each test works with its own key values, so rows written by one test do
 * not change another's counts.
 */
package br.gov.to.tce.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.to.tce.application.RemessaContabil;
import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.Orgao;
import br.gov.to.tce.model.relacional.UnidadeGestora;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Repository no banco H2 em memória do analisador. */
class RepositoryTest {

	/**
	 * JUnit Jupiter makes a new test instance per test method by default, so each test gets its
	 * own EntityManager, which the count queries also read through.
	 */
	private final EntityManager em = new SicapFactory().getEntityManager();

	@AfterEach
	void restaurar() {
		// Static and shared by every test, so without this reset a PORREGISTRO test would leave
		// that mode on for whichever test runs next.
		SicapFactory.setModoTransaction(SicapFactory.ModoTransaction.PORLOTE);
		RemessaContabil.validarDados = true;
	}

	private long contar(String jpql) {
		// A JPQL count query returns a single Long, hence the cast.
		return (Long) em.createQuery(jpql).getSingleResult();
	}

	@Test
	void porRegistroSaveNativeGravaAUnidadeEFechaATransacao() throws Exception {
		SicapFactory.setModoTransaction(SicapFactory.ModoTransaction.PORREGISTRO);

		new Repository<>(em, UnidadeGestora.class).saveNative(new UnidadeGestora("11222333000181", "UG", 1, 'E', 0));

		// In PORREGISTRO mode saveNative is expected to commit on its own, leaving no open
		// transaction behind.
		assertFalse(em.getTransaction().isActive());
		assertEquals(1, contar("select count(u) from UnidadeGestora u where u.id = '11222333000181'"));
	}

	@Test
	void porRegistroRegistroQueFalhaNoMergeNaoImpedeOsSeguintes() throws Exception {
		SicapFactory.setModoTransaction(SicapFactory.ModoTransaction.PORREGISTRO);
		// With validarDados off, the long id is left for the merge itself to reject, as the next
		// comment says.
		RemessaContabil.validarDados = false;
		// idOrgao com 7 caracteres: a Bean Validation do EclipseLink recusa o merge
		List<Orgao> lista = new ArrayList<>(List.of(new Orgao("0543210", "Longo"), new Orgao("05432", "Valido")));

		new Repository<>(em, Orgao.class).incluir(lista);

		assertEquals(1, lista.size());
		assertEquals(1, contar("select count(o) from Orgao o where o.idOrgao = '05432'"));
	}

	@Test
	void existeProcuraPelasChavesDaClasse() throws Exception {
		Repository<Orgao> repositorio = new Repository<>(em, Orgao.class);
		em.getTransaction().begin();
		em.persist(new Orgao("06543", "Gravado"));
		em.getTransaction().commit();

		// Same idOrgao but a different name still counts as existing, so existe compares only the
		// key fields.
		assertTrue(repositorio.existe(new Orgao("06543", "Outro nome")));
		assertFalse(repositorio.existe(new Orgao("06544", "Ausente")));
	}
}
