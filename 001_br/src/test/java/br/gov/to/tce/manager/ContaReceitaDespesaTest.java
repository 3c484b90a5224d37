/*
 * Tests the masks, levels and parent ids computed by the manager ContaReceitaDespesa, plus its
 * lookups against the analisador-mode database. gravar persists account entities in one
 * transaction and records them in gravadas. apagarContasGravadas removes those records after each
 * test, so tests leave no rows behind. The entity class shares the manager's simple name, so it is
 * always written fully qualified.
 */
package br.gov.to.tce.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.model.relacional.ContaReceitaOrcamentaria;
import br.gov.to.tce.model.relacional.RubricaDespesa;
import br.gov.to.tce.validation.ValidationException;

class ContaReceitaDespesaTest {

	private final ContaReceitaDespesa contas = new ContaReceitaDespesa();

	// the local database of the analisador mode (unit sicapContabilCriarMem), shared by the repositories
	private final EntityManager em = new SicapFactory().getEntityManager();

	/**
	 * Every account persisted through gravar is recorded here so it can be removed after the test.
	 */
	private final List<Object> gravadas = new ArrayList<>();

	private void gravar(br.gov.to.tce.model.relacional.ContaReceitaDespesa... lista) {
		em.getTransaction().begin();
		for (br.gov.to.tce.model.relacional.ContaReceitaDespesa conta : lista) {
			em.persist(conta);
			gravadas.add(conta);
		}
		em.getTransaction().commit();
	}

	/**
	 * Sets the level and returns the same object, so calls can be nested inside gravar's varargs.
	 */
	private static <T extends br.gov.to.tce.model.relacional.ContaReceitaDespesa> T nivel(T conta, int nivel) {
		conta.setNivel(nivel);
		return conta;
	}

	@AfterEach
	void apagarContasGravadas() {
		em.getTransaction().begin();
		// merge comes before remove because the entity may be detached, for example after
		// em.clear, and remove needs a managed instance.
		gravadas.forEach(conta -> em.remove(em.merge(conta)));
		em.getTransaction().commit();
	}

	@Test
	void mascarasENiveisDasContas() throws Exception {
		assertEquals("1.1.1.2.0.01.01.00.00.0000", contas.mascararContaContabil(" 11120010100000000 "));
		assertEquals("1112", contas.mascararContaContabil("1.1.1.2"));
		assertEquals("1.1.1.2.01.01.00.00.0000", contas.mascararContaOrcamentaria("1.1.1.2.01.01.00.00.0000"));
		assertEquals(Arrays.asList("1", "1", "1", "2", "0", "01", "01", "00", "00", "0000"),
				new ArrayList<>(contas.montarMapaContaContabil("11120010100000000").values()));
		// Receita ids split 16 digits as 1,1,1,1,2,2,2,2,4, and despesa ids split them as
		// 1,1,2,2,2,2,2,4.
		assertEquals(Arrays.asList("1", "1", "1", "2", "01", "01", "00", "00", "0000"),
				new ArrayList<>(contas.montarMapaReceita("1112010100000000").values()));
		assertEquals(Arrays.asList("3", "1", "90", "30", "01", "00", "00", "0000"),
				new ArrayList<>(contas.montarMapaDespesa("3190300100000000").values()));
		// The level is the position of the last non-zero group. For 1,1,1,2,0,01,01, that is the
		// 7th group; for 3,1,90,30,01, it is the 5th.
		assertEquals(7, contas.getNivelContaOrcamentaria("1.1.1.2.0.01.01.00.00.0000", ContaContabil.class, 17));
		assertEquals(5, contas.getNivelContaOrcamentaria("3190300100000000", RubricaDespesa.class, 16));
		// The despesa groups are joined, and the trailing zero groups are dropped: 3,1,90,30,01
		// gives "31903001".
		assertEquals("31903001", contas.removerZerosDireitaMaps(contas.montarMapaDespesa("3190300100000000")));
		// A 6-character id, shorter than the declared 16, raises ValidationException.
		assertThrows(ValidationException.class, () -> contas.getNivelContaOrcamentaria("319030", RubricaDespesa.class, 16));
	}

	@Test
	void idDaContaMaeSobeUmNivelEAContaDeNivelUmEhAPropriaMae() throws Exception {
		// The last non-zero group is zeroed: 1.1.1.2.0.01.01 becomes 1.1.1.2.0.01.00, written as
		// 17 digits. A level-one account is its own parent.
		assertEquals("11120010000000000", contas.getMaeIdContaContabil("1.1.1.2.0.01.01.00.00.0000"));
		assertEquals("10000000000000000", contas.getMaeIdContaContabil("10000000000000000"));
		assertEquals("1112010000000000", contas.getMaeIdContaOrcamentaria("1112010100000000", ContaReceitaOrcamentaria.class, 16));
		assertEquals("3190300000000000", contas.getMaeIdContaOrcamentaria("3190300100000000", RubricaDespesa.class, 16));
	}

	@Test
	void getMaeContaOrcamentariaBuscaAContaMaeGravada() throws Exception {
		// Stores a chain at levels 1, 2, 5 and 6. The parent of 2.2.1.3.01.01 is the level-5
		// account, which is not a root. The parent of 22... is the level-1 root, and the root
		// returns itself.
		gravar(nivel(new ContaReceitaOrcamentaria("2000000000000000", "Receitas de capital", "S"), 1),
				nivel(new ContaReceitaOrcamentaria("2200000000000000", "Alienação de bens", "S"), 2),
				nivel(new ContaReceitaOrcamentaria("2213010000000000", "Mãe", "S"), 5),
				nivel(new ContaReceitaOrcamentaria("2213010100000000", "Filha", "A"), 6));

		ContaReceitaOrcamentaria mae = contas.getMaeContaOrcamentaria("2.2.1.3.01.01.00.00.0000", ContaReceitaOrcamentaria.class, 16);
		assertEquals("2213010000000000", mae.getIdContaReceitaOrcamentaria());
		assertFalse(mae.isRaiz());
		ContaReceitaOrcamentaria raiz = contas.getMaeContaOrcamentaria("2200000000000000", ContaReceitaOrcamentaria.class, 16);
		assertEquals("2000000000000000", raiz.getIdContaReceitaOrcamentaria());
		assertTrue(raiz.isRaiz());
		ContaReceitaOrcamentaria propria = contas.getMaeContaOrcamentaria("2000000000000000", ContaReceitaOrcamentaria.class, 16);
		assertEquals("2000000000000000", propria.getIdContaReceitaOrcamentaria());
	}

	@Test
	void corrigirNiveisDBGravaONivelQueOIdDaContaDa() throws Exception {
		RubricaDespesa rubrica = nivel(new RubricaDespesa("4490520100000000", "Equipamentos", "A"), 1);
		gravar(rubrica);

		// The level is stored as 1 but recomputed from 4,4,90,52,01 as 5. em.clear discards the
		// cached instance, so find reads the value actually written.
		em.getTransaction().begin();
		contas.corrigirNiveisDB(new RubricaDespesa());
		em.getTransaction().commit();
		em.clear();

		assertEquals(5, em.find(RubricaDespesa.class, rubrica.getId()).getNivel());
	}
}
