/*
 * Unchecked exception for a license key entry without its private key. Instances come only from
 * the static factory, which puts the key id's string form into the message.
 */
package com.torronix.enterprise.license.errors;

import com.torronix.enterprise.license.key.KeyId;

public class MissingPrivateKeyException extends RuntimeException {

    private MissingPrivateKeyException(String s) {
        super(s);
    }

    public static MissingPrivateKeyException forMissingPrivateKey(KeyId missingInKeyId) {
        String s = String.format(
                "Required private key is missing in license key id: %s",
                missingInKeyId.asString());
        return new MissingPrivateKeyException(s);
    }

}
