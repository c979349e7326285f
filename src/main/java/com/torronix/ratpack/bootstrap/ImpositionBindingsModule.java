/*
 * A BindingsModule that applies the bindings of every current BindingsImposition to the spec.
 * Impositions.current() is read when Guice runs configure, and AppLauncher installs this module as
 * the outermost override, so its bindings take precedence.
 */
package com.torronix.ratpack.bootstrap;

import ratpack.guice.BindingsImposition;
import ratpack.guice.BindingsSpec;
import ratpack.impose.Impositions;
import ratpack.server.ServerConfig;

final class ImpositionBindingsModule extends BindingsModule {

    ImpositionBindingsModule(ServerConfig serverConfig) {
        super(serverConfig);
    }

    @Override
    protected void configureBindings(BindingsSpec bindingsSpec) throws Exception {
        for (BindingsImposition imposition : Impositions.current().getAll(BindingsImposition.class)) {
            imposition.getBindings().execute(bindingsSpec);
        }
    }
}
