/*
 * Turns LicenseFileDetails into a signed binary payload. sign2 looks up the signing key and builds
 * an RS256 JWT whose standard fields carry the ID, subject, issue time and expiry time, and
 * addClaims adds the entitlement, seat, customer and warning claims. It then writes the magic
 * bytes, one version byte and the deflated JWT text. LicenseVerifier reads this exact layout and
 * these claim names back.
 */
package com.torronix.enterprise.license.payload;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTCreator;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.java.common.Throwables2;
import com.torronix.enterprise.license.key.EmbeddedLicenseKeys;
import com.torronix.enterprise.license.key.LicenseKey;
import com.torronix.enterprise.license.key.LicenseKeyProvider;
import com.torronix.enterprise.license.model.Entitlement;
import com.torronix.enterprise.license.model.LicenseFileDetails;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.DeflaterOutputStream;

/**
 * Signs a set of {@link LicenseFileDetails} to be exported.
 */
@Singleton
public class LicenseSigner {

    private final LicenseKeyProvider keyRegistry;

    @Inject
    public LicenseSigner(LicenseKeyProvider licenseKeyRegistry) {
        this.keyRegistry = licenseKeyRegistry;
    }

    public static LicenseSigner createDefault() {
        return new LicenseSigner(new EmbeddedLicenseKeys());
    }

    public LicensePayload sign2(LicenseFileDetails details) {
        LicenseKey signingKey = keyRegistry.findLicenseKey(details.signingKeyId().asString())
            .orElseThrow(() -> new IllegalArgumentException("Could not find signing key " + details.signingKeyId().asString()));

        // A key with a non-empty table of known license hashes can sign only license IDs already
        // in that table, while a key with an empty table signs any ID.
        if (!signingKey.signedLicenseHashes().isEmpty() && !signingKey.signedLicenseHashes().containsKey(details.id())) {
            throw new IllegalArgumentException("Provided signing key was revoked, it's not possible to sign new licenses with it.");
        }

        JWTCreator.Builder jwt = JWT.create()
            .withKeyId(signingKey.id().asString())
            .withSubject(details.issuedTo())
            .withIssuedAt(Date.from(details.issuedAt()))
            .withExpiresAt(Date.from(details.expiresAt()))
            .withJWTId(details.id().asString());
        jwt = addClaims(jwt, details);

        // Only the private key is passed because producing an RS256 signature needs just that
        // half.
        String signature = jwt.sign(Algorithm.RSA256(null, signingKey.requirePrivateKey()));

        ByteArrayOutputStream out = new ByteArrayOutputStream(signature.length());
        out.write(PayloadConstants.MAGIC, 0, PayloadConstants.MAGIC.length);
        out.write(PayloadConstants.VERSION);
        deflate(out, signature);
        return new LicensePayload(out.toByteArray());
    }

    /**
     * Claims are set on the passed builder in place, and the same builder is returned. Absent
     * optional values add no claim, sent is omitted when no entitlement is structured, and ent is
     * always written, even when empty.
     */
    protected JWTCreator.Builder addClaims(JWTCreator.Builder jwt, LicenseFileDetails details) {
        jwt.withArrayClaim(PayloadConstants.ENT_CLAIM, details.entitlements().stream()
            .filter(Entitlement::isSimple)
            .map(Entitlement::name).toArray(String[]::new));
        details.seatCount().ifPresent(seatCount -> jwt.withClaim(PayloadConstants.SC_CLAIM, seatCount));
        details.customerId().map(customerId -> customerId.asString()).ifPresent(customerId -> jwt.withClaim(PayloadConstants.CID_CLAIM, customerId));
        // The Duration is stored as ISO-8601 text, for example 72 hours as PT72H, which
        // Duration.parse on the reading side turns back into the same value.
        details.expirationWarningPeriod().ifPresent(duration -> jwt.withClaim(PayloadConstants.EWARN_CLAIM, duration.toString()));
        List<Map<String, ?>> entitlementData = details.entitlements().stream()
            .filter(Entitlement::isStructured)
            .map(LicenseSigner::toClaimMap)
            .collect(Collectors.toList());
        if (!entitlementData.isEmpty()) {
            jwt.withClaim(PayloadConstants.SENT_CLAIM, entitlementData);
        }
        return jwt;
    }

    private static void deflate(ByteArrayOutputStream out, String signature) {
        try {
            // Closing the deflater stream finishes the compressed data before sign2 calls
            // toByteArray. The close also reaches the ByteArrayOutputStream, which stays readable
            // after closing.
            try (DeflaterOutputStream deflatedOut = new DeflaterOutputStream(out)) {
                deflatedOut.write(signature.getBytes(PayloadConstants.CHARSET));
            }
        } catch (IOException e) {
            throw Throwables2.toUnchecked(e);
        }
    }

    /**
     * Each structured entitlement becomes a map with a name key, plus an expiresAt key in
     * Instant.toString text only when it has an expiry; the verifier parses that text back with
     * Instant.parse.
     */
    private static Map<String, ?> toClaimMap(Entitlement entitlement) {
        ImmutableMap.Builder<String, String> builder = ImmutableMap.<String, String>builder()
            .put("name", entitlement.name);
        entitlement.expiresAt().ifPresent(instant -> builder.put("expiresAt", instant.toString()));
        return builder.build();
    }

}
