/*
 * Ratpack handler that reads the request's Basic Authorization header and either admits a
 * principal or turns the request away. A malformed header gets 400. Supplied credentials go to the
 * authenticator asynchronously. A missing header asks the anonymous supplier instead. Every
 * rejection ends in challenge, which either sends a Basic challenge for the realm or answers 404,
 * depending on shouldChallenge. An admitted principal is added to the request registry before the
 * chain continues.
 */
package com.torronix.ratpack.http.auth.basic;

import com.torronix.enterprise.java.common.ErrorFactory;
import com.torronix.ratpack.http.BasicAuth;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import ratpack.handling.Context;
import ratpack.handling.Handler;
import ratpack.http.Status;

final class BasicAuthHandler<P> implements Handler {

    private final String realm;
    private final Authenticator2<P> authenticator;
    private final Predicate<? super Context> shouldChallenge;
    /**
     * Decides whether a request without credentials may proceed, and as which principal; an empty
     * result leads to challenge.
     */
    private final Function<? super Context, ? extends Optional<P>> anonymousSupplier;

    BasicAuthHandler(
        String realm,
        Authenticator2<P> authenticator,
        Predicate<? super Context> shouldChallenge,
        Function<? super Context, ? extends Optional<P>> anonymousSupplier
    ) {
        this.realm = realm;
        this.authenticator = authenticator;
        this.shouldChallenge = shouldChallenge;
        this.anonymousSupplier = anonymousSupplier;
    }

    @Override
    public void handle(Context ctx) throws Exception {
        BasicAuth.AuthResult authResult = BasicAuth.resolveAuthResult(ctx);

        switch (authResult) {
            case BasicAuth.AuthResult.MalformedAuthorization malformed -> ctx.clientError(Status.BAD_REQUEST.getCode());
            case BasicAuth.AuthResult.ProvidedCredentials provided -> authenticateCredentials(ctx, provided.credentials);
            case BasicAuth.AuthResult.NoAuthorization noAuthorization -> handleAnonymous(ctx);
            default -> throw ErrorFactory.unexpectedType(authResult.getClass());
        }
    }

    private void handleAnonymous(Context ctx) {
        Optional<P> optional = anonymousSupplier.apply(ctx);
        if (optional.isPresent()) {
            acceptPrincipal(ctx, optional.get());
        } else {
            challenge(ctx);
        }
    }

    private void challenge(Context ctx) {
        if (shouldChallenge.test(ctx)) {
            BasicAuth.sendBasicChallenge(ctx, realm);
        } else {
            ctx.notFound();
        }
    }

    private void authenticateCredentials(Context ctx, PasswordCredentials passwordCredentials) {
        authenticator.authenticate(passwordCredentials)
            .then(optional -> {
                if (optional.isPresent()) {
                    acceptPrincipal(ctx, optional.get());
                } else {
                    // A rejected login never falls back to the anonymous supplier, even where
                    // anonymous access would be allowed.
                    challenge(ctx);
                }
            });
    }

    private void acceptPrincipal(Context ctx, P authenticated) {
        // Downstream handlers look the principal up in the request registry by type, so it has to
        // be added before next() is called.
        ctx.getRequest().add(authenticated);
        ctx.next();
    }
}
