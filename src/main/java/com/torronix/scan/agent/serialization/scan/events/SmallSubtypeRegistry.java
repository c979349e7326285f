/*
 * Supplies, through a single shared INSTANCE, the two npm event groups that registerHierarchies
 * passes to addHierarchy: console output events and dependency download events.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.npm.output.ConsoleAnnotatedEvent;
import com.torronix.scan.npm.output.ConsoleOutputEvent;
import com.torronix.scan.npm.output.NameEvent;
import com.torronix.scan.npm.model.DependencyDownloadFinished;
import com.torronix.scan.npm.model.DependencyDownloadFinishedWithSize;

import java.util.List;
import java.util.Map;

public final class SmallSubtypeRegistry extends EventHierarchy {

    public static final SmallSubtypeRegistry INSTANCE = new SmallSubtypeRegistry();

    private SmallSubtypeRegistry() {
    }

    @Override
    void registerHierarchies(Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> localMap) {
        // NameEvent leads two console output classes, giving a three-class group; the download
        // group below has two.
        addHierarchy(localMap, NameEvent.class, ConsoleOutputEvent.class, ConsoleAnnotatedEvent.class);
        addHierarchy(localMap, DependencyDownloadFinished.class, DependencyDownloadFinishedWithSize.class);
    }
}
