package com.torronix.scan.data;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The protocol versions in which a type or field is present.
 */
@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RpcDescriptor {
    // Protocol version in which the annotated type or field first appears.
    String since();

    // Last protocol version in which it is present; the empty default leaves the range open-ended.
    String until() default "";
}
