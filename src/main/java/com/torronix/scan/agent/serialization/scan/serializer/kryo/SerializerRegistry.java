/*
 * Maps each constant of one enum of event types to an EventSerializer. The map is filled once,
 * during construction, by a subclass's registerSerializers hook, and lookups go through
 * serializerFor.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.events.EventType3;
import com.torronix.scan.agent.serialization.scan.serializer.EventSerializer;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.BiConsumer;

public abstract class SerializerRegistry<T extends Enum<T> & EventType3> {

    private final Map<T, EventSerializer<?>> serializers;

    public SerializerRegistry(Class<T> vetClass) {
        this.serializers = new EnumMap<>(vetClass);
        // The subclass hook runs inside this constructor, before any subclass field initializers,
        // so registrations must not depend on subclass instance fields. A repeated key keeps the
        // last serializer put.
        this.registerSerializers(this.serializers::put);
    }

    @SuppressWarnings("unchecked")
    public <D> EventSerializer<D> serializerFor(EventType3 versionedEventType) {
        return (EventSerializer<D>) serializers.get(versionedEventType);
    }

    protected abstract void registerSerializers(BiConsumer<T, EventSerializer<?>> registry);

}
