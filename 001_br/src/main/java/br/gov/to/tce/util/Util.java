/*
 * Static helpers for the rest of the program. They handle string cleanup and zero padding,
 * account-code levels, hashing, masks for phone, CEP and currency, date arithmetic and lookups by
 * reflection. Most methods are independent and keep no state; the shared state is two static
 * fields, with `mascararDinheiro` holding a formatter for any caller. The session-based methods
 * (`getDataCidade`, `getControlDates`) read the current organisation, year and month through
 * `JayReflection` path strings. `parseStringToNumber(Object, Object)` picks a `JavaTypes` constant
 * from the sample value's runtime type and passes it to the enum-based overload.
 */
package br.gov.to.tce.util;

import br.gov.to.tce.model.DefaultEnum;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.swing.text.MaskFormatter;

public class Util {

	/**
	 * Separator for the running platform, read once when the class loads.
	 */
	public static String barra = java.lang.System.getProperty("file.separator");

	/**
	 * Currency format for the pt-BR locale. NumberFormat is not synchronized, so threads sharing
	 * this instance need their own locking.
	 */
	public static NumberFormat mascararDinheiro = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));

	/**
	 * Maps a short key to a subpackage of the model package; any other key gives an empty string.
	 */
	public static String getPackage(String pkg) {
		String packageModel = "br.gov.to.tce.model.";
		switch (pkg) {
		case "relacional":
			return packageModel + "relacional";
		case "orcamentario":
			return packageModel + "orcamentario";
		case "mensal":
			return packageModel + "mensal";
		case "adm":
			return packageModel + "adm";
		}
		return "";

	}
	
	/**
	 * Concatenates the arrays in argument order. The result's component type comes from the first
	 * array, so at least one array must be passed. For example, {1,2} and {3} give a length of 3
	 * and the result {1,2,3}.
	 */
	static <T> T[] joinArrayGeneric(T[]... arrays) {

	    int length = 0;

	    for (T[] array : arrays) {
	        length += array.length;
	    }

	    @SuppressWarnings("unchecked")
		final T[] result = (T[]) Array.newInstance(arrays[0].getClass().getComponentType(), length);

	    int offset = 0;

	    for (T[] array : arrays) {
	        System.arraycopy(array, 0, result, offset, array.length);
	        offset += array.length;
	    }

	    return result;
	}
	


	/**
	 * Copies `classeSet` segment by segment but takes the third segment (index 2) from
	 * `classeGet`; "a.b.c.D" with "x.y.z.W" gives "a.b.z.D". `classeGet` needs at least three
	 * dot-separated segments.
	 */
	public static String getPacotePorClasse(String classeSet, String classeGet) {
		String retorno = "";
		for (int i = 0; i < classeSet.split("[.]").length; i++) {
			retorno += i != 2 ? classeSet.split("[.]")[i] + "." : classeGet.split("[.]")[2] + ".";
		}
		// Drops the trailing dot added after the last segment.
		return retorno.substring(0, retorno.length() - 1);
	}

	/**
	 * Right-pads with zeros to 16 characters; "123" becomes "123" followed by thirteen zeros.
	 * Input of 16 or more characters is returned unchanged.
	 */
	public static String completaZeros(String campo) {
		StringBuffer conta = new StringBuffer();
		conta.append(campo);

		for (int i = campo.length(); i <= 16; i++) {
			if (conta.length() < 16)
				conta.append("0");
		}
		return conta.toString();
	}

	/**
	 * Strips trailing zeros only: "3110000" becomes "311" and "000" becomes "".
	 */
	public String removerZerosDireita(String idcontaOrcamentaria) {
		idcontaOrcamentaria = idcontaOrcamentaria.replaceAll("0*$", "");
		return idcontaOrcamentaria;
	}
	
	/**
	 * Concatenates the map values for keys 1 up to the last level whose value is positive. When no
	 * value is positive, the level is -2, the loop never runs and the result is "".
	 */
	public String removerZerosDireitaMaps(HashMap<Integer, String> mapfilho) {
		int nivelConta = getNivelContaOrcamentariaMap(mapfilho);
		StringBuffer conta = new StringBuffer();
		for (int x = 1; x <= nivelConta; x++) {
			conta.append(mapfilho.get(x));
		}
		return conta.toString();
	}
	
	/**
	 * Each value must parse as an integer, or Integer.valueOf throws. The result is the highest
	 * key i in 1..size whose value is above zero. For {1:"3",2:"1",3:"0"} it returns 2.
	 */
	public int getNivelContaOrcamentariaMap(HashMap<Integer, String> mapNiveis){
		int nivel = -2;
		for (int i = 1; i <= mapNiveis.size(); i++) {
			 if(Integer.valueOf(mapNiveis.get(i)) > 0){
				 nivel = i;
			 }
		}
		return nivel;
	}

	public static String numeroPorExtenso(BigDecimal number) {
		return new Extenso(number).toString();
	}

	public static String numeroPorExtenso(Object number) {
		return numeroPorExtenso((BigDecimal) number);
	}

	/**
	 * NFD splits accented letters into a base letter plus combining marks, and the regex then
	 * drops the marks, so "Ação Fiscal" becomes "acao_fiscal".
	 */
	public static String clearSpecialCharacters(String string) {

		string = Normalizer.normalize(string, Normalizer.Form.NFD);
		string = string.replaceAll("[^\\p{ASCII}]", "");
		string = string.replaceAll(" ", "_");

		return string.toLowerCase();
	}
	
	public static String createFileName(String string) {
		string = Util.clearText(string);
		if (string.trim().equals("")) return "";
		return string.replace(" ", "_");
	}
	
	/**
	 * A null input stays null and a blank one becomes "". Any other input is trimmed before the
	 * accents are removed.
	 */
	public static String clearText(String  string) {
		if (string == null) return null;
		if (string.trim().equals("")) return "";
		string = string.trim();
		string = Normalizer.normalize(string, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
		return string;
	}
	
	/**
	 * Keeps digits only, so "12.345-6" becomes "123456". The decimal variant below also keeps
	 * dots.
	 */
	public static String clearNumberText(String  string) {
		if (string == null) return null;
		if (string.trim().equals("")) return "";
		return string.replaceAll("[^0-9]", "");
	}
	
	public static String clearNumberDecimalText(String  string) {
		if (string == null) return null;
		if (string.trim().equals("")) return "";
		return string.replaceAll("[^0-9.]", "");
	}
	/**
	 * SHA-256 over the password with a fixed suffix appended, encoded as lowercase hex. getBytes
	 * uses the platform default charset, so the same text can hash differently under another
	 * charset. Returns null if the algorithm is unavailable.
	 */
	public static String regenerationHash(String password) {
		try {
			MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
			String salt = "SALT_PLACEHOLDER";
			String passWithSalt = password + salt;
			byte[] passBytes = passWithSalt.getBytes();
			byte[] passHash = sha256.digest(passBytes);
	 
			StringBuilder sb = new StringBuilder();
			
			// Adding 0x100 forces three hex digits and substring(1) keeps the last two; byte 0x0A
			// gives 266, which is "10a", which becomes "0a".
			for(byte s : passHash)
				sb.append(Integer.toString((s & 0xFF) + 0x100, 16).substring(1));
	 
			String generatedPassword = sb.toString();
			return generatedPassword;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * MD5 of the string, encoded as lowercase hex; returns "" if the algorithm is unavailable.
	 */
	public static String generationHash(String string)
	{
		MessageDigest md;
		
		try {
			md = MessageDigest.getInstance("MD5");
			
			md.update(string.getBytes());
			
			byte[] hashMd5 = md.digest();
			
			StringBuilder s = new StringBuilder();
			for (int j = 0; j < hashMd5.length; j++)
			{
				// Isolates the high nibble back in its place, so OR-ing it with the low nibble
				// rebuilds the unsigned byte value. A zero high nibble would make toHexString
				// print one digit.
				int parteAlta = ((hashMd5[j] >> 4) & 0xf) << 4;
				int parteBaixa = hashMd5[j] & 0xf;
				
				// keeps two hex digits per byte
				if (parteAlta == 0) s.append('0');
				s.append(Integer.toHexString(parteAlta | parteBaixa));
			}
			return s.toString();
			
		} catch (NoSuchAlgorithmException e) { e.printStackTrace(); }
		
		return "";
	}
	
	/**
	 * Left-pads with zeros to `length`, so (42, 5) gives "00042". A null value yields `length`
	 * zeros. A longer value comes back unchanged because the loop count is negative.
	 */
	public static String completeNumberWithZero(Object value, Integer length){
		if(value == null){
			value = "";
		}
		
		if(length == value.toString().length())
			return value.toString();
		
		StringBuilder newString = new StringBuilder();
		for(int i = 0; i < (length - value.toString().length()); i++){
			newString.append("0");
		}
		newString.append(value.toString());
		return newString.toString();
	}
	
	public static String removeEnters(String value){
		return value.replace("\n", "").replace("\r", "").replace("\t", "");
	}
	
	public static Boolean checkIndice(String indice) {
		try {
			String[] indiceArray = indice.split("\\.");
			Boolean aux = false;
			
			if (Integer.parseInt(indiceArray[0]) == 0) {
				return false;
			}
			
			// `aux` records that a zero segment was already seen.
			for (int i = 0; i < indiceArray.length; i++) {
				
				if (Integer.parseInt(indiceArray[i]) == 0) {
					aux = true;
					
				} else {
					if (aux) return false;
				}
			}
			
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	public static String clearTextLower(String string){
		return string != null ? string.replace(" ", "").trim().toLowerCase() : "";
	}
	
	public static String clearTextUpper(String string){
		return string != null ? string.replace(" ", "").trim().toUpperCase() : "";
	}
	
	public static String capitalizeWord(String word) {
		return word != null && !word.isEmpty() ? String.valueOf(word.charAt(0)).toUpperCase() + word.substring(1) : "";
	}
	
	public static <T> boolean isEmpty(List<T> list) {
		return list == null ? true : list.size() == 0 ? true : false ;
	}
	
	/**
	 * '#' in the pattern accepts one digit. If the value does not fit the pattern, the unformatted
	 * value is returned.
	 */
	public static String maskFormatter(String value, String pattern) {
		try {
			MaskFormatter mf = new MaskFormatter(pattern);
			
		    // The value holds only the digits, and the formatter inserts the literal characters
		    // from the pattern.
		    mf.setValueContainsLiteralCharacters(false);
		    return mf.valueToString(value);
		} catch (java.text.ParseException ex) {
			return value;
		}
	}
	
	public static String maskTelefone(Object fone) {
		String telefone = fone == null ? "" : fone.toString();
		// Eleven characters select the mask with a five-digit prefix; any other length gets the
		// four-digit one.
		return maskFormatter(telefone, telefone.length() == 11 ?"(##)#####-####" : "(##)####-####");
	}
	
	public static String maskCep(Object cep) {
		return cep != null ? maskFormatter(cep.toString(), "#####-###") : "";
	}
	
	/**
	 * Returns null instead of throwing when the text does not match the pattern.
	 */
	public static java.util.Date stringToDate(String data, String pattern) {
		
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		try {
			return format.parse(data);
		} catch (ParseException e) {
			return null;
		}
	}
	
	/**
	 * Returns "" when the file cannot be read, so callers cannot tell an unreadable file from an
	 * empty one.
	 */
	public static String getFileContent(String file, String charSet) {
		try {
			return new String ( Files.readAllBytes( Paths.get(file) ), charSet);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Parses with the raw List type, so Gson's default mapping decides the element types, giving
	 * LinkedTreeMap for JSON objects.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })	
	public static List<LinkedTreeMap<String, String>> getJsonFromFile(String file, String charSet) {
		String content = getFileContent(file, charSet);
		List<LinkedTreeMap<String, String>> list = new Gson().fromJson(content, List.class);
		return list;
	}

	
	
	/**
	 * Copying reads every element now, so the returned list no longer depends on the source
	 * collection. Null gives an empty list.
	 */
	public static <T> List<T> getListNotLazy(List<T> ListaLazy) {
		
		if (ListaLazy == null) return new ArrayList<>();
		return new ArrayList<>(ListaLazy);
	}
	
	/**
	 * Finds the first index whose toString matches that of `object`, or -1. `object` must not be
	 * null.
	 */
	public static <T> int getIndiceLazyListByObject(T object, List<T> listObject) {

		if (listObject == null || listObject.size() == 0) return -1;

		for (int i = 0; i < listObject.size(); i++) {
			if (listObject.get(i).toString().equals(object.toString())){
					return i;
				}
		}
		
		return -1;
	}
	
	/**
	 * Same search as above but compares with equals.
	 */
	public static <T> int getIndiceLazyListByEntity(T object, List<T> listObject) {

		if (listObject == null || listObject.size() == 0) return -1;

		for (int i = 0; i < listObject.size(); i++) {
				if(listObject.get(i).equals(object)) {
					return i;
				}
		}
		
		return -1;
	}
	
	/**
	 * Keeps digits and commas, then treats the comma as the decimal point: "R$ 1.234,56" becomes
	 * "1234.56". Signs are dropped, and more than one comma makes the BigDecimal constructor
	 * throw.
	 */
	public static BigDecimal stringToBigDecimal(String s){
		if (s == null) return BigDecimal.ZERO;
		s = s.replaceAll("[^,\\d]", "").replace(",", ".");
		return s.equals("") ?  BigDecimal.ZERO :  new BigDecimal(s);
	}
	
	/**
	 * Uses the JVM default locale, not the pt-BR instance in `mascararDinheiro`.
	 */
	public static String maskMoneyBigDecimal(BigDecimal valor) {
		 return NumberFormat.getCurrencyInstance().format(valor);
	}
	
	public static String maskPercentBigDecimal(Object valor) {
		return NumberFormat.getPercentInstance().format(valor);
	}
	
	public static String maskIntegerBigDecimal(Object valor) {
		return NumberFormat.getIntegerInstance().format(valor);
	}
	
	/**
	 * Builds "year-month-lastDay". Calendar supplies the number of days in the date's month, and
	 * the month gets +1 here.
	 */
	public static String getDateLastMonthString(Date date) {
		Calendar calendar = Calendar.getInstance();
	    calendar.setTime(date);
		return date.getYear()+"-"+(date.getMonth()+1)+"-"+calendar.getActualMaximum(Calendar.DAY_OF_MONTH); 
	}
	
	public static Integer getNivel(String codigo) {
		if (codigo == null) return 0;
		Integer nivel = 0;
		String[] arrayCodigo = codigo.split("\\.");
		
		for (int i = 0; i < arrayCodigo.length; i++) {
			nivel = arrayCodigo[i].replace("0", "").equals("") ? nivel : i + 1;
		}
		return nivel;
	}
	

	/**
	 * A null value becomes zero, or "" for an unknown type, before formatting. The value's
	 * toString must parse as a BigDecimal, and `tipo` must not be null.
	 */
	public static Object formatToReport(Object object, String tipo){
		switch (tipo.toLowerCase()) {
		case "money":
			if (object == null) object = BigDecimal.ZERO;
			object = Util.maskMoneyBigDecimal(new BigDecimal(object.toString())).toString();
			return object;
		case "value":
			if (object == null) object = BigDecimal.ZERO;
			// Same as "money" but without the currency prefix, when the formatted text contains
			// it.
			object = Util.maskMoneyBigDecimal(new BigDecimal(object.toString())).toString().replace("R$ ", "");
			return object;
		case "integer":
			if (object == null) object = 0;
			object = Util.maskIntegerBigDecimal(new BigDecimal(object.toString()));
			return object;
		case "percentage":
			if (object == null) object = 0;
			object = Util.maskPercentBigDecimal(new BigDecimal(object.toString()));
			return object;
		default:
			if ( object == null) object = "";
			return object;
		}
	}
	
	/**
	 * Calls the enum's static values() and returns the first constant whose getValor() is the same
	 * object as `value` or equals it. For example, `Integer` 2 with JavaTypes gives BigDecimal. A
	 * missing method or failed call gives null, as does no match.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T parseEnum(Object value, Class<T> clazz) {
		
		if (value == null) return null;
		
		try {
			Method values = clazz.getMethod("values");
		    for (Object item : (Object[]) values.invoke(clazz)) {
		        if (item.getClass().getDeclaredMethod("getValor").invoke(item) == value 
		        		|| item.getClass().getDeclaredMethod("getValor").invoke(item).equals(value)) {
		            return (T) item;
		        }
		    }
		    return null;
		} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
		    return null;
		}
	}
	
	/**
	 * Calendar.add rolls the month and year over, and a negative `days` moves backwards.
	 */
	public static java.util.Date setAddDaysToDate(int days, java.util.Date date){
		
		if(date == null) return null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add( Calendar.DATE, days);
		return cal.getTime();
	}
	
	public static int calculateDaysCompare(java.util.Date dateOne, java.util.Date dateTwo){
        // Whole days between the dates plus one, so both ends count: the same day gives 1, and the
        // 1st to the 3rd gives 3. Integer division truncates any partial day.
        int diferencaDias = (int) ((dateTwo.getTime() - dateOne .getTime()) / 1000 / 60 / 60 / 24 + 1);
        return diferencaDias;
	}
	
	/**
	 * Eleven characters are formatted as a CPF and any other length as a CNPJ.
	 */
	public static String imprimeCPFCNPJ( Object identificador) {
		if ( identificador == null) return "";
		return identificador.toString().length() == 11 ? Cpf.imprimeCPF(identificador.toString()) : Cnpj.imprimeCNPJ(identificador.toString());
	}
	
	/**
	 * Produces "CITY/UF, day de month de year" from the session's managing unit address. Both
	 * session values must be present, or toUpperCase fails on null.
	 */
	public static String getDataCidade(Date data) {
		String cidade = (String) JayReflection.getObject("SessionModel.orgao.unidadeGestora.endereco.cidade.nome");
		String estado = (String) JayReflection.getObject("SessionModel.orgao.unidadeGestora.endereco.cidade.estado.uf");
		
		return cidade.toUpperCase() + "/" + estado +", " + data.getDay() +" de "+ Date.getSpelledMonth(data.getMonth()) + " de " + data.getYear();  
	}
	
	public static String getDataCidade() {
		return getDataCidade(new Date());
	}
	
	public static String getDataCidadeTeste(Date data) {
		return "ESPERANTINA/TO, " + data.getDay() +" de "+ Date.getSpelledMonth(data.getMonth()+1) + " de " + data.getYear();  
	}
	
	public static String getCidadeDataExtenso(String cidade, Date data) {
		return cidade + ", " + data.getDay() +" de "+ Date.getSpelledMonth(data.getMonth()+1) + " de " + data.getYear() + ".";  
	}
	
	/**
	 * Reads the year and month from the session. Returns six dates in fixed order: the month's
	 * first day twice, its last day twice, then 1 January and 31 December.
	 */
	public static List<java.util.Date> getControlDates() {
		java.util.List<java.util.Date> list = new ArrayList<>();
		
		Integer exercicio = (Integer) JayReflection.getObject("SessionModel.getExercicio");
		Integer mes = (Integer) JayReflection.getObject(JayReflection.getObject("SessionModel.getMes"), "valor");
		
		// Calendar months are zero-based, hence mes-1. The day does not matter, since the calendar
		// is only used for the month's length.
		Calendar cal = new GregorianCalendar(exercicio , mes-1, 5);
	    
		// The Date constructor here takes day, month and year, as the 31/12 call below shows.
		Date ultimaData = new Date(cal.getActualMaximum(Calendar.DAY_OF_MONTH), mes, exercicio);
		Date minDateInicio = new Date(1, mes, exercicio);
		Date minDateFim = new Date(1, mes, exercicio);
		Date maxDateInicio =  ultimaData;
		Date maxDateFim = ultimaData;
		
		list.add(minDateInicio);
		list.add(minDateFim);
		list.add(maxDateInicio);
		list.add(maxDateFim);		
		list.add(new Date(1, 1, exercicio));		
		list.add(new Date(31, 12, exercicio));
		
		return list;
	}
	
	/**
	 * Target types for parseStringToNumber, each with a numeric code and a label.
	 */
	public enum JavaTypes implements DefaultEnum<JavaTypes>{
		Integer(1, "1 - Integer"),
		BigDecimal(2, "2 - BigDecimal"),
		Double(3, "3 - Double"),
		Float(4, "4 - Float"),
		Date(5, "5 - Date");
		
		private final int valor;
		private final String label;
		
		private JavaTypes(Integer valorOpcao, String labelOpcao){
			this.valor = valorOpcao;
			this.label = labelOpcao;
		}
		
		@Override public Integer getValor(){
			return valor;
		}
		@Override
		public String getLabel(){
			return label;
		}

		/**
		 * Prints the numeric code, not the constant name.
		 */
		@Override
		public String toString(){
			return String.valueOf(valor);
		}
	}
	
	/**
	 * Values that Validate.isNullOrEmpty accepts come back unchanged. Malformed numbers throw the
	 * parser's NumberFormatException.
	 */
	public static Object parseStringToNumber(Object value, JavaTypes javaType) {
		
		if (Validate.isNullOrEmpty(value)) return value;
		
		switch (javaType) {
		case Integer:
			return java.lang.Integer.parseInt(value.toString());
		case BigDecimal:
			return new BigDecimal(value.toString());
		case Double:
			return java.lang.Double.parseDouble(value.toString());
		case Float:
			return java.lang.Float.parseFloat(value.toString());
		// If the value is not a date or fails to parse, control falls out of the switch and
		// returns null.
		case Date:
			if (Validate.isDate(value)) {
				try {
					return new Date(value.toString());
				} catch (java.text.ParseException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	/**
	 * Chooses the target from the runtime type of `newType`: passing 0 with "42" yields Integer
	 * 42. Anything else is tried as a date, and otherwise null is returned.
	 */
	public static Object parseStringToNumber(Object value, Object newType) {
		
		if (Validate.isNullOrEmpty(value)) return value;
		
		if (newType instanceof java.lang.Integer) {
			return parseStringToNumber(value, JavaTypes.Integer);
		}

		if (newType instanceof BigDecimal) {
			return parseStringToNumber(value, JavaTypes.BigDecimal);
		}
		
		if (newType instanceof java.lang.Double) {
			return parseStringToNumber(value, JavaTypes.Double);
		}
		
		if (newType instanceof java.lang.Float) {
			return parseStringToNumber(value, JavaTypes.Float);
		}
		
		if (Validate.isDate(value)) {
			return parseStringToNumber(value, JavaTypes.Date);
		}
		
		return null;
	}
	
	/**
	 * Reads the whole response as UTF-8 into a string. Any failure is thrown on to the caller.
	 */
	public static String readFromUrl(String urlString) throws Exception {
		
		
	    BufferedReader reader = null;
	    try {
	        URL url = new URL(urlString);
	        reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF8"));
	        
	        StringBuffer buffer = new StringBuffer();
	        int read;
	        char[] chars = new char[1024];
	        // Reads in 1024-character chunks until read returns -1 at end of stream.
	        while ((read = reader.read(chars)) != -1)
	            buffer.append(chars, 0, read); 

	        return buffer.toString();
	    } catch (Exception e) { 
	    	throw e;
	    } finally {
	        // Runs on both success and failure, so the stream is closed whenever it was opened.
	        if (reader != null) reader.close();
	    }
	}

}
