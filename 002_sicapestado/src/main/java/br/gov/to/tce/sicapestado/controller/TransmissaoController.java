/*
 * Final wizard step: shows the same authentication details as the other steps, and its send button
 * only shows a warning. It implements Validation like the other steps so the wizard can hold it as
 * its current controller.
 */
package br.gov.to.tce.sicapestado.controller;

import br.gov.to.tce.sicapestado.application.Session;
import br.gov.to.tce.sicapestado.application.Util;
import br.gov.to.tce.sicapestado.application.Validation;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;

public class TransmissaoController implements Initializable, Validation {

    @FXML
    public Label labelUnidadeGestora;

    @FXML
    public Label labelResponsavel;

    @FXML
    public Label labelAno;

    @FXML
    public Label labelRemessa;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // Needs Session to hold an authentication, otherwise this line throws a
        // NullPointerException.
        labelUnidadeGestora.setText(Session.getAdmAutenticacao().getUnidadeGestora().getNome());
        labelResponsavel.setText(Session.getAdmAutenticacao().getUsuario());
        labelAno.setText("" + Session.getAdmAutenticacao().getExercicio());
        labelRemessa.setText("" + Session.getAdmAutenticacao().getRemessa());
    }

    @FXML
    public void handleEnviar(ActionEvent event) {

        Util.warningAlert("Não é possível enviar os arquivos XML's. \nEssa é uma versão para Testes. \nObrigado.").show();
    }

    private void compactarRemessa() {

    }

	@Override
	public boolean validate() {
		// Returning false stops any forward move while this is the wizard's current controller.
		return false;
	}
}
