/*
 * Static helpers compare Comparable values by natural order, with one max and isAtLeast pair
 * taking an explicit Comparator. max, min and the range checks are built from isAtLeast, isAtMost
 * and isLessThan. The null-ignoring variants pass through reduce before calling min or max.
 * ComparableValue wraps one value so the same checks read fluently, as in of(x).isBetween(lo, hi).
 */
package com.torronix.enterprise.java.common;

import com.torronix.annotations.Nullable2;

import java.util.Comparator;
import java.util.function.BiFunction;

public final class Comparables {

    /**
     * Ties return a, since isAtLeast holds when the two compare equal; a null argument fails
     * inside the comparison.
     */
    public static <T extends Comparable<? super T>> T max(T a, T b) {
        return isAtLeast(a, b) ? a : b;
    }

    public static <T extends Comparable<? super T>> T max(T a, T b, Comparator<T> comparator) {
        return isAtLeast(a, b, comparator) ? a : b;
    }

    /**
     * Ties return a here as well, because isAtMost accepts equality.
     */
    public static <T extends Comparable<? super T>> T min(T a, T b) {
        return isAtMost(a, b) ? a : b;
    }

    @Nullable2
    public static <T extends Comparable<? super T>> T minIgnoringNulls(@Nullable2 T a, @Nullable2 T b) {
        return reduce(a, b, Comparables::min);
    }

    @Nullable2
    public static <T extends Comparable<? super T>> T maxIgnoringNulls(@Nullable2 T a, @Nullable2 T b) {
        return reduce(a, b, Comparables::max);
    }

    /**
     * Null acts as absent: one null yields the other argument and two nulls yield null, so the
     * reducer only sees two non-null values; minIgnoringNulls(null, 5) returns 5.
     */
    @Nullable2
    private static <T extends Comparable<? super T>> T reduce(@Nullable2 T a, @Nullable2 T b, BiFunction<T, T, T> reducer) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return reducer.apply(a, b);
    }

    /**
     * Equality is by compareTo, not equals, so BigDecimal values 1.0 and 1.00 count as equal.
     */
    public static <T extends Comparable<? super T>> boolean isEqual(T a, T b) {
        return a.compareTo(b) == 0;
    }

    public static <T extends Comparable<? super T>> boolean isGreaterThan(T a, T b) {
        return a.compareTo(b) > 0;
    }

    public static <T extends Comparable<? super T>> boolean isAtLeast(T a, T b) {
        return isAtLeast(a, b, Comparator.naturalOrder());
    }

    public static <T extends Comparable<? super T>> boolean isAtLeast(T a, T b, Comparator<T> comparator) {
        return comparator.compare(a, b) >= 0;
    }

    public static <T extends Comparable<? super T>> boolean isLessThan(T a, T b) {
        return a.compareTo(b) < 0;
    }

    public static <T extends Comparable<? super T>> boolean isAtMost(T a, T b) {
        return a.compareTo(b) <= 0;
    }

    /**
     * Excludes both bounds: isStrictlyBetween(1, 1, 3) is false, isStrictlyBetween(1, 2, 3) is
     * true.
     */
    public static <T extends Comparable<? super T>> boolean isStrictlyBetween(T lower, T a, T higher) {
        return isLessThan(lower, a) && isLessThan(a, higher);
    }

    /**
     * Includes both bounds, so isBetween(1, 3, 3) is true; with lower above higher no value
     * passes.
     */
    public static <T extends Comparable<? super T>> boolean isBetween(T lower, T a, T higher) {
        return isAtMost(lower, a) && isAtMost(a, higher);
    }

    public static <T extends Comparable<? super T>> ComparableValue<T> of(T value) {
        return new ComparableValue<>(value);
    }

    private Comparables() {}

    /**
     * Forwards each check to the static methods with the held value on the left, or in the middle
     * for range checks.
     */
    public static class ComparableValue<T extends Comparable<? super T>> {
        private final T value;

        public ComparableValue(T value) {
            this.value = value;
        }

        public boolean isEqualTo(T other) {
            return isEqual(value, other);
        }

        public boolean isGreaterThan(T other) {
            return Comparables.isGreaterThan(value, other);
        }

        public boolean isAtLeast(T other) {
            return Comparables.isAtLeast(value, other);
        }

        public boolean isLessThan(T other) {
            return Comparables.isLessThan(value, other);
        }

        public boolean isAtMost(T other) {
            return Comparables.isAtMost(value, other);
        }

        public boolean isStrictlyBetween(T lower, T higher) {
            return Comparables.isStrictlyBetween(lower, value, higher);
        }

        public boolean isBetween(T lower, T higher) {
            return Comparables.isBetween(lower, value, higher);
        }

        @Override
        public String toString() {
            return "Value{" + value + '}';
        }
    }

}
