/*
 * Draws one cell side; its line-dash step sets nothing, so lines stay solid.
 */
package br.gov.to.tce.report;

import com.itextpdf.text.pdf.PdfContentByte;

class SolidPdfBorder extends PdfBorderStyle {
	public SolidPdfBorder(int border) {
		super(border);
	}
	@Override
	public void setLineDash(PdfContentByte canvas) {
	}
}
