/*
 * Applies the inherited Validation behaviour to LiquidacaoComprovante, adding no rules of its own.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.LiquidacaoComprovante;
import br.gov.to.tce.validation.Validation;

public class LiquidacaoComprovanteValidation extends Validation<LiquidacaoComprovante> {
}
