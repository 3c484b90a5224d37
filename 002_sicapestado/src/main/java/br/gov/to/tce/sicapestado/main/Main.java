/*
 * JavaFX application that loads the Principal screen from its FXML resource into a static root
 * pane, shows it in a stage sized to the primary screen, and exposes that pane through getRoot.
 */
package br.gov.to.tce.sicapestado.main;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class Main extends Application {
	
	private static AnchorPane root;

    @Override
    public void init() throws Exception {
            super.init();
    }

	@Override
	public void start(Stage primaryStage) throws Exception {
            // The Tela path starts with a slash, so it resolves from the classpath root; if the
            // resource is missing, loading throws and start fails.
            root = FXMLLoader.load(getClass().getResource(Tela.PRINCIPAL.getFxml()));
            //Cria a cena/scene que serah colocada no palco/stage
            Scene scene = new Scene(root, 600, 600);
            primaryStage.setTitle("SICAP Estado");
            primaryStage.setScene(scene);

            //Configura dimensoes do palco/stage
            primaryStage.setHeight(Screen.getPrimary().getVisualBounds().getHeight());
            primaryStage.setWidth(Screen.getPrimary().getVisualBounds().getWidth());

            //Exibe palco/stage
            primaryStage.show();
	}
    
    /**
     * Returns null until start has loaded the FXML.
     */
    public static AnchorPane getRoot() {
        return root;
    }


	public static void main(String[] args) {
            launch(args);
	}
}
