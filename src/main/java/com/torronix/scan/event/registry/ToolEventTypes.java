/*
 * Registers every tool's event types and provides lookups that lead to an EventType2 from a
 * literal string, from a literal's bytes, from a raw payload prefix or from an event data class.
 * Each constant holds one tool's event enum values and its build-started type. Static tables built
 * at class load flatten these into ALL_VALUES and index them by literal, by wrapped literal bytes
 * and by literal byte length. eventTypesFor narrows a build's data classes to the event types of
 * one tool, using VersionedEventTypes for the step from class to type.
 */
package com.torronix.scan.event.registry;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.util.Generics;
import com.torronix.enterprise.version.buildagent.BuildToolType;
import com.torronix.scan.agent.serialization.scan.events.BazelEventType;
import com.torronix.scan.agent.serialization.scan.events.BuildEvent;
import com.torronix.scan.agent.serialization.scan.events.DockerEventType;
import com.torronix.scan.agent.serialization.scan.events.EventType2;
import com.torronix.scan.agent.serialization.scan.events.MavenTag;
import com.torronix.scan.agent.serialization.scan.events.NpmEventType;
import com.torronix.scan.agent.serialization.scan.events.PyEventType;
import com.torronix.scan.agent.serialization.scan.events.SbtEventType;
import com.torronix.scan.event.ScanMarker;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Contains all event types, grouped by build tool.
 *
 * This also captures the rule of which event types belong to which build tools.
 *
 */
public enum ToolEventTypes {
    /**
     * Declaration order fixes the order of ALL_VALUES and, through it, the order in which
     * fromPayload tries candidates of the same length.
     */
    Gradle(BuildEvent.values(), BuildEvent.BUILD_STARTED),
    Maven(MavenTag.values(), MavenTag.MVN_BUILD_STARTED),
    Bazel(BazelEventType.values(), BazelEventType.BZL_BUILD_STARTED),
    Sbt(SbtEventType.values(), SbtEventType.SBT_BUILD_STARTED),
    Npm(NpmEventType.values(), NpmEventType.NPM_BUILD_STARTED),
    Python(PyEventType.values(), PyEventType.PY_BUILD_STARTED),
    Docker(DockerEventType.values(), DockerEventType.DOCKER_BUILD_STARTED),
    ;

    /**
     * Used only to strip NUL bytes from the payload text that goes into error messages.
     */
    private static final Pattern NUL_PATTERN = Pattern.compile("\\x00");
    public final EventType2[] eventTypes;
    private final EventType2 buildStartedEventType;

    ToolEventTypes(EventType2[] eventTypes, EventType2 buildStartedEventType) {
        this.eventTypes = eventTypes;
        this.buildStartedEventType = buildStartedEventType;
    }
    /**
     * All event types of all build tools, in declaration order.
     */
    public static final Set<? extends EventType2> ALL_VALUES = Arrays
        .stream(values())
        .flatMap(tool -> Arrays.stream(tool.eventTypes))
        .collect(Collectors.collectingAndThen(Collectors.toCollection(LinkedHashSet::new), Collections::unmodifiableSet));

    /**
     * Collectors.toMap throws on a duplicate key, so class initialization fails unless every
     * literal is unique across all tools.
     */
    private static final ImmutableMap<String, EventType2> byLiteral = ImmutableMap
        .copyOf(
            ALL_VALUES.stream().collect(Collectors.toMap(EventType2::getLiteral, sp -> sp))
        );

    /**
     * Holds one build-started type per tool, in declaration order; ImmutableSet collapses any
     * duplicates.
     */
    public static final ImmutableSet<EventType2> ALL_BUILD_STARTED_EVENT_TYPES = ImmutableSet.copyOf(Arrays.stream(values())
        .map(eventType -> eventType.buildStartedEventType)
        .toList());

    public EventType2 eventTypeAt(int ordinal) {
        // The ordinal indexes this tool's eventTypes array directly, so a value outside that array
        // throws ArrayIndexOutOfBoundsException.
        return this.eventTypes[ordinal];
    }

    @Nullable
    public static EventType2 fromLiteral(String type) {
        // Returns null for an unknown literal.
        return byLiteral.get(type);
    }

    @Nullable
    public static EventType2 fromBuffer(ByteBuffer buffer) {
        // ByteBuffer equality and hashing use only the remaining bytes, so the caller's position
        // and limit must frame exactly the literal bytes. Unknown bytes give null.
        return byBytes.get(buffer);
    }

    public static EventType2 forDataType(Class<? extends ScanMarker> eventDataType) {
        // Throws NullPointerException naming the class when no versioned event type exists for it.
        return Objects.requireNonNull(VersionedEventTypes.forDataType(eventDataType), () -> "No VET for " + eventDataType)
            .getEventType();
    }

    public static Set<? extends EventType2> eventTypesFor(
        BuildToolType buildAgentType,
        Set<Class<? extends ScanMarker>> eventDataTypes) {
        // For example, with MAVEN the target set is built for MavenTag, and only data classes
        // whose event type reports the MAVEN agent are kept. Classes of other tools are dropped
        // silently.
        return collectEventTypes(buildAgentType, enumClassFor(buildAgentType), eventDataTypes);
    }

    private static <E extends Enum<E> & EventType2> Set<E> collectEventTypes(
        BuildToolType buildAgentType,
        Class<E> toolEventTypesClass,
        Set<Class<? extends ScanMarker>> eventDataTypes) {
        var set = EnumSet.noneOf(toolEventTypesClass);
        eventDataTypes.forEach(c -> {
            E eventType = Generics.cast(forDataType(c));
            // Skipping events from other build agents keeps the set limited to constants of the
            // requested tool's enum class.
            if (eventType.getBuildAgent() == buildAgentType) {
                set.add(eventType);
            }
        });
        return set;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Enum<E> & EventType2> Class<? extends E> enumClassFor(
        BuildToolType buildAgentType) {
        // The switch has no default, so adding a BuildToolType constant stops compilation here
        // until it is mapped.
        return switch (buildAgentType) {
            case GRADLE -> (Class<? extends E>) Generics.cast(BuildEvent.class);
            case MAVEN -> (Class<? extends E>) Generics.cast(MavenTag.class);
            case SBT -> (Class<? extends E>) Generics.cast(SbtEventType.class);
            case BAZEL -> (Class<? extends E>) Generics.cast(BazelEventType.class);
            case NPM -> (Class<? extends E>) Generics.cast(NpmEventType.class);
            case PYTHON -> (Class<? extends E>) Generics.cast(PyEventType.class);
            case DOCKER -> (Class<? extends E>) Generics.cast(DockerEventType.class);
        };
    }


    /**
     * Built from the same values as byLiteral, and toMap again requires the byte contents to be
     * distinct.
     */
    private static final ImmutableMap<ByteBuffer, EventType2> byBytes = ImmutableMap.copyOf(
        ALL_VALUES
            .stream()
            .collect(Collectors.toMap(eventType -> ByteBuffer.wrap(eventType.getLiteralBytes()), p -> p))
    );

    /**
     * Indexed by literal byte length. Slots for lengths that no literal has stay null.
     */
    private static final EventType2[][] eventTypesByLength;

    static {
        Map<Integer, List<EventType2>> byLength = ALL_VALUES.stream().collect(Collectors.groupingBy(eventType -> eventType.getLiteralBytes().length));
        int maxTypeLength = byLength.keySet().stream().max(Integer::compareTo).orElseThrow();
        // Sized to the longest length plus one so that this length is itself a valid index. For
        // example, literals of 3 and 7 bytes give an array of 8 slots, with only slots 3 and 7
        // filled.
        eventTypesByLength = new EventType2[maxTypeLength + 1][];
        byLength.forEach((k, v) -> eventTypesByLength[k] = v.toArray(new EventType2[0]));
    }

    public static EventType2 fromPayload(int length, byte[] payload) {
        // Decoded as ASCII only for error messages, with NUL bytes removed; the text is built on
        // every call, before the lookup.
        String debug = NUL_PATTERN.matcher(new String(payload, 0, length, StandardCharsets.US_ASCII)).replaceAll("");

        // Pick all events of the same length
        EventType2[] eventTypes = eventTypesByLength[length];

        // A null slot means no literal has this length. A length above maxTypeLength() falls
        // outside the array and throws ArrayIndexOutOfBoundsException before this check runs.
        Preconditions2.checkState(eventTypes != null, () -> "Unknown event type length payload: " + debug);

        // All candidates share this length, so the first whose bytes equal the payload's first
        // length bytes wins. With unique literals, at most one can match.
        for (EventType2 eventType : eventTypes) {
            if (prefixMatches(payload, eventType.getLiteralBytes(), length)) {
                return eventType;
            }
        }

        throw new IllegalArgumentException("Unknown event type content in payload: " + debug);
    }

    /**
     * Compares only the first length bytes, so large may carry trailing bytes. Both arrays must
     * hold at least length bytes.
     */
    public static boolean prefixMatches(byte[] large, byte[] small, int length) {
        for (int i = 0; i < length; i++) {
            if (large[i] != small[i]) {
                return false;
            }
        }
        return true;
    }

    public static int maxTypeLength() {
        // Computed from ALL_VALUES on every call. It equals the highest valid index of
        // eventTypesByLength.
        return ALL_VALUES.stream()
            .mapToInt(eventType -> eventType.getLiteralBytes().length)
            .max()
            .orElseThrow();
    }
}
