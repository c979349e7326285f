/*
 * Describes an immutable signing key: its id, RSA public key, optional private key, revoked
 * license ids and a map from license id to signed-license hash. requirePrivateKey is the accessor
 * for signing: it throws MissingPrivateKeyException, naming the id, when only the public half is
 * present.
 */
package com.torronix.enterprise.license.key;

import com.google.common.hash.HashCode;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.license.errors.MissingPrivateKeyException;
import com.torronix.enterprise.license.model.LicenseId;
import com.torronix.obfuscation.Keep;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@DefaultRuntimeValueStyle
@Keep
public interface LicenseKey extends ImmutableValue<LicenseKey, ImmutableLicenseKey, ImmutableLicenseKey.Builder> {

    KeyId id();

    RSAPublicKey publicKey();

    Optional<RSAPrivateKey> privateKey();

    List<LicenseId> revokedLicenses();

    Map<LicenseId, HashCode> signedLicenseHashes();

    /**
     * As a non-attribute, this is derived from privateKey and is not stored or set on the builder.
     */
    @Value.NonAttribute
    default RSAPrivateKey requirePrivateKey() {
        return privateKey().orElseThrow(() -> MissingPrivateKeyException.forMissingPrivateKey(id()));
    }

    interface Builder extends ImmutableBuilder<LicenseKey, ImmutableLicenseKey.Builder> {
    }
}
