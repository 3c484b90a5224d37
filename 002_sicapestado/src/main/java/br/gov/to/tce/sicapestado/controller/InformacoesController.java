/*
 * Shows the authenticated unit name, user, year and remessa from Session when its view loads, and
 * its validate always lets the wizard advance.
 */
package br.gov.to.tce.sicapestado.controller;

import br.gov.to.tce.sicapestado.application.Session;
import br.gov.to.tce.sicapestado.application.Validation;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;

public class InformacoesController implements Initializable, Validation {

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

    	// Needs the login to have stored an authentication in Session first, otherwise these calls
    	// throw a NullPointerException.
    	labelUnidadeGestora.setText(Session.getAdmAutenticacao().getUnidadeGestora().getNome());
    	labelResponsavel.setText(Session.getAdmAutenticacao().getUsuario());
    	// Concatenating with "" turns the year and remessa values into label text.
    	labelAno.setText("" + Session.getAdmAutenticacao().getExercicio());
    	labelRemessa.setText("" + Session.getAdmAutenticacao().getRemessa());
    }

	@Override
	public boolean validate() {
		System.out.println("entrou");
		return true;
	}
}
