package br.gov.to.tce.util;

/**
 * CPF (11-digit individual taxpayer number) check and print mask.
 */
public class Cpf {

	/**
	 * True for 11 digits, not all equal, whose last two digits are the mod-11 check digits of the
	 * ones before them.
	 */
	public static boolean isCPF(String cpf) {
		if (!cpf.matches("\\d{11}") || cpf.chars().distinct().count() == 1) {
			return false;
		}
		return digito(cpf, 9) == cpf.charAt(9) - '0' && digito(cpf, 10) == cpf.charAt(10) - '0';
	}

	/** Masks 11 digits as 000.000.000-00; any other text is returned unchanged. */
	public static String imprimeCPF(String cpf) {
		return cpf.replaceAll("^(\\d{3})(\\d{3})(\\d{3})(\\d{2})$", "$1.$2.$3-$4");
	}

	// Check digit of the first n digits, weighted n + 1 down to 2.
	private static int digito(String cpf, int n) {
		int soma = 0;
		for (int i = 0; i < n; i++) {
			soma += (cpf.charAt(i) - '0') * (n + 1 - i);
		}
		int resto = soma % 11;
		return resto < 2 ? 0 : 11 - resto;
	}
}
