/*
 * Writes tabular data to a one-sheet .xls workbook with Apache POI. The constructor stores the
 * header labels, whose count fixes the number of columns, then merges caller parameters with
 * defaults and derives each column's alignment and filled-in type. print builds the shared style
 * map, a merged title row, and a header row sized from the width list. It then fills the data rows
 * in two passes: the first creates every cell and assigns its style, and the second converts each
 * row map's values by column type and sets them. The workbook is written to the configured
 * fileName, which print returns.
 */
package br.gov.to.tce.report;

import br.gov.to.tce.util.Date;
import br.gov.to.tce.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

public class EcoExcel {

	private float[] dimensionsSubHeader;
	private HashMap<String , List<String>> subHeaderBreakItens    = new HashMap<String, List<String>>();
	private List<String> 				   headerItens            = new ArrayList<String>();
	private List<String>                   subHeaderItens;
	private List<HorizontalAlignment>      columnAlignment        = new ArrayList<HorizontalAlignment>();
	private List<String>                   columnType;
	/**
	 * Caller parameters plus defaults; print later reads name, fileName and columnDataName from
	 * here.
	 */
	private	HashMap<String, String> 	   configuration         = new HashMap<String, String>();
	private String 						   bar                    = File.separator;
	/**
	 * Default output directory; the file name is appended to it directly, so a filePath override
	 * needs a trailing separator.
	 */
	private String                         pdfDirectory           = "D:\\pdf\\";
	private Integer                        numberColumnTable;
	protected Integer                      currentPage            = 1;
	private Integer                        previousPage           = 0;
	private boolean                        alterLine;
	private float                          bottonMarginTable      = 0f;
	private float                          topMarginTable         = 0f;
	private Font                           headerFont;
	private List<Integer>                  dimension;
	protected SubHeader                    subHeader;
	private float                          currentY               = 0f;
	/**
	 * Column letters for the merged title range, which limits that range to columns A through Z.
	 */
	private char[]                         alfabeto               = "abcdefghijklmnopqrstuvwxyz".toCharArray();

	/**
	 * Order matters: setColumnAlignment needs numberColumnTable, which the constructor sets before
	 * calling this.
	 */
	private void start(HashMap<String, String> parameter,List<String> columnType, List<Integer> dimensions ) {

		this.columnType	= columnType;
		dimension		= dimensions;
		loadDefaultConfiguration(parameter);
		setColumnAlignment();
	}

	/**
	 * Builds one alignment per header column and replaces the columnType field with a list of
	 * exactly that length. A null or empty type, or a position past the end of the given list,
	 * reuses the previous column's type. For 4 headers and types [text, money], the result is
	 * text, money, money, money with alignments LEFT, RIGHT, RIGHT, RIGHT. Date and unknown types
	 * get CENTER.
	 */
	private void setColumnAlignment(){
		String 	     type         = null;
		String       typeLast     = null;
		List<String> colunmTypeFinal = new ArrayList<String>();
		for (int x = 0; x < numberColumnTable; x++) {

			if(x < columnType.size())
				type = columnType.get(x);
			if (type == "" || type == null)
				type = typeLast;
			switch (type.toLowerCase()) {
			case "text":
				columnAlignment.add(HorizontalAlignment.LEFT);
				break;
			case "date":
				columnAlignment.add(HorizontalAlignment.CENTER);
				break;
			case "money":
				columnAlignment.add(HorizontalAlignment.RIGHT);
				break;
			case "value":
				columnAlignment.add(HorizontalAlignment.RIGHT);
				break;
			case "percentage":
				columnAlignment.add(HorizontalAlignment.RIGHT);
				break;
			default:
				columnAlignment.add(HorizontalAlignment.CENTER);
				break;
			}
			colunmTypeFinal.add(type);
			typeLast = type;
		}

		// This assigns the field, so print and parseResultToListExcel see the filled list, not the
		// caller's.
		columnType = colunmTypeFinal;		
	}



	/**
	 * dimensions needs one width per header, since print reads it by header index.
	 */
	public EcoExcel(HashMap<String, String> parameter, List<String> subHeaderItens, List<Integer> dimensions, List<String> columnType) throws IOException {

		this.subHeaderItens							= subHeaderItens;
		numberColumnTable    						= subHeaderItens.size();
		start(parameter, columnType,dimensions);

	}

	/**
	 * Adds the value only when the key is absent or mapped to null, so values the caller supplied
	 * are kept.
	 */
	private void setDefaultConfig(String key, String value) {
		if (this.configuration.get(key) == null) {
			this.configuration.put(key, value);
		}
	}

	private void loadDefaultConfiguration(HashMap<String, String> parameter) {

		this.configuration.putAll(parameter);
		setDefaultConfig("alterLine", "true");
		// Read once here; later configuration changes do not update alterLine.
		alterLine = Boolean.parseBoolean(configuration.get("alterLine") == null? "false": configuration.get("alterLine")) ;
		setDefaultConfig("columnDataName", "coluna");
		
		if (getConfiguration("filePath") != null)
			this.pdfDirectory = getConfiguration("filePath");
		
		Date date = new Date();
		// The default name joins className, an underscore, name, the current timestamp with colons
		// turned into dots, and .xls. It passes that through Util.createFileName and prefixes the
		// directory. Both parts come from parameter, not from the merged map.
		setDefaultConfig("fileName", pdfDirectory + Util.createFileName(parameter.get("className")+"_"+ parameter.get("name") + date.toStringDateAndHourDatabaseFormat().replace(":", ".") + ".xls"));
	}

	/**
	 * Reads values under the keys column+1 to column+size, e.g. coluna1 and coluna2 for the
	 * default column name, and returns them in order. Positions past the end of columnTypes reuse
	 * the last type seen. Missing values become BigDecimal.ZERO for money and value, 0 for integer
	 * and percentage, and an empty string otherwise, so print's parsing always gets a default it
	 * can parse.
	 */
	public static List<Object> parseResultToListExcel(HashMap<String, String> object, int size, List<String> columnTypes, String column) 
	{	 
		List<Object> result    = new ArrayList<Object>();
		String       classColumn = "text";

		for(int i = 1 ; i <= size ; i++) 
		{
			Object text = object.get(column + i);
			classColumn = i <= columnTypes.size() ? columnTypes.get(i-1) : classColumn;

			switch (classColumn.toLowerCase()){
			case "money"     : text = (text != null) ? text : BigDecimal.ZERO; break;
			case "value"     : text = (text != null) ? text : BigDecimal.ZERO; break;
			case "integer"   : text = (text != null) ? text : 0; break;
			case "percentage": text = (text != null) ? text : 0; break;
			default 		 : text = (text != null) ? text : "";
			}
			
			result.add(text);
		}
		return result;
	}

	public String print(List<Object> dataReport) throws IOException {

		Workbook wb = new HSSFWorkbook();
		Map<String, CellStyle> styles = createStyles(wb);

		Sheet sheet = wb.createSheet("resultado");
		// Width is in 1/256 of a character; the header loop below sets column 0 again.
		sheet.setColumnWidth(0, 10);
		PrintSetup printSetup = sheet.getPrintSetup();
		printSetup.setLandscape(true);
		sheet.setFitToPage(true);
		sheet.setHorizontallyCenter(true);

		// title row
		Row titleRow = sheet.createRow(0);
		titleRow.setHeightInPoints(45);
		Cell titleCell = titleRow.createCell(0);
		titleCell.setCellValue(configuration.get("name"));
		titleCell.setCellStyle(styles.get("title"));
		// Merges the title across all columns; for example, 5 headers give $A$1:$e$1, and more
		// than 26 headers would index past alfabeto.
		sheet.addMergedRegion(CellRangeAddress.valueOf("$A$1:$" + alfabeto[subHeaderItens.size() -1]+"$1"));
		// header row
		Row headerRow = sheet.createRow(1);
		headerRow.setHeightInPoints(40);

		for (int i = 0; i < subHeaderItens.size(); i++) {
			Cell headerCell = headerRow.createCell(i);
			headerCell.setCellValue(subHeaderItens.get(i));
			headerCell.setCellStyle(styles.get("header"));
			// POI widths are in 1/256 of a character, so a dimension of 20 gives 5120, about 20
			// characters.
			sheet.setColumnWidth(headerCell.getColumnIndex(), 256 * dimension.get(i));

		}
		// data rows
		int rownum = 2;
		for (int i = 0; i < dataReport.size(); i++) {
			// Data rows start at index 2, below the title and header rows.
			Row row = sheet.createRow(rownum++);
			for (int j = 0; j < subHeaderItens.size(); j++) {

				row.createCell(j);
				// The key must match one built in createStyles: with alternation on, odd rows add
				// Alter, so row 1 in a RIGHT column gives cellAlterRIGHT.
				String styleName = "cell";
				if (alterLine)
					styleName += i % 2 == 0 ? "" : "Alter";
				styleName += columnAlignment.get(j).toString();
				CellStyle style =null;
				switch (columnAlignment.get(j)) {
				default:
					style = styles.get(styleName);

					// Styles come from the shared map, so this number format applies to every cell
					// using the same style. The format sections are positive;negative;zero, and
					// negatives display with a minus sign.
					if (columnType.get(j).toLowerCase().startsWith("money") || columnType.get(j).toLowerCase().startsWith("value") || columnType.get(j).toLowerCase().startsWith("percent")) {
						CreationHelper ch = wb.getCreationHelper();
						style.setDataFormat(ch.createDataFormat().getFormat("#,##0.00;-#,##0.00;0.00;"));

						// Marks the cell numeric ahead of the second pass, which sets its value.
						row.getCell(j).setCellType(CellType.NUMERIC);
					}
					row.getCell(j).setCellStyle(style);

				}
			}
		}

		// The second pass relies on the first having created row 2+i and every cell in it.
		for (int i = 0; i < dataReport.size(); i++) {

			Row row = sheet.getRow(2+i);
			// Each element must be a map keyed as parseResultToListExcel expects; the list it
			// returns has one value per column.
			List<Object> resultado = parseResultToListExcel((HashMap<String, String>)dataReport.get(i),numberColumnTable, columnType, getConfiguration("columnDataName"));

			for (int j = 0; j < resultado.size(); j++) {

				// This switch matches whole type names, while the format check above matches
				// prefixes. A BigDecimal.ZERO default prints as 0 and parses to 0.0.
				switch (columnType.get(j).toLowerCase()) {
				case "money":
					row.getCell(j).setCellValue(Double.parseDouble(resultado.get(j).toString()));
					break;
				case "value":
					row.getCell(j).setCellValue(Double.parseDouble(resultado.get(j).toString()));
					break;
				case "integer":
					row.getCell(j).setCellValue(Integer.parseInt(resultado.get(j).toString()));
					break;
				case "percentage":
					row.getCell(j).setCellValue(Double.parseDouble(resultado.get(j).toString()));
					break;
				default:
					row.getCell(j).setCellValue(resultado.get(j).toString());
					break;

				}
			}
		}

		String file =	configuration.get("fileName");

		// Creates or truncates the target file; its directory must already exist.
		FileOutputStream out  = new FileOutputStream(file);

		wb.write(out);
		out.close();

		return file;
	}

	/**
	 * Builds every style print uses, keyed as title, header, or cell followed by an optional Alter
	 * and an alignment name. Alter variants get a light grey fill and the others white.
	 */
	private static Map<String, CellStyle> createStyles(Workbook wb){

		Map<String, CellStyle> styles = new HashMap<String, CellStyle>();

		// The color index is taken from a separate workbook's palette as the nearest match to RGB
		// 33,33,33. It is then used for the title font and the header fill in wb.
		HSSFWorkbook hwb = new HSSFWorkbook();
		HSSFPalette palette = hwb.getCustomPalette();
		HSSFColor myColor = palette.findSimilarColor(33, 33, 33);
		short backColor = myColor.getIndex();

		Font titleFont = wb.createFont();
		titleFont.setFontHeightInPoints((short)18);
		titleFont.setBold(true);
		titleFont.setColor(backColor);
		CellStyle style = wb.createCellStyle();
		style.setAlignment(HorizontalAlignment.CENTER);
		style.setVerticalAlignment(VerticalAlignment.CENTER);
		style.setFont(titleFont);
		styles.put("title", style);

		Font monthFont = wb.createFont();
		monthFont.setFontHeightInPoints((short)11);
		monthFont.setColor(IndexedColors.WHITE.getIndex());
		
		style = wb.createCellStyle();
		style.setAlignment(HorizontalAlignment.CENTER);
		style.setVerticalAlignment(VerticalAlignment.CENTER);
		style.setFillForegroundColor(backColor);
		style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		style.setFont(monthFont);
		style.setWrapText(true);
		styles.put("header", style);

		styles.put("cellCENTER", createTextAlignment(wb, HorizontalAlignment.CENTER, IndexedColors.WHITE.getIndex() ));
		styles.put("cellLEFT", createTextAlignment(wb, HorizontalAlignment.LEFT, IndexedColors.WHITE.getIndex() ));
		styles.put("cellRIGHT", createTextAlignment(wb, HorizontalAlignment.RIGHT, IndexedColors.WHITE.getIndex() ));
		styles.put("cellJUSTIFY", createTextAlignment(wb, HorizontalAlignment.JUSTIFY, IndexedColors.WHITE.getIndex() ));

		styles.put("cellAlterCENTER", createTextAlignment(wb, HorizontalAlignment.CENTER, IndexedColors.GREY_25_PERCENT.getIndex()));
		styles.put("cellAlterLEFT", createTextAlignment(wb, HorizontalAlignment.LEFT, IndexedColors.GREY_25_PERCENT.getIndex()));
		styles.put("cellAlterRIGHT", createTextAlignment(wb, HorizontalAlignment.RIGHT, IndexedColors.GREY_25_PERCENT.getIndex()));
		styles.put("cellAlterJUSTIFY", createTextAlignment(wb, HorizontalAlignment.JUSTIFY, IndexedColors.GREY_25_PERCENT.getIndex()));

		return styles;
	}

	/**
	 * Returns a new style on each call, with text wrapping, a solid fill in the given color and
	 * thin black borders on all four sides.
	 */
	public static CellStyle createTextAlignment(Workbook wb, HorizontalAlignment alignment, short color) {

		CellStyle style = wb.createCellStyle();
		style.setAlignment(alignment);
		style.setWrapText(true);
		style.setFillForegroundColor(color);
		style.setBorderRight(BorderStyle.THIN);
		style.setRightBorderColor(IndexedColors.BLACK.getIndex());
		style.setBorderLeft(BorderStyle.THIN);
		style.setLeftBorderColor(IndexedColors.BLACK.getIndex());
		style.setBorderTop(BorderStyle.THIN);
		style.setTopBorderColor(IndexedColors.BLACK.getIndex());
		style.setBorderBottom(BorderStyle.THIN);
		style.setBottomBorderColor(IndexedColors.BLACK.getIndex());
		style.setFillPattern(FillPatternType.SOLID_FOREGROUND);

		return style;
	}

	/**
	 * Returns the live map, so changes to it affect the next print.
	 */
	public HashMap<String, String> getConfiguration() {
		return configuration;
	}

	/**
	 * Replaces the whole map, and neither alterLine nor the defaults set at construction are
	 * recomputed, so the new map must carry fileName and columnDataName itself.
	 */
	public void setConfiguration(HashMap<String, String> configuration) {
		this.configuration = configuration;
	}

	public void setConfiguration(String key, String value) {
		this.configuration.put(key, value);
	}

	public String getConfiguration(String key) {
		return configuration.get(key);
	}

	public List<String> getSubHeaderItens() {
		return subHeaderItens;
	}

	public List<Integer> getDimension() {
		return dimension;
	}
}
