/*
 * Applies the inherited Validation behaviour to Pagamento records, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.Pagamento;
import br.gov.to.tce.validation.Validation;

public class PagamentoValidation extends Validation<Pagamento> {
}
