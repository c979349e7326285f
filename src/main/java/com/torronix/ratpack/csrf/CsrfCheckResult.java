/*
 * Outcomes of comparing a submitted token with the session's stored token.
 */
package com.torronix.ratpack.csrf;

public enum CsrfCheckResult {
    ACCEPTED,
    REJECTED,
    EXPIRED
}
