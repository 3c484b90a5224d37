/*
 * Applies the inherited Validation behaviour to MovimentoContabil, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.MovimentoContabil;
import br.gov.to.tce.validation.Validation;

public class MovimentoContabilValidation extends Validation<MovimentoContabil> {
}
