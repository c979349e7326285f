package com.torronix.enterprise.auth.data;

/**
 * The id of a project that permissions can be granted on.
 */
public record AuthProjectId(String id) {
}
