/*
 * Checks SicapFactory's static mode switch. In DESCARGADEV mode, getConnection opens the URL given
 * in the sicap.descarga.dev.url property. In ANALISADOR mode, a fresh EntityManager is open after
 * resetarBanco.
 */
package br.gov.to.tce.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;

class SicapFactoryTest {

	@Test
	void getConnectionSegueOModoEscolhidoDepoisDeCarregada() throws Exception {
		String url = "jdbc:h2:mem:desenvolvimento";
		System.setProperty("sicap.descarga.dev.url", url);
		SicapFactory.modo(SicapFactory.ModoAplicacao.DESCARGADEV);
		try (Connection conexao = SicapFactory.getConnection()) {
			assertEquals(url, conexao.getMetaData().getURL());
		} finally {
			SicapFactory.modo(SicapFactory.ModoAplicacao.ANALISADOR);
			System.clearProperty("sicap.descarga.dev.url");
		}
	}

	@Test
	void getNewInstanceEMNoAnalisadorDepoisDeResetarBanco() {
		SicapFactory.resetarBanco();
		EntityManager em = new SicapFactory().getNewInstanceEM();
		assertTrue(em.isOpen());
		em.close();
	}
}
