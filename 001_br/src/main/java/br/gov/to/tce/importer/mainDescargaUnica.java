package br.gov.to.tce.importer;

import br.gov.to.tce.application.SicapFactory;

import javafx.application.Platform;

public class mainDescargaUnica {
	public static void main(String[] args) {
		SicapFactory.modo(SicapFactory.ModoAplicacao.DESCARGAPROD);
		SicapFactory.setModoTransaction(SicapFactory.ModoTransaction.PORLOTE);
		SicapFactory.setModoDebug(true);
		// The workers' salvarRemessa builds JavaFX controls, so the toolkit starts once here.
		Platform.startup(() -> {
		});
		// Asks for one thread at 400MB; if memory allows fewer, dynamic mode is used.
		GestorFilaThread mainfila= new GestorFilaThread(1,400);
		mainfila.start();
	}

}
