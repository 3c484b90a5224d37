package br.gov.to.tce.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation utilizada para marcar o campo atributo que armazena um valor a se
 * comparar <b>se um dado campo (atributo) é maior que outro</b> campo
 * (atributo) ou "v" + variável. Para utilizar o <i>v</i>, é necessario
 * parametrizar no método public void <i>JRunInitParameterVal(String key, String
 * value)</i> , exemplo:
 * 
 * <code>
 * &#064Override
 * public void JRunInitParameterVal(String key, String value) {
 * &nbsp;&nbsp; if (key.equals("<b>vNomeDaVar1</b>")  {
 * &nbsp;&nbsp;&nbsp;&nbsp; <b>vNomeDaVar1</b> = value;
 * &nbsp;&nbsp; }
 * }
 * </code>
 * 
 *         <pre>
 * 
 * &#064;Basic(optional = false)
 * &#064;NotNull(message = &quot;Selecione a nota&quot;)
 * &#064;JayValGreaterThen(field = { &quot;LICENCA_MODALIDADE_NOTA_MAX&quot; }, message = { &quot;Nota maior que a nota maxima.&quot; } )
 * &#064;Column(name = &quot;LICENCA_MODALIDADE_NOTA_MIN&quot;)
 * private Integer licencaModalidadeNotaMin;
 * 
 * 
 * </pre>
 */
@Target({ ElementType.FIELD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface JayValGreaterThen {

	/**
	 * Define o campo (Atributo) ou indica o início do nome de uma variável
	 * (parâmetro) a ser comparada com o campo atributo anotado.
	 * 
	 * @return Retorna a matriz de String da vailable.
	 */
	String[] field();

	/**
	 * Define o Nome do campo a ser retornando caso a validaçao falhe
	 * 
	 * @return Retorna a matriz de String de mensagens referentes os campo dos
	 *         atributos que irão sofrener validaçao.
	 */
	String[] message();

	/**
	 * 
	 * Utilizado para definir escopo de variaveis p[ara que sejam comparadas <br>
	 * as opções são: <br>
	 * attr -> Comparando com atributo da classe atual <br>
	 * 
	 * v -> Comparando com uma variável de validação <br>
	 * p -> quer dizer que este parametro é de parametrização da view e não da
	 * classe, <br>
	 * 
	 * @return Retorna o tipo de Parametro (Attr ou parametro (v))
	 */
	String type() default "attr";
}
