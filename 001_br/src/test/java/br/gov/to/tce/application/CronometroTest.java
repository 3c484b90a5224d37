/*
 * Captures standard output while Cronometro.main runs, restoring it in finally, and requires one
 * line of four colon-separated numbers, such as 0:0:1:250, with minutes and seconds below 60.
 */
package br.gov.to.tce.application;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class CronometroTest {

	@Test
	void mainImprimeTempoDoLacoComoHorasMinutosSegundosMilesimos() {
		PrintStream original = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida));
		try {
			Cronometro.main(new String[0]);
		} finally {
			System.setOut(original);
		}
		String linha = saida.toString().trim();
		assertTrue(linha.matches("\\d+:[0-5]?\\d:[0-5]?\\d:\\d{1,3}"), linha);
	}
}
