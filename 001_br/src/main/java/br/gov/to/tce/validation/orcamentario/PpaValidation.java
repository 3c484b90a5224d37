/*
 * Binds Ppa to the inherited Validation checks, adding no rules.
 */
package br.gov.to.tce.validation.orcamentario;

import br.gov.to.tce.model.orcamentario.Ppa;
import br.gov.to.tce.validation.Validation;

public class PpaValidation extends Validation<Ppa>{
}
