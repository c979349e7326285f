package com.torronix.enterprise.auth.credential;

/**
 * What a caller presents to be authenticated.
 */
public interface Credential {
}
