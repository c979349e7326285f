package com.torronix.ratpack.memmon;

import java.lang.management.ManagementFactory;
import java.util.List;

import javax.management.NotificationEmitter;

/**
 * The sources of the JVM's garbage collection notifications.
 */
enum NotificationEmitters {
    INSTANCE;

    /**
     * The garbage collector beans that send a notification after each collection.
     */
    List<NotificationEmitter> garbageCollectors() {
        // Only beans that implement NotificationEmitter can take a listener; any other bean is
        // skipped rather than failing the cast.
        return ManagementFactory.getGarbageCollectorMXBeans().stream()
            .filter(NotificationEmitter.class::isInstance)
            .map(NotificationEmitter.class::cast)
            .toList();
    }
}
