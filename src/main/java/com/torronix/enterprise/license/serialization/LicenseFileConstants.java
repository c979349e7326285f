package com.torronix.enterprise.license.serialization;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Framing constants shared by the encoder and the decoder.
 */
public final class LicenseFileConstants {

    public static final Charset charset = StandardCharsets.UTF_8;

    /**
     * Line width for the MIME-wrapped Base64 body. A 76-character line holds 57 payload bytes,
     * because every 3 bytes become 4 characters.
     */
    static final int MIME_LINE_LENGTH = 76;

    // Constants for Gradle Enterprise license files
    public static final String GRADLE_HEADER = "====================== GRADLE ENTERPRISE LICENSE V1.0 ======================";
    // Constants for Develocity license files
    public static final String DEVELOCITY_HEADER = "========================= DEVELOCITY LICENSE V1.0 ==========================";
    // Matcher for both / either types of header
    public static final Pattern LICENSE_HEADER_PATTERN = Pattern.compile("=+ ([\\w\\s]+?) LICENSE V([0-9.]+) =+", Pattern.MULTILINE);

    /**
     * Marks the end of the readable part. The decoder takes the Base64 data from after the first
     * separator following the header, up to the footer.
     */
    public static final String SEPARATOR = "============================================================================";

    // Constants for Gradle Enterprise license files
    public static final String GRADLE_FOOTER = "====================== END GRADLE ENTERPRISE LICENSE =======================";
    // Constants for Develocity license files
    public static final String DEVELOCITY_FOOTER = "========================= END DEVELOCITY LICENSE ===========================";
    // Matcher for both / either types of footer
    public static final Pattern LICENSE_FOOTER_PATTERN = Pattern.compile("=+ END ([\\w\\s]+?) LICENSE =+", Pattern.MULTILINE);

    /**
     * Only "\n" is written. The decoder strips all whitespace, so CRLF input still decodes.
     */
    public static final String NEW_LINE = "\n";

    static final byte[] NEW_LINE_BYTES = NEW_LINE.getBytes(charset);

    private LicenseFileConstants() {
    }

}
