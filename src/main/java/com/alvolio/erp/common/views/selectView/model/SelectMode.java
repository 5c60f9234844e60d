/*
 * Marker annotation for parameters with no elements; source retention means the compiler discards
 * it, so it has no effect at runtime.
 */
package com.alvolio.erp.common.views.selectView.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface SelectMode {
}
