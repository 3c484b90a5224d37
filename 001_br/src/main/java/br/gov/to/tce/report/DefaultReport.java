/*
 * Contract for reports whose escrever produces a String and may throw I/O or document errors.
 */
package br.gov.to.tce.report;

import com.itextpdf.text.DocumentException;

import java.io.IOException;

public interface DefaultReport {

	public String escrever() throws IOException, DocumentException;
}
