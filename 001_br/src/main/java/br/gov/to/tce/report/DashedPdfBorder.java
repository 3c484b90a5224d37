/*
 * Border style that draws its lines as dashes, three units drawn then three skipped, on the given
 * PDF canvas.
 */
package br.gov.to.tce.report;

import com.itextpdf.text.pdf.PdfContentByte;

class DashedPdfBorder extends PdfBorderStyle {

	public DashedPdfBorder(int border) {
		super(border);
	}

	@Override
	public void setLineDash(PdfContentByte canvas) {
		canvas.setLineDash(3, 3);
	}
}
