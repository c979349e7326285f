package com.torronix.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierDefault;

/**
 * Applying this to a package or type makes methods, parameters, fields and type uses non-null
 * unless annotated otherwise.
 */
@Nonnull
@TypeQualifierDefault({
        ElementType.METHOD, // for resolving methods
        ElementType.PARAMETER, // for resolving parameters of methods
        ElementType.FIELD, // for resolving fields
        ElementType.TYPE_USE // for all other cases
})
@Target({ElementType.PACKAGE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NonnullByDefault {
}
