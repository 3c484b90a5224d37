/*
 * Builds PDFs through the Relatorio subclass and inspects them with iText's PdfReader. parametros
 * writes a 200x40 PNG icon and returns a map with "columns", "name", "icon" and "fileName". The
 * tests cover the first page's text and size, the vertical cell borders drawn for each Border
 * value, and naming through "filePath". They also check string rows and the exception when the
 * target folder is missing.
 */
package br.gov.to.tce.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

class EcoPdfTest {

	@TempDir
	Path dir;

	/** A report as a caller writes it: print is protected, so it subclasses EcoPdf. */
	static class Relatorio extends EcoPdf {
		Relatorio(HashMap<String, String> parametros) throws Exception {
			// Two header lines, two column titles, widths 150 and 100, and the types text and
			// money.
			super(parametros, Arrays.asList("Tribunal de Contas", "Relação de Credores"), Arrays.asList("Credor", "Valor"),
					new float[] { 150, 100 }, Arrays.asList("text", "money"));
		}

		String imprimir(List<Object> linhas) throws Exception {
			return print(linhas);
		}

		/** One body row with the given border, then the file is closed. */
		String imprimirLinha(Border borda) throws Exception {
			// The border is set before the row is written, so the row takes it. The document is
			// closed last, so the file is complete before it is read.
			inicialize();
			setBorder(borda);
			writeLine(Arrays.asList("a", "b"), Arrays.asList(0, 0), null, BaseColor.WHITE);
			addTable();
			getDocument().close();
			return getConfiguration("fileName");
		}
	}

	private HashMap<String, String> parametros(String arquivo) throws Exception {
		File icone = dir.resolve("icone.png").toFile();
		// The icon is a plain 200x40 RGB image, written so the "icon" parameter points to a real
		// file.
		ImageIO.write(new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB), "png", icone);
		HashMap<String, String> parametros = new HashMap<>();
		// "columns" matches the two column titles and widths passed to the constructor.
		parametros.put("columns", "2");
		parametros.put("name", "Credores");
		parametros.put("icon", icone.getPath());
		parametros.put("fileName", dir.resolve(arquivo).toString());
		return parametros;
	}

	@Test
	void printGravaPdfA4ComCabecalhoSubcabecalhoELinhas() throws Exception {
		List<Object> linhas = new ArrayList<>();
		// The second row's money value is null and must print as 0.00.
		for (Object[] valores : new Object[][] { { "11144477735", new BigDecimal("10.5") }, { "11222333000181", null } }) {
			HashMap<String, Object> linha = new HashMap<>();
			linha.put("coluna1", valores[0]);
			linha.put("coluna2", valores[1]);
			linhas.add(linha);
		}

		String arquivo = new Relatorio(parametros("credores.pdf")).imprimir(linhas);

		PdfReader leitor = new PdfReader(arquivo);
		String texto = PdfTextExtractor.getTextFromPage(leitor, 1);
		assertEquals(dir.resolve("credores.pdf").toString(), arquivo);
		assertEquals(1, leitor.getNumberOfPages());
		// A width of 595 points identifies an A4 page.
		assertEquals(595, (int) leitor.getPageSize(1).getWidth());
		// money cells are formatted in the default locale
		assertTrue(texto.matches("(?s)\\s*Tribunal de Contas\\nRelação de Credores\\nCredor Valor\\n"
				+ "11144477735 [^\\n]*10[.,]50\\n11222333000181 [^\\n]*0[.,]00\\s*"), texto);
		// The page carries exactly one XObject, so the icon image is the only one drawn.
		assertEquals(1, leitor.getPageResources(1).getAsDict(PdfName.XOBJECT).size());
	}

	// x of each vertical line that a cell event strokes ("x y1 m x y2 l")
	private List<String> linhasVerticais(String arquivo) throws Exception {
		// The backreference \1 requires the same x in the move and line operators, so only
		// vertical segments are captured.
		Matcher m = Pattern.compile("([\\d.]+) [\\d.]+ m\\n\\1 [\\d.]+ l").matcher(new String(new PdfReader(arquivo).getPageContent(1)));
		List<String> xs = new ArrayList<>();
		while (m.find())
			xs.add(m.group(1));
		return xs;
	}

	@Test
	void bordasLeftERightDesenhamSoOsLadosEscolhidos() throws Exception {
		// the two cells span x 172.5..322.5..422.5 on the A4 page
		assertEquals(Arrays.asList("172.5", "322.5"),
				linhasVerticais(new Relatorio(parametros("left.pdf")).imprimirLinha(EcoPdf.Border.LEFT)));
		assertEquals(Arrays.asList("322.5", "422.5"),
				linhasVerticais(new Relatorio(parametros("right.pdf")).imprimirLinha(EcoPdf.Border.RIGHT)));
		assertEquals(Arrays.asList("172.5", "322.5", "322.5", "422.5"),
				linhasVerticais(new Relatorio(parametros("lr.pdf")).imprimirLinha(EcoPdf.Border.LEFT_RIGHT)));
		// NO_BORDER strokes no vertical line.
		assertEquals(Arrays.asList(), linhasVerticais(new Relatorio(parametros("sem.pdf")).imprimirLinha(EcoPdf.Border.NO_BORDER)));
	}

	@Test
	void arquivoVemDeFilePathLinhasEmTextoEFalhaDeAberturaSobe() throws Exception {
		HashMap<String, String> parametros = parametros("x.pdf");
		// Without "fileName", the "filePath" folder decides where the file is written.
		parametros.remove("fileName");
		parametros.put("filePath", dir.toString() + "/");
		HashMap<String, String> linha = new HashMap<>();
		linha.put("coluna1", "11144477735");
		linha.put("coluna2", "10.5");

		String arquivo = new Relatorio(parametros).imprimir(Arrays.asList(linha));

		assertEquals(dir.toString(), Path.of(arquivo).getParent().toString());
		assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(arquivo), 1).matches("(?s).*\\n11144477735 [^\\n]*10[.,]50\\s*"));
		// The path names a subfolder that doesn't exist, and the constructor itself throws
		// FileNotFoundException.
		assertThrows(FileNotFoundException.class, () -> new Relatorio(parametros("falta/x.pdf")));
	}
}
