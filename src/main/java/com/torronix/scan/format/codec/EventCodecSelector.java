/*
 * Singleton that returns the Kryo or JSON event codec for a data format, with both codecs injected
 * by Guice. It also returns the codec for the default serialization version.
 */
package com.torronix.scan.format.codec;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.scan.format.EventDataFormat;
import com.torronix.scan.format.SerializationVersion;

/**
 * A selector for {@link com.torronix.scan.format.codec.EventCodec} based on {@link com.torronix.scan.format.EventDataFormat}.
 */
@Singleton
public final class EventCodecSelector {
    public final KryoEventCodec kryoCodec;
    public final JsonEventCodec jsonCodec;

    @Inject
    public EventCodecSelector(KryoEventCodec kryoCodec, JsonEventCodec jsonCodec) {
        this.kryoCodec = kryoCodec;
        this.jsonCodec = jsonCodec;
    }

    public EventCodec defaultCodec() {
        // Follows SerializationVersion.DEFAULT, which is V2, so this returns the Kryo codec.
        return codecFor(SerializationVersion.DEFAULT.eventDataFormat);
    }

    public EventCodec codecFor(EventDataFormat eventDataSerializationFormat) {
        // This switch covers every EventDataFormat with no default branch, so a new format
        // constant will not compile until it gets a codec here.
        return switch (eventDataSerializationFormat) {
            case KRYO -> kryoCodec;
            case JSON -> jsonCodec;
        };
    }
}
