/*
 * Guice module that binds the handler factory; the factory's @Singleton scope gives one instance
 * per injector.
 */
package com.torronix.ratpack.http.auth.basic;

import com.google.inject.AbstractModule;

public final class BasicAuthModule extends AbstractModule {

    @Override
    protected void configure() {
        bind(BasicAuthHandlerFactory.class);
    }
}
