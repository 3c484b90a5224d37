/*
 * Applies the inherited Validation behaviour to Transferencia records, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.Transferencia;
import br.gov.to.tce.validation.Validation;

public class TransferenciaValidation extends Validation<Transferencia> {
}
