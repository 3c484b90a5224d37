package br.gov.to.tce.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * java.util.Date com construtores e formatos usados pelo sistema (dd/MM/yyyy).
 */
public class Date extends java.util.Date {

	private static final long serialVersionUID = -7126402415874452091L;

	private static final String[] MESES = { "janeiro", "fevereiro", "março", "abril", "maio", "junho", "julho",
			"agosto", "setembro", "outubro", "novembro", "dezembro" };

	public Date() {
		super();
	}

	public Date(long time) {
		super(time);
	}

	/**
	 * Data à meia-noite; o mês começa em 1 (janeiro).
	 */
	public Date(int day, int month, int year) {
		super(new GregorianCalendar(year, month - 1, day).getTimeInMillis());
	}

	/**
	 * Data no formato dd/MM/yyyy; qualquer outro texto gera ParseException.
	 */
	public Date(String date) throws ParseException {
		super(parseDate(date).getTime());
	}

	private static java.util.Date parseDate(String date) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		format.setLenient(false);
		String text = date.trim();
		ParsePosition position = new ParsePosition(0);
		java.util.Date parsed = format.parse(text, position);
		if (parsed == null || position.getIndex() != text.length()) {
			throw new ParseException("Data inválida: " + date, position.getErrorIndex());
		}
		return parsed;
	}

	public String toStringDate() {
		return new SimpleDateFormat("dd/MM/yyyy").format(this);
	}

	public String toStringDateAndHour() {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(this);
	}

	public String toStringDateAndHourDatabaseFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(this);
	}

	public void addMinutes(int minutes) {
		setTime(getTime() + minutes * 60000L);
	}

	public boolean isBiggerThan(java.util.Date date) {
		return after(date);
	}

	/**
	 * Nome do mês por extenso; o mês começa em 1 (janeiro).
	 */
	public static String getSpelledMonth(int month) {
		return MESES[month - 1];
	}

	/**
	 * Ano (ex.: 2018) de uma data; null quando o valor não é data.
	 */
	public static Integer getYear(Object date) {
		if (!(date instanceof java.util.Date)) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime((java.util.Date) date);
		return calendar.get(Calendar.YEAR);
	}
}
