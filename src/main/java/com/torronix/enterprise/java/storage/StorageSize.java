/*
 * Immutable, non-negative byte count whose factories scale kilobyte, megabyte and gigabyte amounts
 * by binary units and fail rather than wrap on overflow. Equality, hashing and ordering all use
 * only the byte count, so ofKilobytes(1) equals ofBytes(1024).
 */
package com.torronix.enterprise.java.storage;

/**
 * An amount of storage in bytes. The units are binary, as in JVM memory options: a kilobyte is
 * 1024 bytes, a megabyte 1024 kilobytes and a gigabyte 1024 megabytes.
 */
public final class StorageSize implements Comparable<StorageSize> {

    private static final long KILO = 1024L;
    private static final long MEGA = KILO * 1024L;
    private static final long GIGA = MEGA * 1024L;

    private final long bytes;

    private StorageSize(long bytes) {
        if (bytes < 0) {
            throw new IllegalArgumentException("Storage size must not be negative: " + bytes);
        }
        this.bytes = bytes;
    }

    public static StorageSize of(long bytes) {
        return new StorageSize(bytes);
    }

    public static StorageSize ofBytes(long bytes) {
        return new StorageSize(bytes);
    }

    public static StorageSize ofKilobytes(long kilobytes) {
        // multiplyExact throws ArithmeticException on long overflow; a negative amount survives
        // the multiply and then fails the constructor check.
        return new StorageSize(Math.multiplyExact(kilobytes, KILO));
    }

    public static StorageSize ofMegabytes(long megabytes) {
        return new StorageSize(Math.multiplyExact(megabytes, MEGA));
    }

    public static StorageSize ofGigabytes(long gigabytes) {
        return new StorageSize(Math.multiplyExact(gigabytes, GIGA));
    }

    public long getBytes() {
        return bytes;
    }

    /**
     * @throws ArithmeticException if the size does not fit in an int
     */
    public int getBytesAsInt() {
        return Math.toIntExact(bytes);
    }

    public boolean isPositive() {
        return bytes > 0;
    }

    @Override
    public int compareTo(StorageSize other) {
        return Long.compare(bytes, other.bytes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageSize && ((StorageSize) o).bytes == bytes;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(bytes);
    }

    @Override
    public String toString() {
        // Picks the largest unit that divides the size exactly: 3221225472 bytes prints "3g", 2048
        // prints "2k" and 1536 prints "1536". Zero is kept out of the unit branches because 0
        // divides evenly by every unit, so it prints "0" rather than "0g".
        if (bytes != 0 && bytes % GIGA == 0) {
            return bytes / GIGA + "g";
        } else if (bytes != 0 && bytes % MEGA == 0) {
            return bytes / MEGA + "m";
        } else if (bytes != 0 && bytes % KILO == 0) {
            return bytes / KILO + "k";
        }
        return Long.toString(bytes);
    }
}
