/*
 * Joins authentication and authorization into one asynchronous step. A credential is authenticated
 * first, and only a granted result goes on to an authorization check of the action on one or two
 * resources. Implementers supply authenticate and the five-argument authorize, and the defaults
 * here chain them.
 */
package com.torronix.enterprise.auth;

import com.torronix.enterprise.auth.action.AuthAction;
import com.torronix.enterprise.auth.credential.Credential;
import com.torronix.enterprise.auth.model.AuthContext;
import com.torronix.enterprise.auth.model.AuthResult;
import com.torronix.enterprise.auth.model.TimedFlag;
import com.torronix.enterprise.auth.resource.AuthResource;
import com.torronix.enterprise.auth.resource.NoAuthResource;

import ratpack.exec.Promise;

public interface AuthService extends Authenticator2, Authorizer {

    /**
     * For actions whose second resource type is NoAuthResource, the placeholder instance fills the
     * secondary slot.
     */
    default <A extends AuthAction<R, NoAuthResource>, R extends AuthResource> Promise<TimedFlag> authorizeCredential(Credential credential, A action, R resource, AuthContext details) {
        return authorizeCredentialPair(credential, action, resource, NoAuthResource.INSTANCE, details);
    }

    default <A extends AuthAction<R1, R2>, R1 extends AuthResource, R2 extends AuthResource> Promise<TimedFlag> authorizeCredentialPair(Credential credential, A action, R1 primaryResource, R2 secondaryResource, AuthContext details) {
        // The switch has no default branch, so it compiles only because AuthResult is limited to
        // Denied and Granted. A Denied result never reaches authorize and becomes a false flag
        // carrying the denial's expiry.
        return authenticate(credential, details).flatMap(r -> switch (r) {
            case AuthResult.Denied denied -> Promise.value(new TimedFlag(false, denied.expiresAt()));
            case AuthResult.Granted granted -> authorize(granted.authentication2(), action, primaryResource, secondaryResource, details);
        });
    }
}
