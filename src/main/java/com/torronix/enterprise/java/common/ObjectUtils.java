/*
 * Null-safe equality and identity checks, reflective no-argument construction, and a pass-through
 * peek for chained calls.
 */
package com.torronix.enterprise.java.common;

import com.torronix.annotations.Nullable2;

import java.util.Objects;
import java.util.function.Consumer;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equal(@Nullable2 Object left, @Nullable2 Object right) {
        return Objects.equals(left, right);
    }

    public static boolean notEqual(@Nullable2 Object left, @Nullable2 Object right) {
        return !equal(left, right);
    }

    /**
     * Compares references, so two equal but distinct strings are not the same.
     */
    public static boolean same(@Nullable2 Object left, @Nullable2 Object right) {
        return left == right;
    }

    public static boolean notSame(@Nullable2 Object left, @Nullable2 Object right) {
        return !same(left, right);
    }

    /**
     * Needs a no-argument constructor; a missing one, or an exception thrown by it, arrives as a
     * ReflectiveOperationException and is rethrown inside a WrappedException.
     */
    public static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw Throwables2.toUnchecked(e);
        }
    }

    /**
     * Peeks to the object during a chained call.
     */
    public static <T> T peek(T object, Consumer<? super T> peeker) {
        peeker.accept(object);
        return object;
    }

}
