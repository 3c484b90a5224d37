package br.gov.to.tce.sicapestado.application;

import javafx.scene.control.Alert;

/**
 * Dialogs shared by the wizard screens. The caller decides how to show them.
 */
public class Util {

	private Util() {	}

	public static Alert warningAlert(String msg) {
		Alert alert = new Alert(Alert.AlertType.WARNING);
		alert.setTitle("Atenção");
		alert.setHeaderText(null);
		alert.setContentText(msg);
		return alert;
	}
	
}
