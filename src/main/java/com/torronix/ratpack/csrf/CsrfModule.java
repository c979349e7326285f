/*
 * Registers the CSRF pieces: CsrfConfig from the /csrf config path, the handler, the token
 * factory, the session-backed manager factory, and one listener for both auth StartupEvent and
 * ShutdownEvent.
 */
package com.torronix.ratpack.csrf;

import com.google.inject.AbstractModule;
import com.torronix.enterprise.auth.session.events.RatpackModule;
import com.torronix.enterprise.auth.session.events.ShutdownEvent;
import com.torronix.enterprise.auth.session.events.StartupEvent;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.enterprise.security.token.SecureToken;
import com.torronix.ratpack.events.Event;
import com.torronix.ratpack.services.RatpackServicesModule;

import java.time.Instant;

import ratpack.session.SessionModule;
import ratpack.session.SessionStore;

public final class CsrfModule extends AbstractModule {

    @Override
    protected void configure() {
        install(new RatpackServicesModule());
        install(new ConfigModule());
        install(new RatpackModule());
        ConfigValue.bind(binder(), "/csrf", CsrfConfig.class);
        // Injector creation fails if no SessionStore is bound, since token managers read and write
        // session data.
        requireBinding(SessionStore.class);
        bind(CsrfHandler.class);
        bind(CsrfTokenFactory.class);
        bind(CsrfManagerFactory.class).to(SessionCsrfManagerFactory.class);
        Event.bindListenerClass(binder(), StartupEvent.class, CsrfAuthEventListener.class);
        Event.bindListenerClass(binder(), ShutdownEvent.class, CsrfAuthEventListener.class);
        // Lets the session store CsrfToken and the SecureToken and Instant types it carries.
        SessionModule.allowTypes(binder(), CsrfToken.class, SecureToken.class, Instant.class);
    }

}
