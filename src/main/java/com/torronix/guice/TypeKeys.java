/*
 * Converts between Guice keys and Guava type tokens through TypeLiterals, and derives an
 * Optional-wrapped key from an existing key.
 */
package com.torronix.guice;

import com.google.common.reflect.TypeParameter;
import com.google.common.reflect.TypeToken;
import com.google.inject.Key;

import java.util.Optional;

public final class TypeKeys {

    private TypeKeys() {}

    public static <T> Key<T> keyOf(TypeToken<T> type) {
        return Key.get(TypeLiterals.toTypeLiteral(type));
    }

    public static <T> TypeToken<T> typeTokenOf(Key<T> key) {
        return TypeLiterals.toTypeToken(key.getTypeLiteral());
    }

    public static <T> Key<Optional<T>> optionalKeyOf(Class<T> clazz) {
        return optionalOf(Key.get(clazz));
    }

    /**
     * TypeToken.where substitutes the key's type for T, so Key<String> becomes
     * Key<Optional<String>>. ofType keeps the original key's binding annotation.
     */
    public static <T> Key<Optional<T>> optionalOf(Key<T> key) {
        final TypeToken<Optional<T>> optionalTypeToken;
        TypeToken<T> type = TypeLiterals.toTypeToken(key.getTypeLiteral());
        optionalTypeToken = new TypeToken<Optional<T>>() {}.where(new TypeParameter<T>() {}, type);
        return key.ofType(TypeLiterals.<Optional<T>>toTypeLiteral(optionalTypeToken));
    }

}
