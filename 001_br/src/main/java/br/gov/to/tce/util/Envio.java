/*
 * Static helpers for handling remittance packages on disk and building the queries that validate
 * them. Outgoing data is zipped and then DES-encrypted: compactar lists the XML files, writes a
 * zip and passes it through encrypt. Incoming data goes the other way: descompactar runs decrypt
 * and then extrairZip. Packages sit under xml/<exercicio>/<remessa>/<idUnidadeGestora> in the
 * working directory, and directories are created through criaDiretorio, which may call
 * windowsCommand first. Log writing depends on the SicapFactory modes, and the hql/sql builders
 * join the caller's values straight into strings, mostly filtered on the infoRemessa unit,
 * exercise and remittance number.
 */
package br.gov.to.tce.util;

import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.application.MensagemTableModel;
import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.importer.DescargaThread;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.relacional.InfoRemessa;
import br.gov.to.tce.validation.Assinatura;
import br.gov.to.tce.validation.Validation;
import br.gov.to.tce.validation.ValidationException;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.rmi.RemoteException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.codec.binary.Base64;

/**
 * Every member is static except the two exportarTableModel methods, which need an instance to be
 * called.
 */
public class Envio {

	/**
	 * Both encryptOrDecrypt directions use this key, so a file written by compactar can only be
	 * read back by descompactar through the same value.
	 */
	protected static final String key = "";
	protected static final boolean modoTeste = false;
	/**
	 * compactar uses it both as the read chunk length and as the BufferedInputStream buffer size.
	 */
	static final int TAMANHO_BUFFER = 4096;

	/**
	 * Serializes infoRemessa with XStream and writes it to a file in caminhoXML. The root tag and
	 * the file name are both the lowercase simple class name, so an InfoRemessa goes to
	 * "inforemessa.xml". Returns true on success; any exception shows an error dialog and returns
	 * false.
	 */
	public static Boolean alterarXML(String caminhoXML, InfoRemessa infoRemessa) {

		XStream xstream = new XStream(new DomDriver());
		xstream.alias(infoRemessa.getClass().getSimpleName().toLowerCase(), infoRemessa.getClass());
		File arquivo = new File(caminhoXML + "/" + infoRemessa.getClass().getSimpleName().toLowerCase() + ".xml");

		try {
			System.out.println(xstream.toXML(infoRemessa));
			FileOutputStream gravar = new FileOutputStream(arquivo);
			// getBytes uses the platform default charset, so the file's encoding depends on the
			// machine that writes it.
			gravar.write(xstream.toXML(infoRemessa).getBytes());
			gravar.close();
		} catch (IOException ex) {
			System.out.println("Erro ao gravar o arquivo: " + arquivo.getAbsolutePath() + "\n" + ex.toString());
			JOptionPane.showMessageDialog(null, "Erro ao gravar o arquivo: " + arquivo.getAbsolutePath() + "\n" + ex.toString(), "Valida??o", JOptionPane.ERROR_MESSAGE);
			// Removes whatever part of the file was written, so no truncated XML is left behind.
			arquivo.delete();
			return false;
		} catch (Exception ex) {
			System.out.println("Erro ao gravar o arquivo: " + arquivo.getAbsolutePath() + "\n" + ex.toString());
			JOptionPane.showMessageDialog(null, "Erro ao gravar o arquivo: " + arquivo.getAbsolutePath() + "\n"
					+ ex.toString(), "Valida??o", JOptionPane.ERROR_MESSAGE);
			arquivo.delete();
			return false;
		}
		return true;
	}

	public static String getNomeMae(String idUnidadeGestora) {
		return "";
	}

	/**
	 * The non-Windows value is a doubled slash; java.io.File collapses repeated separators when it
	 * parses a path, so both values join path parts correctly.
	 */
	public static String barraSistemaOperacional() {
		if (System.getProperty("os.name").toLowerCase().contains("windows")) {
			return "\\";
		} else {
			return "//";
		}
	}

	public static String diretorioAtual() {
		File arquivoDiretorioAtual = new File(".");
		try {
			// Backslashes are turned into "//" so the result can be joined with the "//"-separated
			// paths built everywhere else in this class; an IOException yields "".
			return arquivoDiretorioAtual.getCanonicalPath().replace("\\", "//");
		} catch (IOException e) {
			return "";
		}
	}

	/**
	 * Inverse of arquivoParaString: decodes the Base64 text and writes the bytes to caminho,
	 * creating the parent folder first. Exceptions are ignored, so the method returns normally
	 * whether or not the file was written.
	 */
	public static void stringParaArquivo(String caminho, String arquivoBinario) {

		File arquivoDestino = new File(caminho);
		byte[] bytes = Base64.decodeBase64(arquivoBinario);
		OutputStream saida;
		try {

			criaDiretorio(caminho);
			saida = new FileOutputStream(arquivoDestino);
			saida.write(bytes);
			saida.flush();
			saida.close();
		} catch (Exception e) {

		}
	}

	/**
	 * Reads the file one byte at a time into a list of Integers, copies them to an array and
	 * returns the Base64 text. If the file cannot be opened, the list stays empty and the encoding
	 * of zero bytes is returned.
	 */
	public static String arquivoParaString(String caminho) {
		int proximoByte;
		List<Integer> listaBytes = new ArrayList<Integer>();

		File arquivoBinario = new File(caminho);
		InputStream isBinario;

		try {

			isBinario = new FileInputStream(arquivoBinario);
			proximoByte = isBinario.read();

			while (proximoByte != -1) {
				listaBytes.add(proximoByte);
				proximoByte = isBinario.read();
			}
			isBinario.close();

		} catch (Exception e) {
		}
		byte[] bytes = new byte[listaBytes.size()];
		int i = 0;

		for (int lstByte : listaBytes) {
			// read() returns 0 to 255, and the cast restores the signed byte, e.g. 200 becomes
			// -56, so the original bytes come back unchanged.
			bytes[i] = (byte) lstByte;
			i++;
		}
		String arquivoBase64 = Base64.encodeBase64String(bytes);

		return arquivoBase64;

	}

	public static boolean verificaArquivoEmDisco(String idUnidadeGestora, int exercicio, int remessa, String hash) {
		// Looks for the envio copy of remessa.zip for this unit, exercise and remittance. A
		// missing file gives "" from hashArquivo, which cannot equal a non-empty hash.
		String hashLocal = hashArquivo(diretorioAtual() + "//xml//" + exercicio + "//" + remessa + "//"
				+ idUnidadeGestora + "//envio//" + "remessa.zip");
		return hashLocal.toLowerCase().equalsIgnoreCase(hash.toLowerCase());
	}

	public static void encrypt(InputStream is, OutputStream os) throws Throwable {
		encryptOrDecrypt(Cipher.ENCRYPT_MODE, is, os);
	}

	public static void decrypt(InputStream is, OutputStream os) throws Throwable {
		encryptOrDecrypt(Cipher.DECRYPT_MODE, is, os);
	}

	/**
	 * Encryption wraps the input in a CipherInputStream and decryption wraps the output in a
	 * CipherOutputStream; in both cases doCopy closes both streams. A mode other than the two
	 * Cipher constants copies nothing and leaves the streams open.
	 */
	public static void encryptOrDecrypt(int mode, InputStream is, OutputStream os) throws Throwable {

		DESKeySpec dks = new DESKeySpec(key.getBytes());
		SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
		SecretKey desKey = skf.generateSecret(dks);
		Cipher cipher = Cipher.getInstance("DES");

		if (mode == Cipher.ENCRYPT_MODE) {
			cipher.init(Cipher.ENCRYPT_MODE, desKey);
			CipherInputStream cis = new CipherInputStream(is, cipher);
			doCopy(cis, os);
		} else if (mode == Cipher.DECRYPT_MODE) {
			cipher.init(Cipher.DECRYPT_MODE, desKey);
			// Closing this stream in doCopy is what processes the final cipher block; without that
			// close the plaintext would be cut short.
			CipherOutputStream cos = new CipherOutputStream(os, cipher);
			doCopy(is, cos);
		}
	}

	/**
	 * Copies in 64-byte chunks, then flushes and closes both streams. Callers therefore must not
	 * use either stream afterwards.
	 */
	public static void doCopy(InputStream is, OutputStream os) throws IOException {
		byte[] bytes = new byte[64];
		int numBytes;
		while ((numBytes = is.read(bytes)) != -1) {
			os.write(bytes, 0, numBytes);
		}
		os.flush();
		os.close();
		is.close();
	}

	/**
	 * Digests the file's contents in 8 KB chunks and returns the digest as hexadecimal; returns ""
	 * when the file does not exist.
	 */
	public static String hashArquivo(String caminho) {
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("");
		} catch (NoSuchAlgorithmException e) {

		}
		File arquivo = new File(caminho);

		if (!arquivo.exists()) {
			return "";
		}

		InputStream iStream = null;
		try {
			iStream = new FileInputStream(arquivo);
		} catch (FileNotFoundException e) {
		}
		byte[] buffer = new byte[8192];
		int read = 0;
		try {
			while ((read = iStream.read(buffer)) > 0) {

				digest.update(buffer, 0, read);
			}
			byte[] md5sum = digest.digest();
			BigInteger bigInt = new BigInteger(1, md5sum);
			// BigInteger drops leading zero digits, so a digest starting 0x0A 0xFF prints as
			// "aff..." rather than "0aff...". Compare only against hashes made the same way.
			String output = bigInt.toString(16);

			iStream.close();

			return output;
		} catch (IOException e) {
			throw new RuntimeException("N\u00e3o foi poss?vel gerar o hash do arquivo: " + caminho, e);
		}
	}

	/**
	 * For each earlier remittance 0 to remessaAtual-1, copies the server zip into
	 * local/xml/<exercicio>/<i>/<unit>/remessa.zip and unpacks it. For example, exercise 2020,
	 * index 3 and unit "123" read the file "31232020rem3.zip" in the exercise folder.
	 */
	public static void checaArquivosLocaisRemessaAnterior(String idUnidadeGestora, int exercicio, int remessaAtual,
			String local) throws IOException {
		String servidor = "D://eclipseIndigno//project//SicapFramework//xml//";

		String arquivo = "";

		for (int i = 0; i < remessaAtual; i++) {

			arquivo = servidor + exercicio + "//" + i + "" + idUnidadeGestora + "" + exercicio + "" + "rem" + i + ".zip";

			String arquivoDestino = local + "//xml//" + exercicio + "//" + i + "//" + idUnidadeGestora + "//"
					+ "remessa.zip";
			moverArquivo(arquivo, arquivoDestino);
			try {
				// With a null destination, descompactar writes remessaNovo.zip next to the copy. A
				// missing source makes it throw; that is printed and the loop moves on to the next
				// index.
				descompactar(arquivoDestino, null);

			} catch (Throwable e) {

				e.printStackTrace();
			}
		}

	}

	public static void copiaRemessasAnteriores(String idUnidadeGestora, int exercicio, int remessaAtual, String local)
			throws IOException {

		// SicapFactory.isRevalidar() decides which copy routine runs.
		if (SicapFactory.isRevalidar()) {
			copiaRemessaAnteriorRevalidacao(idUnidadeGestora, exercicio, remessaAtual, local);
		} else {
			copiaRemessaAnteriorNormal(idUnidadeGestora, exercicio, remessaAtual, local);
		}

	}

	private static void copiaRemessaAnteriorRevalidacao(String idUnidadeGestora, int exercicio, int remessaAtual,
			String local) throws IOException {

	}

	public static boolean copiaRemessa7ExercicioAnterior(String idUnidadeGestora, int exercicioAtual, int remessaAtual,
			String local, List<Mensagem> erros) throws ZipException, IOException {
		return false;

	}

	public static boolean copiaRemessa8ExercicioAnterior(String idUnidadeGestora, int exercicioAtual, int remessaAtual,
			String local, List<Mensagem> erros) throws ZipException, IOException {
		return false;

	}

	public static void copiaRemessa8ExercicioAnterior(String idUnidadeGestora, int exercicioAtual, int remessaAtual,
			String local) throws ZipException, IOException {

	}

	private static void copiaRemessaAnteriorNormal(String idUnidadeGestora, int exercicio, int remessaAtual, String local)
			throws ZipException, IOException {

	}

	/**
	 * Deletes only writable regular files directly inside diretorio; subfolders and read-only
	 * files stay. A null or non-directory argument does nothing.
	 */
	public static void limparDiretorio(File diretorio) {
		if (diretorio == null || !diretorio.isDirectory()) {
			return;
		}

		String[] files = diretorio.list();

		for (String temp : files) {
			File fileDelete = new File(diretorio, temp);

			if (temp != null) {

				if (fileDelete.isFile() && fileDelete.canWrite()) {
					fileDelete.delete();
				}
			}
		}
	}

	/**
	 * Same rule as the one-argument version, but it keeps files whose plain name, not their path,
	 * is in excecaoArquivos; a null list is treated as empty.
	 */
	public static void limparDiretorio(File diretorio, List<String> excecaoArquivos) {
		if (diretorio == null || !diretorio.isDirectory()) {
			return;
		}

		String[] files = diretorio.list();

		if (excecaoArquivos == null) {
			excecaoArquivos = new ArrayList<>();
		}

		for (String temp : files) {
			File fileDelete = new File(diretorio, temp);

			if (temp != null) {

				if (fileDelete.isFile() && fileDelete.canWrite()) {
					if (!excecaoArquivos.contains(fileDelete.getName())) {
						fileDelete.delete();
					}
				}
			}
		}
	}

	public static void descompactar(String arquivo, String diretorioDestino) throws Throwable {


		// Without a destination the decrypted copy goes next to the input, e.g. ".../remessa.zip"
		// becomes ".../remessaNovo.zip".
		String novoArquivo = diretorioDestino != null && !diretorioDestino.isEmpty() ? diretorioDestino : arquivo.replace(".zip", "Novo.zip") ;
		criaDiretorio(novoArquivo);
		FileInputStream chaveado = null;
		FileOutputStream deschaveado = null;

		// Clears the destination's folder after removing any "temp.xml" from the path. If the
		// resulting path is not a directory, limparDiretorio returns without deleting anything.
		if (diretorioDestino != null) {

			limparDiretorio(new File(diretorioDestino.replace("temp.xml", "")));

		}
		chaveado = new FileInputStream(arquivo);
		deschaveado = new FileOutputStream(novoArquivo);
		// decrypt closes both file streams through doCopy, so the decrypted zip is complete on
		// disk before it is opened below.
		decrypt(chaveado, deschaveado);

		File arquivoZip = new File(novoArquivo);

		if (arquivoZip.getTotalSpace() > 0) {
			// The extraction target is the path with "remessa.zip" removed. For "remessaNovo.zip"
			// nothing matches, so extrairZip receives the zip file itself and falls back to its
			// parent folder.
			extrairZip(arquivoZip, new File(novoArquivo.replace("remessa.zip", "")));
			arquivoZip.deleteOnExit();
			arquivoZip.delete();
		} else {

			throw new ZipException("Remessa não identificada no servidor!");
		}
	}

	/**
	 * Extracts every entry of arquivoZip below diretorio, creating folders as needed. Each entry's
	 * streams are closed in an inner finally block and the ZipFile in the outer one; errors during
	 * close are ignored.
	 */
	public static void extrairZip(File arquivoZip, File diretorio) throws ZipException, IOException {

		ZipFile zip = null;
		File arquivo = null;
		InputStream is = null;
		OutputStream os = null;
		byte[] buffer = new byte[2048];
		try {

			// Verifica se o diretório informado existe, e senão cria.
			if (!diretorio.exists()) {
				windowsCommand();
				diretorio.mkdirs();
			}

			// Verifica se o Diretório existente é realmente um Diretório.
			if (!diretorio.exists() || !diretorio.isDirectory()) {
				// Only a directory that still does not exist after mkdirs fails is rejected. An
				// existing plain file is replaced by its parent, which is the path descompactar
				// relies on.
				if (!diretorio.exists()) {
					throw new IOException("Informe um diret?rio v?lido");
				} else {
					File file = new File(diretorio.getParent());
					file.mkdir();
					diretorio = file;
				}
			}

			// Each entry's canonical path must equal the target or begin with target plus
			// separator. With target /a/b, the entry "../c.xml" resolves to /a/c.xml and is
			// rejected. The added separator keeps /a/bc from passing as a child of /a/b.
			String diretorioCanonico = diretorio.getCanonicalPath();
			String prefixoDiretorio = diretorioCanonico.endsWith(File.separator) ? diretorioCanonico
					: diretorioCanonico + File.separator;

			// abro o arquivo Zip existente.
			zip = new ZipFile(arquivoZip);
			// pegar a lista de entradas.
			Enumeration e = zip.entries();

			while (e.hasMoreElements()) {
				ZipEntry entrada = (ZipEntry) e.nextElement();
				arquivo = new File(diretorio, entrada.getName());
				String caminhoEntrada = arquivo.getCanonicalPath();
				if (!caminhoEntrada.equals(diretorioCanonico) && !caminhoEntrada.startsWith(prefixoDiretorio)) {
					throw new ZipException("Entrada do zip fora do diretório de destino: " + entrada.getName());
				}
				// Directory entries only create folders and write no bytes; files get their parent
				// folders created first.
				if (entrada.isDirectory() && !arquivo.exists()) {
					windowsCommand();
					arquivo.mkdirs();
					continue;
				}
				if (!arquivo.getParentFile().exists()) {
					windowsCommand();
					arquivo.getParentFile().mkdirs();
				}
				try {

					is = zip.getInputStream(entrada);
					os = new FileOutputStream(arquivo);
					int bytesLidos = 0;
					if (is == null) {
						throw new ZipException("Erro ao ler a entrada do zip: " + entrada.getName());
					}
					while ((bytesLidos = is.read(buffer)) > 0) {
						os.write(buffer, 0, bytesLidos);
					}

				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (Exception ex) {
						}
					}
					if (os != null) {
						try {
							os.close();
						} catch (Exception e2) {
						}
					}
				}
			}
		} finally {
			if (zip != null) {
				try {
					zip.close();

				} catch (Exception e2) {
				}
			}
		}
	}

	/**
	 * On Windows, launches "cmd /c run.bat" from the working directory without waiting for it to
	 * finish; the directory helpers call this just before mkdirs. On other systems it does
	 * nothing, and launch errors are only printed.
	 */
	private static void windowsCommand() {
		Runtime rt;
		try {

			if (System.getProperty("os.name").toLowerCase().contains("windows")) {
				rt = Runtime.getRuntime();
				rt.exec("cmd /c run.bat");
			}

		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Treats the argument as a file path and creates its parent folder, unless the path ends with
	 * "//", in which case that folder itself is created. So "a//b//c.zip" creates a/b. A bare name
	 * has no parent, and passing the null from getParent to File's constructor throws
	 * NullPointerException.
	 */
	public static void criaDiretorio(String arquivoDestino) {
		File pasta = new File(arquivoDestino);
		File diretorio = pasta;
		if (!arquivoDestino.endsWith("//")) {

			diretorio = new File(pasta.getParent());
		}

		if (!diretorio.exists()) {
			windowsCommand();
			diretorio.mkdirs();
		}
	}

	/**
	 * Copies the bytes and leaves the source in place. Nothing happens when the source is missing,
	 * the destination's folder must already exist, and I/O errors are ignored.
	 */
	public static void moverArquivo(String arquivoOrigem, String arquivoDestino) {
		try {
			File origem = new File(arquivoOrigem);

			if (origem.exists()) {

				File destino = new File(arquivoDestino);
				InputStream in = new FileInputStream(origem);
				OutputStream out = new FileOutputStream(destino);

				// Transfer bytes from in to out
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
			}
		} catch (FileNotFoundException ex) {
		} catch (IOException e) {
		}
	}

	/**
	 * Deletes the direct children of a directory. Subfolders go only if already empty, because
	 * File.delete cannot remove a non-empty folder, and the folder itself is kept.
	 */
	public static void apagaDiretorio(String diretorio) {

		File pasta = new File(diretorio);

		if (pasta.exists()) {

			File[] arquivos = pasta.listFiles();

			for (File arquivo : arquivos) {
				arquivo.delete();
			}
		}

	}

	/**
	 * Depth-first: children are removed before their folder, because File.delete only removes
	 * empty directories.
	 */
	public static void apagaDiretorioRecursivo(String caminho) {

		File f = new File(caminho);

		if (f.exists()) {

			if (f.isDirectory()) {

				File[] files = f.listFiles();

				for (int i = 0; i < files.length; i++) {
					apagaDiretorioRecursivo(files[i].toString());
				}
			}
			f.delete();
		}
	}

	/**
	 * Builds the expected XML paths for a remittance, e.g. name "x" under "p" gives "p//x.xml".
	 * Remittance 0 takes its names from Validation.getOrcamento, 1 to 8 from
	 * Validation.getDemaisArquivos, and above 8 the list is empty.
	 */
	public static List<String> listaXMLPorCaminho(String caminho, int exercicio, int remessa) {

		List<String> arquivos = new ArrayList<>();

		if (remessa < 7) {

			List<String> listaArquivos = remessa == 0 ? Validation.getOrcamento(exercicio, remessa)

			: Validation.getDemaisArquivos(exercicio, remessa);

			for (String arquivo : listaArquivos) {
				arquivos.add(caminho + "//" + arquivo + ".xml");
			}

		} else {

			if (remessa == 7) {
				for (String arquivo : Validation.getDemaisArquivos(exercicio, remessa)) {
					arquivos.add(caminho + "//" + arquivo + ".xml");
				}
			}

			if (remessa == 8) {

				for (String arquivo : Validation.getDemaisArquivos(exercicio, remessa)) {
					arquivos.add(caminho + "//" + arquivo + ".xml");
				}

			}
		}

		return arquivos;

	}

	/**
	 * Lists every entry of the folder, subfolders included, as caminho//name. The path must be an
	 * existing directory, since listFiles returns null otherwise.
	 */
	public static List<String> listaXMLPorCaminho(String caminho) {

		List<String> arquivos = new ArrayList<>();

		File arquivo = new File(caminho);

		for (File arq : arquivo.listFiles()) {

			arquivos.add(caminho + "//" + arq.getName());

		}

		return arquivos;
	}

	/**
	 * A negative remessa zips everything in caminho; otherwise only the expected files are zipped.
	 * The zip is then encrypted into the same path with "remessas" replaced by "remessa", and the
	 * plain zip is deleted. So the name must contain "remessas" for the two files to differ.
	 */
	public static void compactar(String arquivoZip, String caminho, int exercicio, int remessa) {

		// Create a buffer for reading the files
		byte[] dados = new byte[TAMANHO_BUFFER];
		List<String> arquivos = remessa < 0 ? listaXMLPorCaminho(caminho) : listaXMLPorCaminho(caminho, exercicio,
				remessa);

		criaDiretorio(arquivoZip);

		BufferedInputStream origem = null;
		FileInputStream streamDeEntrada = null;
		try {
			FileOutputStream destino = new FileOutputStream(new File(arquivoZip));
			ZipOutputStream saida = new ZipOutputStream(new BufferedOutputStream(destino));

			ZipEntry entry = null;

			for (String arquivo : arquivos) {
				if (arquivo != null && !arquivo.isEmpty()) {
					File file = new File(arquivo);
					streamDeEntrada = new FileInputStream(file);
					origem = new BufferedInputStream(streamDeEntrada, TAMANHO_BUFFER);

					// Entries are stored under the bare file name, so folder structure is not kept
					// inside the zip.
					entry = new ZipEntry(file.getName());
					saida.putNextEntry(entry);
					int cont;

					while ((cont = origem.read(dados, 0, TAMANHO_BUFFER)) != -1) {
						saida.write(dados, 0, cont);
					}

					// Fecha o arquivo de entrada
					origem.close();

				}
			}
			// Fecha o zip

			saida.close();

			FileInputStream deschaveado = new FileInputStream(arquivoZip);
			FileOutputStream chaveado = new FileOutputStream(arquivoZip.replace("remessas", "remessa"));
			File zipTemp = new File(arquivoZip);

			// doCopy has already closed both streams inside encrypt, so the two close calls after
			// it repeat that work. Deleting zipTemp then leaves only the encrypted file.
			encrypt(deschaveado, chaveado);
			deschaveado.close();
			chaveado.close();
			zipTemp.delete();

		} catch (Exception e) {
			System.out.println(e.getMessage());
		} catch (Throwable e) {
			System.out.println(e.getMessage());
		}
	}

	/**
	 * Creates xml/<exercicio>/0 through 8 in the working directory, matching the remittance range
	 * that listaXMLPorCaminho handles. It keeps going after a failed mkdirs and returns false if
	 * any failed.
	 */
	public static boolean criaDiretorioBasico(int exercicio) {

		windowsCommand();

		Boolean ok = true;
		Boolean aux = true;
		for (int i = 0; i < 9; i++) {

			File pasta = new File(diretorioAtual() + "//xml//" + exercicio + "//" + i);

			if (!pasta.exists()) {
				aux = pasta.mkdirs();
				if (!aux) {
					ok = aux;
				}
			}
		}

		return ok;
	}

	@SuppressWarnings("unused")
	public static boolean enviar(String idUnidadeGestora, int exercicio, int remessa, String opcao, int poder,
			String responsavel, String tipo, String chaveAutenticacao, boolean chaveSimulada,
			boolean ehUnidadeFilhaPrincipal) throws RemoteException {

		return false;
	}

	public static Thread getAtualThread() {

		Thread thread = null;
		try {

			thread = Thread.currentThread();

		} catch (Exception e)

		{
			thread = null;
		}
		return thread;
	}

	/**
	 * Active only in descarga or debug mode. In debug mode off the server the text is echoed to
	 * the console. When the current thread is a DescargaThread, writing is handed to the
	 * three-argument version along with that thread's lock number.
	 */
	public static void salvarLogFila(String arquivo, String texto) {
		if (SicapFactory.isModoDescarga() || SicapFactory.isModoDebug()) {

			Thread thread = getAtualThread();
			if (thread != null) {

				if (SicapFactory.isModoDebug() && !SicapFactory.isOnServer()) {
					System.out.println(texto);
				}

				if (thread instanceof DescargaThread) {

					salvarLogFila(arquivo, String.valueOf(((DescargaThread) thread).getNumeroLock()), texto);
				}
			} else {

				if (SicapFactory.isModoDebug()) {
					System.out.println(texto);
				}
				String data = new Date().toStringDate().replace("/", "_");
				escreverArquivo(new File("log" + System.getProperty("file.separator") + arquivo + "_" + data + ".txt"),
						new Date().toStringDateAndHour() + texto, true, null);
			}

		}
	}

	/**
	 * Only in descarga mode: prints "(n) text" and appends it to log/<arquivo>_<date>_<n>.txt.
	 * Slashes in the date text become underscores so they do not create subfolders.
	 */
	public static void salvarLogFila(String arquivo, String numeroLock, String texto) {

		if (SicapFactory.isModoDescarga()) {
			System.out.println("(" + numeroLock + ") " + texto);

			String data = new Date().toStringDate().replace("/", "_");
			escreverArquivo(new File("log" + System.getProperty("file.separator") + arquivo + "_" + data + "_"
					+ numeroLock + ".txt"), new Date().toStringDateAndHour() + "(" + numeroLock + ") " + texto, true,
					null);
		}
	}

	/**
	 * Appends to log/<arquivo> unless descarga mode is on without debug.
	 */
	public static void salvarLogDebug(String arquivo, String texto) {

		if (!SicapFactory.isModoDescarga() || SicapFactory.isModoDebug()) {

			escreverArquivo(new File("log" + System.getProperty("file.separator") + arquivo), texto, true, null);
		}
	}

	public static void escreverArquivo(File arquivo, String texto) {
		// Passes append=false, so the file is overwritten.
		escreverArquivo(arquivo, texto, false, null);
	}

	/**
	 * Creates the parent folder, then writes the text followed by a line separator. When encode is
	 * set, the FileOutputStream is opened without the append flag, so the file is overwritten
	 * whatever append says; FileWriter honours append only when encode is null.
	 */
	public static void escreverArquivo(File arquivo, String texto, boolean append, String encode) {
		try {

			criaDiretorio(arquivo.getAbsolutePath());

			// Any path containing "logFila" is redirected, e.g. log/logFila_x.txt becomes
			// log/logFila2017_x.txt.
			if (arquivo.getAbsoluteFile().toString().contains("logFila")) {
				arquivo = new File(arquivo.getAbsoluteFile().toString().replaceAll("logFila", "logFila2017"));
			}

			if (!arquivo.exists()) {

				arquivo.createNewFile();
			}

			BufferedWriter bufferedWriter = null;
			if (encode != null) {
				OutputStreamWriter fileWriter = new OutputStreamWriter(new FileOutputStream(arquivo), encode);
				bufferedWriter = new BufferedWriter(fileWriter);
			} else {
				FileWriter fileWriter = new FileWriter(arquivo, append);
				bufferedWriter = new BufferedWriter(fileWriter);
			}

			bufferedWriter.write(texto);
			bufferedWriter.newLine();
			bufferedWriter.close();
			bufferedWriter = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void limpaArquivoLog(File arquivo) {
		try {
			if (arquivo.exists()) {
				arquivo.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call leaves ultimoArquivo.txt in the working directory holding only the given folder.
	 * An existing file is deleted and the method calls itself to recreate it; an empty string
	 * changes nothing.
	 */
	public static void salvarUltimaPasta(String pasta) {
		if (!pasta.isEmpty()) {
			File arquivo = new File("ultimoArquivo.txt");

			if (!arquivo.exists()) {
				try {
					arquivo.createNewFile();
					escreverArquivo(arquivo, pasta);
				} catch (Exception e) {
				}
			} else {
				arquivo.delete();
				salvarUltimaPasta(pasta);
			}
		}
	}

	/**
	 * Returns the folder saved by salvarUltimaPasta, or "" when none is stored.
	 */
	public static String verUltimaPasta() {
		String pasta = "";

		String retorno = lerArquivo("ultimoArquivo.txt");
		if (retorno != null && !retorno.isEmpty()) {
			pasta = retorno;
		}
		return pasta;
	}

	/**
	 * Each readLine overwrites conteudo, so only the last line read is returned. A missing file
	 * gives "", and an IOException returns what was read up to that point.
	 */
	public static String lerArquivo(String arquivo) {
		File arquivoFile = new File(arquivo);
		BufferedReader in;
		String conteudo = "";
		if (arquivoFile.exists()) {
			try {
				in = new BufferedReader(new FileReader(arquivoFile), 100000);

				while (in.ready()) {
					conteudo = in.readLine();
				}
				in.close();
			} catch (IOException e) {
				return conteudo;
			}
		}
		return conteudo;
	}

	/**
	 * Joins all lines with no separator between them, so "a" and "b" on two lines give "ab". A
	 * null encoding means ISO-8859-1.
	 */
	public static String lerArquivoTotal(String arquivo, String encoding) {

		if (encoding == null) {
			encoding = "ISO-8859-1";
		}

		File arquivoFile = new File(arquivo);

		BufferedReader in;

		StringBuffer conteudo = new StringBuffer();

		if (arquivoFile.exists()) {

			try {

				in = new BufferedReader(new InputStreamReader(new FileInputStream(arquivoFile), encoding));

				String line;

				while ((line = in.readLine()) != null) {
					conteudo.append(line);
				}
				in.close();
			} catch (IOException e) {
				return conteudo.toString();
			}
		}
		return conteudo.toString();
	}

	/**
	 * Encodes with the platform charset, decodes as UTF-8, then round-trips through ISO-8859-1.
	 * That last step turns characters outside Latin-1 into '?', so "ã" survives and "€" becomes
	 * "?". Null gives "".
	 */
	public static String convertUTF8toISO(String palavra) {
		if (palavra == null) {
			return "";
		}
		byte utf8bytes[] = palavra.getBytes();

		Charset utf8charset = Charset.forName("UTF-8");
		Charset iso88591charset = Charset.forName("ISO-8859-1");

		String string = new String(utf8bytes, utf8charset);

		byte[] iso88591bytes = string.getBytes(iso88591charset);

		return new String(iso88591bytes, iso88591charset);
	}

	/**
	 * Reads the platform-charset bytes as ISO-8859-1; the UTF-8 round-trip after that changes
	 * nothing. On a UTF-8 platform, "ã" (bytes C3 A3) becomes "Ã£".
	 */
	public static String convertISOtoUTF8(String palavra) {
		if (palavra == null) {
			return "";
		}
		byte iso88591bytes[] = palavra.getBytes();

		Charset iso88591charset = Charset.forName("ISO-8859-1");
		Charset utf8charset = Charset.forName("UTF-8");

		String string = new String(iso88591bytes, iso88591charset);

		byte[] utf8bytes = string.getBytes(utf8charset);

		return new String(utf8bytes, utf8charset);
	}

	/**
	 * SimpleDateFormat is lenient by default, so a day past the end of a month rolls into the next
	 * month rather than failing. Unparseable text returns null.
	 */
	public static java.sql.Date converterData(String data) {
		DateFormat formato = new SimpleDateFormat("dd/MM/yyyy");

		try {
			return new java.sql.Date(formato.parse(data).getTime());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Writes two lowercase hex digits per byte. The high nibble is masked and shifted back so the
	 * value stays in 0 to 255 without sign extension: 0x0A gives "0"+"a" and -1 gives 0xF0|0x0F,
	 * i.e. "ff".
	 */
	public static String stringHexa(byte[] bytes) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			int parteAlta = ((bytes[i] >> 4) & 0xf) << 4;
			int parteBaixa = bytes[i] & 0xf;
			if (parteAlta == 0)
				s.append('0');
			s.append(Integer.toHexString(parteAlta | parteBaixa));
		}
		return s.toString();
	}

	/**
	 * Hashes the platform-charset bytes of frase and formats them with stringHexa, which keeps
	 * leading zeros, unlike hashArquivo. An unknown algorithm name returns null.
	 */
	public static String gerarHash(String frase, String algoritmo) {
		MessageDigest md;

		try {
			md = MessageDigest.getInstance(algoritmo);

			md.update(frase.getBytes());

			return stringHexa(md.digest());
		} catch (NoSuchAlgorithmException e) {
		}

		return null;
	}

	public static String hqlValidacaorelacional(String tabela, String idTabela, String idUnidadeGestora, String chave) {
		// The id column is "id" plus the entity name, e.g. tabela "Empenho" filters o.idEmpenho;
		// all three values are inserted between single quotes exactly as given.
		return "select max(o.id) from " + tabela + " o where o.id" + tabela + "='" + idTabela
				+ "' and o.infoRemessa.idUnidadeGestora='" + idUnidadeGestora + "' and o.infoRemessa.chave='" + chave
				+ "'";
	}

	/**
	 * Builds one condition per key, joined with " and ", and puts sinal between each key and its
	 * value. Keys "remessa" and "exercicio" are left unquoted. For example, keys idUnidadeGestora
	 * and remessa with values 1 and 3 give "infoRemessa.idUnidadeGestora='1'  and
	 * infoRemessa.remessa=3 ".
	 */
	public static String hqlValidacaorelacional(String tabela, List<String> chaves, List<String> valores, String sinal) {

		String hql = "";
		String aspas = "";
		for (int i = 0; i < chaves.size(); i++) {
			aspas = !chaves.get(i).toLowerCase().equals("remessa")
					&& !chaves.get(i).toLowerCase().equals("exercicio") ? "'" : "";
			String and = i == 0 ? "" : " and ";
			// Takes the key without its first two characters, so every key must have at least two;
			// "idRubrica" ends up as "rubricaDespesa.idRubrica".
			String tabelarelacional = chaves.get(i).substring(2, chaves.get(i).length());
			tabelarelacional = tabelarelacional.equals("Rubrica") ? "rubricaDespesa" : tabelarelacional;
			tabelarelacional = chaves.get(i).toLowerCase().startsWith("")
					&& !chaves.get(i).contains("UnidadeGestora") ? inicialMinuscula(tabelarelacional) + "." : "";
			tabelarelacional = chaves.get(i).equals("chave") || chaves.get(i).equals("exercicio")
					|| chaves.get(i).equals("remessa") || chaves.get(i).equals("idUnidadeGestora") ? "infoRemessa."
					: tabelarelacional;
			tabelarelacional = chaves.get(i).equals("chave") || chaves.get(i).equals("exercicio")
					|| chaves.get(i).equals("remessa") || chaves.get(i).contains("") ? tabelarelacional
					: "";
			hql = hql + and + tabelarelacional + chaves.get(i) + sinal + aspas + valores.get(i) + aspas + " ";
		}

		return "select max(o.id) from " + tabela + " o where " + hql;
	}

	/**
	 * Builds the same conditions as the four-argument version but picks the operator per key.
	 * Every key other than remessa uses "=".
	 */
	public static String hqlValidacaorelacional(String tabela, List<String> chaves, List<String> valores) {
		String hql = "";

		String aspas = "";
		for (int i = 0; i < chaves.size(); i++) {
			aspas = !chaves.get(i).toLowerCase().equals("remessa")
					&& !chaves.get(i).toLowerCase().equals("exercicio") ? "'" : "";
			String and = i == 0 ? "" : " and ";
			String tabelarelacional = chaves.get(i).substring(2, chaves.get(i).length());
			tabelarelacional = tabelarelacional.equals("Rubrica") ? "rubricaDespesa" : tabelarelacional;
			tabelarelacional = chaves.get(i).toLowerCase().startsWith("")
					&& !chaves.get(i).contains("UnidadeGestora") ? inicialMinuscula(tabelarelacional) + "." : "";
			tabelarelacional = chaves.get(i).equals("chave") || chaves.get(i).equals("exercicio")
					|| chaves.get(i).equals("remessa") || chaves.get(i).equals("idUnidadeGestora") ? "infoRemessa."
					: tabelarelacional;
			tabelarelacional = chaves.get(i).equals("chave") || chaves.get(i).equals("exercicio")
					|| chaves.get(i).equals("remessa") || chaves.get(i).contains("") ? tabelarelacional
					: "";

			// For Empenho, Liquidacao and Pagamento, remessa always uses "<=". For other tables
			// the value is parsed: "5" gives "<=" and "8" gives "=", and a non-numeric value
			// throws NumberFormatException.
			String sinal = chaves.get(i).equals("remessa") ? "<=" : "=";

			if (!tabela.equals("Empenho") && !tabela.equals("Liquidacao") && !tabela.equals("Pagamento")) {
				sinal = chaves.get(i).equals("remessa") && Integer.parseInt(valores.get(i)) < 7 ? "<=" : "=";
			}

			hql = hql + and + tabelarelacional + chaves.get(i) + sinal + aspas + valores.get(i) + aspas + " ";

		}

		String sql = "select max(o.id) from " + tabela + " o where " + hql;

		return sql;
	}

	/**
	 * Lowercases only the first character; an empty string comes back unchanged.
	 */
	public static String inicialMinuscula(String nome) {
		char[] chars = nome.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = i == 0 ? Character.toLowerCase(chars[i]) : chars[i];
		}
		return String.valueOf(chars);
	}

	public static String capitalize(String nome) {
		char[] chars = nome.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = i == 0 ? Character.toUpperCase(chars[i]) : chars[i];
		}
		return String.valueOf(chars);
	}

	/**
	 * Matches any of the accounts through filtroIn, limited to the remittance's exact unit,
	 * exercise and number.
	 */
	public static String hqlValidacaoExisteContas(String tabela, String idConta, InfoRemessa remessa,
			List<String> contas) {

		String filtroContas = filtroIn(contas);

		return "select max(o.id) from " + tabela + " o where o." + idConta + " in " + filtroContas
				+ " and o.infoRemessa.idUnidadeGestora='" + remessa.getIdUnidadeGestora()
				+ "' and o.infoRemessa.exercicio=" + remessa.getExercicio() + "  and o.infoRemessa.remessa="
				+ remessa.getRemessa();
	}

	public static String hqlValidacaoExisteContas(String tabela, String idConta, InfoRemessa remessa, String conta) {

		return "select max(o.id) from " + tabela + " o where o." + idConta + " = '" + conta
				+ "' and o.infoRemessa.idUnidadeGestora='" + remessa.getIdUnidadeGestora()
				+ "' and o.infoRemessa.exercicio=" + remessa.getExercicio() + "  and o.infoRemessa.remessa="
				+ remessa.getRemessa();
	}

	public static String hqlValidacaoExisteFonteRecurso(String tabela, InfoRemessa remessa, List<String> contas) {

		String filtroContas = filtroIn(contas);

		return "select max(o.id) from " + tabela + " o where o.fonteRecurso.idFonteRecurso in " + filtroContas
				+ " and o.infoRemessa.idUnidadeGestora='" + remessa.getIdUnidadeGestora()
				+ "' and o.infoRemessa.exercicio=" + remessa.getExercicio() + "  and o.infoRemessa.remessa="
				+ remessa.getRemessa();
	}

	/**
	 * LIKE with a trailing %, so conta "12" matches every source id that starts with "12".
	 */
	public static String hqlValidacaoExisteFonteRecurso(String tabela, InfoRemessa remessa, String conta) {

		return "select max(o.id) from " + tabela + " o where o.fonteRecurso.idFonteRecurso LIKE '" + conta + "%'"
				+ " and o.infoRemessa.idUnidadeGestora='" + remessa.getIdUnidadeGestora()
				+ "' and o.infoRemessa.exercicio=" + remessa.getExercicio() + "  and o.infoRemessa.remessa="
				+ remessa.getRemessa();
	}

	/**
	 * Filters on the exact remittance number; the six-argument version takes the operator from the
	 * caller instead.
	 */
	public static String hqlValidacaorelacional(String tabela, String idTabela, String idUnidadeGestora, int remessa,
			int exercicio) {

		String filtro = "=";

		String filtroRemessa = "  and o.infoRemessa.remessa" + filtro + remessa;

		return "select max(o.id) from " + tabela + " o where o.id" + tabela + "='" + idTabela
				+ "' and o.infoRemessa.idUnidadeGestora='" + idUnidadeGestora + "' and o.infoRemessa.exercicio="
				+ exercicio + filtroRemessa;
	}

	public static String hqlValidacaorelacional(String tabela, String idTabela, String idUnidadeGestora, int remessa,
			int exercicio, String filtro) {

		String filtroRemessa = "  and o.infoRemessa.remessa" + filtro + remessa;

		return "select max(o.id) from " + tabela + " o where o.id" + tabela + "='" + idTabela
				+ "' and o.infoRemessa.idUnidadeGestora='" + idUnidadeGestora + "' and o.infoRemessa.exercicio="
				+ exercicio + filtroRemessa;
	}

	/**
	 * Same filters as the id-based version, but covering every row of the remittance rather than a
	 * single id.
	 */
	public static String hqlValidacaorelacional(String tabela, String idUnidadeGestora, int remessa, int exercicio) {
		String filtro = "=";

		String filtroRemessa = "  and o.infoRemessa.remessa" + filtro + remessa;

		return "select max(o.id) from " + tabela + " o where " + " o.infoRemessa.idUnidadeGestora='"
				+ idUnidadeGestora + "' and o.infoRemessa.exercicio=" + exercicio + filtroRemessa;
	}

	public static String hqlValidacaorelacional(String tabela, String idUnidadeGestora, int remessa, int exercicio,
			String filtro) {

		String filtroRemessa = "  and o.infoRemessa.remessa" + filtro + remessa;

		return "select max(o.id) from " + tabela + " o where " + " o.infoRemessa.idUnidadeGestora='"
				+ idUnidadeGestora + "' and o.infoRemessa.exercicio=" + exercicio + filtroRemessa;
	}

	/**
	 * Has no infoRemessa filter, so rows from every unit and remittance can match.
	 */
	public static String hqlObjeto(String tabela, String idTabela) {
		return "select o from " + tabela + " o where o.id" + tabela + "='" + idTabela + "' ";
	}

	/**
	 * Remittances below 7 use "<=", so remittance 4 matches 0 to 4; 7 and 8 match only themselves.
	 * Sorting by remittance descending puts the latest version first.
	 */
	public static String hqlObjetorelacional(String tabela, String idTabela, String idUnidadeGestora, int remessa,
			int exercicio) {

		String filtro = remessa < 7 ? "<=" : "=";

		return "select o from " + tabela + " o where o.id" + tabela + "='" + idTabela
				+ "' and o.infoRemessa.idUnidadeGestora='" + idUnidadeGestora + "' and o.infoRemessa.exercicio="
				+ exercicio + "  and o.infoRemessa.remessa" + filtro + remessa + " order by o.infoRemessa.remessa desc";
	}

	public static String hqlObjetorelacional(String tabela, String idTabela, String idUnidadeGestora, InfoRemessa chave) {

		return hqlObjetorelacional(tabela, idTabela, idUnidadeGestora, chave.getRemessa(), chave.getExercicio());
	}

	/**
	 * Native SQL version of the same rule, joining the infoRemessa table on chave and filtering on
	 * its columns.
	 */
	public static String sqlObjetorelacional(String tabela, String idTabela, String idUnidadeGestora, InfoRemessa chave) {

		int remessa = chave.getRemessa();
		int exercicio = chave.getExercicio();

		String filtro = remessa < 7 ? "<=" : "=";

		String sql = "select o.* from " + tabela + " o inner join infoRemessa i on i.chave = o.chave where o.id"
				+ tabela + "='" + idTabela + "' and i.idUnidadeGestora='" + idUnidadeGestora
				+ "' and i.exercicio=" + exercicio + "  and i.remessa" + filtro + remessa + " order by i.remessa desc";

		return sql;

	}

	public static String hqlObjetorelacional(String tabela, String idUnidadeGestora, InfoRemessa chave) {

		int remessa = chave.getRemessa();
		int exercicio = chave.getExercicio();

		String filtro = remessa < 7 ? "<=" : "=";

		return "select o from " + tabela + " o where o.infoRemessa.idUnidadeGestora='" + idUnidadeGestora
				+ "' and o.infoRemessa.exercicio=" + exercicio + "  and o.infoRemessa.remessa" + filtro + remessa
				+ " order by o.infoRemessa.remessa desc";
	}

	/**
	 * The operator comes from the caller, e.g. "<" selects only earlier remittances.
	 */
	public static String hqlObjetorelacional(String tabela, InfoRemessa chave, String operador) {
		int remessa = chave.getRemessa();
		int exercicio = chave.getExercicio();
		return "select o from " + tabela + " o where o.infoRemessa.idUnidadeGestora='" + chave.getIdUnidadeGestora()
				+ "' and o.infoRemessa.exercicio=" + exercicio + "  and o.infoRemessa.remessa" + operador + remessa
				+ " order by o.infoRemessa.remessa desc";
	}

	/**
	 * Prefixes each error with the file name and "<splitErro>", unless the error already contains
	 * that marker, and joins the errors with "==||==". The final substring removes the trailing
	 * separator's six characters, so an empty list throws StringIndexOutOfBoundsException.
	 */
	public static String montaMensagemValidacao(String arquivo, List<String> erros) {
		String mensagem = "";

		for (String erro : erros) {

			String index = "";

			if (erro.indexOf("<splitErro>") < 0) {
				index = "<splitErro>";
			}

			erro = arquivo + index + erro;

			mensagem += erro + "==||==";
		}
		mensagem = mensagem.substring(0, mensagem.length() - 6);
		return mensagem;
	}

	/**
	 * Compares only the first character of principal, ignoring case, so list entries longer than
	 * one character never match. An empty principal throws.
	 */
	public static boolean comecaCom(String principal, List<String> palavras) {
		boolean retorno = false;
		for (String letra : palavras) {
			String letrinha = String.valueOf(principal.charAt(0));
			if (letrinha.equalsIgnoreCase(letra)) {
				retorno = true;
			}
		}
		return retorno;
	}

	/**
	 * The do-while stops at the first match. A metodoBusca outside 0 to 2 never matches, and a
	 * null or empty list returns false.
	 */
	@Assinatura(Autor = "Autor Exemplo", DataCriacao = "05/12/2012", Descricao = "busca uma palavra dentro de uma lista de String", Parametros = {
			"List<String> lista: lista de palavras;",
			"String palavraBuscada: palavra de pesquisa;",
			"int metodoBusca: 0 - string no inicio da palavra; 1 - string em qualquer lugar da palavra; 2 - string no fim da palavra;" })
	public static boolean existeString(List<String> lista, String palavraBuscada, int metodoBusca) {
		if (lista != null && lista.size() >= 1) {
			int tamanho = 0;
			boolean existe = false;
			do {
				switch (metodoBusca) {
				case 0:
					if (lista.get(tamanho).startsWith(palavraBuscada)) {
						existe = true;
					}
					break;
				case 1:
					if (lista.get(tamanho).indexOf(palavraBuscada) >= 0) {
						existe = true;
					}
					break;
				case 2:
					if (lista.get(tamanho).endsWith(palavraBuscada)) {
						existe = true;
					}
					break;
				default:
					break;
				}
				tamanho++;
			} while (!existe && tamanho < lista.size());
			return existe;
		}
		return false;
	}

	/**
	 * For each searched word, messages are scanned until its first match, so each word is added at
	 * most once, in the order of palavrasBuscadas. Messages that are null or have empty content
	 * are skipped. A null or empty lista returns null rather than an empty list.
	 */
	@Assinatura(Autor = "Outro Autor", DataCriacao = "03/12/2013", Descricao = "busca uma palavra dentro de uma lista de Mensagens", Parametros = {
			"ListaMensagem lista: lista de palavras;",
			"String[] palavrasBuscadas: lista de palavras a serem pesquisadas;",
			"int metodoBusca: 0 - string no inicio da palavra; 1 - string em qualquer lugar da palavra; 2 - string no fim da palavra;" })
	public static List<String> existeString(List<Mensagem> lista, String[] palavrasBuscadas, int metodoBusca) {
		if (lista != null && lista.size() >= 1) {
			int tamanho;
			boolean existe = false;
			List<String> retorno = new ArrayList<String>();
			for (String palavraBuscada : palavrasBuscadas) {
				tamanho = 0;
				existe = false;
				do {
					if (lista.get(tamanho) != null && !lista.get(tamanho).getConteudo().isEmpty()) {
						switch (metodoBusca) {
						case 0:
							if (lista.get(tamanho).getConteudo().startsWith(palavraBuscada)) {
								retorno.add(palavraBuscada);
								existe = true;
							}
							break;
						case 1:
							if (lista.get(tamanho).getConteudo().indexOf(palavraBuscada) >= 0) {
								retorno.add(palavraBuscada);
								existe = true;
							}
							break;
						case 2:
							if (lista.get(tamanho).getConteudo().endsWith(palavraBuscada)) {
								retorno.add(palavraBuscada);
								existe = true;
							}
							break;
						default:
							break;
						}
					}
					tamanho++;
				} while (!existe && tamanho < lista.size());
			}
			return retorno;
		}
		return null;
	}

	/**
	 * Parses the first four characters, so "2020ABC" gives 2020. Shorter input throws
	 * StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
	 */
	public static int retiraAnoIdentificador(String identificador) {
		return Integer.parseInt(identificador.substring(0, 4));
	}

	public static void limpaTabelaDados(DefaultTableModel model) {
		model.setRowCount(0);
	}

	public static void limpaTabelaDados(MensagemTableModel model) {
		model.limparDados();
	}

	/**
	 * Hashes the reversed text, so "abc" is digested as "cba", using platform-charset bytes.
	 * BigInteger formatting drops leading zero digits, as in hashArquivo.
	 */
	public static String md5(String texto) {

		MessageDigest md5 = null;
		texto = inverteString(texto);
		try {
			md5 = MessageDigest.getInstance("");
		} catch (NoSuchAlgorithmException e) {
		}
		BigInteger hash = new BigInteger(1, md5.digest(texto.getBytes()));
		texto = hash.toString(16);

		return texto;
	}

	public static String inverteString(String palavra) {
		String novaPalavra = "";
		for (int i = palavra.toCharArray().length - 1; i >= 0; i--) {
			novaPalavra += palavra.charAt(i);
		}
		return novaPalavra;
	}

	/**
	 * Quotes and comma-joins the values, e.g. ["1","2"] gives "('1','2')". The substring removes
	 * the last comma, but for an empty list it removes the "(" and the result is ")".
	 */
	public static String filtroIn(List<String> lista) {
		String filtroContas = "(";
		for (String conta : lista) {
			filtroContas += "'" + conta + "',";
		}

		filtroContas = filtroContas.substring(0, filtroContas.length() - 1) + ")";
		return filtroContas;
	}

	/**
	 * Writes columns 1 and 2 of each row, tab-separated under a header, and skips column 0. On
	 * Windows line.separator is "\r\n", so each line ends with "\r\r\n"; newlines inside cells are
	 * replaced by the same sequence.
	 */
	@Deprecated
	public void exportarTableModel(DefaultTableModel model, String nomeArquivoSaida) {
		try {
			String novaLinha;
			if (System.getProperty("file.separator").equals("\\")) {
				novaLinha = "\r" + System.getProperty("line.separator");
			} else {
				novaLinha = System.getProperty("line.separator");
			}
			@SuppressWarnings({ "rawtypes", "unchecked" })
			Iterator<Vector> iterator = model.getDataVector().iterator();
			if ((iterator == null) || (nomeArquivoSaida == null)) {
				return;
			}
			StringBuffer contenu = new StringBuffer("");
			contenu.append(model.getColumnName(1) + "\t");
			contenu.append(model.getColumnName(2) + "\t");
			contenu.append(novaLinha);
			while (iterator.hasNext()) {
				@SuppressWarnings("rawtypes")
				Vector row = iterator.next();
				contenu.append(row.get(1).toString().replaceAll("\n", novaLinha) + "\t");
				contenu.append(row.get(2).toString().replaceAll("\n", novaLinha));
				contenu.append(novaLinha);
				row = null;
			}
			FileWriter arquivo = new FileWriter(nomeArquivoSaida);
			arquivo.write(new String(contenu));
			arquivo.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same layout as the DefaultTableModel version, with each Mensagem's arquivo and conteudo as
	 * the two columns.
	 */
	public void exportarTableModel(MensagemTableModel model, String nomeArquivoSaida) {
		try {
			String novaLinha;
			if (System.getProperty("file.separator").equals("\\")) {
				novaLinha = "\r" + System.getProperty("line.separator");
			} else {
				novaLinha = System.getProperty("line.separator");
			}
			Iterator<Mensagem> iterator = model.getData().iterator();
			if ((iterator == null) || (nomeArquivoSaida == null)) {
				return;
			}
			StringBuffer contenu = new StringBuffer("");
			contenu.append(model.getColumnName(1) + "\t");
			contenu.append(model.getColumnName(2) + "\t");
			contenu.append(novaLinha);
			while (iterator.hasNext()) {
				Mensagem row = iterator.next();
				contenu.append(row.getArquivo().toString().replaceAll("\n", novaLinha) + "\t");
				contenu.append(row.getConteudo().toString().replaceAll("\n", novaLinha));
				contenu.append(novaLinha);
				row = null;
			}
			FileWriter arquivo = new FileWriter(nomeArquivoSaida);
			arquivo.write(new String(contenu));
			arquivo.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static String converterParaXML(DefaultEntity e) {
		XStream s = new XStream();
		return s.toXML(e);
	}

	public static String converterParaXML(List l) {
		XStream s = new XStream();

		return s.toXML(l);
	}

	/**
	 * Gzips the ISO-8859-1 bytes and maps each output byte back to one character in 0 to 255, so
	 * decompress can restore the exact bytes. Characters outside Latin-1 become '?' before
	 * compression, and null or empty input is returned as is.
	 */
	public static String compress(String str) throws IOException {
		if ((str == null) || (str.length() == 0)) {
			return str;
		}

		if (SicapFactory.isModoDebug()) {
			System.out.println("String length  : " + str.length());
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(str.getBytes("ISO-8859-1"));
		gzip.close();
		String outStr = out.toString("ISO-8859-1");

		if (SicapFactory.isModoDebug()) {
			System.out.println("Output String lenght compress: " + outStr.length());
		}

		out.close();
		out = null;
		gzip = null;

		return outStr;

	}

	public static String decompress(String str) throws IOException {
		if ((str == null) || (str.length() == 0)) {
			return str;
		}

		if (SicapFactory.isModoDebug()) {
			System.out.println("Input String length : " + str.length());
		}

		// Reverses compress by turning the text back into the same ISO-8859-1 bytes before
		// ungzipping, then reads the result one character at a time.
		GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(str.getBytes("ISO-8859-1")));
		BufferedReader bf = new BufferedReader(new InputStreamReader(gis, "ISO-8859-1"));
		int caractere;
		StringBuilder reply = new StringBuilder();

		while ((caractere = bf.read()) != -1) {
			reply.append((char) caractere);
		}

		if (SicapFactory.isModoDebug()) {
			System.out.println("Output String lenght decompress: " + reply.length());
		}

		return reply.toString();

	}

	public static void listarErros(ValidationException e) {
		// Prints one line per message as "arquivo --- conteudo===TIPO".
		for (Mensagem m : e.getListMessages()) {

			System.out.println(m.getArquivo() + " --- " + m.getConteudo() + "===" + m.getTipo().name());
		}
	}

}
