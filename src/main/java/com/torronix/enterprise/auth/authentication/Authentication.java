package com.torronix.enterprise.auth.authentication;

/**
 * The result of a granted authentication, which authorization is then asked about.
 */
public interface Authentication {
}
