/*
 * Checks whether an Authentication may perform an AuthAction and returns Ratpack promises of an
 * expiring flag or an expiring resource set. Implementers supply three methods: the five-argument
 * authorize, authorizeWithResult taking a secondary resource, and authorizeRequests. Every default
 * overload fills a missing piece and delegates, using NoAuthResource.INSTANCE for an unused
 * resource slot and AuthContext.empty() for absent context. authorizeAll is never checked directly
 * and is derived from the set that authorizeWithResult returns.
 */
package com.torronix.enterprise.auth;

import com.torronix.enterprise.auth.action.AuthAction;
import com.torronix.enterprise.auth.authentication.Authentication;
import com.torronix.enterprise.auth.model.AuthAccess;
import com.torronix.enterprise.auth.model.AuthContext;
import com.torronix.enterprise.auth.model.AuthResources;
import com.torronix.enterprise.auth.model.TimedFlag;
import com.torronix.enterprise.auth.model.TimedResources;
import com.torronix.enterprise.auth.resource.AuthResource;
import com.torronix.enterprise.auth.resource.NoAuthResource;

import java.util.Set;

import ratpack.exec.Promise;

public interface Authorizer {

    /**
     * The type bound allows only actions typed AuthAction<R, NoAuthResource>, so passing the
     * placeholder as the secondary resource always matches the action's declared type.
     */
    default <A extends AuthAction<R, NoAuthResource>, R extends AuthResource> Promise<TimedFlag> authorize(
        Authentication authentication,
        A action,
        R resource,
        AuthContext details
    ) {
        return authorize(authentication, action, resource, NoAuthResource.INSTANCE, details);
    }

    default <A extends AuthAction<R, NoAuthResource>, R extends AuthResource> Promise<TimedFlag> authorize(
        Authentication authentication,
        A action,
        R resource
    ) {
        // Each shorter overload in this interface treats omitted context the same way and passes
        // AuthContext.empty() to the fuller form.
        return authorize(authentication, action, resource, AuthContext.empty());
    }

    /**
     * This mirrors the single-resource form for actions typed AuthAction<NoAuthResource, R>, so
     * here the placeholder fills the primary slot instead.
     */
    default <A extends AuthAction<NoAuthResource, R>, R extends AuthResource> Promise<TimedFlag> authorizeSecondary(
        Authentication authentication,
        A action,
        R resource,
        AuthContext details
    ) {
        return authorize(authentication, action, NoAuthResource.INSTANCE, resource, details);
    }

    default <A extends AuthAction<NoAuthResource, R>, R extends AuthResource> Promise<TimedFlag> authorizeSecondary(
        Authentication authentication,
        A action,
        R resource
    ) {
        return authorizeSecondary(authentication, action, resource, AuthContext.empty());
    }

    <A extends AuthAction<R1, R2>, R1 extends AuthResource, R2 extends AuthResource> Promise<TimedFlag> authorize(
        Authentication authentication,
        A action,
        R1 primaryResource,
        R2 secondaryResource,
        AuthContext details
    );

    default <A extends AuthAction<R1, R2>, R1 extends AuthResource, R2 extends AuthResource> Promise<TimedFlag> authorize(
        Authentication authentication,
        A action,
        R1 primaryResource,
        R2 secondaryResource
    ) {
        return authorize(authentication, action, primaryResource, secondaryResource, AuthContext.empty());
    }

    /**
     * Instead of testing one resource, this asks for the primary resources the action is allowed
     * on. For primary-only actions the placeholder stands in as the secondary resource.
     */
    default <A extends AuthAction<R, NoAuthResource>, R extends AuthResource> Promise<TimedResources<R>> authorizeWithResult(
        Authentication authentication,
        A action,
        AuthContext details
    ) {
        return authorizeWithResult(authentication, action, NoAuthResource.INSTANCE, details);
    }

    default <A extends AuthAction<R, NoAuthResource>, R extends AuthResource> Promise<TimedResources<R>> authorizeWithResult(
        Authentication authentication,
        A action
    ) {
        return authorizeWithResult(authentication, action, AuthContext.empty());
    }

    <A extends AuthAction<R1, R2>, R1 extends AuthResource, R2 extends AuthResource> Promise<TimedResources<R1>> authorizeWithResult(
        Authentication authentication,
        A action,
        R2 secondaryResource,
        AuthContext details
    );

    default <A extends AuthAction<R1, R2>, R1 extends AuthResource, R2 extends AuthResource> Promise<TimedResources<R1>> authorizeWithResult(
        Authentication authentication,
        A action,
        R2 secondaryResource
    ) {
        return authorizeWithResult(authentication, action, secondaryResource, AuthContext.empty());
    }

    default <A extends AuthAction<R, NoAuthResource>, R extends AuthResource> Promise<TimedFlag> authorizeAll(
        Authentication authentication,
        A action,
        AuthResources<R> resources,
        AuthContext details
    ) {
        return authorizeAll(authentication, action, resources, NoAuthResource.INSTANCE, details);
    }

    default <A extends AuthAction<R, NoAuthResource>, R extends AuthResource> Promise<TimedFlag> authorizeAll(
        Authentication authentication,
        A action,
        AuthResources<R> resources
    ) {
        return authorizeAll(authentication, action, resources, AuthContext.empty());
    }

    /**
     * Fetches the allowed primary resources once and then tests the whole requested group against
     * them. The grant depends only on the result of covers, and the expiry is copied unchanged
     * from the resource result.
     */
    default <A extends AuthAction<R1, R2>, R1 extends AuthResource, R2 extends AuthResource> Promise<TimedFlag> authorizeAll(
        Authentication authentication,
        A action,
        AuthResources<R1> primaryResources,
        R2 secondaryResource,
        AuthContext details
    ) {
        return authorizeWithResult(authentication, action, secondaryResource, details).map(f -> new TimedFlag(f.resources().covers(primaryResources), f.expiresAt()));
    }

    default <A extends AuthAction<R1, R2>, R1 extends AuthResource, R2 extends AuthResource> Promise<TimedFlag> authorizeAll(
        Authentication authentication,
        A action,
        AuthResources<R1> primaryResources,
        R2 secondaryResource
    ) {
        return authorizeAll(authentication, action, primaryResources, secondaryResource, AuthContext.empty());
    }

    /**
     * Takes a set of AuthAccess requests under one Authentication and yields a single expiring
     * flag.
     */
    Promise<TimedFlag> authorizeRequests(Authentication authentication, Set<AuthAccess<?, ?, ?>> accessRequests, AuthContext details);

    default Promise<TimedFlag> authorizeRequests(Authentication authentication, Set<AuthAccess<?, ?, ?>> accessRequests) {
        return authorizeRequests(authentication, accessRequests, AuthContext.empty());
    }
}
