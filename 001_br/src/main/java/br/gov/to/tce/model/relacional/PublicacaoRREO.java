/*
 * Subclass of Publicacao adding no members beyond its own serialVersionUID.
 */
package br.gov.to.tce.model.relacional;

public class PublicacaoRREO extends Publicacao{

	private static final long serialVersionUID = 1L;

}
