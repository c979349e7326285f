/*
 * Signs and checks a timestamp with RSA over SHA-256. create truncates the instant to
 * milliseconds, signs its ISO-8601 text with a license key's private key, and stores the Base64
 * signature together with the key's id, while of wraps a signature that already exists and signs
 * nothing. verify rebuilds the same bytes from the stored instant and checks them against a public
 * key, either passed in directly or looked up by the stored key id. The validatePrecision check
 * runs when a value is built, so an instant finer than milliseconds is rejected.
 */
package com.torronix.enterprise.license.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.common.Throwables2;
import com.torronix.enterprise.license.key.KeyId;
import com.torronix.enterprise.license.key.LicenseKey;
import com.torronix.enterprise.license.key.LicenseKeyProvider;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;

import org.immutables.value.Value;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DefaultRuntimeValueStyle
public interface SignedInstant extends ImmutableValue<SignedInstant, ImmutableSignedInstant, ImmutableSignedInstant.ImmutableSignedInstantBuilder> {

    Logger LOG = LoggerFactory.getLogger(SignedInstant.class);

    String SIGNATURE_ALGORITHM = "SHA256WithRSA";

    Instant getInstant();

    String getSignature();

    KeyId getSigningKeyId();

    /**
     * Requires the instant to have no part below a millisecond. create and of both truncate before
     * building, so values made through them meet this check.
     */
    @Value.Check
    default void validatePrecision() {
        Preconditions2.check(truncateToMillis(getInstant()) == getInstant(), () -> "Instant must not exceed milliseconds precision");
    }

    /**
     * Drops every digit below the millisecond, so 12:00:00.123456789Z becomes 12:00:00.123Z.
     */
    static Instant truncateToMillis(Instant instant) {
        return instant.truncatedTo(ChronoUnit.MILLIS);
    }

    /**
     * Truncates once and uses that one value for both the stored instant and the signed bytes.
     * verify rebuilds its bytes from the stored instant, so it sees exactly the text that was
     * signed.
     */
    static SignedInstant create(Instant instant, LicenseKey licenseKey) {
        Instant truncatedInstant = truncateToMillis(instant);
        return ImmutableValue.create(SignedInstant.class, builder -> builder
            .instant(truncatedInstant)
            .signingKeyId(licenseKey.id())
            .signature(sign(truncatedInstant, licenseKey.requirePrivateKey()))
        );
    }

    /**
     * Does not check the signature. Because the instant is truncated, a signature made over finer,
     * untruncated text will not match the stored instant and will fail verify.
     */
    static SignedInstant of(Instant instant, KeyId signingKeyId, String signature) {
        return ImmutableValue.create(SignedInstant.class, builder -> builder
            .instant(truncateToMillis(instant))
            .signingKeyId(signingKeyId)
            .signature(signature)
        );
    }

    /**
     * The signed payload is Instant.toString, the ISO-8601 UTC form, encoded as UTF-8. Signing and
     * verifying must both use this method, or the signatures will not match.
     */
    static byte[] toSignedBytes(Instant instant) {
        return instant.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A mismatched signature returns false. A SignatureException during checking is logged and
     * also returns false. A missing algorithm or an unusable public key is rethrown unchecked,
     * since it points to setup trouble rather than bad data.
     */
    default boolean verify(LicenseKey licenseKey) {
        try {
            Signature publicSignature = Signature.getInstance(SIGNATURE_ALGORITHM);
            publicSignature.initVerify(licenseKey.publicKey());
            publicSignature.update(toSignedBytes(getInstant()));
            return publicSignature.verify(Base64.getDecoder().decode(getSignature()));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw Throwables2.toUnchecked(e);
        } catch (SignatureException e) {
            // Something went wrong other than the signature being invalid
            LOG.warn("Poorly formed signature for signed instant {}", this, e);
            return false;
        }
    }

    /**
     * Looks up the key by the string form of the stored id. An unknown id gives false rather than
     * an exception.
     */
    default boolean verify(LicenseKeyProvider licenseKeyRegistry) {
        return licenseKeyRegistry.findLicenseKey(getSigningKeyId().asString())
            .map(this::verify)
            .orElse(false);
    }

    /**
     * Returns the Base64 text of the raw signature bytes, which is the form verify decodes. Any
     * crypto failure is rethrown unchecked.
     */
    static String sign(Instant instant, PrivateKey privateKey) {
        try {
            Signature publicSignature = Signature.getInstance(SIGNATURE_ALGORITHM);
            publicSignature.initSign(privateKey);
            publicSignature.update(toSignedBytes(instant));
            byte[] signature = publicSignature.sign();
            return Base64.getEncoder().encodeToString(signature);
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            throw Throwables2.toUnchecked(e);
        }
    }

    interface SignedInstantBuilder extends ImmutableBuilder<SignedInstant, ImmutableSignedInstant.ImmutableSignedInstantBuilder> {
    }

}
