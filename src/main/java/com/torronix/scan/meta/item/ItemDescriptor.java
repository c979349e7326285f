/*
 * Runtime-visible annotation for types and fields that carries a required version, plus a label
 * and tags that both default to empty.
 */
package com.torronix.scan.meta.item;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
@Documented
public @interface ItemDescriptor {
    String version();
    String label() default "";
    String[] tags() default {};
}
