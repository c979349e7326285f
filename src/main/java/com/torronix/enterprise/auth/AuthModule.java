/*
 * Wires authentication into Guice by requiring an AuthService binding from elsewhere, registering
 * PermissionSource with the multibinding helper, and exposing that one AuthService as both
 * Authenticator2 and Authorizer.
 */
package com.torronix.enterprise.auth;

import com.google.inject.Provides;
import com.torronix.enterprise.auth.permission.PermissionSource;
import com.torronix.guice.GuiceModule;
import com.torronix.guice.multibinding.MultibindingSet;

public final class AuthModule extends GuiceModule {

    @Override
    protected void configure() {
        // Both providers below take AuthService as a parameter, so another module must bind it.
        requireBinding(AuthService.class);
        MultibindingSet.bindClasses(binder(), PermissionSource.class);
    }

    /**
     * These providers return the same AuthService object, so one implementation serves both roles.
     */
    @Provides
    static Authenticator2 provideAuthenticator(AuthService auth) {
        return auth;
    }

    @Provides
    static Authorizer provideAuthorizer(AuthService auth) {
        return auth;
    }
}
