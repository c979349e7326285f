/*
 * Reads the binary payload written by LicenseSigner back into LicenseFileDetails. decodeJwt checks
 * the magic and version bytes, inflates the rest into JWT text and parses it without checking the
 * signature. readVerified then runs verify2, which requires a known signing key, a valid RS256
 * signature, a license ID absent from the key's revocation set and, where the key lists known
 * hashes, a matching SHA-256 of the whole payload. Only after that does toDetails map the claims
 * to fields, and readUnverified skips verify2 entirely.
 */
package com.torronix.enterprise.license.payload;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.google.common.base.Strings;
import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.license.key.KeyId;
import com.torronix.enterprise.license.key.LicenseKey;
import com.torronix.enterprise.license.key.LicenseKeyProvider;
import com.torronix.enterprise.license.model.CustomerId;
import com.torronix.enterprise.license.model.Entitlement;
import com.torronix.enterprise.license.model.LicenseFileDetails;
import com.torronix.enterprise.license.model.LicenseId;
import com.torronix.enterprise.license.model.builder.LicenseFileDetailsBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.zip.InflaterInputStream;

import static com.torronix.enterprise.license.payload.PayloadConstants.CHARSET;
import static com.torronix.enterprise.license.payload.PayloadConstants.HEADER_LENGTH;
import static com.torronix.enterprise.license.payload.PayloadConstants.MAGIC;
import static com.torronix.enterprise.license.payload.PayloadConstants.VERSION;

/**
 * Parses serialized and signed license payloads.
 */
@Singleton
public final class LicenseVerifier {

    /**
     * Leeway for the expiry check in verifySignature: 36500 days is 3,153,600,000 seconds, so a
     * token passes that check until that long after its exp time.
     */
    private static final long EXPIRY_LIMIT_SECONDS = TimeUnit.DAYS.toSeconds(36500);
    private static final HashFunction SHA256 = Hashing.sha256();

    private final LicenseKeyProvider keyRegistry;

    @Inject
    public LicenseVerifier(LicenseKeyProvider licenseKeyRegistry) {
        this.keyRegistry = licenseKeyRegistry;
    }

    /**
     * Verifies the provided data is a valid payload, and returns a {@link LicenseFileDetails} containing the embedded data.
     *
     * @param payload a serialized payload exported with {@link LicenseSigner}
     * @return the {@link LicenseFileDetails}
     * @throws IllegalArgumentException if the payload is not a valid license payload
     */
    public LicenseFileDetails readVerified(LicensePayload payload) {
        DecodedJWT jwt = decodeJwt(payload);
        verify2(jwt, payload);
        return toDetails(jwt);
    }

    /**
     * Returns the {@link LicenseFileDetails} contained in the provided data <b>without</b> performing
     * any verification.
     *
     * @param payload a serialized payload exported with {@link LicenseSigner}
     * @return the {@link LicenseFileDetails}
     * @throws IllegalArgumentException if the payload is invalid
     */
    public LicenseFileDetails readUnverified(LicensePayload payload) {
        DecodedJWT jwt = decodeJwt(payload);
        return toDetails(jwt);
    }

    public DecodedJWT decodeJwt(LicensePayload payload) {
        checkHeader(payload);
        String json = inflate(payload);
        return decodeToken(json);
    }

    /**
     * The jti, sub, iat, exp and kid fields are expected to be present, as LicenseSigner always
     * writes them. Seat count, customer ID and warning period become empty Optionals when their
     * claim is absent.
     */
    private LicenseFileDetails toDetails(DecodedJWT jwt) {
        return ((LicenseFileDetailsBuilder) ImmutableValue.newBuilderInstance(LicenseFileDetails.class))
            .id(LicenseId.parse(jwt.getId()).get())
            .customerId(Optional.ofNullable(jwt.getClaim("cid").asString()).flatMap(CustomerId::parse))
            .issuedTo(jwt.getSubject())
            .issuedAt(jwt.getIssuedAt().toInstant())
            .expiresAt(jwt.getExpiresAt().toInstant())
            .entitlements(entitlementsOf(jwt))
            .seatCount(Optional.ofNullable(jwt.getClaim(PayloadConstants.SC_CLAIM).asInt()))
            .signingKeyId(KeyId.of(jwt.getKeyId()))
            .expirationWarningPeriod(Optional.ofNullable(jwt.getClaim(PayloadConstants.EWARN_CLAIM).asString()).map(Duration::parse))
            .build();
    }

    /**
     * Simple entitlements come from the ent string array and structured ones from the sent list of
     * maps. sent may be absent, since the signer writes it only when some entitlement is
     * structured.
     */
    private static Set<Entitlement> entitlementsOf(DecodedJWT jwt) {
        // Plain old entitlements
        Set<Entitlement> entitlements = jwt.getClaim(PayloadConstants.ENT_CLAIM).asList(String.class).stream()
            .map(Entitlement::simple)
            .collect(Collectors.toSet());

        // Structured entitlements
        Claim structured = jwt.getClaim(PayloadConstants.SENT_CLAIM);
        if (!structured.isNull() && !structured.isMissing()) {
            entitlements.addAll(structured.asList(Map.class).stream()
                .map(LicenseVerifier::toEntitlement)
                .collect(Collectors.toList()));
        }
        return entitlements;
    }

    private static Entitlement toEntitlement(Map<?, ?> data) {
        // A map without expiresAt yields an entitlement with an empty expiry.
        return Entitlement.withExpiry(data.get("name").toString(), parseInstant(data.get("expiresAt")));
    }

    private static Optional<Instant> parseInstant(@Nullable2 Object value) {
        return Optional.ofNullable(value).map(Object::toString).map(Instant::parse);
    }

    /**
     * Returns {@code true} if the given <tt>data</tt> starts with the license file signature bytes, and therefore
     * looks like license data
     *
     * @param data the bytes to test
     * @return whether these bytes start with the correct license magic bytes
     */
    public static boolean isLicenseData(byte[] data) {
        // The length must exceed the magic length, so data that is only the magic is rejected:
        // with the four-byte magic, a four-byte array gives false, while a five-byte array
        // starting with the magic gives true.
        return data.length > MAGIC.length && regionEquals(MAGIC, 0, MAGIC.length, data, 0, MAGIC.length);
    }

    /**
     * Compares a[aStart..aEnd) with b[bStart..bEnd) byte by byte, returning false at once if the
     * ranges differ in length. Callers must make sure both ranges lie inside their arrays.
     */
    private static boolean regionEquals(byte[] a, int aStart, int aEnd, byte[] b, int bStart, int bEnd) {
        int aLength = aEnd - aStart;
        int bLength = bEnd - bStart;
        if (aLength != bLength) {
            return false;
        }
        for (int i = aStart, j = bStart; i < aEnd; i++, j++) {
            if (a[i] != b[j]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check initial payload: Make sure magic is correct and version is correct
     *
     * @throws IllegalArgumentException if the payload is invalid
     */
    private static void checkHeader(LicensePayload payload) {
        // Make sure the data starts with the magic header
        Preconditions2.checkArgument(payload.bytes.length >= MAGIC.length, () -> "Malformed license data - no signature");
        // This comparison reads the first magic-length bytes, which the preceding length check
        // guarantees exist.
        Preconditions2.checkArgument(regionEquals(MAGIC, 0, MAGIC.length, payload.bytes, 0, MAGIC.length),
            () -> "Malformed license data - signature is not for a Develocity license file");
        Preconditions2.checkArgument(payload.bytes.length >= HEADER_LENGTH, () -> "Malformed license data - no version");
        // The version is the byte right after the magic. With a four-byte magic, HEADER_LENGTH is
        // 5, so the check above ensures index 4 exists.
        Preconditions2.checkArgument(payload.bytes[MAGIC.length] == VERSION,
            () -> "Malformed license data - unknown version " + payload.bytes[MAGIC.length]);
    }

    /**
     * Inflates the given payload.
     *
     * @param payload the payload to inflate
     * @return a string containing the inflated data
     * @throws IllegalArgumentException if the payload cannot be properly inflated
     */
    private static String inflate(LicensePayload payload) {
        // Reads 1000-byte chunks until read returns -1 and appends each chunk's decoded text. The
        // stream view starts at HEADER_LENGTH, so only the deflated JWT is inflated.
        byte[] readBuffer = new byte[1000];
        try (InflaterInputStream inflaterIn = new InflaterInputStream(
            new ByteArrayInputStream(payload.bytes, HEADER_LENGTH, payload.bytes.length - HEADER_LENGTH))
        ) {
            StringBuilder output = new StringBuilder();
            int readSize;
            while ((readSize = inflaterIn.read(readBuffer)) >= 0) {
                output.append(new String(readBuffer, 0, readSize, CHARSET));
            }

            return output.toString();
        } catch (IOException e) {
            // A corrupt deflate stream surfaces here as an IOException and is reported as
            // IllegalArgumentException, matching the public method contracts.
            throw new IllegalArgumentException("Malformed license data - error decompressing data", e);
        }
    }

    private static DecodedJWT decodeToken(String data) {
        try {
            // JWT.decode only splits and parses the token and checks no signature, which is why
            // readUnverified can share this path.
            return JWT.decode(data);
        } catch (Exception e) {
            // Any exception is caught, so every kind of malformed token reaches callers as
            // IllegalArgumentException.
            throw new IllegalArgumentException("Malformed license data - could not decode JWT", e);
        }
    }

    /**
     * The key ID is checked first because the key lookup and the signature both depend on it. The
     * signature is verified before the revocation and hash checks, and the first failure throws
     * IllegalArgumentException.
     */
    private void verify2(DecodedJWT jwt, LicensePayload payload) {
        Preconditions2.checkArgument(!Strings.isNullOrEmpty(jwt.getKeyId()), () -> "License has no signing key id");
        LicenseKey signingKey = keyRegistry.findLicenseKey(jwt.getKeyId()).orElseThrow(() ->
            new IllegalArgumentException("Unknown license signing key " + jwt.getKeyId()));
        LicenseId licenseId = LicenseId.of(jwt.getId());
        verifySignature(jwt, signingKey);
        checkRevoked(licenseId, signingKey);
        checkHash(licenseId, signingKey, payload);
    }

    private static void verifySignature(DecodedJWT jwt, LicenseKey signingKey) {
        try {
            // Only the public key is needed to verify. The require builder applies the library's
            // time-claim checks, using the leeway above for exp.
            JWT.require(Algorithm.RSA256(signingKey.publicKey(), null))
                .acceptExpiresAt(EXPIRY_LIMIT_SECONDS)
                .build().verify(jwt);
        } catch (JWTVerificationException e) {
            throw new IllegalArgumentException("Error verifying license JWT", e);
        }
    }

    private static void checkRevoked(LicenseId licenseId, LicenseKey signingKey) {
        if (signingKey.revokedLicenses().contains(licenseId)) {
            throw new IllegalArgumentException("License " + licenseId.asString() + " has been revoked");
        }
    }

    private static void checkHash(LicenseId licenseId, LicenseKey licenseKey, LicensePayload payload) {
        Map<LicenseId, HashCode> licenseHashes = licenseKey.signedLicenseHashes();
        // An empty hash table means the key places no per-license restriction, so any unrevoked
        // license with a valid signature passes.
        if (licenseHashes.isEmpty()) {
            return;
        }
        HashCode knownHash = licenseHashes.get(licenseId);
        if (knownHash == null) {
            throw new IllegalArgumentException("License " + licenseId.asString() + " is not known to be signed by key " + licenseKey.id().asString());
        }
        // The hash covers the full payload, including the magic and version bytes, so any byte
        // change gives a mismatch, even one that leaves the JWT valid.
        HashCode presentedHash = SHA256.hashBytes(payload.bytes);
        if (!presentedHash.equals(knownHash)) {
            throw new IllegalArgumentException("License " + licenseId.asString() + " known checksum mismatch");
        }
    }

}
