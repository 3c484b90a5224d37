package br.gov.to.tce.validation.relacional;

import br.gov.to.tce.model.relacional.Orgao;
import br.gov.to.tce.validation.Validation;

/**
 * Relies only on the checks inherited from Validation.
 */
public class OrgaoValidation extends Validation<Orgao>{
}
