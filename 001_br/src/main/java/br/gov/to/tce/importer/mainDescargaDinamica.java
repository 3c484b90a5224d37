package br.gov.to.tce.importer;

import br.gov.to.tce.application.SicapFactory;

public class mainDescargaDinamica {
	public static void main(String[] args) {
		SicapFactory.modo(SicapFactory.ModoAplicacao.DESCARGAPROD);
		SicapFactory.setModoTransaction(SicapFactory.ModoTransaction.PORLOTE);
		SicapFactory.setModoDebug(false);
		// 3800MB per thread; the count follows max heap and is recomputed while memory allows.
		GestorFilaThread mainfila= new GestorFilaThread(3800);
		mainfila.start();
	}
	
}
