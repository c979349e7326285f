/*
 * Ratpack predicates over Booleans plus a generic negation wrapper; a null Boolean fails with
 * NullPointerException on unboxing.
 */
package com.torronix.ratpack.functional;

import ratpack.func.Predicate;

public final class Predicates2 {

    public static Predicate<Boolean> isTrue() {
        return b -> b;
    }

    /**
     * The lambda holds no state, so one shared instance serves all callers.
     */
    private final static Predicate<Boolean> booleanNegation = v -> !v;

    public static Predicate<Boolean> getBooleanNegation() {
        return booleanNegation;
    }

    public static <T> Predicate<T> negate(Predicate<T> original) {
        return o -> !original.apply(o);
    }

    private Predicates2() {}
}
