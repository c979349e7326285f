package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Map;

/**
 * Registry that registers no hierarchies. It gives a shared instance of an event hierarchy without
 * any subtype mappings.
 */
public final class EmptySubtypeRegistry extends EventHierarchy {

    public static final EmptySubtypeRegistry INSTANCE = new EmptySubtypeRegistry();

    private EmptySubtypeRegistry() {
    }

    @Override
    void registerHierarchies(Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> localMap) {
    }
}
