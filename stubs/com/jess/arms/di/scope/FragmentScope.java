package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Replacement for MVPArms' FragmentScope, written from the app's calls: the Dagger scope of the
 * app's fragment-level bindings (one instance per built component).
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface FragmentScope {
}
