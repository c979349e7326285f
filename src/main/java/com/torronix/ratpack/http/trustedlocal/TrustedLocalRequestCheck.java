/*
 * A strategy interface for deciding if a request is a trusted local request, with two fixed
 * answers provided as constants.
 */
package com.torronix.ratpack.http.trustedlocal;

import ratpack.handling.Context;

public interface TrustedLocalRequestCheck {
    /**
     * These constants ignore the context and always return true or false.
     */
    TrustedLocalRequestCheck ALWAYS_TRUSTED = ctx -> true;
    TrustedLocalRequestCheck NEVER_TRUSTED = ctx -> false;

    boolean isTrustedLocalRequest(Context context);
}
