/*
 * Exposes a progress bar and a Swing label as public static fields; they start null until
 * assigned.
 */
package br.gov.to.tce.validation;

import br.gov.to.tce.application.JProgressBar;

import javax.swing.JLabel;

public class ValidaRemessaValidation {
	public static JProgressBar progressBarDetalhado;
	public static JLabel status;
}
