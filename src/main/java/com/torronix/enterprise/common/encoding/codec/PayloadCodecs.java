package com.torronix.enterprise.common.encoding.codec;

import com.torronix.enterprise.common.util.encoding.Base64Strings;
import com.torronix.enterprise.regex.RegexPattern;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Codecs that join byte parts into one Base64 text: a run of fixed-length parts, optionally
 * followed by one part of any length that takes the remaining bytes.
 */
public final class PayloadCodecs {

    private PayloadCodecs() {
    }

    /**
     * Parts are added in order, and that order is the byte order of the encoded payload.
     */
    public static PayloadCodec create(Consumer<Builder> spec) {
        Builder builder = new Builder();
        spec.accept(builder);
        return builder.build();
    }

    public static final class Builder {
        private final List<Integer> lengths = new ArrayList<>();

        private Builder() {
        }

        public Builder withFixedLengthPart(int length) {
            // Every fixed part takes at least one byte.
            if (length <= 0) {
                throw new IllegalArgumentException("part length must be positive: " + length);
            }
            lengths.add(length);
            return this;
        }

        public PayloadCodec build() {
            return new PayloadCodec(lengths);
        }
    }

    public static final class PayloadCodec {
        private final List<Integer> fixedLengths;
        private final int fixedTotal;
        /**
         * The full-match pattern of the encoded text.
         */
        public final RegexPattern PATTERN;

        private PayloadCodec(List<Integer> fixedLengths) {
            // The list is copied so that later calls on the builder cannot change a built codec.
            this.fixedLengths = Collections.unmodifiableList(new ArrayList<>(fixedLengths));
            this.fixedTotal = fixedLengths.stream().mapToInt(Integer::intValue).sum();
            // This checks only Base64 form, not length. It is decode that checks the bytes cover
            // the fixed parts.
            this.PATTERN = Base64Strings.PATTERN;
        }

        /**
         * Encodes the fixed-length parts in order, then at most one trailing part of any length.
         */
        public String encode(byte[]... parts) {
            // With fixed lengths [16, 4], 2 or 3 parts are accepted.
            if (parts.length != fixedLengths.size() && parts.length != fixedLengths.size() + 1) {
                throw new IllegalArgumentException("expected " + fixedLengths.size() + " fixed-length parts and an optional trailing part, got " + parts.length);
            }
            int size = 0;
            for (int i = 0; i < parts.length; i++) {
                // Only fixed parts are length-checked. The trailing part may have any length,
                // including zero.
                if (i < fixedLengths.size() && parts[i].length != fixedLengths.get(i)) {
                    throw new IllegalArgumentException("part " + i + " must be " + fixedLengths.get(i) + " bytes, got " + parts[i].length);
                }
                size += parts[i].length;
            }
            byte[] payload = new byte[size];
            int offset = 0;
            for (byte[] part : parts) {
                System.arraycopy(part, 0, payload, offset, part.length);
                offset += part.length;
            }
            return Base64Strings.encode(payload);
        }

        /**
         * Splits the decoded bytes into the fixed-length parts, plus one trailing part when bytes
         * remain.
         *
         * @throws IllegalArgumentException if the text is not Base64 or is too short
         */
        public List<byte[]> decode(String encoded) {
            byte[] payload = Base64Strings.decode(encoded);
            // For example, lengths [16, 4] need 20 bytes. Then 25 decoded bytes split into parts
            // of 16, 4 and 5.
            if (payload.length < fixedTotal) {
                throw new IllegalArgumentException("encoded payload must hold at least " + fixedTotal + " bytes, got " + payload.length);
            }
            List<byte[]> parts = new ArrayList<>();
            int offset = 0;
            for (int length : fixedLengths) {
                parts.add(Arrays.copyOfRange(payload, offset, offset + length));
                offset += length;
            }
            // A trailing part is returned only when bytes remain, so an empty trailing part passed
            // to encode does not come back.
            if (offset < payload.length) {
                parts.add(Arrays.copyOfRange(payload, offset, payload.length));
            }
            return parts;
        }
    }
}
