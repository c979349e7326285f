package com.torronix.endpoint.auth;

import java.util.Optional;

import ratpack.handling.RequestOutcome;

/**
 * Told, when a request completes, which auth declaration (if any) its endpoint made.
 */
public interface AuthDeclarationListener {

    /**
     * maybeDeclaration is empty when the endpoint never declared.
     */
    void onOutcome(RequestOutcome outcome, Optional<AuthDeclaration> maybeDeclaration);
}
