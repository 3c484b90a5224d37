/*
 * Test screen that drives a progress bar through the JProgressBar wrapper with a maximum of 200:
 * one button counts from 1 to 200 on a background thread, and the other steps the shared counter
 * down by one.
 */
package br.gov.to.tce.sicapestado.controller;

import br.gov.to.tce.application.JProgressBar;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.concurrent.Task;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.ProgressBar;

public class TesteProgressBarController implements Initializable {

    @FXML
    private ProgressBar progressBar;

    private JProgressBar jProgressBar;

    private int cont = 0;

    @FXML
    void handleMais(ActionEvent event) {
        Task task = new Task() {
            @Override
            protected Object call() throws Exception {
                // The loop resets cont to 1, so each start begins again from the bottom; 200 steps
                // of 100 ms take about 20 seconds.
                for (cont=1; cont <= 200; cont++) {
                    jProgressBar.setValue(cont);

                    try {
                        Thread.sleep(100);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                return null;
            }
        };

        Thread thread = new Thread(task);
        // A daemon thread does not keep the JVM alive if the window closes mid-count.
        thread.setDaemon(true);
        thread.start();
    }

    @FXML
    void handleMenos(ActionEvent event) {
        jProgressBar.setValue(--cont);
        System.out.println(cont);
    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        jProgressBar = new JProgressBar(progressBar);
        jProgressBar.setMaximum(200);
    }
}
