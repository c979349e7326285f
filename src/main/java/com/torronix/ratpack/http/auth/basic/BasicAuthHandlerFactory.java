/*
 * Builds Basic-auth handlers for a realm and checks configured credentials against the application
 * mode before any handler is made. Each public method picks an authenticator, whether a failure
 * sends a challenge, and an anonymous fallback, then hands them to BasicAuthHandler. Plain
 * credentials that are defaults go to requireNotProd; otherwise they must pass PasswordStrength.
 * Hashed credentials get only the default check. When a check throws, no handler is returned.
 */
package com.torronix.ratpack.http.auth.basic;

import com.google.common.base.Predicates;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.ratpack.appmeta.mode.ApplicationMode;
import com.torronix.ratpack.appmeta.mode.Environment;

import java.util.Collections;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import ratpack.handling.Context;
import ratpack.handling.Handler;

@Singleton
public final class BasicAuthHandlerFactory {

    private final ApplicationMode applicationMode;

    @Inject
    public BasicAuthHandlerFactory(ApplicationMode applicationMode) {
        this.applicationMode = applicationMode;
    }

    private static <P> Handler buildHandler(String realm, Authenticator2<P> authenticator, Predicate<? super Context> shouldChallenge, Function<? super Context, ? extends Optional<P>> anonymousSupplier) {
        return new BasicAuthHandler<>(realm, authenticator, shouldChallenge, anonymousSupplier);
    }

    public Handler createHandler(String realm, Authenticator2<?> authenticator) {
        // Always challenges and never admits anonymous requests, so a request without an
        // Authorization header is challenged too.
        return buildHandler(realm, authenticator, Predicates.alwaysTrue(), unused -> Optional.empty());
    }

    public Handler createCredentialsHandler(String realm, PasswordCredentials passwordCredentials, ValidationMode passwordValidation) {
        validateCredentials(realm, passwordCredentials, passwordValidation);
        return createHandler(realm, authenticatorFor(passwordCredentials));
    }

    public Handler createHashedCredentialsHandler(String realm, HashedCredentials passwordCredentials, ValidationMode passwordValidation) {
        validateHashedCredentials(realm, passwordCredentials, passwordValidation);
        return createHandler(realm, authenticatorFor(passwordCredentials));
    }

    private static Authenticator2<AuthenticatedUser> authenticatorFor(Credentials passwordCredentials) {
        return AllowListAuthenticator.allowOnly(Collections.singleton(passwordCredentials));
    }

    private static Authenticator2<AuthenticatedUser> emptyAuthenticator() {
        return AllowListAuthenticator.allowOnly(Collections.emptySet());
    }

    /**
     * With no credentials configured, any supplied credentials also fail, and with challenges off
     * they get 404 rather than a login prompt.
     */
    public Handler createAnonymousCredentialsHandler(String realm, PasswordCredentials passwordCredentials, Predicate<? super Context> allowAnon) {
        Function<Context, Optional<AuthenticatedUser>> anonymousSupplier = ctx -> allowAnon.test(ctx) ? Optional.of(AuthenticatedUser.ANONYMOUS) : Optional.empty();
        // Only a pair with both username and password empty takes this branch; a username-only
        // pair goes through validation like a full one.
        if (passwordCredentials.isEmpty()) {
            // no credentials configured: only anonymous access can succeed, and no challenge is sent
            return buildHandler(realm, emptyAuthenticator(), Predicates.alwaysFalse(), anonymousSupplier);
        } else {
            // Validation is skipped in the DEV environment, so any password, whether default or
            // weak, is accepted there.
            validateCredentials(realm, passwordCredentials, this.applicationMode.environment == Environment.DEV ? ValidationMode.DISABLED : ValidationMode.ENABLED);
            return buildHandler(realm, authenticatorFor(passwordCredentials), Predicates.alwaysTrue(), anonymousSupplier);
        }
    }

    private void validateCredentials(String realm, PasswordCredentials passwordCredentials, ValidationMode passwordValidation) {
        passwordValidation.runIfEnabled(() -> {
            checkDefaultCredentials(realm, passwordCredentials);
        });
    }

    private void checkDefaultCredentials(String realm, PasswordCredentials passwordCredentials) {
        // Default credentials skip the strength check and go to requireNotProd instead, with a
        // message naming the realm and the environment.
        if (passwordCredentials.isDefault()) {
            this.applicationMode.requireNotProd(mode ->
                String.format("Cannot use any default values for %s credentials in %s environment.", realm, mode.environment)
            );
        } else {
            PasswordStrength.checkStrength(realm, passwordCredentials.getPassword());
        }

    }

    private void validateHashedCredentials(String realm, HashedCredentials passwordCredentials, ValidationMode passwordValidation) {
        passwordValidation.runIfEnabled(() -> checkDefaultHashedCredentials(realm, passwordCredentials));
    }

    private void checkDefaultHashedCredentials(String realm, HashedCredentials passwordCredentials) {
        // No strength check follows for hashed passwords, only this default check.
        if (passwordCredentials.isDefault()) {
            this.applicationMode.requireNotProd(mode ->
                String.format("Cannot use any default values for %s credentials in %s environment.", realm, mode.environment)
            );
        }
    }

    /**
     * Lets callers switch credential checks off, as createAnonymousCredentialsHandler does for the
     * DEV environment.
     */
    public enum ValidationMode {
        ENABLED(true),
        DISABLED(false);

        private final boolean enabled;

        ValidationMode(boolean enabled) {
            this.enabled = enabled;
        }

        private void runIfEnabled(Runnable action) {
            if (enabled) {
                action.run();
            }
        }
    }

}
