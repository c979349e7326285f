/*
 * Maps an event data class to the event type used to record it.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.scan.event.ScanMarker;

public interface EventTypeResolver {
    EventType3 resolve(Class<? extends ScanMarker> eventClass);
}
