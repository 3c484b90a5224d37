/*
 * Applies the inherited Validation behaviour to BalanceteReceita, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.BalanceteReceita;
import br.gov.to.tce.validation.Validation;

public class BalanceteReceitaValidation extends Validation<BalanceteReceita> {
}
