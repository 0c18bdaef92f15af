package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Replacement for MVPArms' ActivityScope, written from the app's calls: the Dagger scope of the
 * app's screen components (one instance per built component).
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface ActivityScope {
}
