/*
 * Reads an authentication key and resolves it through AutenticacaoService: a key matching the test
 * format goes to the test lookup, any other key to the regular one. On success the result is
 * stored in Session and the window closes itself; a null result keeps the window open with an
 * alert.
 */
package br.gov.to.tce.sicapestado.controller;

import br.gov.to.tce.sicapestado.application.Session;
import br.gov.to.tce.model.adm.AdmAutenticacao;
import br.gov.to.tce.sicapestado.service.AutenticacaoService;

import com.jfoenix.controls.JFXTextField;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.stage.Stage;

public class LoginController implements Initializable {

    @FXML
    public JFXTextField tfChaveAutenticacao;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // Prefills the field so the form can be submitted without typing.
        tfChaveAutenticacao.setText("00000000000000-2019-1");
    }

    @FXML
    public void handleEntrar(ActionEvent event){
        AdmAutenticacao autenticacao = null;
        if (isChaveTesteValida(tfChaveAutenticacao.getText())) {
            autenticacao = AutenticacaoService.getAdmAutenticacaoTeste(tfChaveAutenticacao.getText());
        } else {
            autenticacao = AutenticacaoService.getAdmAutenticacao(tfChaveAutenticacao.getText());
        }
        // A null result means the key was not accepted; focus and selection return to the field so
        // the user can retype over it.
        if (autenticacao == null) {
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setTitle("Informação");
            alert.setHeaderText(null);
            alert.setContentText("Chave inválida");
            alert.showAndWait();
            tfChaveAutenticacao.requestFocus();
            tfChaveAutenticacao.selectAll();
        } else {
            Session.setAdmAutenticacao(autenticacao);
            // Assumes the action comes from a Button, whose window is the login stage being
            // closed.
            Button button = (Button) event.getSource();
            Stage stage = (Stage) button.getScene().getWindow();
            stage.close();
        }
    }

    // Test key format: 14 characters, "-", 4-digit year, "-", 1-digit remessa
    private boolean isChaveTesteValida(String chaveTeste){
        if (chaveTeste == null) {
            return false;
        }
        // Surrounding spaces are dropped first; after that exactly 21 characters are needed, e.g.
        // "ABCDEFGHIJKLMN-1234-5".
        chaveTeste = chaveTeste.trim();
        if (chaveTeste.length() != 21) {
            return false;
        }
        // Only the two separators are checked; the first 14 characters may be anything.
        if (!chaveTeste.substring(14,15).equals("-") || !chaveTeste.substring(19,20).equals("-")) {
            return false;
        }
        String exercicio = chaveTeste.substring(15, 19);
        String remessa = chaveTeste.substring(20, 21);
        try {
            // Only parseability matters and the parsed values are discarded; parseInt also accepts
            // a leading sign, so "+123" passes as a year.
            Integer.parseInt(exercicio);
            Integer.parseInt(remessa);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    @FXML
    public void handleLimpar(ActionEvent event){
        tfChaveAutenticacao.setText("");
        tfChaveAutenticacao.requestFocus();
    }
}
