/*
 * Produces license text in a chosen LicenseFormat, either by signing details with LicenseSigner
 * first or by encoding an existing payload. Both paths end in LicenseSerializer.encode2.
 */
package com.torronix.enterprise.license.serialization;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.license.payload.LicensePayload;
import com.torronix.enterprise.license.payload.LicenseSigner;
import com.torronix.enterprise.license.payload.LicenseVerifier;
import com.torronix.enterprise.license.model.LicenseFileDetails;

@Singleton
public final class DefaultLicenseSerializer implements LicenseSerializer {

    private final LicenseSigner payloadWriter;
    private final LicenseVerifier payloadParser;

    @Inject
    public DefaultLicenseSerializer(LicenseSigner payloadWriter, LicenseVerifier payloadParser) {
        this.payloadWriter = payloadWriter;
        this.payloadParser = payloadParser;
    }

    @Override
    public String serialize(LicenseFileDetails details, LicenseFormat format) {
        LicensePayload payload = payloadWriter.sign2(details);
        return LicenseSerializer.encode2(payload, format, details);
    }

    @Override
    public String serialize(LicensePayload payload, LicenseFormat format) {
        // Details are needed only for STANDARD, which prints them above the data. They are read
        // without verification, so a payload from any key can be re-encoded, and COMPACT passes
        // null, which encode2 accepts for that format.
        LicenseFileDetails details = format.requiresDetails
            ? payloadParser.readUnverified(payload)
            : null;

        return LicenseSerializer.encode2(payload, format, details);
    }

}
