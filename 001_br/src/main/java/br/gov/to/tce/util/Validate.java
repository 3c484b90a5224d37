/*
 * Static checks used by validations: emptiness across text, collections, maps and arrays; numeric
 * text and dd/MM/yyyy date text; and order or equality, which treat numbers by value and dates by
 * time through one private compare.
 */
package br.gov.to.tce.util;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public class Validate {

	public static boolean isNull(Object value) {
		return value == null;
	}

	/**
	 * Nulo, texto em branco, coleção, mapa ou array vazio.
	 */
	public static boolean isNullOrEmpty(Object value) {
		if (value == null) {
			return true;
		}
		if (value instanceof CharSequence) {
			return value.toString().trim().isEmpty();
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).isEmpty();
		}
		if (value instanceof Map) {
			return ((Map<?, ?>) value).isEmpty();
		}
		if (value.getClass().isArray()) {
			return Array.getLength(value) == 0;
		}
		// Any other object, including the number 0, counts as not empty.
		return false;
	}

	public static boolean isEmpty(Object value) {
		return isNullOrEmpty(value);
	}

	/**
	 * Número ou texto com um número (ex.: "12", "-3.5").
	 */
	public static boolean isNumeric(Object value) {
		if (value instanceof Number) {
			return true;
		}
		// Only plain decimal notation passes: "-3.5" is true, while "+3", ".5", "1,5" and "1e3"
		// are false.
		return value != null && value.toString().trim().matches("-?\\d+(\\.\\d+)?");
	}

	/**
	 * Objeto data ou texto no formato dd/MM/yyyy com uma data válida.
	 */
	public static boolean isDate(Object value) {
		if (value instanceof java.util.Date) {
			return true;
		}
		if (isNullOrEmpty(value)) {
			return false;
		}
		try {
			// Parsing is strict, so "31/02/2018" or a date followed by extra text gives false
			// rather than a rolled-over date.
			new Date(value.toString());
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * bigger > smaller (ou >= com orEqual). Números são comparados pelo valor, datas pelo tempo.
	 */
	public static boolean isBigger(Object bigger, Object smaller, boolean orEqual) {
		int result = compare(bigger, smaller);
		return orEqual ? result >= 0 : result > 0;
	}

	public static boolean isEqual(Object one, Object other) {
		if (one instanceof Number && other instanceof Number
				|| one instanceof java.util.Date && other instanceof java.util.Date) {
			return compare(one, other) == 0;
		}
		return Objects.equals(one, other);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int compare(Object one, Object other) {
		// Both numbers go through a BigDecimal built from their text, so Integer 2 and Double 2.0
		// compare equal; any other pair must be non-null and mutually Comparable.
		if (one instanceof Number && other instanceof Number) {
			return new BigDecimal(one.toString()).compareTo(new BigDecimal(other.toString()));
		}
		return ((Comparable) one).compareTo(other);
	}
}
