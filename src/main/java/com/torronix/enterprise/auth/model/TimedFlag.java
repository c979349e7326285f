package com.torronix.enterprise.auth.model;

import java.time.Instant;

/**
 * A yes or no answer that holds until expiresAt.
 */
public record TimedFlag(boolean flag, Instant expiresAt) {
}
