/*
 * Applies the inherited Validation behaviour to ReceitaDespesaExtraOrcamentaria records, defining
 * no extra checks.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.ReceitaDespesaExtraOrcamentaria;
import br.gov.to.tce.validation.Validation;

public class ReceitaDespesaExtraOrcamentariaValidation extends Validation<ReceitaDespesaExtraOrcamentaria> {
}
