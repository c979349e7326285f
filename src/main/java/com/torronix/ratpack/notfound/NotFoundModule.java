/*
 * Binds NotFoundRoute so Guice can supply it as a chain action.
 */
package com.torronix.ratpack.notfound;

import com.google.inject.AbstractModule;

public final class NotFoundModule extends AbstractModule {

    @Override
    protected void configure() {
        bind(NotFoundRoute.class);
    }

}
