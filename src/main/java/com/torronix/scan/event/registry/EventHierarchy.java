/*
 * Merges the class-to-classes hierarchy maps of six event registries into one immutable multimap,
 * built once during class initialization and exposed as HIERARCHY.
 */
package com.torronix.scan.event.registry;

import com.google.common.collect.ImmutableMultimap;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.agent.serialization.scan.events.CoreSubtypeRegistry;
import com.torronix.scan.agent.serialization.scan.events.EmptySubtypeRegistry;
import com.torronix.scan.agent.serialization.scan.events.ExtendedSubtypeRegistry;
import com.torronix.scan.agent.serialization.scan.events.ScanSubtypeRegistry;
import com.torronix.scan.agent.serialization.scan.events.SimpleEventHierarchy;
import com.torronix.scan.agent.serialization.scan.events.SmallSubtypeRegistry;

import java.util.List;
import java.util.Map;

public final class EventHierarchy {

    public static final ImmutableMultimap<Class<? extends ScanMarker>, Class<? extends ScanMarker>> HIERARCHY = buildHierarchy();

    private static ImmutableMultimap<Class<? extends ScanMarker>, Class<? extends ScanMarker>> buildHierarchy() {
        ImmutableMultimap.Builder<Class<? extends ScanMarker>, Class<? extends ScanMarker>> builder = ImmutableMultimap.builder();
        // Registries are added in this order, so a key found in several keeps its values in that
        // sequence: A mapped to [B] here and to [C] by ScanSubtypeRegistry gives HIERARCHY.get(A)
        // as [B, C].
        putHierarchy(builder, CoreSubtypeRegistry.INSTANCE.hierarchies);
        putHierarchy(builder, ExtendedSubtypeRegistry.INSTANCE.hierarchies);
        putHierarchy(builder, ScanSubtypeRegistry.INSTANCE.hierarchies);
        putHierarchy(builder, SimpleEventHierarchy.INSTANCE.hierarchies);
        putHierarchy(builder, SmallSubtypeRegistry.INSTANCE.hierarchies);
        putHierarchy(builder, EmptySubtypeRegistry.INSTANCE.hierarchies);
        return builder.build();
    }

    private static void putHierarchy(ImmutableMultimap.Builder<Class<? extends ScanMarker>, Class<? extends ScanMarker>> builder, Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> hier) {
        // Each map entry becomes putAll(key, list); Guava's builder rejects a null key or value,
        // which would fail class initialization.
        hier.forEach(builder::putAll);
    }

    private EventHierarchy() {
    }
}
