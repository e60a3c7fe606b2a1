package com.lorbeza.spares.module.Annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies an event bus that belongs to its receiver alone.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Private {
}
