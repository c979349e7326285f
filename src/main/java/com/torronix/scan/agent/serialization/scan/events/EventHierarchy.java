/*
 * Builds, once per instance, a map from each event class to the classes listed after it in a
 * registered chain. Subclasses fill the map in registerHierarchies, which runs from this
 * constructor before subclass fields are set, so it must not rely on them.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.ScanMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class EventHierarchy {

    /**
     * The field is final, but the HashMap it holds can still be changed.
     */
    public final Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> hierarchies;

    public EventHierarchy() {
        this.hierarchies = buildHierarchies();
    }

    abstract void registerHierarchies(Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> map);

    private Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> buildHierarchies() {
        Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> localMap = new HashMap<>();
        registerHierarchies(localMap);
        return localMap;
    }

    @SafeVarargs
    static void addHierarchy(Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> map, Class<? extends ScanMarker>... classes) {
        // The varargs are copied into an ArrayList because the chain code calls remove(0), which
        // the fixed-size Arrays.asList view rejects.
        addHierarchyChain(map, new ArrayList<>(Arrays.asList(classes)));
    }

    private static void addHierarchyChain(Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> localMap, List<Class<? extends ScanMarker>> classes) {
        if (classes.size() > 1) {
            // For a chain A, B, C, A maps to [B, C], then B maps to [C], and C gets no entry. A
            // repeated chain appends again, so a list can hold duplicates.
            localMap.computeIfAbsent(classes.remove(0), c -> new ArrayList<>()).addAll(classes);
            addHierarchyChain(localMap, classes);
        }
    }

}
