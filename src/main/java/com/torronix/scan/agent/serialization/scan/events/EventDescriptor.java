/*
 * Builds the descriptor for every constant of a versioned event enum. For each constant it parses
 * the data class's simple name into type, major and minor version, maps the type to a base event
 * constant and numbers versions per base type. It then packs build tool, version and type into a
 * 16-bit id and hands the result to the constant through setDescriptor.
 */
package com.torronix.scan.agent.serialization.scan.events;

import com.torronix.enterprise.java.Preconditions2;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class EventDescriptor<T extends EventType2> {
    final T eventType;
    final byte eventTypeId;
    final byte versionOrdinal;
    final short majorVersion;
    final short minorVersion;
    final short id;
    /**
     * Shared with EventType3.parseSignature. For BzlStructuredCommandLine_1_0 the three groups are
     * BzlStructuredCommandLine, 1 and 0.
     */
    static final Pattern NAME_PATTERN = Pattern.compile("([a-zA-Z]+)_(\\d+)_(\\d+)");
    private static final Pattern CAMEL_BOUNDARY_PATTERN = Pattern.compile("(?=\\p{Lu})"); // lookahead for uppercase char

    private EventDescriptor(T eventType, byte eventTypeId, byte versionOrdinal, short major, short minor, short id) {
        this.eventType = eventType;
        this.eventTypeId = eventTypeId;
        this.versionOrdinal = versionOrdinal;
        this.majorVersion = major;
        this.minorVersion = minor;
        this.id = id;
    }

    public static <E extends Enum<E> & EventType2, V extends Enum<V> & VersionedEventType<E>> void registerDescriptors(Class<V> versionedEventTypeType, Class<E> eventType, com.torronix.enterprise.version.buildagent.BuildToolType buildTool) {
        try {
            Map<E, Byte> byteMap = new EnumMap<>(eventType);
            byte buildToolByte = (byte) buildTool.ordinal();
            Set<Short> idsBuffer = new HashSet<>();

            for (V versionedEventType : versionedEventTypeType.getEnumConstants()) {
                final EventType3.TypeSignature signature = EventType3.parseSignature(versionedEventType.getEventDataClass());
                // parse the name to verify that names are the same
                final E et = Enum.valueOf(eventType, CAMEL_BOUNDARY_PATTERN.splitAsStream(signature.type)
                    .map(s -> s.toUpperCase(Locale.ROOT))
                    .collect(Collectors.joining("_")));
                Preconditions2.check(signature.type.equals(et.getLiteral()), () -> signature.type + " != " + et.getLiteral());
                Preconditions2.check(et.getBuildAgent() == buildTool, () -> et.getBuildAgent() + " != " + buildTool);
                byte eventTypeByte = (byte) et.ordinal();
                // The first constant seen for a base type gets 0 and each later one the previous
                // value plus one, so declaration order sets the versions.
                byte versionByte = byteMap.compute(et, (v, byte_) -> (byte) (byte_ == null ? 0 : byte_ + 1));
                // The type ordinal fills the low 8 bits, the version starts at bit 8 and the tool
                // ordinal at bit 13. With tool 2, version 1 and type 7: ((2<<5)|1)<<8 | 7 = 16647.
                short eventTypeIdCandidate = (short) (((buildToolByte << 5) | versionByte) << 8 | eventTypeByte & 0xFF);
                // idsBuffer is local to one call, so ids are checked for uniqueness only within a
                // single enum.
                Preconditions2.check(idsBuffer.add(eventTypeIdCandidate), () -> "Duplicate id " + eventTypeIdCandidate + "!");
                versionedEventType.setDescriptor(new EventDescriptor<>(
                    et,
                    eventTypeByte,
                    versionByte,
                    signature.majorVersion,
                    signature.minorVersion,
                    eventTypeIdCandidate));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
