/*
 * Drives the validation screen. initialize binds the message table columns and wraps the two FXML
 * progress bars. handleValidar runs validar on a daemon background thread, while a task state
 * listener updates the button, the placeholder and the alerts. validar calls
 * RemessaContabil.salvarRemessa, hands every collected message to the table through
 * Platform.runLater and logs the messages to the console. It sets arquivosValidados true only when
 * that call did not throw and no message has type Mensagem.ERRO. validate reads that flag, so it
 * passes only after handleValidar has finished a clean run.
 */
package br.gov.to.tce.sicapestado.controller;

import br.gov.to.tce.application.JProgressBar;
import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.application.RemessaContabil;
import br.gov.to.tce.sicapestado.application.Session;
import br.gov.to.tce.sicapestado.application.Util;
import br.gov.to.tce.sicapestado.application.Validation;
import br.gov.to.tce.validation.ValidationException;

import com.jfoenix.controls.JFXButton;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.concurrent.Task;
import javafx.concurrent.Worker;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Cursor;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Paint;

public class ValidacaoController implements Initializable, Validation {

    @FXML
    private AnchorPane panePrincipal;
    @FXML
    public JFXButton buttonIniciarValidacao;
    @FXML
    public TableView<Mensagem> tableView;
    @FXML
    private TableColumn<Mensagem, String> tcTipoMensagem;
    @FXML
    public TableColumn<Mensagem, String> tcArquivo;
    @FXML
    public TableColumn<Mensagem, String> tcMensagem;
    @FXML
    public ProgressBar progressBar;
    @FXML
    public ProgressBar progressBarDetalhado;

    /**
     * Built around progressBar and progressBarDetalhado in initialize and passed to salvarRemessa
     * as its last two arguments.
     */
    private JProgressBar jProgressBar;
    private JProgressBar jProgressBarDetalhado;

    /**
     * Este atributo informa se todos os arquivos foram validados e se não foi
     * encontrado nenhuma mensagem do tipo "Mensagem.ERRO".
     */
    private boolean arquivosValidados = false;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // PropertyValueFactory looks up the named property on each Mensagem, so "tipo", "arquivo"
        // and "conteudo" must keep matching its getTipo, getArquivo and getConteudo accessors.
        tcTipoMensagem.setCellValueFactory(new PropertyValueFactory("tipo"));
        tcArquivo.setCellValueFactory(new PropertyValueFactory("arquivo"));
        tcMensagem.setCellValueFactory(new PropertyValueFactory("conteudo"));

        // Done here because the ProgressBar fields are set only once FXMLLoader has injected them,
        // which happens before initialize is called.
        jProgressBar = new JProgressBar(progressBar);
        jProgressBarDetalhado = new JProgressBar(progressBarDetalhado);

        arquivosValidados = false;
        tableView.setPlaceholder(new Label("Arquivos XML's NÃO Validados."));
    }

    @FXML
    public void handleValidar(ActionEvent event) {
        // The flag and the table are reset before the run, so validate() returns false while a run
        // is in progress or after one fails, and a run shows only its own messages.
        arquivosValidados = false;
        tableView.getItems().clear();
        // The task returns nothing, and its final state carries the outcome: SUCCEEDED when
        // validar returns, and FAILED when it throws, including when it rethrows the salvarRemessa
        // exception.
        Task<Void> task = new Task<Void>() {
            @Override
            protected Void call() throws Exception {
                validar();
                return null;
            }
        };

        // Task state changes are delivered on the JavaFX application thread, so the listener may
        // change the button and table directly; SCHEDULED and CANCELLED are not handled.
        task.stateProperty().addListener(new ChangeListener<Worker.State>() {
            @Override public void changed(ObservableValue<? extends Worker.State> observableValue, Worker.State oldState, Worker.State newState) {
                if (newState == Worker.State.SUCCEEDED) {
                    buttonIniciarValidacao.setText("Iniciar Validação");
                    buttonIniciarValidacao.setTextFill(Paint.valueOf("Black"));
                    buttonIniciarValidacao.setDisable(false);
                    buttonIniciarValidacao.setCursor(Cursor.DEFAULT);
                    tableView.setPlaceholder(new Label("Arquivos validados com sucesso."));

                    Util.warningAlert("Validação realizada com sucesso.").show();
                }
                if (newState == Worker.State.RUNNING) {
                    buttonIniciarValidacao.setText("Validando! \n Aguarde ...");
                    buttonIniciarValidacao.setTextFill(Paint.valueOf("Red"));
                    buttonIniciarValidacao.setDisable(true);
                    buttonIniciarValidacao.setCursor(Cursor.WAIT);
                    tableView.setPlaceholder(new Label("Arquivos XML's NÃO Validados."));
                }
                // On failure the placeholder keeps the not-validated text set in RUNNING, and the
                // button is enabled again with blue text instead of black.
                if (newState == Worker.State.FAILED) {
                    buttonIniciarValidacao.setText("Iniciar Validação");
                    buttonIniciarValidacao.setTextFill(Paint.valueOf("Blue"));
                    buttonIniciarValidacao.setDisable(false);
                    buttonIniciarValidacao.setCursor(Cursor.DEFAULT);

                    Util.warningAlert("Erro ao Validar.").show();
                }
            }
        });

        Thread thread = new Thread(task);
        // As a daemon thread, an unfinished validation does not keep the JVM alive after the
        // window closes.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Exceptions from salvarRemessa are logged here and thrown again after the table is filled, so
     * the task ends as FAILED and the flag stays false.
     */
    private void validar() throws Exception {
        arquivosValidados = false;

        RemessaContabil remessaContabil = new RemessaContabil();
        Exception falha = null;

        try {
            // The literals 0 and 1 are passed as they stand. If Session holds no AdmAutenticacao,
            // the NullPointerException is caught below and rethrown, so the task still ends as
            // FAILED.
            remessaContabil.salvarRemessa(Session.getFilePath(), Session.getAdmAutenticacao().getExercicio(), 0, 1, jProgressBar, jProgressBarDetalhado);
        } catch (Exception e) {
            if (e.getMessage() != null && e.getMessage().contains("ClassNotFoundException")) {
                e.printStackTrace();
            }

            // A ValidationException carries its own message list, printed one per line as arquivo;
            // conteudo; tipo. Those messages are not added to the table, which shows only
            // remessaContabil.getErros().
            if (e instanceof ValidationException) {
                ValidationException val = (ValidationException) e;
                val.getListMessages().forEach(o-> System.out.println(o.getArquivo()+";  "+o.getConteudo()+";  "+o.getTipo().name()));
            }
            e.printStackTrace();
            falha = e;
        }

        // Messages of every type are shown, not only Mensagem.ERRO. The table is changed on the
        // JavaFX application thread.
        Platform.runLater(() -> tableView.getItems().addAll(FXCollections.observableArrayList(remessaContabil.getErros())));

        System.out.println();
        System.out.println();
        System.out.println("-------------------------------------------------------");
        System.out.println("----------------ERROS DE VALIDAÃ\u0087Ã\u0083O---------------------");
        System.out.println();
        System.out.println();
        System.out.println("-------------------------------------------------------");
        remessaContabil.getErros().forEach(o-> System.out.println(o.getArquivo()+";  "+o.getConteudo()+";  "+o.getTipo().name()));
        System.out.println();
        System.out.println();
        System.out.println("-------------------------------------------------------");
        System.out.println("----------------ERROS DE VALIDAÃ\u0087Ã\u0083O---------------------");
        System.out.println();
        System.out.println();
        System.out.println("-------------------------------------------------------");

        // Prints the total message count, then the count of messages of type Mensagem.ERRO.
        System.out.println(remessaContabil.getErros().stream().count());
        System.out.println(remessaContabil.getErros().stream().filter(m-> m.getTipo().equals(Mensagem.ERRO)).count());

        // Rethrown only after the table update has been queued, so messages gathered before the
        // failure are still shown.
        if (falha != null) {
            throw falha;
        }

        // Example: four messages with none of type Mensagem.ERRO leave the flag true, while one
        // ERRO among four sets it back to false. An empty list counts as validated.
        arquivosValidados = true;
        if (remessaContabil.getErros().stream().filter(m-> m.getTipo().equals(Mensagem.ERRO)).count() > 0) {
            arquivosValidados = false;
        }

    }

    /**
     * Shows the alert and returns false whenever the last run has not finished cleanly, including
     * before any run and while one is in progress.
     */
    @Override
    public boolean validate() {
        if (arquivosValidados) {
            return true;
        }
        Util.warningAlert("Os arquivos XML's NÃO foram validados.").show();
        return false;
    }

}
