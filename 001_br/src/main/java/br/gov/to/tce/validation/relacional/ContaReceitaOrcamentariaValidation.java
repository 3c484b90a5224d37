/*
 * Binds ContaReceitaOrcamentaria to the inherited Validation checks, adding no rules of its own.
 */
package br.gov.to.tce.validation.relacional;

import br.gov.to.tce.model.relacional.ContaReceitaOrcamentaria;
import br.gov.to.tce.validation.Validation;

public class ContaReceitaOrcamentariaValidation extends Validation<ContaReceitaOrcamentaria>{
}
