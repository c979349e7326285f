/*
 * Guice module that installs the Jackson bindings and binds the codec selector and both event
 * codecs.
 */
package com.torronix.scan.format.codec;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.json.JacksonGuiceModule;

public final class CodecModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new JacksonGuiceModule());
        bind(EventCodecSelector.class);
        bind(JsonEventCodec.class);
        bind(KryoEventCodec.class);
    }

}
