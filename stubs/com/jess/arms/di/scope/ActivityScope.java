package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Stand-in for MVPArms' activity scope annotation (the MVPArms library is not served).
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface ActivityScope {
}
