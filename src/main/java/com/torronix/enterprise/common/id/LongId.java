package com.torronix.enterprise.common.id;

import java.security.SecureRandom;
import java.util.Optional;
import java.util.function.LongFunction;
import java.util.regex.Pattern;

/**
 * An id held as a long and written as lower-case hex without leading zeros, so each value has
 * exactly one string form.
 */
public abstract class LongId {

    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * At most 16 hex digits, so every match fits in 64 bits.
     */
    private static final Pattern HEX = Pattern.compile("[0-9a-f]{1,16}");

    private final long id;

    protected LongId(long id) {
        this.id = id;
    }

    public String asString() {
        return Long.toHexString(id);
    }

    /**
     * Empty for null or any text that is not the canonical string form of an id.
     */
    protected static <T extends LongId> Optional<T> parseId(String id, LongFunction<T> factory) {
        if (id == null || !HEX.matcher(id).matches()) {
            return Optional.empty();
        }
        // The unsigned parse lets ids with the top bit set round-trip, e.g. ffffffffffffffff is
        // -1.
        long value = Long.parseUnsignedLong(id, 16);
        // This rejects leading zeros: "0a" parses to 10 but prints as "a". "0" itself passes.
        if (!Long.toHexString(value).equals(id)) {
            return Optional.empty();
        }
        return Optional.of(factory.apply(value));
    }

    protected static <T extends LongId> T newId(LongFunction<T> factory) {
        return factory.apply(RANDOM.nextLong());
    }

    @Override
    public boolean equals(Object other) {
        // Classes must match exactly, so two subclasses holding the same value are not equal.
        return other != null && other.getClass() == getClass() && ((LongId) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return asString();
    }
}
