package com.torronix.enterprise.license.key;

import java.util.Optional;
import java.util.Set;

/**
 * Source of the keys that license signatures are checked against, looked up by the key id (or
 * alias) a license names.
 */
public interface LicenseKeyProvider {

    /**
     * Empty when no key is known under that id or alias.
     */
    Optional<LicenseKey> findLicenseKey(String keyIdOrAlias);

    /**
     * The ids this provider can list; empty for providers that only load keys on demand.
     */
    default Set<KeyId> keyIds() {
        return Set.of();
    }

    static LicenseKeyProvider defaultRegistry() {
        // Each call creates a new instance; nothing here caches it.
        return new EmbeddedLicenseKeys();
    }
}
