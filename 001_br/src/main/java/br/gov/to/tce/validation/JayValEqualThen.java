package br.gov.to.tce.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation utilizada para marcar o campo atributo que armazena um valor a se
 * comparar <b>se um dado atributo ou parametro</b> é igual a outro atributo ou "v"
 * + variável. Para utilizar o <i>v</i>, é necessario parametrizar no método public void
 * <i>JRunInitParameterVal(String key, String value)</i> , exemplo:
 * <code>
 * &#064Override
 * public void JRunInitParameterVal(String key, String value) {
 *   if (key.equals("<b>vNomeDaVar1</b>")  {
 *           <b>vNomeDaVar1</b> = value;
 *  }
 * }
 * </code>
 * 
 *         <pre>
 * 
 * &#064;Basic(optional = false)
 * &#064;Column(name = &quot;RANKING_ID&quot;)
 * &#064;ManyToOne
 * &#064;JayValMask(mask = &quot;?&quot;)
 * &#064;JsonIgnore
 * // &#064;JayValNotNull(message = &quot;O campo ranking é Obrigatório!&quot;)
 * &#064;JayValNegativeNumber(message = &quot;O campo ranking não pode ser negativo!&quot;)
 * &#064;JayValRelation
 * private Ranking ranking;
 * 
 * &#064;NotNull(message = &quot;O Número de Concurso é obrigatório!&quot;)
 * &#064;Basic(optional = false)
 * &#064;Column(name = &quot;NU_CONCURSO&quot;)
 * &#064;Size(max = 10, message = &quot;O Campo Nr. Concurso não deve superar 10 digitos&quot;)
 * &#064;JayValEqualThen(field = { &quot;vLicenca.numero&quot; }, message = { &quot;Número de serial invalido&quot; })
 * private String nuConcurso;
 * 
 * &#064;Override
 * public void JRunInitParameterVal(String key, String value) {
 * 	if (key.equals(&quot;vEntidade.ativo&quot;)) {
 * 		vEntidadeAtivo = value;
 * 	}
 * 
 * }
 * </pre>
 */
@Target({ ElementType.FIELD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface JayValEqualThen {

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
