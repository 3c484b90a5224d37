/*
 * Holds static EMP13 and EMP14 amounts and a BV6 flag, exposed through getters, and works out
 * which remittance comes before a given one.
 */
package br.gov.to.tce.application;

import br.gov.to.tce.model.relacional.InfoRemessa;

import java.math.BigDecimal;

public class DadosWebService {

	private static BigDecimal valorEMP13 = null;
	private static BigDecimal valorEMP14 = null;
	private static Boolean remessaVigenteBV6 = false;

	public static void lerDados(String idUnidadeGestora, int exercicio, int remessa) {
	}

	/**
	 * Remittance 1 or 7 maps to the previous year's remittance 7, and 8 maps to the previous
	 * year's 8. Any other remittance maps to the one before it in the same year, so (ug, 2021, 4)
	 * gives (ug, 2021, 3).
	 */
	private static InfoRemessa getInfoRemessa(String idUnidadeGestora, int exercicio, int remessa) {
		InfoRemessa infoRemessa = null;

		if (remessa == 1 || remessa == 7) {
			infoRemessa = new InfoRemessa(idUnidadeGestora, exercicio - 1, 7);
		} else if (remessa == 8) {
			infoRemessa = new InfoRemessa(idUnidadeGestora, exercicio - 1, 8);
		} else {
			infoRemessa = new InfoRemessa(idUnidadeGestora, exercicio, remessa - 1);
		}

		return infoRemessa;
	}

	/**
	 * The getters return the static values as currently held, which start as null, null and false.
	 */
	public static BigDecimal getValorEMP13() {
		return valorEMP13;
	}

	public static BigDecimal getValorEMP14() {
		return valorEMP14;
	}

	public static Boolean getRemessaVigenteBV6() {
		return remessaVigenteBV6;
	}

}
