/*
 * Documentation-only marker kept from Guava: the type also works when compiled for GWT.
 */
package com.bytedance.jedi.model.guava.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@Documented
public @interface GwtCompatible {
}
