package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.regex.Matcher;

public interface EventType3 {
    /**
     * These single-byte tags mark the structure of the serialized stream.
     */
    byte STREAM_TAG = 0x03;
    byte VALUE_TAG = 0x05;
    byte END_TAG = 0x08;

    /**
     * @return the name of the enum
     */
    String name();

    /**
     * @return the ordinal within the enum
     */
    int ordinal();

    com.torronix.enterprise.version.buildagent.BuildToolType getBuildTool();

    /**
     * Class of the event data that can be emitted for this type
     */
    Class<? extends ScanMarker> getEventDataClass();

    default String getEventDataSimpleName() {
        return getEventDataClass().getSimpleName();
    }

    /**
     * The id of this event type.
     */
    short getId();

    EventType2 getEventType();

    byte getTypeOrdinal();

    byte getVersionOrdinal();

    short getMajorVersion();

    short getMinorVersion();

    class TypeSignature {
        public final String type;
        public final short majorVersion;
        public final short minorVersion;

        private TypeSignature(String type, short majorVersion, short minorVersion) {
            this.type = type;
            this.majorVersion = majorVersion;
            this.minorVersion = minorVersion;
        }
    }

    /**
     * Splits an event data class name such as BzlProfile_2_0 into the type "BzlProfile" with major
     * 2 and minor 0. Only the simple class name is used, so the package plays no part.
     */
    static TypeSignature parseSignature(Class<? extends ScanMarker> event) {
        String eventDataClassName = event.getSimpleName();
        // event data class names have the form <Type>_<major>_<minor>
        final Matcher matcher = EventDescriptor.NAME_PATTERN.matcher(eventDataClassName);
        // find() accepts the pattern anywhere in the name, not just as a whole-name match. A name
        // with no <letters>_<digits>_<digits> part fails here.
        Preconditions2.check(matcher.find(), () -> eventDataClassName + " is not a valid event data class name");

        String type = matcher.group(1);
        // A version number above 32767 passes the regex but throws NumberFormatException.
        short major = Short.parseShort(matcher.group(2));
        short minor = Short.parseShort(matcher.group(3));
        return new TypeSignature(type, major, minor);
    }

}
