package com.torronix.enterprise.scan.id;

import com.google.common.io.BaseEncoding;
import com.google.common.primitives.Longs;

import java.util.Optional;
import java.util.function.Function;

/**
 * The text form of a build scan's public id: the id's eight bytes, big-endian, in lower-case
 * base 32 without padding, e.g. "a6cuc7elowjmq".
 */
public final class Identifier {

    private static final BaseEncoding ENCODING = BaseEncoding.base32().lowerCase().omitPadding();
    /**
     * Eight bytes are 64 bits; at 5 bits a character that takes 13 characters, which hold 65 bits.
     */
    private static final int LENGTH = 13;

    private Identifier() {
    }

    public static String encode(long pubId) {
        // Always 13 characters; for example, 0 gives thirteen 'a's.
        return ENCODING.encode(Longs.toByteArray(pubId));
    }

    /**
     * @throws IllegalArgumentException if the text is not an encoded id
     */
    public static long decode(String text) {
        if (text.length() != LENGTH) {
            throw new IllegalArgumentException("Not a build scan id: " + text);
        }
        // Characters outside the alphabet throw IllegalArgumentException, which parse turns into
        // empty.
        byte[] bytes = ENCODING.decode(text);
        // The 65th bit of the text carries no data and must be clear.
        if (!encode(Longs.fromByteArray(bytes)).equals(text)) {
            throw new IllegalArgumentException("Not a build scan id: " + text);
        }
        return Longs.fromByteArray(bytes);
    }

    /**
     * Empty when the text is not an encoded id.
     */
    public static <T> Optional<T> parse(String text, Function<? super Long, ? extends T> mapper) {
        try {
            // An IllegalArgumentException from the mapper also gives empty; a null text still
            // throws NullPointerException.
            return Optional.of(mapper.apply(decode(text)));
        } catch (IllegalArgumentException e) {
            return Optional.empty();
        }
    }

}
