package br.gov.to.tce.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation Utilizado para identificar uma composição entre classes Deve ser
 * utilizado no campo para informar valores.
 * 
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
 * public Ranking getRanking() {
 * 	return ranking;
 * }
 * 
 * public void setRanking(Ranking ranking) {
 * 
 * 	this.ranking = ranking;
 * }
 * </pre>
 */
@Target({ ElementType.FIELD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface JayValRelation {

}
