package br.gov.to.tce.validation.relacional;

import br.gov.to.tce.model.relacional.InfoRemessa;
import br.gov.to.tce.validation.Validation;

/**
 * Adds no extra checks; Validation supplies all of them.
 */
public class InfoRemessaValidation extends Validation<InfoRemessa>{
}
