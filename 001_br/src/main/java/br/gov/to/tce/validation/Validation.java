/*
 * Validates one model object of type T through annotation-driven reflection checks and collects
 * each failure as a Mensagem, throwing ValidationException when any are present. validate stores
 * the model and runs validateModel. That method applies Bean Validation, then the enum, prefix,
 * not-null and comparison checks, and stops if these produced messages; otherwise it validates
 * related objects and then runs repository queries for existence and exclusion. The message list
 * is instance state shared by every check and is not reset by validate, so clearErrors must be
 * called between models when one instance is reused. Static helpers pick which file names a
 * remittance may or must contain from its remittance number, and compare XML and database row
 * counts.
 */
package br.gov.to.tce.validation;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.model.relacional.Funcao;
import br.gov.to.tce.model.relacional.InfoRemessa;
import br.gov.to.tce.model.relacional.SubFuncao;
import br.gov.to.tce.util.JayReflection;
import br.gov.to.tce.util.Util;
import br.gov.to.tce.util.Validate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.validation.ConstraintViolation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

public abstract class Validation<T> {

	private static final List<String> relacionaisTeste = Arrays.asList("Orgao", "UnidadeOrcamentaria", "Programa",
			"Acao", "Credor", "RubricaDespesa", "ContaReceitaOrcamentaria");

	/**
	 * Names returned by getRelacionais; for remittance 0 the Credor entry is filtered out.
	 */
	private static final List<String> Relacionais = Arrays.asList("Orgao", "ContaReceitaOrcamentaria", "Credor",
			"Programa", "Acao", "ContaContabil", "FonteRecurso", "RubricaDespesa", "UnidadeOrcamentaria");

	/**
	 * Accepted and required file set for remittance 0 in verificaArquivosNaoAceitos and
	 * validaObrigatorio, and the list getOrcamento returns.
	 */
	private static final List<String> Orcamento = Arrays.asList("LoaReceita", "LeiOrcamentaria", "LoaDespesa",
			"MetaFiscalAnexoI", "Ppa");

	private static final List<String> OrcamentoTeste = Arrays.asList("Ppa");

	/**
	 * Set used for any remittance number other than 0, 7 and 8, and the list getDemaisArquivos
	 * returns.
	 */
	private static final List<String> Bimestrais = Arrays.asList("MovimentoContabil",
			"ReceitaDespesaExtraOrcamentaria", "Transferencia", "Empenho", "EmpenhoResto", "Liquidacao",
			"LiquidacaoResto", "LiquidacaoComprovante", "Pagamento", "PagamentoFinanceiro", "PagamentoOficio",
			"AlteracaoCreditoAdicionalLOA", "DecretoAlteracaoOrcamentaria", "BalanceteVerificacao", "BalanceteReceita",
			"ContaDisponibilidade", "Precatorio", "DividaConsolidada", "Convenio");

	private static final List<String> Bimestrais1 = Arrays.asList("AlteracaoCreditoAdicionalLOA", "BalanceteReceita",
			"BalanceteVerificacao", "ComprovanteLiquidacao", "ContaDisponibilidade", "Convenio",
			"DecretoAlteracaoOrcamentaria", "Retencao", "DividaConsolidada", "Empenho", "Liquidacao",
			"MovimentoContabil", "Pagamento", "PagamentoFinanceiro", "Precatorio");

	/**
	 * Accepted and required file set for remittance 7.
	 */
	private static final List<String> Ordenador = Arrays.asList("Empenho", "Liquidacao", "BemAtivoImobilizado",
			"AlteracaoCreditoAdicionalLOA", "BalanceteDespesa", "BalanceteReceita", "BalanceteVerificacao",
			"ContaDisponibilidade", "ContaReceitaOrcamentaria", "Convenio", "Credor", "DecretoAlteracaoOrcamentaria",
			"DividaConsolidada", "Funcao", "InfoRemessa", "MovimentoContabil", "Orgao", "Precatorio", "Programa",
			"Acao", "FonteRecurso", "RubricaDespesa", "SubFuncao", "UnidadeOrcamentaria");
	
	/**
	 * Accepted and required file set for remittance 8.
	 */
	private static final List<String> consolidado = Arrays.asList("BemAtivoImobilizado", "AlteracaoCreditoAdicionalLOA",
			"BalanceteDespesa", "BalanceteReceita", "BalanceteVerificacao", "ContaDisponibilidade",
			"ContaReceitaOrcamentaria", "Credor", "DecretoAlteracaoOrcamentaria", "Funcao", "InfoRemessa",
			"Orgao", "Programa", "Acao", "FonteRecurso", "RubricaDespesa", "SubFuncao",
			"UnidadeOrcamentaria");

	/**
	 * Static flags shared by all instances; no code in this class reads or sets them after
	 * initialisation.
	 */
	public static boolean existeDadosEmpenho = false;
	public static boolean existeDadosBemAtivoImobilizado = false;
	public static boolean existeDadosCredor = false;
	public static boolean existeDadosComprovanteLiquidacao = false;
	public static boolean existeDadosConvenio = false;
	public static boolean existeDadosDecretoAlteracaoOrcamentaria = false;
	public static boolean existeDadosDepositoPagamento = false;
	public static boolean existeDadosDividaConsolidada = false;
	public static boolean existeDadosLiquidacao = false;
	public static boolean existeDadosMovimentoContabil = false;
	public static boolean existeDadosPagamento = false;
	public static boolean existeDadosPagamentoFinanceiro = false;
	public static boolean existeDadosReceitaDespesaExtraOrcamentaria = false;
	public static boolean existeDadosTransferencia = false;

	/**
	 * Created lazily by its getter and grows across calls until clearErrors or setListMessages
	 * replaces it.
	 */
	private List<Mensagem> listMessages;
	private List<String> fieldErrors;

	/**
	 * Every check reads this, so it must be set before validateModel, validExists or
	 * validExclusion runs.
	 */
	private T model = null;

	public T getModel() {
		return model;
	}

	public void setModel(T model) {
		this.model = model;
	}

	/**
	 * Messages left from an earlier call are kept, so an earlier failure makes this call throw too
	 * unless clearErrors ran first.
	 */
	public void validate(T t) throws ValidationException {

		setModel(t);
		validateModel();

	}

	/**
	 * Runs only the JayValDelete repository queries and skips every field-level check.
	 */
	public void validateExclusion(T t) throws ValidationException {

		setModel(t);
		validExclusion();

	}

	public List<Mensagem> getListMessages() {
		if (listMessages == null) {
			listMessages = new ArrayList<Mensagem>();
		}
		return listMessages;
	}

	public void setListMessages(List<Mensagem> listMessages) {
		this.listMessages = listMessages;
	}

	public List<String> getFieldErrors() {
		if (fieldErrors == null) {
			fieldErrors = new ArrayList<>();
		}
		return fieldErrors;
	}

	public void setFieldErrors(List<String> fieldErrors) {
		this.fieldErrors = fieldErrors;
	}

	/**
	 * Installs new lists instead of clearing the old ones, so a list already handed to a caller or
	 * to a ValidationException keeps its contents.
	 */
	public void clearErrors() {
		setFieldErrors(new ArrayList<String>());
		setListMessages(new ArrayList<Mensagem>());
	}

	public void validateModel() throws ValidationException {

		// A new factory is built on every call.
		ValidatorFactory factory = javax.validation.Validation.buildDefaultValidatorFactory();
		Validator validator = factory.getValidator();

		Set<ConstraintViolation<T>> violations = validator.validate(model);

		for (ConstraintViolation<T> violation : violations) {
			// Each violation becomes text of the form "<constraint message> --> <property path> :
			// <invalid value>".
			getListMessages().add(new Mensagem(model.getClass().getSimpleName(), Mensagem.Tipo.ERRO,
					violation.getMessage() + " --> " + violation.getPropertyPath().toString() + " : "
							+ violation.getInvalidValue()));
		}

		validEnum();

		validateStartWith();

		validNotNull();

		// The comparison kinds run in this order; an exception in one skips the remaining kinds
		// and is recorded as a message.
		try {
			validateEqualBiggerOrSmallerThen(JayValEqualThen.class);
			validateEqualBiggerOrSmallerThen(JayValSmallerThen.class);
			validateEqualBiggerOrSmallerThen(JayValGreaterThen.class);
			validateEqualBiggerOrSmallerThen(JayValGreaterOrEqualThen.class);
			validateEqualBiggerOrSmallerThen(JayValSmallerOrEqualThen.class);
		} catch (Exception e) {
			e.printStackTrace();
			getListMessages().add(new Mensagem(model.getClass().getSimpleName(), Mensagem.Tipo.ERRO, e.getMessage()));
		}
		
		// Field-level failures end validation here, so related objects and repository queries are
		// not checked against a model already known to be invalid.
		if (getListMessages().size() > 0) {
			throw new ValidationException(getListMessages());
		}

		// validExists throws as soon as the list holds any message, including those from
		// validRelation, so validExclusion runs only when both earlier steps added nothing.
		validRelation();

		validExists();

		validExclusion();

		if (getListMessages().size() > 0) {
			throw new ValidationException(getListMessages());
		}

	}

	/**
	 * Reports a row-count mismatch as a returned message instead of throwing; null means the
	 * counts match. With xml 10 and banco 8 the message names arquivo.xml and shows both counts.
	 */
	public static Mensagem validate(int xml, int banco, String arquivo, int remessa) throws ValidationException {
		if (xml != banco) {
			return new Mensagem(arquivo + ".xml", Mensagem.ERRO,
					"Não foram inseridos todos os dados do arquivo " + arquivo
							+ ". Provavelmente, isso aconteceu por erros nos arquivos xml da remessa " + remessa
							+ ". (XML:" + xml + " registros. Banco:" + banco + " registros)");
		}
		return null;
	}

	/**
	 * A null or empty value is rejected. idFuncao is checked against Funcao and idSubFuncao
	 * against SubFuncao. Any other field uses the enum nested in the field's declaring class under the
	 * capitalised field name. Values match when the constant's "valor" equals the field's text,
	 * ignoring case.
	 */
	private void validEnum() {
		try {
			JayReflection.getFieldsWithAnnotation(this.getModel().getClass(), JayValEnum.class).forEach(field -> {
				Object temp = JayReflection.getObject(model, field.getName());
				if (Validate.isNullOrEmpty(temp)) {
					getListMessages()
							.add(new Mensagem(this.getModel().getClass().getSimpleName(), Mensagem.Tipo.ERRO,
									"Foi informado um valor (campo '" + field.getName() + "' = " + temp
											+ ") não aceito pelo layout!"));
				} else {
					try {
						// Funcao's constants are the default list and stay in use for idFuncao;
						// only idSubFuncao switches to SubFuncao.
						Object[] values = Funcao.values();
						if (field.getName().equalsIgnoreCase("idFuncao")
								|| field.getName().equalsIgnoreCase("idSubFuncao")) {

							if (field.getName().equalsIgnoreCase("idSubFuncao")) {
								values = SubFuncao.values();
							}

						} else {
							// Other fields use the nested enum named after the field
							values = (Object[]) JayReflection
									.executeStaticMethod(
											field.getDeclaringClass().getName() + "$"
													+ Util.capitalizeWord(field.getName()),
											"values");
						}

						// Each constant must expose a "valor" property; both sides are compared as
						// text, so a numeric field value 5 matches a valor of "5".
						if (!Arrays.stream(values).anyMatch(item -> JayReflection.getObject(item, "valor")
								.toString().equalsIgnoreCase(temp.toString()))) {
							getListMessages()
									.add(new Mensagem(this.getModel().getClass().getSimpleName(),
											Mensagem.Tipo.ERRO,
											"Foi informado um valor (campo '" + field.getName() + "' = " + temp
													+ ") não aceito pelo layout!"));
						}
					} catch (Exception e1) {
						// A failure to find or call the enum's values method is only printed and
						// adds no message, so the field passes.
						e1.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For each non-null JayValRelation field, derives a validator class name from the value's
	 * class name plus "Validation", with every "model" replaced by "validation". For example,
	 * br.gov.to.tce.model.relacional.Orgao becomes
	 * br.gov.to.tce.validation.relacional.OrgaoValidation. The name is resolved through
	 * Util.getPacotePorClasse, and that class's validate is called on the related object.
	 */
	private void validRelation() {
		for (Field field : JayReflection.getFieldsWithAnnotation(this.model.getClass(), JayValRelation.class)) {
			Object object = JayReflection.getObject(model, field.getName());
			if (!Validate.isNull(object)) {
				String classe = (object.getClass().getName() + "Validation").replace("model", "validation");
				try {
					JayReflection.executeMethod(
							Util.getPacotePorClasse(classe, this.getModel().getClass().getName()), "validate",
							Arrays.asList(Object.class), object);
				} catch (Exception e) {
					e.printStackTrace();
					// The nested validate is expected to fail with a ValidationException as the
					// cause; its messages are merged into this list.
					getListMessages().addAll(((ValidationException) e.getCause()).getListMessages());
				}
			}
		}
	}

	private void validNotNull() throws ValidationException {
		for (Field field : JayReflection.getFieldsWithAnnotation(this.model.getClass(), JayValNotNull.class)) {
			JayValNotNull annot = field.getDeclaredAnnotation(JayValNotNull.class);
			Object object = JayReflection.getObject(model, field.getName());

			// A null reference adds the annotation's message and skips the id checks for that
			// field.
			if (Validate.isNull(object)) {

				getListMessages().add(new Mensagem(this.model.getClass().getSimpleName(), Mensagem.Tipo.ERRO,
						annot.message()));

				continue;
			}

			// Each @Id field of the referenced object is read through a dotted path from the
			// model. A null id, a numeric id of 0, or an empty String id counts as missing. For
			// example, a related object whose id is 0 adds the annotation's message.
			for (Field idField : JayReflection.getFieldsWithAnnotation(object.getClass(), Id.class)) {
				Object id = JayReflection.getObject(model, field.getName() + "." + idField.getName());

				if (Validate.isNull(id)) {
					getListMessages().add(new Mensagem(this.model.getClass().getSimpleName(), Mensagem.Tipo.ERRO,
							annot.message()));

					continue;
				}

				if (Validate.isNumeric(id) && Integer.parseInt(id.toString()) == 0) {
					getListMessages().add(new Mensagem(this.model.getClass().getSimpleName(), Mensagem.Tipo.ERRO,
							annot.message()));

					continue;
				}

				if (idField.getType().isAssignableFrom(String.class) && Validate.isEmpty(id)) {
					getListMessages().add(new Mensagem(this.model.getClass().getSimpleName(), Mensagem.Tipo.ERRO,
							annot.message()));
				}

			}

		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void validateEqualBiggerOrSmallerThen(Class validator) throws Exception {

		List<Field> fields = JayReflection.getFieldsWithAnnotation(model.getClass(), validator);

		for (Field field : fields) {

			String[] annotationFields = (String[]) JayReflection.getAtributeFromAnnotation(field, validator, "field");
			String[] messageFields = (String[]) JayReflection.getAtributeFromAnnotation(field, validator, "message");
			String typesFields = (String) JayReflection.getAtributeFromAnnotation(field, validator, "type");

			for (int i = 0; i < annotationFields.length; i++) {

				// With type "attr" the entry names another model field. Otherwise it is a literal
				// converted by Util.parseStringToNumber, which is also given the annotated field's
				// value.
				Object temp = typesFields.compareToIgnoreCase("attr") != 0
						? Util.parseStringToNumber(annotationFields[i], JayReflection.getObject(model, field.getName()))
						: annotationFields[i];

				Object objectSmaller = !validator.getSimpleName().contains("Smaller")
						&& !validator.getSimpleName().contains("JayValEqualThen")
								? (typesFields.compareToIgnoreCase("attr") != 0 ? temp
										: JayReflection.getObject(model, annotationFields[i]))
								: JayReflection.getObject(model, field.getName());
				Object objectBigger = !validator.getSimpleName().contains("Smaller")
						&& !validator.getSimpleName().contains("JayValEqualThen")
								? JayReflection.getObject(model, field.getName())
								: (typesFields.compareToIgnoreCase("attr") != 0 ? temp
										: JayReflection.getObject(model, annotationFields[i]));

				if (objectBigger == null || objectSmaller == null)
					continue;

				// When one side is a Date and the other an Int type, the date is reduced to its
				// year by Date.getYear, so both sides are compared as years.
				if (objectSmaller.getClass().getSimpleName().contains("Date")
						&& objectBigger.getClass().getSimpleName().contains("Int")) {
					objectSmaller = br.gov.to.tce.util.Date.getYear(objectSmaller);
				}

				if (objectBigger.getClass().getSimpleName().contains("Date")
						&& objectSmaller.getClass().getSimpleName().contains("Int")) {
					objectBigger = br.gov.to.tce.util.Date.getYear(objectBigger);
				}

				// EqualThen uses Validate.isEqual; the other kinds use Validate.isBigger, which
				// allows equality only for the OrEqual kinds. For example, JayValGreaterThen with
				// literal "0" on a field holding 0 is not bigger, so the message is added.
				if (!validator.getSimpleName().contains("JayValEqualThen")
						? !Validate.isBigger(objectBigger, objectSmaller,
								validator.getSimpleName().contains("OrEqual"))
						: !Validate.isEqual(objectBigger, objectSmaller))
					getListMessages()
							.add(new Mensagem(this.model.getClass().getSimpleName(), Mensagem.Tipo.ERRO, messageFields[i]));

			}

		}

	}

	/**
	 * The prefix match ignores case. A non-empty field value that starts with none of the prefixes
	 * adds the annotation's message.
	 */
	private void validateStartWith() throws ValidationException {
		List<Field> fields = JayReflection.getFieldsWithAnnotation(this.model.getClass(), JayValStartWith.class);
		// The labelled continue moves on to the next field as soon as one prefix matches.
		campos: for (Field field : fields) {
			Annotation annot = field.getDeclaredAnnotation(JayValStartWith.class);
			for (String value : ((JayValStartWith) annot).values()) {
				Object object = JayReflection.getObject(model, field.getName());
				if (!Validate.isEmpty(object)) {
					if (object.toString().toLowerCase().startsWith(value.toLowerCase())) {
						continue campos;
					}
				}
			}
			// Empty values never add a message, so this check does not require the field to be
			// present. With prefixes {"1","2"}, "21X" passes and "31" fails.
			if (!Validate.isEmpty(JayReflection.getObject(model, field.getName())))
				getListMessages().add(new Mensagem(this.model.getClass().getSimpleName(), Mensagem.Tipo.ERRO,
						((JayValStartWith) annot).message()));
		}
	}

	public void validExists() throws ValidationException {
		validateRepository(JayValExist.class);
	}

	public void validExclusion() throws ValidationException {
		validateRepository(JayValDelete.class);
	}

	/**
	 * Finds the repository class mapped from the model by getModelClassNameComplete and collects
	 * its methods carrying the given annotation. Each method is invoked on a repository
	 * constructed with the EntityManager and given the model as its argument.
	 */
	private void validateRepository(Class validator) throws ValidationException {
		List<Method> methods = null;

		try {
			methods = JayReflection.getMethodsWithAnnotation(
					JayReflection.getModelClassNameComplete(this.model, "repository"), validator);
		} catch (Exception e) {
			// On lookup failure methods stays null, so no query runs and the final check throws
			// with the recorded message.
			e.printStackTrace();
			getListMessages().add(new Mensagem(this.model.getClass().getSimpleName(), Mensagem.Tipo.ERRO, e.getMessage()));

		}

		if (!Validate.isEmpty(methods)) {
			for (Method method : methods) {
				Object result = null;
				try {
					result = JayReflection.executeMethod(JayReflection.getModelClassNameComplete(this.model, "repository"),
							Arrays.asList(EntityManager.class), Arrays.asList(JayReflection.getEntityManager()), method.getName(),
							Arrays.asList(this.model.getClass()), this.model);
				} catch (Exception e) {
					// A failed call leaves result null, so the check below adds nothing more for
					// this method.
					e.printStackTrace();
					getListMessages().add(new Mensagem(this.model.getClass().getSimpleName(), Mensagem.Tipo.ERRO, e.getMessage()));
				}

				try {
					// A null result or a numeric result of 0 or less passes; a count such as 3, or
					// any non-numeric object, counts as a hit. The message is the annotation's
					// message followed by the property of the result named by the annotation's
					// "field".
					if (result != null && (Validate.isNumeric(result) && Integer.parseInt(result.toString()) > 0
							|| !Validate.isNumeric(result))) {
						getListMessages().add(new Mensagem(this.model.getClass().getSimpleName(), Mensagem.Tipo.ERRO,
								JayReflection.getAtributeFromAnnotation(method, validator, "message").toString()
										+ JayReflection.getObject(result,
												JayReflection.getAtributeFromAnnotation(method, validator, "field")
														.toString())));
					}
				} catch (Exception e) {
					e.printStackTrace();
					getListMessages().add(new Mensagem(this.model.getClass().getSimpleName(), Mensagem.Tipo.ERRO, e.getMessage()));
				}
			}
		}

		// This also throws for messages added by earlier checks, not only by the queries above.
		if (getListMessages().size() > 0) {
			throw new ValidationException(getListMessages());
		}
	}


	/**
	 * Throwing variant of the count comparison; a mismatch raises a ValidationException holding
	 * one message.
	 */
	public static void validate(int xml, int banco, String arquivo) throws ValidationException {
		if (xml != banco) {
			throw new ValidationException(new Mensagem(arquivo, Mensagem.ERRO, "Não foram inseridos todos os dados do arquivo "
					+ arquivo + ". Por favor, entrar em contato com equipe técnica pelo telefone (00) 0000-0000 para avaliar os arquivos."));
		}
	}

	public static List<String> getRelacionais(Integer exercicio, Integer remessa) {
		// remessa must be non-null because it is unboxed here. For remittance 0, every name
		// containing "Credor" is dropped into a new list; for any other number the shared
		// fixed-size list itself is returned.
		return remessa == 0 ? Relacionais.stream().filter(o -> !o.contains("Credor")).collect(Collectors.toList()) : Relacionais;
	}

	/**
	 * SicapKey.keys is split on commas and each name is read from the model as written. For
	 * example, keys "idOrgao,codigo" give " ( Chave: idOrgao - <value>; codigo - <value>; )".
	 * Without the annotation the result is " ( Chave: )".
	 */
	public String getKey() {

		String chave = " ( Chave: ";

		SicapKey keys = this.getModel().getClass().getAnnotation(SicapKey.class);

		if (!Validate.isNullOrEmpty(keys)) {
			for (String key : keys.keys().split(",")) {
				chave += key + " - " + JayReflection.getObject(this.getModel(), key) + "; ";
			}
		}

		return chave + ")";

	}

	public static List<String> getRelacionais(InfoRemessa remessa) {
		return getRelacionais(remessa.getExercicio(), remessa.getRemessa());
	}

	/**
	 * Both arguments are ignored; every call returns the same fixed-size list, so callers cannot
	 * add to it.
	 */
	public static List<String> getOrcamento(Integer exercicio, Integer remessa) {
		return Orcamento;
	}

	public static List<String> getOrcamentoTeste(Integer exercicio, Integer remessa) {
		return OrcamentoTeste;
	}

	public static List<String> getOrcamento(InfoRemessa remessa) {
		return getOrcamento(remessa.getExercicio(), remessa.getRemessa());
	}

	/**
	 * Both arguments are ignored and the shared Bimestrais list is returned as is.
	 */
	public static List<String> getDemaisArquivos(Integer exercicio, Integer remessa) {
		return Bimestrais;
	}

	public static List<String> getDemaisArquivos(InfoRemessa remessa) {
		return getDemaisArquivos(remessa.getExercicio(), remessa.getRemessa());
	}

	/**
	 * Selects the set: 0 gives Orcamento, 7 gives Ordenador, 8 gives consolidado, and any other
	 * number gives Bimestrais. Returns each submitted name found in no entry of that set, ignoring
	 * case, with ".xml" appended. For example, remittance 7 with ["Empenho","Ppa"] gives
	 * ["Ppa.xml"].
	 */
	public static List<String> verificaArquivosNaoAceitos(List<String> arquivos, int remessa) {
		List<String> avaliar = remessa == 0 ? Orcamento : Bimestrais;
		if (remessa == 7){
			avaliar = Ordenador;
		}
		if (remessa == 8){
			avaliar = consolidado;
		}
		List<String> naoAceitos = new ArrayList<String>();

		for (String arquivo : arquivos) {
			boolean valido = false;
			for (String enviado : avaliar) {
				if (arquivo.toLowerCase().equalsIgnoreCase(enviado.toLowerCase())) {
					valido = true;
				}
			}
			if (!valido) {
				naoAceitos.add(arquivo + ".xml");
			}
		}

		return naoAceitos;
	}
	
	/**
	 * Uses the same set choice as verificaArquivosNaoAceitos, but returns each required name
	 * absent from the submitted names. For example, remittance 0 with ["Ppa","LoaReceita"] gives
	 * ["LeiOrcamentaria.xml","LoaDespesa.xml","MetaFiscalAnexoI.xml"].
	 */
	public static List<String> validaObrigatorio(List<String> arquivos, int remessa) {
		List<String> avaliar = remessa == 0 ? Orcamento : Bimestrais;
		if (remessa == 7){
			avaliar = Ordenador;
		}
		if (remessa == 8){
			avaliar = consolidado;
		}
		List<String> naoEncontrada = new ArrayList<String>();

		for (String arquivo : avaliar) {
			boolean valido = false;
			for (String enviado : arquivos) {
				if (arquivo.toLowerCase().equalsIgnoreCase(enviado.toLowerCase())) {
					valido = true;
				}
			}
			if (!valido) {
				naoEncontrada.add(arquivo + ".xml");
			}
		}

		return naoEncontrada;
	}

}
