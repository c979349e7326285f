package com.torronix.enterprise.java.common;

/**
 * Narrowing conversions that fail, rather than wrap, when the value does not fit the target type.
 */
public final class NumberCasts {

    private NumberCasts() {
    }

    /**
     * @throws ArithmeticException if the value is outside the int range
     */
    public static int toInt(long value) {
        return Math.toIntExact(value);
    }

    /**
     * @throws ArithmeticException if the value is outside the short range
     */
    public static short toShort(long value) {
        // Compared as a long before the cast; a bare cast keeps only the low 16 bits, so 65537
        // would become 1.
        if (value < Short.MIN_VALUE || value > Short.MAX_VALUE) {
            throw new ArithmeticException("short overflow: " + value);
        }
        return (short) value;
    }

    /**
     * @throws ArithmeticException if the value is outside the byte range
     */
    public static byte toByte(long value) {
        // Same idea: a bare cast would turn 256 into 0.
        if (value < Byte.MIN_VALUE || value > Byte.MAX_VALUE) {
            throw new ArithmeticException("byte overflow: " + value);
        }
        return (byte) value;
    }

    /**
     * Returns the value, which must be an unsigned byte (0 to 255).
     *
     * @throws ArithmeticException otherwise
     */
    public static int unsigned(int value) {
        // A range check only; the int comes back unchanged.
        if (value < 0 || value > 255) {
            throw new ArithmeticException("not an unsigned byte: " + value);
        }
        return value;
    }
}
