/*
 * CSRF token kept in the session, pairing a secure value with its expiry instant. It is serialized
 * by hand as a UTF string followed by epoch milliseconds.
 */
package com.torronix.ratpack.csrf;

import com.torronix.enterprise.security.token.SecureToken;
import com.torronix.obfuscation.KeepName;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.Instant;

@KeepName
public final class CsrfToken implements Externalizable {

    public SecureToken value;
    public Instant expiresAt;

    /**
     * Externalizable deserialization needs this public no-argument constructor; it then calls
     * readExternal to fill the fields.
     */
    public CsrfToken() {
    }

    CsrfToken(SecureToken value, Instant expiresAt) {
        this.value = value;
        this.expiresAt = expiresAt;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeUTF(value.asString());
        // Expiry is stored only to millisecond precision.
        out.writeLong(expiresAt.toEpochMilli());
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        this.value = SecureToken.parse(in.readUTF());
        this.expiresAt = Instant.ofEpochMilli(in.readLong());
    }

}
