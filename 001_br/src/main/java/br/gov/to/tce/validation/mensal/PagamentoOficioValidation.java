/*
 * Applies the inherited Validation behaviour to PagamentoOficio, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.PagamentoOficio;
import br.gov.to.tce.validation.Validation;

public class PagamentoOficioValidation extends Validation<PagamentoOficio> {
}
