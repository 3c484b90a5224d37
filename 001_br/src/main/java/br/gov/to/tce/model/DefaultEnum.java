/*
 * Contract for enums that pair an integer code with a display label.
 */
package br.gov.to.tce.model;

public interface DefaultEnum<T> {

	public Integer getValor();

	public String getLabel();
}
