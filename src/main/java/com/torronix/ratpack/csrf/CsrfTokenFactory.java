/*
 * Makes fresh tokens with a newly generated secure value that expire one configured ttl after the
 * clock's current instant, for example one hour later with the default config.
 */
package com.torronix.ratpack.csrf;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.security.token.SecureToken;

import java.time.Clock;

@Singleton
final class CsrfTokenFactory {

    private final Clock clock;
    private final CsrfConfig config;

    @Inject
    CsrfTokenFactory(Clock clock, CsrfConfig config) {
        this.clock = clock;
        this.config = config;
    }

    CsrfToken newToken() {
        return new CsrfToken(SecureToken.generate(), clock.instant().plus(config.ttl));
    }

}
