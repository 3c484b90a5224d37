/*
 * Applies the inherited Validation behaviour to BemAtivoImobilizado, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.BemAtivoImobilizado;
import br.gov.to.tce.validation.Validation;

public class BemAtivoImobilizadoValidation extends Validation<BemAtivoImobilizado> {
}
