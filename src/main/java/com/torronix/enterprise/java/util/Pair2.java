/*
 * Keeps two values, either possibly null, in final fields, with value equality and a text form
 * such as "(a, b)".
 */
package com.torronix.enterprise.java.util;

import java.util.Objects;

/**
 * Two values held together.
 */
public final class Pair2<A, B> {

    public final A first;
    public final B second;

    private Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        // Type arguments are erased, so pairs with equal contents are equal whatever their
        // declared types; Objects.equals lets either field be null.
        return o instanceof Pair2<?, ?> other && Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
