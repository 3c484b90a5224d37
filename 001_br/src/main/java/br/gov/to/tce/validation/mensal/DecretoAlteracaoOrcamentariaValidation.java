/*
 * Applies the inherited Validation behaviour to DecretoAlteracaoOrcamentaria records, defining no
 * extra checks.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.DecretoAlteracaoOrcamentaria;
import br.gov.to.tce.validation.Validation;

public class DecretoAlteracaoOrcamentariaValidation extends Validation<DecretoAlteracaoOrcamentaria> {
}
