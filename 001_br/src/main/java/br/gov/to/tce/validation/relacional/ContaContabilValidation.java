/*
 * Binds ContaContabil to the inherited Validation checks, adding no rules.
 */
package br.gov.to.tce.validation.relacional;

import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.validation.Validation;

public class ContaContabilValidation extends Validation<ContaContabil> {
}
