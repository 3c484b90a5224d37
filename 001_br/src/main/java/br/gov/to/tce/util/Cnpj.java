package br.gov.to.tce.util;

/**
 * CNPJ (14-digit company taxpayer number) check and print mask.
 */
public class Cnpj {

	/**
	 * True for 14 digits, not all equal, whose last two digits are the mod-11 check digits of the
	 * ones before them.
	 */
	public static boolean isCNPJ(String cnpj) {
		if (!cnpj.matches("\\d{14}") || cnpj.chars().distinct().count() == 1) {
			return false;
		}
		return digito(cnpj, 12) == cnpj.charAt(12) - '0' && digito(cnpj, 13) == cnpj.charAt(13) - '0';
	}

	/** Masks 14 digits as 00.000.000/0000-00; any other text is returned unchanged. */
	public static String imprimeCNPJ(String cnpj) {
		return cnpj.replaceAll("^(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})$", "$1.$2.$3/$4-$5");
	}

	// Check digit of the first n digits, weighted 2 to 9 from the right and then 2 again.
	private static int digito(String cnpj, int n) {
		int soma = 0;
		for (int i = 0; i < n; i++) {
			soma += (cnpj.charAt(i) - '0') * (2 + (n - 1 - i) % 8);
		}
		int resto = soma % 11;
		return resto < 2 ? 0 : 11 - resto;
	}
}
