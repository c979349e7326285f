/*
 * Lets Ratpack-style binding code configure a plain Guice module. The configure method runs
 * configureBindings against a DefaultBindingsSpec whose binder(...) calls are captured as modules.
 * It then installs them folded into one module, with later modules overriding earlier ones.
 * Checked exceptions from either step are rethrown unchecked.
 */
package com.torronix.ratpack.bootstrap;

import com.google.inject.AbstractModule;
import com.google.inject.Binder;
import com.google.inject.util.Modules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ratpack.func.Action;
import ratpack.guice.BindingsSpec;
import ratpack.guice.internal.DefaultBindingsSpec;
import ratpack.server.ServerConfig;
import ratpack.util.Exceptions;

abstract class BindingsModule extends AbstractModule {
    protected final ServerConfig serverConfig;

    BindingsModule(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    @Override
    protected final void configure() {
        try {
            List<com.google.inject.Module> modules = new ArrayList<>();
            // The anonymous spec turns each binder action into its own module in the shared list
            // instead of applying it right away.
            configureBindings(new DefaultBindingsSpec(serverConfig, Collections.emptyList(), modules) {
                @Override
                public BindingsSpec binder(Action<? super Binder> configurer) {
                    modules.add(binder -> {
                        try {
                            configurer.execute(binder);
                        } catch (Exception e) {
                            throw Exceptions.uncheck(e);
                        }
                    });
                    return this;
                }
            });

            if (!modules.isEmpty()) {
                // The fold nests overrides: for [m1, m2, m3] it gives
                // override(override(m1).with(m2)).with(m3), so the last binding of a key wins; an
                // empty list installs nothing.
                install(modules.stream().reduce((module, module2) -> Modules.override(module).with(module2)).get());
            }
        } catch (Exception e) {
            throw Exceptions.uncheck(e);
        }
    }

    protected abstract void configureBindings(BindingsSpec registryBuilder) throws Exception;
}
