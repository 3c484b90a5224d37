/*
 * Tests static helpers of Envio: the HQL builder's where clause for remessa keys, the built
 * queries running on the local database, searching messages for a term, and the
 * compress/decompress round trip.
 */
package br.gov.to.tce.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;

import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.application.Mensagem.Tipo;
import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.Empenho;
import br.gov.to.tce.model.relacional.InfoRemessa;
import br.gov.to.tce.model.relacional.Orgao;

class EnvioTest {

	/** Chaves lidas em tempo de execução (como as de SicapKey), não literais. */
	private static List<String> lista(String valores) {
		// Split yields strings made at run time, so an identity comparison against literals would
		// fail; the expected output needs Envio to compare the values.
		return Arrays.asList(valores.split(","));
	}

	@Test
	void hqlValidacaorelacionalComparaChavesETabelaPeloValor() {
		// With the operator given, text values come out quoted and numbers unquoted, each clause
		// followed by two spaces.
		String hql = Envio.hqlValidacaorelacional("Orgao", lista("chave,remessa"), lista("abc,1"), "=");
		assertTrue(hql.endsWith("where infoRemessa.chave='abc'  and infoRemessa.remessa=1 "), hql);

		List<String> chaves = lista("exercicio,remessa");
		// Without an operator the table decides: for Empenho remessa 8 becomes remessa<=8, for
		// Orgao remessa=8.
		hql = Envio.hqlValidacaorelacional(Empenho.class.getSimpleName(), chaves, lista("2018,8"));
		assertTrue(hql.endsWith("where infoRemessa.exercicio=2018  and infoRemessa.remessa<=8 "), hql);
		hql = Envio.hqlValidacaorelacional(Orgao.class.getSimpleName(), chaves, lista("2018,8"));
		assertTrue(hql.endsWith("and infoRemessa.remessa=8 "), hql);
	}

	@Test
	void consultasMontadasRodamNoBancoLocal() {
		EntityManager em = new SicapFactory().getEntityManager();
		InfoRemessa remessa = new InfoRemessa("01234567000189", 2018, 1);

		// getSingleResult throws unless the query yields exactly one row, so the built count query
		// must both parse and return one row.
		em.createQuery(Envio.hqlValidacaoExisteContas("Orgao", "idOrgao", remessa, List.of("00001", "00002")))
				.getSingleResult();
		em.createNativeQuery(Envio.sqlObjetorelacional("Orgao", "00001", "01234567000189", remessa)).getResultList();
	}

	@Test
	void existeStringEmQualquerLugarAchaNoInicio() {
		// The term sits at index 0 of the text, the edge case this test checks; the Mensagem
		// overload returns the terms it found.
		assertTrue(Envio.existeString(List.of("Empenho sem credor"), "Empenho", 1));
		List<Mensagem> mensagens = List.of(new Mensagem("Empenho.xml", Tipo.ERRO, "Empenho sem credor"));
		assertEquals(List.of("Empenho"), Envio.existeString(mensagens, new String[] { "Empenho" }, 1));
	}

	@Test
	void descompactaOTextoComAcentosEQuebrasDeLinha() throws Exception {
		// Accented letters and a line break check that the round trip keeps non-ASCII text and
		// newlines unchanged.
		String texto = "Liquidação\nPagamento não encontrado";
		assertEquals(texto, Envio.decompress(Envio.compress(texto)));
	}
}
