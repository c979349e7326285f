/*
 * Guice module whose only job is installing Ratpack's RockerModule.
 */
package com.torronix.ratpack.rocker;

import com.torronix.guice.GuiceModule;

import ratpack.rocker.RockerModule;

public final class RockerGuiceModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new RockerModule());
    }

}
