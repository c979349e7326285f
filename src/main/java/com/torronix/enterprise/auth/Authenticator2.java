/*
 * Turns a credential plus request context into an asynchronous AuthResult. The one-argument form
 * supplies an empty context.
 */
package com.torronix.enterprise.auth;

import com.torronix.enterprise.auth.credential.Credential;
import com.torronix.enterprise.auth.model.AuthContext;
import com.torronix.enterprise.auth.model.AuthResult;

import ratpack.exec.Promise;

public interface Authenticator2 {

    Promise<AuthResult> authenticate(Credential credential, AuthContext details);

    default Promise<AuthResult> authenticate(Credential credential) {
        return authenticate(credential, AuthContext.empty());
    }
}
