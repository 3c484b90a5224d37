/*
 * Binds LoaReceita to the inherited Validation checks, adding no rules.
 */
package br.gov.to.tce.validation.orcamentario;

import br.gov.to.tce.model.orcamentario.LoaReceita;
import br.gov.to.tce.validation.Validation;

public class LoaReceitaValidation extends Validation<LoaReceita>{
}
