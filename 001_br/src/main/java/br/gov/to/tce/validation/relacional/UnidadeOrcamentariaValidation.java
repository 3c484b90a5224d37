package br.gov.to.tce.validation.relacional;

import br.gov.to.tce.model.relacional.UnidadeOrcamentaria;
import br.gov.to.tce.validation.Validation;

/**
 * Adds no extra checks; Validation supplies all of them.
 */
public class UnidadeOrcamentariaValidation extends Validation<UnidadeOrcamentaria>{
}
