/*
 * Writes small reports with EcoExcel.print and reads the .xls file back with POI. Row 0 holds the
 * title from "name", row 1 the headers, and data starts at row 2, with each cell typed by the
 * column's type. One test names the file with "fileName". The other gives a "filePath" folder and
 * string values.
 */
package br.gov.to.tce.report;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EcoExcelTest {

	@Test
	void printGravaPlanilhaComTituloCabecalhoELinhas(@TempDir Path dir) throws Exception {
		HashMap<String, String> parametros = new HashMap<>();
		parametros.put("name", "Credores");
		// With "fileName", print writes to that exact path and returns it.
		parametros.put("fileName", dir.resolve("credores.xls").toString());
		HashMap<String, Object> linha1 = new HashMap<>();
		linha1.put("coluna1", "11144477735");
		linha1.put("coluna2", new BigDecimal("10.25"));
		// Map keys coluna1, coluna2 and so on match the columns by position.
		linha1.put("coluna3", 7);
		HashMap<String, Object> linha2 = new HashMap<>();
		// This row has only coluna1; its missing money cell reads back as 0 in row 3.
		linha2.put("coluna1", "11222333000181");
		List<Object> linhas = Arrays.asList(linha1, linha2);

		String arquivo = new EcoExcel(parametros, Arrays.asList("Credor", "Valor", "Qtd"), Arrays.asList(20, 15, 10),
				Arrays.asList("text", "money", "integer")).print(linhas);

		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(arquivo))) {
			Sheet sheet = wb.getSheet("resultado");
			assertEquals("Credores", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals("Valor", sheet.getRow(1).getCell(1).getStringCellValue());
			assertEquals("11144477735", sheet.getRow(2).getCell(0).getStringCellValue());
			assertEquals(10.25, sheet.getRow(2).getCell(1).getNumericCellValue());
			assertEquals(7, sheet.getRow(2).getCell(2).getNumericCellValue());
			assertEquals(0, sheet.getRow(3).getCell(1).getNumericCellValue());
			// The title is merged across all three columns: last index 2 plus 1 gives 3.
			assertEquals(3, sheet.getMergedRegion(0).getLastColumn() + 1);
		}
	}

	@Test
	void printLeLinhasEmTextoGravaEmFilePathEMostraNegativos(@TempDir Path dir) throws Exception {
		HashMap<String, String> parametros = new HashMap<>();
		parametros.put("name", "Saldos");
		// With "filePath", the file goes into that folder under a name EcoExcel chooses; the
		// trailing slash is part of the value.
		parametros.put("filePath", dir.toString() + "/");
		HashMap<String, String> linha = new HashMap<>();
		linha.put("coluna1", "-10.25");
		linha.put("coluna2", "7");

		String arquivo = new EcoExcel(parametros, Arrays.asList("Saldo", "Qtd"), Arrays.asList(15, 10),
				Arrays.asList("money", "integer")).print(Arrays.asList(linha));

		assertEquals(dir.toString(), Path.of(arquivo).getParent().toString());
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(arquivo))) {
			Sheet sheet = wb.getSheet("resultado");
			// The money cell written from the text "-10.25" is numeric and keeps its minus sign
			// when formatted with Locale.US.
			assertEquals("-10.25", new DataFormatter(Locale.US).formatCellValue(sheet.getRow(2).getCell(0)));
			assertEquals(7, sheet.getRow(2).getCell(1).getNumericCellValue());
		}
	}
}
