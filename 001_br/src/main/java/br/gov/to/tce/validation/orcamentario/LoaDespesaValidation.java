/*
 * Binds LoaDespesa to the inherited Validation checks, adding no rules.
 */
package br.gov.to.tce.validation.orcamentario;

import br.gov.to.tce.model.orcamentario.LoaDespesa;
import br.gov.to.tce.validation.Validation;

public class LoaDespesaValidation extends Validation<LoaDespesa>{
}
