/*
 * Static helpers that turn raw profile bytes into a CompressedProfile and back. compress gzips its
 * input unless the input already starts with the gzip signature, in which case it wraps that array
 * as given. decompress always reads through a gzip stream, so it expects gzip data; failed builds
 * a profile with no bytes and a message.
 */
package com.torronix.scan.a.a.profile;

import com.torronix.enterprise.java.compress.BestGzipOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public class ProfileCodec {
    public static CompressedProfile failed(String failureMessage) {
        // An empty array keeps toString and hashing working, but decompressing this profile fails:
        // GZIPInputStream throws on a stream with no header, and the caller sees
        // UncheckedIOException.
        return new CompressedProfile(new byte[0], failureMessage);
    }

    public static CompressedProfile compress(byte[] uncompressedProfileData) throws IOException {
        if (uncompressedProfileData.length == 0) {
            throw new IllegalArgumentException("Profile data is empty");
        }
        if (isGzipped(uncompressedProfileData)) {
            // Profile data is already compressed
            return new CompressedProfile(uncompressedProfileData, null);
        } else {
            byte[] compressedProfileData;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // toByteArray below runs only after try-with-resources has closed the stream, so
            // anything the stream writes on close is included.
            try (BestGzipOutputStream stream = new BestGzipOutputStream(output)) {
                stream.write(uncompressedProfileData);
            }
            compressedProfileData = output.toByteArray();
            return new CompressedProfile(compressedProfileData, null);
        }
    }

    public static CompressedProfile compressUnchecked(byte[] uncompressedProfileData) {
        try {
            return compress(uncompressedProfileData);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String decompressToString(CompressedProfile compressedProfile) {
        return new String(decompress(compressedProfile), StandardCharsets.UTF_8);
    }

    public static byte[] decompress(CompressedProfile compressedProfile) {
        try {
            try (ByteArrayInputStream in = new ByteArrayInputStream(compressedProfile.compressedProfileData);
                 GZIPInputStream gin = new GZIPInputStream(in)) {
                return gin.readAllBytes();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Checks whether the first 2 bytes are the GZIP_MAGIC header bytes.
     *
     * @param profile The profile to check
     * @return True if the profile data was compressed, false otherwise
     */
    private static boolean isGzipped(byte[] profile) {
        // Reads the first two bytes as a little-endian 16-bit value. For bytes 0x1f, 0x8b, the
        // signed second byte gives -117 << 8, the mask turns that into 0x8b00, and OR with 0x1f
        // gives 0x8b1f, which equals GZIP_MAGIC. Input of two bytes or fewer counts as not
        // gzipped.
        return profile.length > 2 && (((profile[1] << 8) & 0xFFff) | (profile[0] & 0xFF)) == GZIPInputStream.GZIP_MAGIC;
    }
}
