/*
 * Defines license serialization and the shared text encoding behind it. encode2 picks the layout:
 * COMPACT is the payload as one Base64 line. STANDARD wraps MIME Base64 lines between a header,
 * readable body and separator above and a footer below, which is the shape LicenseTextDecoder
 * looks for. summarize reuses the identity and entitlement writers to describe details without any
 * payload.
 */
package com.torronix.enterprise.license.serialization;

import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.license.payload.LicensePayload;
import com.torronix.enterprise.license.payload.LicenseSigner;
import com.torronix.enterprise.license.payload.LicenseVerifier;
import com.torronix.enterprise.license.key.EmbeddedLicenseKeys;
import com.torronix.enterprise.license.model.Entitlement;
import com.torronix.enterprise.license.model.LicenseFileDetails;

import java.util.Base64;
import java.util.Set;

import static com.torronix.enterprise.license.serialization.LicenseFileConstants.GRADLE_FOOTER;
import static com.torronix.enterprise.license.serialization.LicenseFileConstants.GRADLE_HEADER;
import static com.torronix.enterprise.license.serialization.LicenseFileConstants.MIME_LINE_LENGTH;
import static com.torronix.enterprise.license.serialization.LicenseFileConstants.NEW_LINE;
import static com.torronix.enterprise.license.serialization.LicenseFileConstants.NEW_LINE_BYTES;
import static com.torronix.enterprise.license.serialization.LicenseFileConstants.SEPARATOR;
import static com.torronix.enterprise.license.serialization.LicenseFileConstants.charset;

/**
 * Utilities for encoding signed and exported license payloads.
 */
public interface LicenseSerializer {

    /**
     * Sign and serialize the given {@link LicenseFileDetails} to the provided {@link LicenseFormat}.
     *
     * @param details the {@link LicenseFileDetails} to serialize
     * @param format  the {@link LicenseFormat} to serialize as
     * @return the string representation of the signed details in the specified {@link LicenseFormat}
     */
    String serialize(LicenseFileDetails details, LicenseFormat format);

    /**
     * Serialize a {@link LicensePayload} to the provided {@link LicenseFormat}.
     *
     * @param payload the {@link LicensePayload} to serialize
     * @param format  the {@link LicenseFormat} to serialize as
     * @return the string representation of the payload in the provided {@link LicenseFormat}
     */
    String serialize(LicensePayload payload, LicenseFormat format);

    /**
     * Always writes the identity lines, then a seat count line when present, then expiry and
     * entitlements. The STANDARD body, by contrast, shows expiry and entitlements only for certain
     * entitlement names.
     */
    static String summarize(LicenseFileDetails licenseFileDetails) {
        StringBuilder result = new StringBuilder();
        writeIdentity(result, licenseFileDetails);
        licenseFileDetails.seatCount().ifPresent(count -> result.append("Seat count: ").append(count).append(NEW_LINE));
        writeEntitlements(result, licenseFileDetails);
        return result.toString();
    }

    static String encode2(LicensePayload payload, LicenseFormat format, @Nullable2 LicenseFileDetails details) {
        return switch (format) {
            case STANDARD -> {
                // Null details are accepted only for COMPACT; STANDARD fails here because its body
                // prints the details.
                Preconditions2.checkState(details != null, () -> "License details required to generate full license");
                yield encodeStandard(payload, details);
            }
            // The basic encoder emits no line breaks, giving one padded Base64 line.
            case COMPACT -> Base64.getEncoder().encodeToString(payload.bytes);
        };
    }

    /**
     * The decoder takes the Base64 as everything between the first separator after the header and
     * the footer, so no body line written before the separator may equal it.
     */
    private static String encodeStandard(LicensePayload payload, LicenseFileDetails licenseFileDetails) {
        StringBuilder result = new StringBuilder();
        result.append(GRADLE_HEADER).append(NEW_LINE);
        writeBody(result, licenseFileDetails);
        result.append(SEPARATOR).append(NEW_LINE);
        // MIME encoding splits the Base64 into lines of at most 76 characters, each carrying 57
        // payload bytes. For example, a 120-byte payload gives 160 characters, written as lines of
        // 76, 76 and 8.
        result.append(new String(Base64.getMimeEncoder(MIME_LINE_LENGTH, NEW_LINE_BYTES).encode(payload.bytes), charset)).append(NEW_LINE);
        result.append(GRADLE_FOOTER).append(NEW_LINE);
        return result.toString();
    }

    private static void writeBody(StringBuilder result, LicenseFileDetails licenseFileDetails) {
        writeIdentity(result, licenseFileDetails);
        // Expiry and entitlement lines appear only when some entitlement has one of the names
        // checked by hasAirgap or hasBuildValidation. Otherwise the body is just the identity
        // lines.
        if (hasAirgap(licenseFileDetails.entitlements()) || hasBuildValidation(licenseFileDetails.entitlements())) {
            writeEntitlements(result, licenseFileDetails);
        }
    }

    private static void writeIdentity(StringBuilder result, LicenseFileDetails licenseFileDetails) {
        result.append("License file ID: ").append(licenseFileDetails.id().asString()).append(NEW_LINE);
        licenseFileDetails.customerId().ifPresent(customerId -> result.append("Customer ID: ").append(customerId.asString()).append(NEW_LINE));
        result.append("Issued to: ").append(licenseFileDetails.issuedTo()).append(NEW_LINE);
        result.append("Issued at: ").append(licenseFileDetails.issuedAt()).append(NEW_LINE);
    }

    private static void writeEntitlements(StringBuilder result, LicenseFileDetails licenseFileDetails) {
        // The expiry line is written here rather than in writeIdentity, so it follows the same
        // condition as the entitlement list.
        result.append("Expires at: ").append(licenseFileDetails.expiresAt()).append(NEW_LINE);
        if (!licenseFileDetails.entitlements().isEmpty()) {
            result.append("Entitlements:").append(NEW_LINE);
            // Sorting by the entitlements' natural order keeps the listing the same on every run,
            // whatever the set's iteration order.
            licenseFileDetails
                .entitlements().stream()
                .sorted()
                .forEach(entitlement ->
                    result.append("  ").append(entitlementLine(entitlement)).append(NEW_LINE));
        }
    }

    private static String entitlementLine(Entitlement entitlement) {
        // Simple entitlements print as the bare name, and others print via asString.
        return entitlement.isSimple() ? entitlement.name : entitlement.asString();
    }

    private static boolean hasAirgap(Set<Entitlement> entitlements) {
        return entitlements.stream()
            .anyMatch(entitlement -> "airgap".equals(entitlement.name));
    }

    private static boolean hasBuildValidation(Set<Entitlement> entitlements) {
        return entitlements.stream()
            .anyMatch(entitlement -> "build_validation_scripts".equals(entitlement.name) || "develocity_parallel_compilation".equals(entitlement.name));
    }

    static LicenseSerializer createDefault() {
        EmbeddedLicenseKeys embeddedLicenseKeys = new EmbeddedLicenseKeys();
        // Signer and verifier share one embedded key set, so a payload signed by this serializer
        // can be read back with the same keys.
        return new DefaultLicenseSerializer(new LicenseSigner(embeddedLicenseKeys), new LicenseVerifier(embeddedLicenseKeys));
    }

}
