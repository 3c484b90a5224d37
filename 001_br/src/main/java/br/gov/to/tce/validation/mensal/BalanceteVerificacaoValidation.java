/*
 * Applies the inherited Validation behaviour to BalanceteVerificacao, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.BalanceteVerificacao;
import br.gov.to.tce.validation.Validation;

public class BalanceteVerificacaoValidation extends Validation<BalanceteVerificacao> {
}
