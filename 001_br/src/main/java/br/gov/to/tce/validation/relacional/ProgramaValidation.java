package br.gov.to.tce.validation.relacional;

import br.gov.to.tce.model.relacional.Programa;
import br.gov.to.tce.validation.Validation;

/**
 * Uses only the checks it inherits from Validation.
 */
public class ProgramaValidation extends Validation<Programa>{
}
