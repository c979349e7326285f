/*
 * Runtime-visible type annotation naming the groups that Validator2 uses when a caller passes no
 * groups explicitly.
 */
package com.torronix.ratpack.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface ValidationGroups {

    Class<?>[] groups();

}
