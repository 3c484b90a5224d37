/*
 * Holds application-wide state in static fields (the login result, the chosen XML files and their
 * directory), so one controller can store values that controllers loaded later read back.
 */
package br.gov.to.tce.sicapestado.application;

import br.gov.to.tce.model.adm.AdmAutenticacao;

import java.io.File;
import java.util.List;

public class Session {
	private static AdmAutenticacao admAutenticacao;
	
	/**
	 * Stays null until a directory is first chosen.
	 */
	private static List<File> arquivos;
	
	private static String filePath = "";
	
	private Session() {	}

	public static void setAdmAutenticacao(AdmAutenticacao admAutenticacao) {
		Session.admAutenticacao = admAutenticacao;
	}

	public static AdmAutenticacao getAdmAutenticacao() {
		return admAutenticacao;
	}

	public static List<File> getArquivos() {
		return arquivos;
	}

	public static void setArquivos(List<File> arquivos) {
		Session.arquivos = arquivos;
	}

	public static String getFilePath() {
		return filePath;
	}

	public static void setFilePath(String filePath) {
		Session.filePath = filePath;
	}
	
}
