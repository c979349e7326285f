/*
 * Parses, validates, generates and serializes access keys made of a 26-char ID and a 26-char
 * secret. Parsing checks the total length and that each half is decodable by the lower-case,
 * unpadded Base32 codec, then keeps the ID as a String and copies the secret into its own char
 * array. The parse paths that own their input arrays wipe them. close wipes the secret, and
 * toSecretKey hands the characters to an EncodedAccessKey before doing so.
 */
package com.torronix.security.secretkey;

import com.google.common.io.BaseEncoding;
import com.torronix.enterprise.java.crypto.SecureBytes;
import com.torronix.ratpack.bytes.ByteBufs;
import com.torronix.security.wipe.Wiper;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Access keys are 52 lower-case Base32 characters:
 * - A 26-character "ID" part
 * - A 26-character "secret" part
 */
public final class AccessKey implements AutoCloseable {

    /**
     * 32 random bytes Base32-encode to 52 unpadded chars (256 bits at 5 bits per char, rounded
     * up), exactly KEY_LENGTH.
     */
    private static final int SECRET_BYTES = 32;

    public static final int KEY_LENGTH = 52;

    private static final int ID_LENGTH = KEY_LENGTH / 2;

    private static final BaseEncoding BASE32 = BaseEncoding.base32().omitPadding().lowerCase();

    /**
     * Commons Codec encoder used only by generate; it emits upper-case, padded output.
     */
    private static final Base32 BASE32_CODEC = new Base32();

    public final String id;
    public final char[] secret;

    public static Optional<AccessKey> parse(String string) {
        return parseChars(string.toCharArray());
    }

    public static Optional<AccessKey> parseAndWipe(char[] mutableInput) {
        try {
            return parseChars(mutableInput);
        } finally {
            Wiper.wipe(mutableInput);
        }
    }

    /**
     * Does not wipe its input; the secret is copied out, so the caller can wipe its array without
     * touching the new key.
     */
    static Optional<AccessKey> parseChars(char[] mutableInput) {
        if (!hasValidLength(mutableInput)) return Optional.empty();

        String id = new String(mutableInput, 0, ID_LENGTH);
        if (!isValidId(id)) return Optional.empty();

        CharBuffer secret = CharBuffer.wrap(Arrays.copyOfRange(mutableInput, ID_LENGTH, KEY_LENGTH));
        if (!isValidSecret(secret)) return Optional.empty();

        return Optional.of(
            new AccessKey(id, secret.array())
        );
    }

    public static boolean isValid(char[] input) {
        return isValid(CharBuffer.wrap(input).asReadOnlyBuffer());
    }

    public static boolean isValid(CharSequence input) {
        // Length is checked first, so the 0–26 and 26–52 slices are always within bounds.
        return hasValidLength(input)
            && isValidId(CharBuffer.wrap(input, 0, ID_LENGTH).asReadOnlyBuffer())
            && isValidSecret(CharBuffer.wrap(input, ID_LENGTH, KEY_LENGTH).asReadOnlyBuffer());
    }

    public static Optional<AccessKey> parse(byte[] mutableBytes) {
        // Both copies are wiped: the bytes here, and the decoded chars by parseAndWipe.
        char[] chars = bytesToChars(mutableBytes);
        Wiper.wipe(mutableBytes);
        return AccessKey.parseAndWipe(chars);
    }

    public static Optional<AccessKey> parse(ByteBuf body) {
        // Copies the readable bytes out before ByteBufs.clearContents runs on the buffer;
        // parse(byte[]) then wipes that copy.
        byte[] bodyBytes = ByteBufUtil.getBytes(body);
        ByteBufs.clearContents(body);
        return parse(bodyBytes);
    }

    private static void lowerCaseInPlace(char[] chars) {
        Objects.requireNonNull(chars);
        for (int i = 0; i < chars.length; i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
    }

    public static AccessKey generate() {
        byte[] randomBytes = SecureBytes.randomBytes(SECRET_BYTES);
        // Keeps only the first 52 chars of the encoded output, dropping the trailing padding.
        char[] asciiChars = decodeLatin1(BASE32_CODEC.encode(randomBytes), 0, KEY_LENGTH);
        lowerCaseInPlace(asciiChars); // the encoder produces upper-case characters
        // The parser validates the result and wipes the intermediate chars; the exception fires
        // only if the generated text fails validation.
        return parseAndWipe(asciiChars).orElseThrow(() -> new IllegalStateException("generated invalid access key"));
    }

    static char[] bytesToChars(byte[] mutableBytes) {
        return decodeLatin1(mutableBytes, 0, mutableBytes.length);
    }

    private static char[] decodeLatin1(byte[] bytes, int off, int length) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes, off, length);
        CharBuffer charBuffer = StandardCharsets.ISO_8859_1.decode(buffer);
        return charBuffer.array();
    }

    static byte[] charsToLatin1(char[] mutableChars) {
        // Charset.encode replaces chars outside Latin-1 with a substitute byte rather than
        // failing.
        return StandardCharsets.ISO_8859_1.encode(CharBuffer.wrap(mutableChars)).array();
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[KEY_LENGTH];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);

        CharsetEncoder encoder = StandardCharsets.ISO_8859_1.newEncoder();
        encoder.encode(CharBuffer.wrap(id), buffer, false);
        encoder.encode(CharBuffer.wrap(secret), buffer, true);

        return bytes;
    }

    public char[] toChars() {
        char[] chars = new char[KEY_LENGTH];
        id.getChars(0, ID_LENGTH, chars, 0);
        // Places the 26 secret chars after the 26 ID chars, giving the 52-char key text.
        System.arraycopy(secret, 0, chars, ID_LENGTH, ID_LENGTH);
        return chars;
    }

    public String toEncodedString() {
        return new String(toBytes(), StandardCharsets.ISO_8859_1);
    }

    public AccessKey copy() {
        // The ID String is shared and the secret array copied, so closing either key leaves the
        // other's secret intact.
        return new AccessKey(id, Arrays.copyOf(secret, secret.length));
    }

    public void writeTo(OutputStream stream) throws IOException {
        stream.write(id.getBytes(StandardCharsets.ISO_8859_1));
        stream.write(StandardCharsets.ISO_8859_1.encode(CharBuffer.wrap(secret)).array());
    }

    private static boolean isValidId(CharSequence id) {
        return BASE32.canDecode(id);
    }

    private static boolean isValidSecret(CharSequence secret) {
        return BASE32.canDecode(secret);
    }

    private static boolean hasValidLength(char[] accessKey) {
        return ArrayUtils.getLength(accessKey) == KEY_LENGTH;
    }

    private static boolean hasValidLength(CharSequence accessKey) {
        return accessKey.length() == KEY_LENGTH;
    }

    public AccessKey(String id, char[] secret) {
        this.id = id;
        this.secret = secret;
    }

    @Override
    public void close() {
        // Zeroes the secret in place; toChars, writeTo and equals then see NUL chars.
        Wiper.wipe(secret);
    }

    @Override
    public String toString() {
        // Only the ID is shown; the secret is never included
        return id + "…";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccessKey accessKey = (AccessKey) o;
        return Objects.equals(id, accessKey.id) &&
            Arrays.equals(secret, accessKey.secret);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(id);
        result = 31 * result + Arrays.hashCode(secret);
        return result;
    }

    public EncodedAccessKey toSecretKey() {
        try {
            // toChars builds a fresh array, so the EncodedAccessKey keeps the key text after close
            // wipes this key's secret.
            return new EncodedAccessKey(toChars());
        } finally {
            close();
        }
    }

}
