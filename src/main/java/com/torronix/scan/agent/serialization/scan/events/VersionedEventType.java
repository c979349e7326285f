/*
 * Gives an event type its identifying numbers through a descriptor it can store. Each default
 * getter reads one field of getDescriptor(), and getBuildTool and getEventType both go through the
 * descriptor's eventType enum value. Implementers only store and return the descriptor, and calls
 * made before setDescriptor fail on null.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.enterprise.version.buildagent.BuildToolType;

public interface VersionedEventType<T extends Enum<T> & EventType2> extends EventType3 {

    void setDescriptor(EventDescriptor<T> descriptor);

    EventDescriptor<T> getDescriptor();

    @Override
    default BuildToolType getBuildTool() {
        return getEnumValue().getBuildAgent();
    }

    @Override
    default short getId() {
        return getDescriptor().id;
    }

    default T getEnumValue() {
        return getDescriptor().eventType;
    }

    @Override
    default byte getTypeOrdinal() {
        return getDescriptor().eventTypeId;
    }

    @Override
    default byte getVersionOrdinal() {
        return getDescriptor().versionOrdinal;
    }

    @Override
    default short getMajorVersion() {
        return getDescriptor().majorVersion;
    }

    @Override
    default short getMinorVersion() {
        return getDescriptor().minorVersion;
    }

    @Override
    default EventType2 getEventType() {
        return getEnumValue();
    }
}
