package br.gov.to.tce.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation utilizada para Valor necessario não nulo, usa a annotation
 * <i>@NotNull() do hibernate</i>, porém substitui a mensagem para ser uma
 * mensagem gerenciavel e customizável. Seu uso deve ser feito para substituir o
 * @NotNull padado pelo JPA
 * 
 *         <pre>
 * 
 * &#064;Basic(optional = false)
 * &#064;NotNull
 * &#064;Column(name = &quot;PAIS_ID&quot;, updatable = false)
 * &#064;ManyToOne(optional = false)
 * &#064;JsonIgnore
 * &#064;JayValNotNull(message=&quot;O campo País é de preenchimento obrigatório!&quot;)
 * private Pais pais;
 * 
 * public Pais getPais() {
 * 	return pais;
 * }
 * 
 * public void setPais(Pais pais) {
 * 	this.pais = pais;
 * }
 * 
 * </pre>
 */
@Target({ ElementType.FIELD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface JayValNotNull {

	/**
	 * @return Retorna a Mensagem a a ser retornada nos campos não validados
	 */
	String message();
}
