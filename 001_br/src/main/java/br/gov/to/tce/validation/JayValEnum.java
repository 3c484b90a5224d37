package br.gov.to.tce.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation utilizada identificar o campo (Atributo) Enum
 * 
 *         <pre>
 * 
 * &#064;Enumerated(EnumType.ORDINAL)
 * &#064;Basic(optional = false)
 * &#064;JayValEnum
 * &#064;Column(name = &quot;ICON&quot;)
 * private Tipo icon;
 * 
 * public enum Tipo {
 * 	INFORMATION, ATTENTION, ERROR, CONFIRM, QUESTION
 * }
 * 
 * public Tipo getIcon() {
 * 	return icon;
 * }
 * </pre>
 */
@Target({ ElementType.FIELD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface JayValEnum {

}
