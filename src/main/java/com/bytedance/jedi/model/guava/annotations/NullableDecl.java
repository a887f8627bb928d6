/*
 * Marks a declaration that may hold null.
 */
package com.bytedance.jedi.model.guava.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps the marker in compiled class files for bytecode tools, but reflection
 * cannot read it at run time.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD, ElementType.LOCAL_VARIABLE})
@Documented
public @interface NullableDecl {
}
