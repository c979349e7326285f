package com.torronix.enterprise.auth.model;

import com.torronix.enterprise.auth.resource.AuthResource;

import java.util.Set;

/**
 * A set of resources of one kind.
 */
public record AuthResources<R extends AuthResource>(Set<R> resources) {

    /**
     * True when every resource of other is also in this set.
     */
    public boolean covers(AuthResources<R> other) {
        // An empty other is always covered, even by an empty set.
        return resources.containsAll(other.resources);
    }
}
