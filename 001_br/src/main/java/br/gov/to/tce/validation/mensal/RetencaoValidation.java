/*
 * Applies the inherited Validation behaviour to Retencao records, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.Retencao;
import br.gov.to.tce.validation.Validation;

public class RetencaoValidation extends Validation<Retencao> {
}
