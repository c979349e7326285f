/*
 * Unchecked exception for a license key lookup that found nothing. The private constructor means
 * instances come only from the two factories, which differ in message wording and take either a
 * raw alias string or a KeyId.
 */
package com.torronix.enterprise.license.errors;

import com.torronix.enterprise.license.key.KeyId;

public class LicenseKeyNotFoundException extends RuntimeException {

    private LicenseKeyNotFoundException(String s) {
        super(s);
    }

    public static LicenseKeyNotFoundException forAlias(String aliasOrKeyId) {
        String s = "License key with id / alias '%s' was not found".formatted(aliasOrKeyId);
        return new LicenseKeyNotFoundException(s);
    }

    public static LicenseKeyNotFoundException forKeyId(KeyId keyId) {
        String s = "License key with id '%s' was not found".formatted(keyId.asString());
        return new LicenseKeyNotFoundException(s);
    }

}
