package br.gov.to.tce.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * A money amount written in Portuguese words, in reais and centavos, rounded to the centavo.
 * Amounts up to the trilhões are written.
 */
public class Extenso {

	private static final String[] UNIDADES = { "", "um", "dois", "três", "quatro", "cinco", "seis", "sete", "oito", "nove", "dez", "onze",
			"doze", "treze", "quatorze", "quinze", "dezesseis", "dezessete", "dezoito", "dezenove" };

	private static final String[] DEZENAS = { "", "", "vinte", "trinta", "quarenta", "cinquenta", "sessenta", "setenta", "oitenta",
			"noventa" };

	private static final String[] CENTENAS = { "", "cento", "duzentos", "trezentos", "quatrocentos", "quinhentos", "seiscentos",
			"setecentos", "oitocentos", "novecentos" };

	// Singular and plural name of each group of three digits, from the units up.
	private static final String[][] CLASSES = { { "", "" }, { "mil", "mil" }, { "milhão", "milhões" }, { "bilhão", "bilhões" },
			{ "trilhão", "trilhões" } };

	private final BigDecimal valor;

	public Extenso(BigDecimal valor) {
		this.valor = valor.setScale(2, RoundingMode.HALF_UP);
	}

	@Override
	public String toString() {
		long reais = valor.abs().longValue();
		int centavos = valor.abs().remainder(BigDecimal.ONE).movePointRight(2).intValue();
		if (reais == 0 && centavos == 0) {
			return "zero reais";
		}
		StringBuilder texto = new StringBuilder(valor.signum() < 0 ? "menos " : "");
		if (reais > 0) {
			// Whole millions and above take "de": "um milhão de reais".
			texto.append(porExtenso(reais)).append(reais == 1 ? " real" : reais % 1000000 == 0 ? " de reais" : " reais");
		}
		if (centavos > 0) {
			texto.append(reais > 0 ? " e " : "").append(porExtenso(centavos)).append(centavos == 1 ? " centavo" : " centavos");
		}
		return texto.toString();
	}

	/**
	 * Groups of three digits joined by a space, except that the lowest non-zero group takes "e"
	 * when it is below 100 or a whole hundred: "mil e cem", "mil duzentos e dez".
	 */
	private static String porExtenso(long numero) {
		List<String> grupos = new ArrayList<>();
		int menorGrupo = 0;
		for (int classe = 0; numero > 0; classe++, numero /= 1000) {
			int grupo = (int) (numero % 1000);
			if (grupo == 0) {
				continue;
			}
			if (grupos.isEmpty()) {
				menorGrupo = grupo;
			}
			grupos.add(0, classe == 1 && grupo == 1 ? "mil"
					: grupoPorExtenso(grupo) + (classe == 0 ? "" : " " + CLASSES[classe][grupo == 1 ? 0 : 1]));
		}
		String ultimo = grupos.remove(grupos.size() - 1);
		if (grupos.isEmpty()) {
			return ultimo;
		}
		return String.join(" ", grupos) + (menorGrupo < 100 || menorGrupo % 100 == 0 ? " e " : " ") + ultimo;
	}

	// 1 to 999, with "e" between hundreds, tens and units: "cento e vinte e três".
	private static String grupoPorExtenso(int grupo) {
		if (grupo == 100) {
			return "cem";
		}
		List<String> partes = new ArrayList<>();
		if (grupo >= 100) {
			partes.add(CENTENAS[grupo / 100]);
		}
		int resto = grupo % 100;
		if (resto >= 20) {
			partes.add(DEZENAS[resto / 10]);
			resto %= 10;
		}
		if (resto > 0) {
			partes.add(UNIDADES[resto]);
		}
		return String.join(" e ", partes);
	}
}
