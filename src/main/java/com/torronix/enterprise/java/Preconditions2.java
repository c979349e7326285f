/*
 * Static helpers that check a condition or value and throw a matching exception:
 * IllegalStateException for failed state checks, IllegalArgumentException for bad arguments and
 * NullPointerException for nulls. Many methods are aliases that delegate to one implementation, so
 * changing that implementation changes every alias with it. Message suppliers are called only
 * after a check has failed, so building a message costs nothing on success. Copy methods take the
 * source into a fresh ArrayList, LinkedHashSet or LinkedHashMap and wrap it unmodifiable, so later
 * changes to the source do not show in the copy.
 */
package com.torronix.enterprise.java;

import java.net.URI;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Argument, state and null checks, and the defensive copies that value classes take of the
 * collections they are given. Checks return the checked value so they can be used in assignments.
 * <p>
 * Copies are unmodifiable and keep the order and any null elements of the source; the
 * {@code check...Elements} methods reject null elements.
 */
public final class Preconditions2 {

    private Preconditions2() {
    }

    /**
     * Applies String.valueOf to the supplied value, so a supplier that returns null gives the
     * message "null" instead of failing.
     */
    private static String message(Supplier<?> message) {
        return String.valueOf(message.get());
    }

    // --- conditions

    public static void check(boolean condition) {
        // Fails with IllegalStateException, not IllegalArgumentException; checkState and
        // requireTrue delegate here or to the supplier overload, so they fail the same way.
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void check(boolean condition, Supplier<?> message) {
        if (!condition) {
            throw new IllegalStateException(message(message));
        }
    }

    public static void checkState(boolean condition) {
        check(condition);
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(boolean condition, Supplier<?> message) {
        check(condition, message);
    }

    public static void requireTrue(boolean condition, Supplier<?> message) {
        check(condition, message);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgument(boolean condition, Supplier<?> message) {
        if (!condition) {
            throw new IllegalArgumentException(message(message));
        }
    }

    /**
     * Uses Objects.equals, so two nulls pass; the message puts expected first, e.g. checkEquals(3,
     * 4) fails with "Expected 4 but was 3".
     */
    public static void checkEquals(Object actual, Object expected) {
        if (!Objects.equals(actual, expected)) {
            throw new IllegalStateException("Expected " + expected + " but was " + actual);
        }
    }

    /**
     * Returns the value if it satisfies the predicate.
     *
     * @throws IllegalStateException otherwise
     */
    public static <T> T checkValue(T value, Predicate<? super T> predicate, Supplier<?> message) {
        // The predicate is called once with the value as given, null included, so it must handle
        // null itself if callers can pass one.
        if (!predicate.test(value)) {
            throw new IllegalStateException(message(message));
        }
        return value;
    }

    public static int checkNotNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " must not be negative: " + value);
        }
        return value;
    }

    public static long checkNotNegative(long value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " must not be negative: " + value);
        }
        return value;
    }

    /**
     * Same check as checkNotNegative: zero passes, and -1 fails with "<name> must not be negative:
     * -1".
     */
    public static int checkInt(int value, String name) {
        return checkNotNegative(value, name);
    }

    public static <T> boolean anyMatch(Predicate<? super T> predicate, Collection<? extends T> values) {
        return values.stream().anyMatch(predicate);
    }

    /**
     * Counts every match over the whole collection; only exactly one gives true, so an empty
     * collection or two matches gives false.
     */
    public static <T> boolean exactlyOnePresent(Predicate<? super T> predicate, Collection<? extends T> values) {
        return values.stream().filter(predicate).count() == 1;
    }

    /**
     * @throws IllegalStateException if any of the optionals is present
     */
    public static void requireAllAbsent(Collection<? extends Optional<?>> values, Supplier<?> message) {
        // An empty collection passes, since noneMatch over no elements is true.
        check(values.stream().noneMatch(Optional::isPresent), message);
    }

    /**
     * @throws IllegalArgumentException if the URI has no scheme
     */
    public static URI requireScheme(URI uri) {
        // A relative URI such as "a/b" has no scheme and fails, while "file:a" passes.
        if (uri.getScheme() == null) {
            throw new IllegalArgumentException("URI has no scheme: " + uri);
        }
        return uri;
    }

    /**
     * Returns a relative path that stays below its root: not empty, not starting with a slash or
     * backslash, not starting with {@code ..}, and with no {@code ..} segment.
     *
     * @throws IllegalArgumentException otherwise
     */
    public static String requireValid(String path) {
        checkNotNull(path, "path");
        // Turning backslashes into slashes and wrapping the path in slashes lets one contains
        // check find a .. segment at the start, middle or end: "a/../b" becomes "/a/../b/" and
        // fails, "a/.." becomes "/a/../" and fails, while "a..b" becomes "/a..b/" and passes. The
        // startsWith("..") test also rejects names such as "..a".
        if (path.isEmpty() || path.startsWith("/") || path.startsWith("\\") || path.startsWith("..")
                || ("/" + path.replace('\\', '/') + "/").contains("/../")) {
            throw new IllegalArgumentException("Invalid relative path: '" + path + "'");
        }
        return path;
    }

    // --- nulls

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Supplier<?> message) {
        if (value == null) {
            throw new NullPointerException(message(message));
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNonNull(T value, String name) {
        return checkNotNull(value, name);
    }

    public static <T> T notNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T nonNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T notNullParameter(T value, String name) {
        return checkNotNull(value, name);
    }

    public static void checkNull(Object value) {
        if (value != null) {
            throw new IllegalStateException("Expected null but was " + value);
        }
    }

    public static String checkString(String value, String name) {
        return checkNotNull(value, name);
    }

    /**
     * Accepts null and returns the value as given.
     */
    public static String checkNullableString(String value, String name) {
        return value;
    }

    public static String checkOptionalString(String value, String name) {
        return value;
    }

    /**
     * Unicode NFC normalisation, so that equal text compares equal whatever its composition.
     * Null stays null.
     */
    public static String normalize(String value) {
        // For example, "e" followed by a combining acute accent becomes the single precomposed
        // character é.
        return value == null ? null : Normalizer.normalize(value, Normalizer.Form.NFC);
    }

    // --- copies

    public static <T> List<T> copyOf(List<? extends T> list) {
        // A null list throws NullPointerException from the ArrayList constructor; the copy does
        // not follow later changes to the source.
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static <T> Set<T> copyOf(Set<? extends T> set) {
        // LinkedHashSet keeps the source's iteration order, whatever order the source set gives.
        return Collections.unmodifiableSet(new LinkedHashSet<>(set));
    }

    public static <K, V> Map<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public static <T> List<T> copyOfNullable(List<? extends T> list) {
        // Null passes through as null instead of throwing, unlike copyOf.
        return list == null ? null : copyOf(list);
    }

    public static <T> Set<T> copyOfNullable(Set<? extends T> set) {
        return set == null ? null : copyOf(set);
    }

    public static <K, V> Map<K, V> copyOfNullable(Map<? extends K, ? extends V> map) {
        return map == null ? null : copyOf(map);
    }

    public static <T> List<T> immutableCopy(List<? extends T> list) {
        return copyOf(list);
    }

    public static <T> List<T> copyList(List<? extends T> list) {
        return copyOf(list);
    }

    public static <T> List<T> nullableCopy(List<? extends T> list) {
        return copyOfNullable(list);
    }

    public static <T> List<T> copyOrNull(List<? extends T> list) {
        return copyOfNullable(list);
    }

    public static <T> List<T> nullable(List<? extends T> list) {
        return copyOfNullable(list);
    }

    public static <T> List<T> nullableList(List<? extends T> list) {
        return copyOfNullable(list);
    }

    public static <T> List<T> nonNullList(List<? extends T> list) {
        // checkNotNull throws a NullPointerException with no message before any copy is made.
        return copyOf(checkNotNull(list));
    }

    public static <T> List<T> checkNotNullList(List<? extends T> list) {
        return copyOf(checkNotNull(list));
    }

    /**
     * clone gives a new array with the same bytes, so changing either array leaves the other
     * alone.
     */
    public static byte[] copyBytes(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    /**
     * A copy of the list, which must not contain null elements.
     */
    public static <T> List<T> checkElements(List<? extends T> list) {
        // Every element is checked before anything is copied, so a list holding a null fails with
        // "list element" and no partial copy is made.
        for (T element : list) {
            checkNotNull(element, "list element");
        }
        return copyOf(list);
    }

    public static <T> List<T> checkNotNullElements(List<? extends T> list) {
        return checkElements(list);
    }

    /**
     * The map overload goes to checkEntries, so both keys and values are checked.
     */
    public static <K, V> Map<K, V> checkNotNullElements(Map<? extends K, ? extends V> map) {
        return checkEntries(map);
    }

    public static <T> List<T> checkNoNullElements(List<? extends T> list) {
        return checkElements(list);
    }

    /**
     * Same as checkElements, but the message names the list, e.g. "tags must not contain null
     * elements"; the lambda builds it only when a null is met.
     */
    public static <T> List<T> checkNoNullElements(List<? extends T> list, String name) {
        for (T element : list) {
            checkNotNull(element, () -> name + " must not contain null elements");
        }
        return copyOf(list);
    }

    public static <T> List<T> checkList(List<? extends T> list) {
        return checkElements(list);
    }

    public static <T> List<T> checkContents(List<? extends T> list) {
        return checkElements(list);
    }

    /**
     * A copy of the map, which must not contain null keys or values.
     */
    public static <K, V> Map<K, V> checkEntries(Map<? extends K, ? extends V> map) {
        // The first null key or value stops the loop with a NullPointerException whose message is
        // "map key" or "map value"; nothing is copied.
        map.forEach((k, v) -> {
            checkNotNull(k, "map key");
            checkNotNull(v, "map value");
        });
        return copyOf(map);
    }

    public static <K, V> Map<K, V> checkMap(Map<? extends K, ? extends V> map) {
        return checkEntries(map);
    }

    public static <K, V> Map<K, V> checkContents(Map<? extends K, ? extends V> map) {
        return checkEntries(map);
    }
}
