/*
 * Applies the inherited Validation behaviour to ContaDisponibilidade, adding no rules.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.model.mensal.ContaDisponibilidade;
import br.gov.to.tce.validation.Validation;

public class ContaDisponibilidadeValidation extends Validation<ContaDisponibilidade> {
}
