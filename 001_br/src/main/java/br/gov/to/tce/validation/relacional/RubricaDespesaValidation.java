package br.gov.to.tce.validation.relacional;

import br.gov.to.tce.model.relacional.RubricaDespesa;
import br.gov.to.tce.validation.Validation;

/**
 * Relies entirely on the checks inherited from Validation.
 */
public class RubricaDespesaValidation extends Validation<RubricaDespesa>{
}
