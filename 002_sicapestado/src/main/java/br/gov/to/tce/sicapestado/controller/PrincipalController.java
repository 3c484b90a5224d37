/*
 * Hosts a step-by-step wizard: four side-menu labels, a scroll pane holding the current step's
 * view, and back and forward buttons. Start-up first blocks on a modal login window, then loads
 * the first step, so each step controller finds the authentication already in Session. Moving
 * forward asks the current step's Validation and loads the next view only on true; moving back
 * never asks. After each successful load, telaAtual and controllerAtual describe the view shown.
 */
package br.gov.to.tce.sicapestado.controller;

import br.gov.to.tce.sicapestado.application.Validation;
import br.gov.to.tce.sicapestado.main.Tela;

import com.jfoenix.controls.JFXButton;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class PrincipalController implements Initializable {

    @FXML
    public Label labelInformacoes;

    @FXML
    public Label labelSelecaoArquivos;

    @FXML
    public Label labelValidacao;

    @FXML
    public Label labelTransmissao;

    @FXML
    public ScrollPane scrollPane;

    @FXML
    public JFXButton btAvancar;

    @FXML
    public JFXButton btVoltar;

    private Tela telaAtual = Tela.INFORMACOES;

    private Validation controllerAtual;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        scrollPane.setFitToHeight(true);
        scrollPane.setFitToWidth(true);
        atualizarMenuLateral();
        atualizarBotoes();
        // Must run before trocarTela(0): showAndWait blocks until the login window closes, and the
        // loaded step reads the authentication during its initialize.
        abrirTelaLogin();
        trocarTela(0);
    }

    private void abrirTelaLogin() {
        try {
            Stage stage = new Stage(StageStyle.UTILITY);
            stage.setResizable(false);
            Parent parent = FXMLLoader.load(getClass().getResource(Tela.LOGIN.getFxml()));
            Scene scene = new Scene(parent, 600, 318);
            stage.setTitle("Login");
            stage.setScene(scene);
            stage.initModality(Modality.APPLICATION_MODAL);
            // Closing the login window through its own decoration ends the program; stage.close()
            // called from code does not raise this event.
            stage.setOnCloseRequest(e -> System.exit(-1));
            stage.showAndWait();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @FXML
    public void buttonAvancar(ActionEvent event) {
        if (controllerAtual.validate()) {
            trocarTela(telaAtual.getId() + 1);
        }
    }

    @FXML
    public void buttonVoltar(ActionEvent event) {
        trocarTela(telaAtual.getId()-1);
    }

    private void trocarTela(int idTela) {
        Tela tela = Tela.INFORMACOES.getTela(idTela);
        FXMLLoader loader;
        try {
            loader = new FXMLLoader(getClass().getResource(tela.getFxml()));
            Parent parent = loader.load();
            // The controller is assigned as Validation, so each step's FXML controller must
            // implement it or this assignment throws a ClassCastException.
            controllerAtual = loader.getController();
            scrollPane.setContent(parent);
            // Updated only after a successful load, so on IOException the previous view, step and
            // controller stay in place.
            telaAtual = tela;
            atualizarMenuLateral();
            atualizarBotoes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void atualizarMenuLateral() {
        labelInformacoes.setUnderline(telaAtual.equals(Tela.INFORMACOES));
        labelSelecaoArquivos.setUnderline(telaAtual.equals(Tela.SELECAO_ARQUIVOS));
        labelValidacao.setUnderline(telaAtual.equals(Tela.VALIDACAO));
        labelTransmissao.setUnderline(telaAtual.equals(Tela.TRANSMISSAO));
    }

    private void atualizarBotoes() {
        btVoltar.setDisable(telaAtual.equals(Tela.INFORMACOES));
        btAvancar.setDisable(telaAtual.equals(Tela.TRANSMISSAO));
    }

}
