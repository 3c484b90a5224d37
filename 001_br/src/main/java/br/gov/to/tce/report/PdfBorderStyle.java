package br.gov.to.tce.report;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfPTable;

/**
 * Cell event that draws only the cell sides named by border (PdfPCell.LEFT, RIGHT, TOP and
 * BOTTOM, combinable as bit flags) on the table's line canvas, in the line style that the
 * subclass sets in setLineDash.
 */
abstract class PdfBorderStyle implements PdfPCellEvent {

	private final int border;

	public PdfBorderStyle(int border) {
		this.border = border;
	}

	public abstract void setLineDash(PdfContentByte canvas);

	@Override
	public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
		PdfContentByte canvas = canvases[PdfPTable.LINECANVAS];
		canvas.saveState();
		setLineDash(canvas);
		if ((border & PdfPCell.TOP) != 0) {
			canvas.moveTo(position.getLeft(), position.getTop());
			canvas.lineTo(position.getRight(), position.getTop());
		}
		if ((border & PdfPCell.BOTTOM) != 0) {
			canvas.moveTo(position.getLeft(), position.getBottom());
			canvas.lineTo(position.getRight(), position.getBottom());
		}
		if ((border & PdfPCell.LEFT) != 0) {
			canvas.moveTo(position.getLeft(), position.getTop());
			canvas.lineTo(position.getLeft(), position.getBottom());
		}
		if ((border & PdfPCell.RIGHT) != 0) {
			canvas.moveTo(position.getRight(), position.getTop());
			canvas.lineTo(position.getRight(), position.getBottom());
		}
		canvas.stroke();
		canvas.restoreState();
	}
}
