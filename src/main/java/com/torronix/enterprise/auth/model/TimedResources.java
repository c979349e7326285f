package com.torronix.enterprise.auth.model;

import com.torronix.enterprise.auth.resource.AuthResource;

import java.time.Instant;

/**
 * The resources an action is allowed on, an answer that holds until expiresAt.
 */
public record TimedResources<R extends AuthResource>(AuthResources<R> resources, Instant expiresAt) {
}
