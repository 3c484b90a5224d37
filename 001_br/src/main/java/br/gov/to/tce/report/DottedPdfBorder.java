/*
 * Border style that draws dotted lines on the PDF canvas.
 */
package br.gov.to.tce.report;

import com.itextpdf.text.pdf.PdfContentByte;

class DottedPdfBorder extends PdfBorderStyle {

	public DottedPdfBorder(int border) {
		super(border);
	}
	
	@Override
	public void setLineDash(PdfContentByte canvas) {
		canvas.setLineCap(PdfContentByte.LINE_CAP_ROUND);
		// Zero-length dashes with round caps render as dots, spaced 4 units apart, with the
		// pattern shifted by phase 2.
		canvas.setLineDash(0, 4, 2);
	}
}
