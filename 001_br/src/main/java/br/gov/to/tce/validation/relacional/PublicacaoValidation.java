package br.gov.to.tce.validation.relacional;

import br.gov.to.tce.model.relacional.Publicacao;
import br.gov.to.tce.validation.Validation;

/**
 * Adds nothing beyond the checks defined in Validation.
 */
public class PublicacaoValidation extends Validation<Publicacao>{
}
