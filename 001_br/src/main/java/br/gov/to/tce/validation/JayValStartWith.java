package br.gov.to.tce.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation utilizada para marcar o campo atributo que armazena um valor a se
 * comparar se um dado atributo Inicia-se com algum valor inicializado na variavlel
 * de 
 * 
 *         <pre>
 * 
 * &#064;JayValNotNull(message = &quot;O Endereço do Contrato ...&quot;)
 * &#064;JayValStartWith (values={"LOG. ","RUA." },message = &quot;O endereço deve iniciar-se com LOG. ou RUA. ...&quot;)
 * &#064;Size(max = 80, message = &quot;O tamanho de Logradouro esta invalido...&quot;)
 * &#064;Column(name = &quot;LOGRADOURO&quot;)
 *	private String logradouro;
 * 
 * 
 * </pre>
 */
@Target({ ElementType.FIELD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface JayValStartWith {

	/**
	 * Define o campo (Atributo) ou indica o início do nome de uma variável
	 * (parâmetro) a ser comparada com o campo atributo anotado.
	 * 
	 * @return Retorna a matriz de String da vailable.
	 */
	String[] values();

	/**
	 * Define o Nome do campo a ser retornando caso a validaçao falhe
	 * 
	 * @return Retorna  uma mensagem de carecteristica geral
	 */
	String message();

}
