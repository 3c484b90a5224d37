package br.gov.to.tce.util;

import java.io.File;

public class IO {

	/**
	 * Tamanho do arquivo em MB (0 quando não existe).
	 */
	public static double size(File file) {
		return file.length() / (1024.0 * 1024.0);
	}
}
