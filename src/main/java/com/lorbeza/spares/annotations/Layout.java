/*
 * Type-level annotation carrying a single int that stays readable through reflection at runtime.
 */
package com.lorbeza.spares.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {

    int value();
}
