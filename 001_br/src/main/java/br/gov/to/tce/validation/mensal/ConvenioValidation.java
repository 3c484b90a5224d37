/*
 * Applies the inherited Validation behaviour to Convenio models, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.Convenio;
import br.gov.to.tce.validation.Validation;

public class ConvenioValidation extends Validation<Convenio> {
}
