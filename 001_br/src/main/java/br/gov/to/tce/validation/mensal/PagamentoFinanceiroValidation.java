/*
 * Applies the inherited Validation behaviour to PagamentoFinanceiro, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.PagamentoFinanceiro;
import br.gov.to.tce.validation.Validation;

public class PagamentoFinanceiroValidation extends Validation<PagamentoFinanceiro> {
}
