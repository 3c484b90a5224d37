/*
 * Binds LeiOrcamentaria to the inherited Validation checks, adding no rules.
 */
package br.gov.to.tce.validation.orcamentario;

import br.gov.to.tce.model.orcamentario.LeiOrcamentaria;
import br.gov.to.tce.validation.Validation;

public class LeiOrcamentariaValidation extends Validation<LeiOrcamentaria>{
}
