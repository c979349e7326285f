/*
 * Guice module that installs the client address bindings and binds RequestLoggingHandler.
 */
package com.torronix.ratpack.logging.request.binding;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.clientaddress.ClientAddressModule;

public final class RequestLoggingModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new ClientAddressModule());
        bind(RequestLoggingHandler.class);
    }
}
