/*
 * Applies the inherited Validation behaviour to DividaConsolidada, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.DividaConsolidada;
import br.gov.to.tce.validation.Validation;

public class DividaConsolidadaValidation extends Validation<DividaConsolidada> {
}
