/*
 * Declares an empty class with no fields or methods.
 */
package br.gov.to.tce.application;

public class DBConnection {
}
