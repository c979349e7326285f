package com.torronix.enterprise.license.serialization;

import com.torronix.enterprise.license.payload.LicensePayload;
import com.torronix.enterprise.license.payload.LicenseVerifier;
import com.torronix.enterprise.license.key.EmbeddedLicenseKeys;
import com.torronix.enterprise.license.key.LicenseKeyProvider;
import com.torronix.enterprise.license.model.LicenseFileDetails;

/**
 * Utilities for parsing exported and signed license payloads.
 */
public interface LicenseParser {

    /**
     * Verifies the incoming data and returns a {@link LicenseFileDetails} representing the embedded data.
     *
     * @param licenseText the input data to convert to a {@link LicenseFileDetails}
     * @return the verified {@link LicenseFileDetails} representation of the payload
     * @throws IllegalArgumentException if the input text cannot be parsed, or if there is a problem during verification
     */
    LicenseFileDetails parse(String licenseText);

    /**
     * Parses the given data and returns a {@link LicenseFileDetails} containing the parsed data,
     * but <b>does not perform any verification</b>.
     *
     * @param licenseText the input data to convert to a {@link LicenseFileDetails}
     * @return the unverified {@link LicenseFileDetails} representation of the payload
     * @throws IllegalArgumentException if the input text cannot be parsed into a {@link LicenseFileDetails}
     */
    LicenseFileDetails parseUnverified(String licenseText);

    /**
     * Shared by all parsers so that text framing is handled the same way before verification.
     */
    static LicensePayload decodeText(String licenseText) {
        return LicenseTextDecoder.decode(licenseText);
    }

    /**
     * Verifies only against the embedded keys, whereas createFromDefaultRegistry uses the
     * provider's default registry.
     */
    static LicenseParser createDefault() {
        EmbeddedLicenseKeys licenseKeys = new EmbeddedLicenseKeys();
        return create(licenseKeys);
    }

    static LicenseParser createFromDefaultRegistry() {
        LicenseKeyProvider keyRegistry = LicenseKeyProvider.defaultRegistry();
        return create(keyRegistry);
    }

    static LicenseParser create(LicenseKeyProvider keyRegistry) {
        return new DefaultLicenseParser(new LicenseVerifier(keyRegistry));
    }

}
