/*
 * Applies the inherited Validation behaviour to Precatorio records, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.Precatorio;
import br.gov.to.tce.validation.Validation;

public class PrecatorioValidation extends Validation<Precatorio> {
}
