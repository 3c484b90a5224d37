package br.gov.to.tce.importer;

import br.gov.to.tce.application.SicapFactory;

import javafx.application.Platform;

public class mainDescargaDinamica {
	public static void main(String[] args) {
		SicapFactory.modo(SicapFactory.ModoAplicacao.DESCARGAPROD);
		SicapFactory.setModoTransaction(SicapFactory.ModoTransaction.PORLOTE);
		SicapFactory.setModoDebug(false);
		// The workers' salvarRemessa builds JavaFX controls, so the toolkit starts once here.
		Platform.startup(() -> {
		});
		// 3800MB per thread; the count follows max heap and is recomputed while memory allows.
		GestorFilaThread mainfila= new GestorFilaThread(3800);
		mainfila.start();
	}
	
}
