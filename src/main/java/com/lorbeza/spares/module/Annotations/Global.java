package com.lorbeza.spares.module.Annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the process-wide event bus.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Global {
}
