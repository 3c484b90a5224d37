/*
 * Binds Acao to the inherited Validation checks, adding no rules.
 */
package br.gov.to.tce.validation.relacional;

import br.gov.to.tce.model.relacional.Acao;
import br.gov.to.tce.validation.Validation;

public class AcaoValidation extends Validation<Acao>{
}
