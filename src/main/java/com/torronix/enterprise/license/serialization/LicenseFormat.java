/*
 * Lists the text encodings a license can be written in. requiresDetails tells serializers whether
 * LicenseFileDetails must be supplied, because STANDARD prints them.
 */
package com.torronix.enterprise.license.serialization;

import java.util.Arrays;
import java.util.Optional;

public enum LicenseFormat {

    /**
     * Header, line breaks, MIME-encoded data.
     */
    STANDARD("standard", true),

    /**
     * No header, no line breaks, Base64-encoded data.
     */
    COMPACT("compact", false);

    public final String displayName;
    public final boolean requiresDetails;

    LicenseFormat(String displayName, boolean requiresDetails) {
        this.displayName = displayName;
        this.requiresDetails = requiresDetails;
    }

    /**
     * Matches display names exactly and case-sensitively, and an unknown name gives an empty
     * Optional.
     */
    public static Optional<LicenseFormat> fromDisplayName(String displayName) {
        return Arrays.stream(values())
            .filter(format -> format.displayName.equals(displayName))
            .findFirst();
    }

}
