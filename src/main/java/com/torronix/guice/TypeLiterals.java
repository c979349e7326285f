/*
 * Converts between Guice TypeLiteral and Guava TypeToken by passing the same underlying reflective
 * Type across; each cast only restores the generic parameter.
 */
package com.torronix.guice;

import com.google.common.reflect.TypeToken;
import com.google.inject.TypeLiteral;

public final class TypeLiterals {

    private TypeLiterals() {}

    public static <T> TypeLiteral<T> toTypeLiteral(TypeToken<T> type) {
        return (TypeLiteral<T>) TypeLiteral.get(type.getType());
    }

    public static <T> TypeToken<T> toTypeToken(TypeLiteral<T> type) {
        return (TypeToken<T>) TypeToken.of(type.getType());
    }

}
