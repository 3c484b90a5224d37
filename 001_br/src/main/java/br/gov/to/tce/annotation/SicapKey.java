/*
 * Runtime-visible annotation for types, carrying a required keys string and an optional
 * relationship array that defaults to empty.
 */
package br.gov.to.tce.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SicapKey {
	String keys();
	
	String[] relationship() default {};
}
