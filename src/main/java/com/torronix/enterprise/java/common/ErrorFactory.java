package com.torronix.enterprise.java.common;

/**
 * Creates the exceptions thrown where a value reaches a branch that does not handle it, such as the
 * default branch of a switch. The caller throws the result.
 */
public final class ErrorFactory {

    private ErrorFactory() {
    }

    /**
     * Returned, not thrown, so callers write "throw ErrorFactory.create(x)" and the compiler sees
     * the branch end.
     */
    public static IllegalStateException create(Object value) {
        return new IllegalStateException("Unexpected value: " + value);
    }

    public static IllegalStateException unexpected(Object value) {
        return create(value);
    }

    public static IllegalStateException unexpectedValue(Object value) {
        return create(value);
    }

    public static IllegalStateException unknown(Object value) {
        return new IllegalStateException("Unknown value: " + value);
    }

    public static IllegalStateException unexpectedType(Class<?> type) {
        // The type must not be null, since getName is called on it.
        return new IllegalStateException("Unexpected type: " + type.getName());
    }

    public static IllegalArgumentException unknownRole(Object value) {
        // An argument exception, unlike the state exceptions above; the value is concatenated, so
        // null prints as "null".
        return new IllegalArgumentException("Unknown role for value: " + value);
    }

    public static UnsupportedOperationException unsupported(Object value) {
        return new UnsupportedOperationException("Unsupported value: " + value);
    }

    public static UnsupportedOperationException unsupportedVersion(Object version) {
        return new UnsupportedOperationException("Unsupported version: " + version);
    }
}
