/*
 * Supplies, through a single shared INSTANCE, three groups of event classes that
 * registerHierarchies passes to addHierarchy, covering sbt output, sbt task and metadata events.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.model.MetadataV1_0;
import com.torronix.scan.event.model.MetadataV1_1;
import com.torronix.scan.model.sbt.LongIntEvent;
import com.torronix.scan.event.model.sbt.TaskFinished;
import com.torronix.scan.sbt.output.StyledText;
import com.torronix.scan.sbt.output.StyledTextWithOwner;

import java.util.List;
import java.util.Map;

public final class ScanSubtypeRegistry extends EventHierarchy {

    public static final ScanSubtypeRegistry INSTANCE = new ScanSubtypeRegistry();

    private ScanSubtypeRegistry() {
    }

    @Override
    void registerHierarchies(Map<Class<? extends ScanMarker>, List<Class<? extends ScanMarker>>> localMap) {
        addHierarchy(localMap, StyledText.class, StyledTextWithOwner.class);
        // This TaskFinished is the sbt one from com.torronix.scan.event.model.sbt, grouped under
        // LongIntEvent, and is distinct from the event2 TaskFinished in CoreSubtypeRegistry.
        addHierarchy(localMap, LongIntEvent.class, TaskFinished.class);
        addHierarchy(localMap, MetadataV1_0.class, MetadataV1_1.class);
    }
}
