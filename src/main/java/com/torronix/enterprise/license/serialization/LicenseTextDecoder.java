/*
 * Turns license text back into a LicensePayload. Text containing a header line is treated as a
 * full file, and only the Base64 between the separator and the footer is decoded. Any other text
 * is taken as bare Base64. Both paths strip whitespace, decode the Base64 and require the bytes to
 * start with the license magic.
 */
package com.torronix.enterprise.license.serialization;

import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.license.payload.LicensePayload;
import com.torronix.enterprise.license.payload.LicenseVerifier;

import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.torronix.enterprise.license.serialization.LicenseFileConstants.LICENSE_FOOTER_PATTERN;
import static com.torronix.enterprise.license.serialization.LicenseFileConstants.LICENSE_HEADER_PATTERN;
import static com.torronix.enterprise.license.serialization.LicenseFileConstants.SEPARATOR;

/**
 * Parsing serialized encoded license payloads.
 */
final class LicenseTextDecoder {

    private static final Base64.Decoder BASE64_DECODER = Base64.getDecoder();
    private static final Pattern WHITESPACE = Pattern.compile("\\s*");

    static LicensePayload decode(String licenseText) {
        // find searches the whole text, so lines placed before the header are tolerated.
        if (LICENSE_HEADER_PATTERN.matcher(licenseText).find()) {
            return decodeFull(licenseText);
        } else {
            try {
                return decodeBase64(licenseText, "base64 license data");
            } catch (IllegalArgumentException e) {
                // Any failure on the bare-Base64 path is replaced by one generic message, and the
                // specific cause is not kept.
                throw new IllegalArgumentException("Malformed license - does not look like a Develocity license");
            }
        }
    }

    private static LicensePayload decodeFull(String keyText) {
        Matcher headerMatcher = LICENSE_HEADER_PATTERN.matcher(keyText);
        Preconditions2.checkState(headerMatcher.find(), () -> "Begin line not found");
        // The separator is searched from the header's start, so a separator line earlier in the
        // text is ignored.
        int halfPos = keyText.indexOf(SEPARATOR, headerMatcher.start());
        Preconditions2.checkArgument(halfPos != -1, () -> "Malformed full license file - no middle separator line");
        Matcher footerMatcher = LICENSE_FOOTER_PATTERN.matcher(keyText);
        Preconditions2.checkArgument(footerMatcher.find(), () -> "Malformed full license file - no end line");
        int footerPos = footerMatcher.start();
        return decodeBase64(keyText.substring(halfPos + SEPARATOR.length(), footerPos), "full license file");
    }

    private static LicensePayload decodeBase64(String data, String where) {
        // strip whitespace (primarily new lines) out
        String strippedData = WHITESPACE.matcher(data).replaceAll("");
        try {
            byte[] dataBytes = BASE64_DECODER.decode(strippedData);
            return fromBytes(dataBytes, where);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Malformed " + where + " - data was not a valid Base64 stream", e);
        }
    }

    private static LicensePayload fromBytes(byte[] data, String where) {
        // Decoded bytes must start with the magic and hold at least one more byte; the version and
        // content are checked later by LicenseVerifier.
        Preconditions2.checkArgument(LicenseVerifier.isLicenseData(data), () -> "Malformed " + where + " - binary data does not look like a Develocity license");
        return new LicensePayload(data);
    }

    private LicenseTextDecoder() {
    }

}
