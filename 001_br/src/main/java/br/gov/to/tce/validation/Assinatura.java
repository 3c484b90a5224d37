package br.gov.to.tce.validation;

import java.lang.annotation.Documented;

/**
 * Annotation utilizada para classes de validação que implementa a interface
 * JValidate.
 * 
 */
@Documented
public @interface Assinatura {
	String Autor();
	String DataCriacao();
	String[] Parametros();
	String Descricao();
}
