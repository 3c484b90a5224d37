/*
 * Builds a tabular A4 PDF report with iText. The constructor loads configuration with defaults,
 * works out each column's alignment, opens the output file and registers a SubHeader on the
 * writer. print then writes an optional title block, starts one shared PdfPTable, puts the
 * sub-header rows into it as repeating header rows, appends every data row with alternating
 * backgrounds, adds the table to the document and closes it. The mutable fields table, mode,
 * border, dimension and the two spacing values are shared state read by createTable, so header()
 * saves and restores them around its own use.
 */
package br.gov.to.tce.report;

import br.gov.to.tce.util.Date;
import br.gov.to.tce.util.Util;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class EcoPdf {
	
	
	private float[] dimensionsSubHeader; 
	
	/**
	 * Sub-header cells keyed by the column-data prefix plus an index, each holding text, colspan
	 * and rowspan; set only by the map constructor.
	 */
	private HashMap<String, List<String>> subHeaderBreakItens = new HashMap<String, List<String>>();
	
	private List<String> headerItens = new ArrayList<String>();

	/**
	 * SubHeader Items
	 */
	private List<String> subHeaderItens;

	/**
	 * One alignment constant per table column, filled by setColumnAlignment and passed for every
	 * data row.
	 */
	private List<Integer> columnAlignment = new ArrayList<Integer>();
	
	private List<String> columnType;

	/**
	 * Caller parameters merged with defaults; keys read here include columns, name, filePath,
	 * fileName, icon, alterLine, columnDataName, showHeader, headerMarginTop and cellHeight.
	 */
	private HashMap<String, String> configuration = new HashMap<String, String>();

	private Font fontNormal = new Font(Font.FontFamily.TIMES_ROMAN, 12,
			Font.NORMAL);

	private String bar = File.separator;
	
	/**
	 * Output directory, replaced by the filePath configuration entry when that is present.
	 */
	private String pdfDirectory = "D:\\pdf\\";

	private Document document;

	/**
	 * Column count parsed from the columns parameter; header() sets it to 1 for its duration.
	 */
	private Integer numberColumnTable;
	
	protected Integer currentPage = 1;
	private Integer previousPage = 0;
	
	private boolean alterLine = false;
	private Mode mode = Mode.LINE;
	private Border border = Border.ALL;
	private BaseColor lineColor = BaseColor.WHITE;
	private BaseColor alterLineBackground = BaseColor.GRAY;
	private BaseColor lineBackground = BaseColor.GRAY;
	
	
	/**
	 * Spacing after and before the table; header() sets them per line and createTable copies them
	 * onto the table.
	 */
	private float bottonMarginTable=0;
	
	private float topMarginTable=0;
	
	protected PdfWriter writer = null;

	private Font headerFont;

	private float[] dimension;

	protected SubHeader subHeader;
	private float currentY=0;

	
	/**
	 * Table being filled: createTable appends cells to it, and addTable puts it into the document.
	 */
	protected PdfPTable table = null;

	/**
	 * Configuration must be loaded before the writer is created, because the output path comes
	 * from its "fileName" entry. Open failures are thrown to the constructor's caller.
	 */
	private void start(HashMap<String, String> parameter,
			List<String> headerItens, List<String> columnType,
			float[] dimensions) throws DocumentException, FileNotFoundException {
		// The columns entry must hold an integer, or parseInt throws before the document exists.
		numberColumnTable = Integer.parseInt(parameter.get("columns"));
		document = new Document(PageSize.A4, 20, 20, 20, 20);
		this.columnType = columnType;
		this.dimension = dimensions;
		this.headerItens = headerItens;
		loadDefaultConfiguration(parameter);
		setColumnAlignment();
		this.writer = PdfWriter.getInstance(document, new FileOutputStream(
				this.configuration.get("fileName")));
		document.open();
	}

	/**
	 * Maps each column's type to an alignment: text is left, date is centered, and money, value
	 * and percentage are right; any other string is parsed as a numeric alignment constant. With
	 * types [text, money] and 4 columns the result is left, right, right, right. The first type
	 * must be present, since there is no earlier one to reuse.
	 */
	private void setColumnAlignment() {
		String type = null;
		String typeLast = null;
		for (int x = 0; x < numberColumnTable; x++) {
			// columns past the end of the type list reuse the last type
			type = x < this.columnType.size() ? this.columnType.get(x) : null;
			type = (type == "" || type == null) ? typeLast : type;
			switch (type.toLowerCase()) {
			case "text":
				this.columnAlignment.add(PdfPCell.ALIGN_LEFT);
				break;
			case "date":
				this.columnAlignment.add(PdfPCell.ALIGN_CENTER);
				break;
			case "money":
			case "value":
			case "percentage":
				this.columnAlignment.add(PdfPCell.ALIGN_RIGHT);
				break;
			default:
				this.columnAlignment.add(Integer.parseInt(type));
				break;
			}
			typeLast = type;
		}		
	}

	public EcoPdf(HashMap<String, String> parameter,
			List<String> headerItens,
			HashMap<String, List<String>> subHeaderItens, float[] dimensions,
			List<String> columnType, float[] dimensionsSubHeader)
			throws IOException, DocumentException {
		// start must run before setSubHeader, because the page event is registered on the writer
		// that start creates.
		this.start(parameter, headerItens, columnType, dimensions);
		this.subHeaderBreakItens = subHeaderItens;
		this.dimensionsSubHeader = dimensionsSubHeader;
		// In this form the sub-header keeps its own width array, dimensionsSubHeader.
		this.setSubHeader(subHeaderItens, dimensionsSubHeader, new Font(
				Font.FontFamily.TIMES_ROMAN, 8, Font.BOLD));
	}

	public EcoPdf(HashMap<String, String> parameter,
			List<String> headerItens, List<String> subHeaderItens, 
			float[] dimensions, List<String> columnType)
			throws IOException, DocumentException {
		this.start(parameter, headerItens, columnType, dimensions);
		// subHeaderItens is set only here, so inicialize() sizes the table by this list; after the
		// map constructor it falls back to dimension.length.
		this.subHeaderItens = subHeaderItens;
		this.setSubHeader(subHeaderItens, dimensions, new Font(
				Font.FontFamily.TIMES_ROMAN, 8, Font.BOLD));
	}

	/**
	 * Stores the value only when the key is absent or mapped to null, so caller parameters win
	 * over defaults.
	 */
	private void setDefaultConfig(String key, String value) {
		if (configuration.get(key) == null) {
			configuration.put(key, value);
		}
	}

	private void loadDefaultConfiguration(HashMap<String, String> parameter) {
		// Copying the parameters first is what lets the defaults below fill only the missing keys.
		configuration.putAll(parameter);

		setDefaultConfig("alterLine", "true");
		this.alterLine = Boolean
				.parseBoolean(configuration.get("alterLine") == null ? "false"
						: configuration.get("alterLine"));

		setDefaultConfig("columnDataName", "coluna");
		setDefaultConfig("showHeader", "true");
		
		setDefaultConfig("headerMarginTop", "30");
		setDefaultConfig("cellHeight", "10");
		
		
		// filePath changes only the directory used in the default file name; an explicit fileName
		// is used as given.
		if (this.getConfiguration("filePath") != null){
			pdfDirectory = this.getConfiguration("filePath");
		}

		Date date = new Date();
		// The default file name is the directory plus Util.createFileName applied to the name
		// parameter, a timestamp with colons turned into dots, and .pdf.
		setDefaultConfig(
				"fileName",
				pdfDirectory

						+ Util.createFileName(parameter.get("name")
								+ date.toStringDateAndHourDatabaseFormat()
										.replace(":", ".") + ".pdf"));

	}

	/**
	 * Discards any previous table and starts an empty one with the given column count.
	 */
	protected void inicialize(Integer numberColumnTable) {
		table = null;
		this.table = new PdfPTable(numberColumnTable);
	}

	protected void inicialize() {

			// The column count comes from the flat sub-header list when it has items, else from
			// the width array's length.
			inicialize(subHeaderItens!=null && subHeaderItens.size() > 0 ? subHeaderItens
				.size() : dimension.length);

	}

	private void restartTable() {
		this.table = null;
	}

	/**
	 * Sets the writer's page event to a new SubHeader that holds flat column titles.
	 */
	protected void setSubHeader(List<String> headerColumn, float[] dimension,
			Font font) {
		this.subHeader = new SubHeader(this, headerColumn, dimension, font);
		this.writer.setPageEvent(this.subHeader);
	}

	protected void setSubHeader(HashMap<String, List<String>> headerColumn,
			float[] dimension, Font font) {
		this.subHeader = new SubHeader(this, headerColumn, dimension, font);
		this.writer.setPageEvent(this.subHeader);
	}

	/**
	 * Loads the image and positions it from its width percentage and scaled height. It then
	 * shrinks the image to fit 100 by 100 points and adds a blank paragraph after it.
	 */
	public void addImage(String file) throws IOException, DocumentException {
		Image image = Image.getInstance(file);

		image.setAlignment(Image.TEXTWRAP);
		float imageWidth = image.getWidthPercentage();
		float imageHeight = image.getScaledHeight();

        float xStart = ((PageSize.A4.getWidth() / 2) - (imageWidth / 2));
        image.setAbsolutePosition(xStart,
                PageSize.A4.getHeight() - (imageHeight / 2));
		image.scaleToFit(100, 100);
		document.add(image);

		Paragraph paragraph = new Paragraph("   ");
		document.add(paragraph);
	}

	/**
	 * Writes the icon, then each header line as its own borderless one-column table that is 250
	 * wide. Column count, widths, border and mode are saved first and restored afterwards, so data
	 * rows keep their settings. The first line gets headerMarginTop spacing before it and the last
	 * gets 10 after it; with a single line only the bottom spacing applies, because the last-line
	 * test is checked first.
	 */
	public void header() throws IOException, DocumentException {
		int temp = this.numberColumnTable;
		this.numberColumnTable = 1;

		inicialize(this.numberColumnTable);

		// The icon entry must name an image file; no default is set for it.
		addImage(configuration.get("icon"));

		this.setBorder(Border.NO_BORDER);
		float[] tempDimension = dimension;
		this.dimension = new float[] { 250 };
		this.setMode(Mode.HEADER);
		for (String line : headerItens) {
			if (headerItens.get(headerItens.size() - 1) == line) {
				this.bottonMarginTable = 10;
			} else if (headerItens.get(0) == line) {
				this.topMarginTable = Float.parseFloat(this.configuration
						.get("headerMarginTop"));
			}
			PdfPTable tableHeader = createTable(Arrays.asList(line),
					Arrays.asList(1), new Font(Font.FontFamily.TIMES_ROMAN, 12,
							Font.BOLD), BaseColor.WHITE);
			// Reset after each line so only the first and last header tables carry extra spacing.
			this.bottonMarginTable = 0;
			this.topMarginTable = 0;
			document.add(tableHeader);
		}
		this.numberColumnTable = temp;
		this.setBorder(Border.ALL);
		this.setMode(Mode.LINE);
		this.dimension = tempDimension;
	}

	/**
	 * Builds cells from a map whose keys are columnDataName plus 1..n, for example coluna1 mapped
	 * to [Nome, 2, 1] for text, colspan and rowspan. Keys must run from 1 without gaps, since the
	 * loop stops at the map's size. Cells go into the shared table, which is replaced only in
	 * HEADER mode.
	 */
	protected PdfPTable createTable(HashMap<String, List<String>> dataLine,
			float[] dimension, List<Integer> alignment,
			Font fontNormal, BaseColor backgroundColor) {
		
		if (this.getMode() == EcoPdf.Mode.HEADER){
			inicialize();
		}
			
		if (fontNormal == null) {
			fontNormal = this.fontNormal;
		}

		PdfPCell column = null;

		try {
			// Widths are set on every call; if the array's length differs from the table's column
			// count, iText throws and the error is only printed.
			table.setTotalWidth(dimension);
			table.setLockedWidth(true);
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		int i = 1;

		// each entry holds text, colspan and rowspan
		for (i = 1; i <= dataLine.size(); i++) {
			List<String> list = dataLine.get(this.getConfiguration("columnDataName")
					+ i);
			column = new PdfPCell(new Phrase(list.get(0).toString(),
					fontNormal));

			column.setColspan(Integer.parseInt(list.get(1)));
			column.setRowspan(Integer.parseInt(list.get(2)));

			column = setBorder(column);
			table.setSpacingBefore(this.topMarginTable);
			table.setSpacingAfter(this.bottonMarginTable);

			// alignment needs one entry per map key.
			column.setHorizontalAlignment(alignment.get(i - 1));
			column.setBackgroundColor(backgroundColor);
			table.addCell(column);

		}

		return table;
	}


	/**
	 * Puts the sub-header into the current table, centered on gray. A flat list becomes one header
	 * row and the map form is declared as two. setHeaderRows makes iText repeat those rows on
	 * every page the table spans.
	 */
	protected void writeSubHeader() throws IOException, DocumentException {
		List<Integer> alignament = new ArrayList<Integer>();
		// The list form is used whenever it has entries; the map form only when the list is empty.
		Integer columnsSize=this.subHeader.getColumns() .size() > 0 ?  this.subHeader.getColumns().size():this.subHeader.getMultiColumn().size();
		for (int i = 0; i < columnsSize; i++) {
			alignament.add(Element.ALIGN_CENTER);
		}
		if (this.subHeader.getColumns() .size() > 0){
			// This overload sizes the cells with the table's own dimensions, not the sub-header's.
			createTable(this.subHeader.getColumns(),
					alignament,this.subHeader.getFont(),
					BaseColor.GRAY);
			this.table.setHeaderRows(1);
		}else{
			createTable(this.subHeader.getMultiColumn(),
					this.subHeader.getDimension(),
					alignament,this.subHeader.getFont(),
					BaseColor.GRAY);		
			
			this.table.setHeaderRows(2);
		}
		
		// Header rows print on the first page as well, not only on continuation pages.
		this.table.setSkipFirstHeader(false);

	}

	/**
	 * Appends one row to the shared table; nothing reaches the document until addTable. The first
	 * value and the current page number go to standard output.
	 */
	public void writeLine(List<String> value, List<Integer> alignment,
			Font fontNormal, BaseColor backgroundColor) throws IOException,
			DocumentException {
		createTable(value, alignment, fontNormal, backgroundColor);
		System.out.println(value.get(0) + "==" + writer.getPageNumber());
	}
	
	public void addTable() { 
		if (this.table != null) {
			try {
				document.add(this.table);
			} catch (DocumentException e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * Appends one cell per value to the shared table. In HEADER mode a fresh one-column table is
	 * started first, and header() adds that table by itself. A row shorter than the column count
	 * has its last cell widened: with 5 columns and 3 values, the third cell spans 3 and fills the
	 * row.
	 */
	protected PdfPTable createTable(List<String> value,
			List<Integer> alignment, Font fontNormal, BaseColor backgroundColor) {
		
		if (this.getMode() == EcoPdf.Mode.HEADER){
			inicialize(1);
		}
			
		if (fontNormal == null) {
			fontNormal = this.fontNormal;
		}

		PdfPCell column = null;

		try {
			table.setTotalWidth(dimension);
			table.setLockedWidth(true);
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		for (int i = 0; i < value.size(); i++) {

			column = new PdfPCell(new Phrase(value.get(i).toString(),
					fontNormal));
			
			column = setBorder(column);
			// The minimum height from cellHeight applies in LINE mode, which in print covers both
			// the sub-header and the data rows.
			if(this.getMode()==Mode.LINE){
				column.setMinimumHeight(Integer.parseInt(this.getConfiguration("cellHeight")));
			}
			column.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.setSpacingBefore(this.topMarginTable);
			table.setSpacingAfter(this.bottonMarginTable);

			// alignment needs at least as many entries as there are values.
			column.setHorizontalAlignment(alignment.get(i));

			// the last cell spans the remaining columns of a short row
			if (value.size() < this.numberColumnTable){
				if (i == value.size() - 1) {
					column.setColspan(this.numberColumnTable - value.size() + 1);
				}
			}

			column.setBackgroundColor(backgroundColor);
			table.addCell(column);

		}

		return table;
	}

	/**
	 * NO_BORDER removes the cell's own border. LEFT, RIGHT and LEFT_RIGHT also remove it and
	 * attach one SolidPdfBorder event per side to draw those edges. ALL and the remaining values
	 * keep iText's default border.
	 */
	private PdfPCell setBorder(PdfPCell column) {
		switch (this.getBorder()) {
		case NO_BORDER:
			column.setBorder(0);
			break;
		case LEFT_RIGHT:
			column.setBorder(0);
			column.setCellEvent(new SolidPdfBorder(
					PdfPCell.LEFT));
			column.setCellEvent(new SolidPdfBorder(
					PdfPCell.RIGHT));
			break;
		case LEFT:
			column.setBorder(0);
			column.setCellEvent(new SolidPdfBorder(
					PdfPCell.LEFT));
			break;
		case RIGHT:
			column.setBorder(0);
			column.setCellEvent(new SolidPdfBorder(
					PdfPCell.RIGHT));
			break;
		case ALL:
		default:
			break;
		}
		return column;
	}

	/**
	 * Turns one result map into display strings by reading the keys column plus 1..size. Each
	 * value goes through Util.formatToReport with its column type; columns past the end of
	 * columnTypes reuse the last type seen, starting from text. Example: size 3 with types [date]
	 * formats all three columns as date.
	 */
	public static  List<String> parseResultToList(HashMap<String, String> object, int size, List<String> columnTypes, String column  ) {
		List<String> result = new ArrayList<String>();
		Object text;
		String classColumn="text";
		
		for (int i = 1; i <= size; i++) {
			text = object.get(column + i);		
			classColumn=i<=columnTypes.size()?columnTypes.get(i-1):classColumn;
			text = Util.formatToReport(text, classColumn);
			result.add(text.toString());
		}		
		return result;
		
	}
	
	/**
	 * Default styling is 5-point Times, with rows alternating white and light gray (211, 211,
	 * 211).
	 */
	protected String print(List<Object> dataReport) throws IOException,
			DocumentException {
		BaseColor color1 = BaseColor.WHITE;
		BaseColor color2 = new BaseColor(211, 211, 211);
		Font font = new Font(Font.FontFamily.TIMES_ROMAN, 5, Font.NORMAL);
		return print(dataReport, font, color1, color2) ;
	}
	
	/**
	 * Runs the whole report and returns the output path. It closes the document, so an instance
	 * can print only once.
	 */
	protected String print(List<Object> dataReport, Font font, BaseColor color1, BaseColor color2) throws IOException,
			DocumentException {
		int i = 0;
		int columns=this.dimension.length;
		
		// showHeader must be present; its default is true.
		if(this.getConfiguration("showHeader").compareToIgnoreCase("true")==0){
			this.header();
		}
		
		
		// A fresh table is needed here, because header(), when run, leaves a one-column table in
		// place.
		inicialize();
		this.writeSubHeader();
		this.setMode(Mode.LINE);
		
		
		i = 0;
		int total = 0;
		List<String> resultado=null;
		for (Object obj : dataReport) {
			total++;
			// Each element must be a HashMap of strings; rows are read with numberColumnTable
			// columns and the configured key prefix.
			resultado=EcoPdf.parseResultToList((HashMap<String, String>)obj, numberColumnTable, columnType, this.getConfiguration("columnDataName"));
			i++;
			// Odd rows (first, third, and so on) get color1 and even rows get color2.
			BaseColor color = i % 2 == 1 ? color1 : color2;
			this.setBorder(EcoPdf.Border.ALL);
			writeLine(resultado, this.columnAlignment, font, color);
		}

		// The table is added to the document once, after all rows are in.
		addTable();
		document.close();
		return configuration.get("fileName");
	}

	public void setLineBackground(BaseColor lineBackground) {
		this.lineBackground = lineBackground;
	}

	public void setAlterLineBackground(BaseColor alterLineBackground) {
		this.alterLineBackground = alterLineBackground;
	}

	public void setFontNormal(Font fontNormal) {
		this.fontNormal = fontNormal;
	}

	/**
	 * Drawing mode read by createTable: HEADER starts a fresh table per call, while LINE appends
	 * to the shared table and applies the minimum cell height. toString gives the number, for
	 * example 2 for HEADER.
	 */
	public static enum Mode { 
		LINE(1, "1 - normal line"),HEADER(2, "2 - writing header"),ICONHEADER(3, "3 - print icon in header"),RASCUNHO(
				9, "9 - Rascunho");
		private final int value;
		private final String label;

		private Mode(Integer value, String lable) {
			this.value = value;
			this.label = lable;
		}

		public Integer getValue() {
			return this.value;
		}

		public String getLabel() {
			return this.label;
		}

		public String toString() {
			return Integer.toString(this.value);
		}
	}

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	/**
	 * Border choice read by setBorder for each cell; only NO_BORDER, LEFT, RIGHT and LEFT_RIGHT
	 * change the cell, and every other value keeps the default border.
	 */
	public static enum Border {
		NO_BORDER(0, "0 - No Border"), ALL(1,
				"1 - Border in all directions"), LEFT(2,
				"2 - Border left"), RIGHT(3, "3 - Border RIGHT"), LEFT_RIGHT(
				4, "4 - Border left and right"), LEFT_RIGHT_TOP(5,
				"5 - Border left, right and top directions"), LEFT_RIGHT_BOTTOM(
				6, "6 - Border left, right and bottom directions "), BOTTOM_TOP(
				7, "7 - Border top and bottom directions ");
		private final int value;
		private final String label;

		private Border(Integer value, String lable) {
			this.value = value;
			this.label = lable;
		}

		public Integer getValue() {
			return this.value;
		}

		public String getLabel() {
			return this.label;
		}

		public String toString() {
			return Integer.toString(this.value);
		}
	}

	public Border getBorder() {
		return border;
	}

	public void setBorder(Border border) {
		this.border = border;
	}

	public HashMap<String, String> getConfiguration() {
		return configuration;
	}

	/**
	 * Replaces the whole map, so defaults loaded at construction are lost unless they are
	 * included.
	 */
	public void setConfiguration(HashMap<String, String> configuration) {
		this.configuration = configuration;
	}

	
	public void setConfiguration(String key, String value) {
		this.configuration.put(key, value);
	}
	public String getConfiguration(String key) {
		return this.configuration.get(key);
	}

	public List<String> getSubHeaderItens() {
		return subHeaderItens;
	}

	public float[] getDimension() {
		return this.dimension;
	}
	public Document getDocument() {
		return this.document;
	}


}
