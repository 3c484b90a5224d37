/*
 * Gate a screen must pass before the wizard moves forward; true allows advancing.
 */
package br.gov.to.tce.sicapestado.application;

public interface Validation {

	boolean validate();
	
}
