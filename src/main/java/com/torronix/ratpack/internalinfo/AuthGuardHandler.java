/*
 * Guards internal-info routes with basic authentication, built at construction from the feature's
 * configured credentials and realm plus any bound authorizers. When there are neither credentials
 * nor authorizers, the guard is disabled: every request gets not found and isEnabled reports
 * false. Otherwise each request is passed to the built auth handler.
 */
package com.torronix.ratpack.internalinfo;

import com.google.common.base.Predicates;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.annotations.Nullable2;
import com.torronix.ratpack.http.auth.basic.BasicAuthHandlerFactory;
import com.torronix.ratpack.http.auth.basic.PasswordCredentials;

import java.util.Set;
import java.util.function.Predicate;

import ratpack.handling.Context;
import ratpack.handling.Handler;

@Singleton
final class AuthGuardHandler implements Handler {

    private final @Nullable2 Handler authHandler;

    @Inject
    AuthGuardHandler(
            BasicAuthHandlerFactory authHandlerFactory,
            InternalInfoFeature internalInfoFeature,
            Set<Authorizer> authorizers) {
        PasswordCredentials credentials = internalInfoFeature.conf().getCredentials();
        if (credentials.isEmpty() && authorizers.isEmpty()) {
            authHandler = null;
            return;
        }
        // A request passes this check when any authorizer approves its context; with no
        // authorizers the check always fails.
        Predicate<Context> authorizationPredicate = authorizers.isEmpty()
                ? Predicates.alwaysFalse()
                : ctx -> authorizers.stream().anyMatch(a -> a.isAuthorized(ctx));
        // The configured realm is the basic auth realm.
        authHandler = authHandlerFactory.createAnonymousCredentialsHandler(
                internalInfoFeature.conf().getRealm(),
                credentials,
                authorizationPredicate
        );
    }

    @Override
    public void handle(Context ctx) throws Exception {
        if (authHandler == null) {
            ctx.notFound();
        } else {
            authHandler.handle(ctx);
        }
    }

    /**
     * True exactly when construction found credentials or authorizers, which is also when handle
     * delegates instead of answering not found.
     */
    boolean isEnabled() {
        return authHandler != null;
    }

}
