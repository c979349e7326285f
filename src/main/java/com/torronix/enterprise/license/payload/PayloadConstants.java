/*
 * Holds the shared payload layout and claim names. A payload starts with the MAGIC bytes and one
 * VERSION byte, which gives HEADER_LENGTH, and the signer and verifier must use the same claim
 * keys.
 */
package com.torronix.enterprise.license.payload;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

final class PayloadConstants {

    static final byte[] MAGIC = "GELF".getBytes(StandardCharsets.US_ASCII);

    static final byte VERSION = 1;

    static final int HEADER_LENGTH = MAGIC.length + 1;

    static final Charset CHARSET = StandardCharsets.UTF_8;

    static final String ENT_CLAIM = "ent";

    static final String SENT_CLAIM = "sent";

    static final String SC_CLAIM = "sc";

    static final String CID_CLAIM = "cid";

    static final String EWARN_CLAIM = "ewarn";

    private PayloadConstants() {
    }

}
