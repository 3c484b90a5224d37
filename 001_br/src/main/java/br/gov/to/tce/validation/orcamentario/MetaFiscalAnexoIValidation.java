/*
 * Binds MetaFiscalAnexoI to the inherited Validation checks, adding no rules.
 */
package br.gov.to.tce.validation.orcamentario;

import br.gov.to.tce.model.orcamentario.MetaFiscalAnexoI;
import br.gov.to.tce.validation.Validation;

public class MetaFiscalAnexoIValidation extends Validation<MetaFiscalAnexoI>{
}
