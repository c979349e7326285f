/*
 * Maps each build tool to a serializer registry that is created on first request and reused
 * afterwards. serializerFor picks the registry by the event type's build tool, then asks that
 * registry for the serializer.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.enterprise.version.buildagent.BuildToolType;
import com.torronix.scan.agent.serialization.scan.events.EventType3;
import com.torronix.scan.agent.serialization.scan.serializer.EventSerializer;
import com.torronix.scan.event.ScanMarker;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class KryoRegistry {
    /**
     * The synchronized wrapper makes computeIfAbsent run under the map's lock, so concurrent
     * lookups for the same tool create at most one registry.
     */
    private final Map<BuildToolType, SerializerRegistry<?>> serializers =
            Collections.synchronizedMap(new EnumMap<BuildToolType, SerializerRegistry<?>>(BuildToolType.class));

    public <T extends ScanMarker> EventSerializer<ScanMarker> serializerFor(EventType3 versionedEventType) {
        return registryFor(versionedEventType).serializerFor(versionedEventType);
    }

    private SerializerRegistry<?> registryFor(EventType3 versionedEventType) {
        return serializers.computeIfAbsent(versionedEventType.getBuildTool(), KryoRegistry::createRegistry);
    }

    // Registries are looked up by class name, one per build tool
    private static SerializerRegistry<?> createRegistry(BuildToolType buildToolType) {
        // The class must be in this package and have a public no-argument constructor; a suffix S
        // maps to KryoEventDataSerializerRegistryS. Any failure, such as a missing class or a
        // throwing constructor, becomes an IllegalStateException naming the tool.
        try {
            return (SerializerRegistry<?>) Class.forName(KryoRegistry.class.getPackage().getName() + ".KryoEventDataSerializerRegistry" + buildToolType.getClassNameSuffix()).getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Can't create event serializer registry for " + buildToolType.getDisplayName(), e);
        }
    }
}
