package br.gov.to.tce.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation Utilizado para Validar a exitencia de um objeto relacionado
 * associao a um setar. ex: cliente tendo um relacionamento com Pais (associa o
 * pais ao cliente), ao usar este validador, sera necessário que exista um "Pais
 * ta tabela Pais)
 * 
 * 
 *         <pre>
 * 
 * &#064;Basic(optional = false)
 * &#064;NotNull
 * &#064;Column(name = &quot;PAIS_ID&quot;, updatable = false)
 * &#064;ManyToOne(optional = false)
 * private Pais pais;
 * 
 * public Pais getPais() {
 *           return pais;
 * }
 * 
 * &#064;JayValExist(message=&quot;O campo Pais receber attachs válido&quot;,field=&quot;getPais()&quot;)
 * public void setPais(Pais pais) {
 *           this.pais = pais;
 * }
 * 
 * </pre>
 */
@Target({ ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface JayValExist {
	/**
	 * @return Retorna a Mensagem a ser exibida para a valriavel de validacao
	 *         especificada.
	 */
	String message();

	/**
	 * 
	 * @return Retorna o campo de atributo OUU o valor da váriavel informando a
	 *         variável a ser validada
	 */
	String field();
}
