/*
 * Holds the sub-header description for EcoPdf: either a flat list of column titles or a map of
 * cells with text, colspan and rowspan, plus widths and a font. EcoPdf reads these in
 * writeSubHeader to build the table's repeating header rows. It is also registered as the writer's
 * page event, but its end-of-page hooks do nothing.
 */
package br.gov.to.tce.report;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubHeader extends PdfPageEventHelper {
	/**
	 * Starts as an empty list, so after the map constructor getColumns() has size 0 and EcoPdf
	 * takes the map branch.
	 */
	private List<String> columns = new ArrayList<String>();
	private HashMap<String, List<String>> multiColumn = new HashMap<String, List<String>>();
	private float[] dimension = null;
	private Font font = new Font();
	private EcoPdf ecoPdf = null;

	public SubHeader(EcoPdf ecoPdf, List<String> columns, float[] dimension,
			Font font) {
		this.ecoPdf = ecoPdf;
		this.columns = columns;
		this.dimension = dimension;
		this.font = font;

	}

	public SubHeader(EcoPdf ecoPdf,
			HashMap<String, List<String>> multiColumn, float[] dimension,
			Font font) {
		this.ecoPdf = ecoPdf;
		this.multiColumn = multiColumn;
		this.dimension = dimension;
		this.font = font;
	}

	/**
	 * iText calls this at each page end; nothing is drawn, because the repeated header comes from
	 * the table's header rows.
	 */
	public void onEndPage(PdfWriter writer, Document document) {
	}

	/**
	 * This no-argument overload is not an iText callback.
	 */
	public void onEndPage() throws IOException, DocumentException {
	}

	/**
	 * @return the columns
	 */
	public List<String> getColumns() {
		return columns;
	}

	/**
	 * @return the multiColumn
	 */
	public HashMap<String, List<String>> getMultiColumn() {
		return multiColumn;
	}

	/**
	 * @param multiColumn
	 *            the multiColumn to set
	 */
	public void setMultiColumn(HashMap<String, List<String>> multiColumn) {
		this.multiColumn = multiColumn;
	}

	/**
	 * @param columns
	 *            the columns to set
	 */
	public void setColumns(List<String> columns) {
		this.columns = columns;
	}

	/**
	 * @return the dimension
	 */
	public float[] getDimension() {
		return dimension;
	}

	/**
	 * @param dimension
	 *            the dimension to set
	 */
	public void setDimension(float[] dimension) {
		this.dimension = dimension;
	}

	/**
	 * @return the font
	 */
	public Font getFont() {
		return font;
	}

	/**
	 * @param font
	 *            the font to set
	 */
	public void setFont(Font font) {
		this.font = font;
	}

}
