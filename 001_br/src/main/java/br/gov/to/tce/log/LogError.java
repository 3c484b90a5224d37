/*
 * Declares an empty class with no fields or methods.
 */
package br.gov.to.tce.log;

public class LogError {

}
