/*
 * Binds the plain and gzip kept-alive renderers so responses of those two record types can be
 * rendered.
 */
package com.torronix.ratpack.keepalive;

import com.torronix.enterprise.profiling.ProfilerModule;
import com.torronix.guice.GuiceModule;

public final class KeptAliveModule extends GuiceModule {
    @Override
    protected void configure() {
        // Profiler needed by renderers
        install(new ProfilerModule());

        bind(KeptAliveResponseRenderer.class);
        bind(GzipKeptAliveRenderer.class);
    }

}
