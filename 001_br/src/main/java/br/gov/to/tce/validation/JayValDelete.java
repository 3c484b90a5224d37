package br.gov.to.tce.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation Utilizado para Validar remover objeto relacionado em cascata.
 * Util para a exclusao de registros referentes a tabelas filhas (onetomany)
 * 
 *         <pre>
 * 
 * &#064;OneToMany(mappedBy = &quot;responsavel&quot;, cascade = CascadeType.ALL, orphanRemoval = true)
 * private List&lt;Contato&gt; contatos_resp;
 * 
 * public List&lt;Contato&gt; getContatos_resp() {
 * 	return contatos_resp;
 * }
 * 
 * &#064;JayValDelete(message=&quot;Não é possivel excluir um responsavel. possue contatos associados.&quot;)
 * public void setContatos_resp(List&lt;Contato&gt; contatos_resp) {
 * 
 * 	this.contatos_resp = contatos_resp;
 * 
 * }
 * </pre>
 */
@Target({ ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface JayValDelete {

	/**
	 * @return Retorna a Mensagem a ser exibida para a valriavel de validacao
	 *         especificada.
	 */
	String message();
}
