package com.torronix.enterprise.license.payload;

import java.util.Arrays;

/**
 * The signed bytes of a license: magic, version byte and the deflated JWT, as LicenseSigner writes
 * them.
 */
public final class LicensePayload {

    public final byte[] bytes;

    public LicensePayload(byte[] bytes) {
        // The array is kept as given, so writing to it afterwards changes this payload's equality
        // and hash.
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LicensePayload && Arrays.equals(bytes, ((LicensePayload) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
