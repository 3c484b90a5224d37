package br.gov.to.tce.validation.relacional;

import br.gov.to.tce.model.relacional.UnidadeGestora;
import br.gov.to.tce.validation.Validation;

/**
 * Declares no rules of its own; Validation supplies every check.
 */
public class UnidadeGestoraValidation extends Validation<UnidadeGestora> {
}
