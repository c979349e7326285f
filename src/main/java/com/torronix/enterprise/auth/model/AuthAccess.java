package com.torronix.enterprise.auth.model;

import com.torronix.enterprise.auth.action.AuthAction;
import com.torronix.enterprise.auth.resource.AuthResource;

/**
 * One request for access: an action on a primary and a secondary resource.
 */
public record AuthAccess<A extends AuthAction<R1, R2>, R1 extends AuthResource, R2 extends AuthResource>(
        A action,
        R1 primaryResource,
        R2 secondaryResource
) {
}
