/*
 * Holds a configuration secret either as plain text or as AES-256 ciphertext with its key ID and
 * IV. It maps the secret to and from a prefixed string: 'plain:' plus the text, or 'aes256:' plus
 * the codec-encoded payload, which Jackson reads and writes through fromString and asString.
 * plainValue and aes256 throw IllegalStateException on the other kind, so callers test isEncrypted
 * first.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.common.encoding.codec.PayloadCodecs;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.enterprise.java.common.ErrorFactory;
import com.torronix.obfuscation.Keep;

import java.util.Arrays;
import java.util.List;

@Keep
public final class EncryptedSecret {

    /**
     * Accepts 'plain:' followed by at least one character, or the aes256 form. validate uses this
     * rule, while fromString decides only by prefix.
     */
    public static final RegexPattern FORMAT = RegexPattern.fullMatch("(?:plain:.+|" + Aes256Secret.FORMAT.unanchored() + ")");

    /**
     * Because the constructor is private, only classes nested in EncryptedSecret can extend this
     * class, which leaves PlainSecret and Aes256Secret as the two kinds.
     */
    public static class SecretValue {
        private SecretValue() {}
    }

    public static final class PlainSecret extends SecretValue {
        private static final String PREFIX = "plain:";

        static final String PATTERN = PREFIX + ".+";

        public final String plain;

        private PlainSecret(String plain) {
            this.plain = plain;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PlainSecret that = (PlainSecret) o;
            return plain.equals(that.plain);
        }

        @Override
        public int hashCode() {
            return plain.hashCode();
        }
    }

    public static final class Aes256Secret extends SecretValue {
        /**
         * Every key ID must have this many bytes. The codec's first fixed part uses the same
         * constant, so changing it changes the encoded layout.
         */
        public static final int KEY_ID_LENGTH = 12;

        private static final String PREFIX = "aes256:";

        // Payload layout: fixed-length key ID, fixed-length IV, then the encrypted bytes
        private static final PayloadCodecs.PayloadCodec codec = PayloadCodecs.create(builder -> builder
            .withFixedLengthPart(KEY_ID_LENGTH)
            .withFixedLengthPart(12)
            .build());

        /**
         * Full-match rule for 'aes256:' followed by the codec's own pattern;
         * EncryptedSecret.FORMAT reuses it unanchored.
         */
        static final RegexPattern FORMAT = RegexPattern.fullMatch(PREFIX + codec.PATTERN.unanchored());

        public final byte[] keyId;
        public final byte[] initVector;
        public final byte[] encrypted;

        /**
         * An 11-byte key ID or a 16-byte IV throws IllegalArgumentException, and a null array
         * fails when its length is read. The ciphertext has no length rule.
         */
        public Aes256Secret(byte[] keyId, byte[] initVector, byte[] encrypted) {
            if (keyId.length != KEY_ID_LENGTH) {
                throw new IllegalArgumentException("invalid key ID length: " + keyId.length);
            }
            this.keyId = keyId;
            if (initVector.length != 12) {
                throw new IllegalArgumentException("invalid iv length: " + initVector.length);
            }
            this.initVector = initVector;
            this.encrypted = encrypted;
        }

        /**
         * Compares array contents with Arrays.equals rather than references, so two decodes of the
         * same string are equal. hashCode combines the three array hashes with a 31 multiplier to
         * match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Aes256Secret that = (Aes256Secret) o;
            if (!Arrays.equals(keyId, that.keyId)) return false;
            if (!Arrays.equals(initVector, that.initVector)) return false;
            return Arrays.equals(encrypted, that.encrypted);
        }

        @Override
        public int hashCode() {
            int result = Arrays.hashCode(keyId);
            result = 31 * result + Arrays.hashCode(initVector);
            result = 31 * result + Arrays.hashCode(encrypted);
            return result;
        }

        private String encode() {
            return codec.encode(keyId, initVector, encrypted);
        }

        /**
         * Expects the codec to return three parts in the order key ID, IV, ciphertext. The
         * constructor then repeats the length checks on the decoded bytes.
         */
        private static Aes256Secret decode(String value) {
            List<byte[]> decoded = codec.decode(value);
            return new Aes256Secret(decoded.get(0), decoded.get(1), decoded.get(2));
        }

        @Override
        public String toString() {
            return "Aes256{" + encode() + "}";
        }
    }

    public final SecretValue value;

    public EncryptedSecret(SecretValue value) {
        this.value = value;
    }

    public boolean isEncrypted() {
        return value instanceof Aes256Secret;
    }

    /**
     * Throws if the value is encrypted; otherwise it casts to PlainSecret and returns the text
     * without its prefix.
     */
    public String plainValue() {
        if (isEncrypted()) {
            throw new IllegalStateException("secret is encrypted");
        }
        return ((PlainSecret)value).plain;
    }

    public Aes256Secret aes256() {
        if (value instanceof Aes256Secret) {
            return (Aes256Secret) value;
        }
        throw new IllegalStateException("secret is not encrypted");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EncryptedSecret that = (EncryptedSecret) o;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /**
     * Rebuilds the prefixed form: a plain secret holding 'abc' becomes 'plain:abc', which
     * fromString turns back into an equal object.
     */
    @JsonValue
    public String asString() {
        if (value instanceof PlainSecret) {
            return PlainSecret.PREFIX + ((PlainSecret)value).plain;
        }
        if (value instanceof Aes256Secret) {
            return Aes256Secret.PREFIX + ((Aes256Secret)value).encode();
        }
        throw ErrorFactory.create(value);
    }

    public static boolean validate(String value) {
        return FORMAT.matches(value);
    }

    /**
     * Strips the matched prefix before building the value. Any other prefix ends in the exception
     * built by ErrorFactory.create.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static EncryptedSecret fromString(String value) {
        if (value.startsWith(PlainSecret.PREFIX)) {
            return new EncryptedSecret(new PlainSecret(value.substring(PlainSecret.PREFIX.length())));
        }
        if (value.startsWith(Aes256Secret.PREFIX)) {
            return new EncryptedSecret(Aes256Secret.decode(value.substring(Aes256Secret.PREFIX.length())));
        }
        throw ErrorFactory.create(value);
    }

    public static EncryptedSecret plain(String password) {
        return new EncryptedSecret(new PlainSecret(password));
    }

    public static EncryptedSecret encrypted(Aes256Secret password) {
        return new EncryptedSecret(password);
    }

    /**
     * PlainSecret does not override toString, so a plain value prints as Object's default
     * class-and-hash text rather than its content. An Aes256Secret prints its encoded payload.
     */
    @Override
    public String toString() {
        return "EncryptedSecret{" +
            "value=" + value +
            '}';
    }
}
