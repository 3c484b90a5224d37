/*
 * Checks Util's text helpers: money amounts written out in Portuguese words, CPF/CNPJ and phone
 * masks picked by digit count, and parsing a Brazilian-formatted money string.
 */
package br.gov.to.tce.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class UtilTest {

	private static String extenso(String valor) {
		// The Object cast fixes at compile time which numeroPorExtenso overload is called.
		return Util.numeroPorExtenso((Object) new BigDecimal(valor));
	}

	@Test
	void numeroPorExtensoEscreveReaisECentavos() {
		assertEquals("zero reais", extenso("0"));
		assertEquals("um real e um centavo", extenso("1.01"));
		assertEquals("cem reais", extenso("100"));
		assertEquals("mil e cem reais", extenso("1100"));
		assertEquals("mil duzentos e dez reais", extenso("1210"));
		assertEquals("dois milhões de reais", extenso("2000000"));
		// 1234567.891 gives 89 centavos: the third decimal place is not carried into the words.
		assertEquals("um milhão duzentos e trinta e quatro mil quinhentos e sessenta e sete reais e oitenta e nove centavos",
				extenso("1234567.891"));
		// A single decimal digit is tenths: -3.1 reads as three reais and ten centavos, with menos
		// in front.
		assertEquals("menos três reais e dez centavos", extenso("-3.1"));
	}

	@Test
	void imprimeCPFCNPJMascaraPeloTamanho() {
		assertEquals("111.444.777-35", Util.imprimeCPFCNPJ("11144477735"));
		assertEquals("11.222.333/0001-81", Util.imprimeCPFCNPJ(11222333000181L));
		// Null gives an empty string rather than an exception.
		assertEquals("", Util.imprimeCPFCNPJ(null));
	}

	@Test
	void maskTelefoneEscolheMascaraPeloTamanho() {
		// Eleven digits get a five-digit prefix after the area code, ten digits a four-digit one.
		assertEquals("(63)91234-5678", Util.maskTelefone("63912345678"));
		assertEquals("(63)3214-5678", Util.maskTelefone(6332145678L));
	}

	@Test
	void stringToBigDecimalLeValorNoFormatoBrasileiro() {
		// Dots are thousands separators, the comma is the decimal point, and the R$ prefix is
		// dropped.
		assertEquals(new BigDecimal("1234567.89"), Util.stringToBigDecimal("R$ 1.234.567,89"));
	}
}
