/*
 * Turns license text into LicenseFileDetails. It first decodes full or compact Base64 text into a
 * LicensePayload through LicenseParser.decodeText, then hands the payload to LicenseVerifier.
 * parse runs the key, signature, revocation and hash checks, while parseUnverified only decodes.
 */
package com.torronix.enterprise.license.serialization;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.license.payload.LicensePayload;
import com.torronix.enterprise.license.payload.LicenseVerifier;
import com.torronix.enterprise.license.model.LicenseFileDetails;

@Singleton
public final class DefaultLicenseParser implements LicenseParser {

    private final LicenseVerifier payloadParser;

    @Inject
    public DefaultLicenseParser(LicenseVerifier payloadParser) {
        this.payloadParser = payloadParser;
    }

    @Override
    public LicenseFileDetails parse(String licenseData) {
        LicensePayload payload = LicenseParser.decodeText(licenseData);
        return payloadParser.readVerified(payload);
    }

    @Override
    public LicenseFileDetails parseUnverified(String licenseData) {
        LicensePayload payload = LicenseParser.decodeText(licenseData);
        return payloadParser.readUnverified(payload);
    }

}
