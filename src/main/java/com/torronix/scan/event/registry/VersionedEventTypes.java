/*
 * Maps the versioned event types (EventType3) of every build tool to their event data class,
 * numeric id and base EventType2. It also decides whether a type applies to a given build by
 * reading version annotations on its data class. Each constant pairs a tool's EventType3 values
 * with a VersionAcceptor that calls isApplicableByAnnotations with that tool's own annotation
 * classes for tool version and agent version. isApplicable finds the tool constant by ordinal and
 * delegates to its acceptor, which builds VersionRange objects by reflection on every call. The
 * decode methods split a 16-bit id into its category, group and low-byte fields.
 */
package com.torronix.scan.event.registry;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.common.NumberCasts;
import com.torronix.enterprise.version.Version;
import com.torronix.enterprise.version.buildagent.BuildAgentVersion;
import com.torronix.enterprise.version.buildagent.BuildToolVersion;
import com.torronix.scan.agent.serialization.scan.events.BazelEventType2;
import com.torronix.scan.agent.serialization.scan.events.BuildEventType;
import com.torronix.scan.agent.serialization.scan.events.DockerEventType2;
import com.torronix.scan.agent.serialization.scan.events.EventType;
import com.torronix.scan.agent.serialization.scan.events.EventType2;
import com.torronix.scan.agent.serialization.scan.events.EventType3;
import com.torronix.scan.agent.serialization.scan.events.MavenEventType;
import com.torronix.scan.agent.serialization.scan.events.NpmEventType2;
import com.torronix.scan.agent.serialization.scan.events.PythonEventType;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;
import com.torronix.scan.docker.Describe;
import com.torronix.scan.docker.Since;
import com.torronix.scan.event.gradle.GradleAgentVersion;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event.maven.MavenAgentVersion;
import com.torronix.scan.event.maven.SchemaVersion2;
import com.torronix.scan.event.npm.NpmAgentVersion;
import com.torronix.scan.npm.ScanVersion;
import com.torronix.scan.python.events.EventSchema;
import com.torronix.scan.event.python.PythonAgentVersion;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import it.unimi.dsi.fastutil.shorts.Short2ObjectOpenHashMap;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum VersionedEventTypes {
    /**
     * Every constant passes arguments of the same shape: the annotation for the tool version
     * range, the shared tool version parser, the annotation for the agent range and the cached
     * agent parser. Only the two annotation classes differ from tool to tool.
     */
    GRADLE(BuildEventType.values(), (eventData, buildVersion, ignoreBuildToolVersion) ->
        isApplicableByAnnotations(
            eventData,
            VersionInfo.class,
            BuildToolVersionCache::parseVersion, GradleAgentVersion.class,
            BuildAgentVersions::parse,
            buildVersion,
            ignoreBuildToolVersion
        )
    ),
    MAVEN(MavenEventType.values(), (eventData, buildVersion, ignoreBuildToolVersion) ->
        isApplicableByAnnotations(
            eventData,
            SchemaVersion2.class,
            BuildToolVersionCache::parseVersion, MavenAgentVersion.class,
            BuildAgentVersions::parse,
            buildVersion,
            ignoreBuildToolVersion
        )
    ),
    BAZEL(BazelEventType2.values(), (eventData, buildVersion, ignoreBuildToolVersion) ->
        isApplicableByAnnotations(
            eventData,
            ItemDescriptor.class,
            BuildToolVersionCache::parseVersion, ItemVersion.class,
            BuildAgentVersions::parse,
            buildVersion,
            ignoreBuildToolVersion
        )
    ),
    SBT(EventType.values(), (eventData, buildVersion, ignoreBuildToolVersion) ->
        isApplicableByAnnotations(
            eventData,
            JavaVersionSince.class,
            BuildToolVersionCache::parseVersion, ApiVersion.class,
            BuildAgentVersions::parse,
            buildVersion,
            ignoreBuildToolVersion
        )
    ),
    NPM(NpmEventType2.values(), (eventData, buildVersion, ignoreBuildToolVersion) ->
        isApplicableByAnnotations(
            eventData,
            ScanVersion.class,
            BuildToolVersionCache::parseVersion, NpmAgentVersion.class,
            BuildAgentVersions::parse,
            buildVersion,
            ignoreBuildToolVersion
        )
    ),
    PYTHON(PythonEventType.values(), (eventData, buildVersion, ignoreBuildToolVersion) ->
        isApplicableByAnnotations(
            eventData,
            EventSchema.class,
            BuildToolVersionCache::parseVersion, PythonAgentVersion.class,
            BuildAgentVersions::parse,
            buildVersion,
            ignoreBuildToolVersion
        )
    ),
    DOCKER(DockerEventType2.values(), (eventData, buildVersion, ignoreBuildToolVersion) ->
        isApplicableByAnnotations(
            eventData,
            Describe.class,
            BuildToolVersionCache::parseVersion, Since.class,
            BuildAgentVersions::parse,
            buildVersion,
            ignoreBuildToolVersion
        )
    ),
    ;

    public final EventType3[] versionedEventTypes;

    /**
     * The per-tool applicability test that isApplicable calls with the event data class, the
     * build's versions and the ignore flag.
     */
    private final VersionAcceptor capturedBy;

    /**
     * Accepts a tool version from since up to an optional inclusive until, unless it is in the
     * except set.
     */
    private static final BiPredicate<VersionRange<BuildToolVersion>, BuildToolVersion> buildToolPredicate =
            (versionRange, v) -> v.isAtLeast(versionRange.since) && !versionRange.except.contains(v) &&
                    versionRange.until.map(v::isAtMost).orElse(true);
    /**
     * Here until is compared against v.majorAndMinor(), and isApplicableByAnnotations already
     * passes the agent version reduced by majorAndMinor(). The since and except checks use that
     * same reduced value.
     */
    private static final BiPredicate<VersionRange<BuildAgentVersion>, BuildAgentVersion> buildAgentPredicate =
            (versionRange, v) -> v.isAtLeast(versionRange.since) && !versionRange.except.contains(v) &&
                    versionRange.until.map((v2) -> (v.majorAndMinor()).isAtMost(v2)).orElse(true);


    VersionedEventTypes(EventType3[] versionedEventTypes, VersionAcceptor capturedBy) {
        this.versionedEventTypes = versionedEventTypes;
        this.capturedBy = capturedBy;
    }

    /**
     * All versioned event types of all build tools, in declaration order.
     */
    public static final Set<? extends EventType3> ALL_VALUES = Arrays
        .stream(values())
        .flatMap(tool -> Arrays.stream(tool.versionedEventTypes))
        .collect(Collectors.collectingAndThen(Collectors.toCollection(LinkedHashSet::new), Collections::unmodifiableSet));

    /**
     * toMap fails class loading if two versioned types share a data class.
     */
    private static final ImmutableMap<? extends Class<? extends ScanMarker>, EventType3> byDataType = ImmutableMap
        .copyOf(
            ALL_VALUES.stream().collect(Collectors.toMap(EventType3::getEventDataClass, vet -> vet))
        );

    /**
     * Ids must also be unique, or toMap fails here. The boxed Short keys are copied into a
     * primitive-keyed fastutil map for lookup.
     */
    private static final Short2ObjectOpenHashMap<EventType3> byId = new Short2ObjectOpenHashMap<>(
        ALL_VALUES.stream().collect(Collectors.toMap(EventType3::getId, vet -> vet))
    );

    /**
     * groupingBy creates one list for each base event type. Each list keeps ALL_VALUES order,
     * which is the order forVersion scans.
     */
    private static final ImmutableMap<EventType2, List<EventType3>> byEventType = ImmutableMap.copyOf(
        ALL_VALUES.stream().collect(Collectors.groupingBy(EventType3::getEventType))
    );

    @Nullable
    public static EventType3 forDataType(Class<? extends ScanMarker> dt) {
        // Returns null for a class with no versioned type; ToolEventTypes.forDataType turns that
        // null into an exception.
        return byDataType.get(dt);
    }

    public static EventType3 forId(short id) {
        EventType3 eventType3 = byId.get(id);
        // An unknown id fails this state check instead of being returned as null.
        Preconditions2.checkState(eventType3 != null, () -> "No VersionedEventType with id " + id);
        return eventType3;
    }

    private static VersionedEventTypes toolOf(EventType3 eventType3) {
        // This relies on the constants being declared in the same order as BuildToolType.
        // Reordering either enum sends events to the wrong tool's acceptor.
        return values()[eventType3.getBuildTool().ordinal()];
    }

    public static boolean isApplicable(EventType3 eventType, BuildVersion buildVersion, boolean ignoreBuildToolVersion) {
        return toolOf(eventType).capturedBy.test(eventType.getEventDataClass(), buildVersion, ignoreBuildToolVersion);
    }

    public static List<EventType3> forEventType(EventType2 eventType) {
        // A base type with no versions yields an empty list, not null.
        return byEventType.getOrDefault(eventType, Collections.emptyList());
    }

    public static List<EventType3> forEventTypeOfId(short id) {
        // An unknown id throws inside forId before any list lookup happens.
        return forEventType(forId(id).getEventType());
    }

    public static EventType3 forVersion(EventType2 eventType, short majorVersion, short minorVersion) {
        // A linear scan over one base type's versions. When no entry matches both numbers exactly,
        // it throws IllegalArgumentException naming the type and both numbers.
        for (EventType3 eventType3 : VersionedEventTypes.forEventType(eventType)) {
            short mi = eventType3.getMinorVersion();
            short ma = eventType3.getMajorVersion();
            if (mi == minorVersion && ma == majorVersion) {
                return eventType3;
            }
        }

        throw new IllegalArgumentException(eventType + ", " + majorVersion + ", " + minorVersion);
    }

    /**
     * Returns the category bits of the ID, i.e. its highest 3 bits.
     *
     * @param id Some ID
     * @return category (0 - 7)
     */
    public static byte decodeCategoryBits(short id) {
        // A negative short has its top bit set. Masking with 0xffff recovers the unsigned 16-bit
        // value, so shifting right by 13 leaves only the top three bits. For example, 0xA123 is
        // negative as a short; it becomes 41251, and 41251 >>> 13 = 5.
        int asUnsignedPositiveInt = id < 0 ? id & 0xffff : id;
        return NumberCasts.toByte(asUnsignedPositiveInt >>> 13);
    }

    /**
     * Returns the group components of the ID, i.e., the 5 bits following the category bits
     * (it looks as follows: cccgggggnnnnnnnn, where c is a category bit and n a
     * number, and g is a bit specific to the grouping within a build tool).
     *
     * @param id Some ID
     * @return group (0 - 31)
     */
    public static byte decodeGroupBits(short id) {
        // No unsigned mask is needed here: sign extension fills only bits above 15, and & 31 keeps
        // bits 8 to 12. For 0xA123, the shift gives 0x...A1, and 0xA1 & 31 = 1.
        return NumberCasts.toByte((id >>> 8) & 31);
    }

    /**
     * Returns the lowest byte of the ID (wrapped in a unsigned byte)
     *
     * @param id Some ID
     * @return Unsigned byte
     */
    public static byte decodeLowByte(short id) {
        // Keeps bits 0 to 7; for 0xA123 that is 0x23, or 35.
        return (byte) NumberCasts.unsigned(id & 255);
    }

    @FunctionalInterface
    private interface VersionAcceptor {
        boolean test(Class<? extends ScanMarker> eventData, BuildVersion buildVersion, boolean ignoreBuildToolVersion);
    }

    private static <T extends Annotation, A extends Annotation> boolean isApplicableByAnnotations(
        Class<? extends ScanMarker> eventData,
        Class<T> buildToolVersionAnnotation,
        Function<String, BuildToolVersion> buildToolVersionFromFunction,
        Class<A> agentVersionAnnotation,
        Function<String, BuildAgentVersion> agentVersionFromFunc,
        BuildVersion buildVersion,
        boolean ignoreBuildToolVersion
    ) {
        // The tool check passes when ignoreBuildToolVersion is set, or when the class lacks the
        // tool annotation, because forAnnotated then gives empty and orElse(true) accepts. If the
        // tool check fails, && short-circuits and the agent annotation is not read. When it is
        // read, the agent annotation is mandatory: fromAnnotation fails unless exactly one is
        // present.
        return (ignoreBuildToolVersion || VersionRange.forAnnotated(eventData, buildToolVersionAnnotation, buildToolVersionFromFunction, buildToolPredicate)
            .map(buildToolVersion -> buildToolVersion.accepts(buildVersion.buildToolVersion))
            .orElse(true))
            &&
            VersionRange.fromAnnotation(eventData, agentVersionAnnotation, agentVersionFromFunc, buildAgentPredicate)
                .accepts(buildVersion.buildAgentVersion.majorAndMinor());

    }

    /**
     * A version window parsed from one annotation. since is required, until is optional and
     * inclusive, except lists excluded versions, and acceptPredicate decides how a version is
     * tested against these fields.
     */
    static final class VersionRange<T extends Version<T>> {
        final T since;
        final Optional<T> until;
        final Set<T> except;
        private final BiPredicate<VersionRange<T>, T> acceptPredicate;

        private VersionRange(T since, T until, Set<T> except, BiPredicate<VersionRange<T>, T> acceptPredicate) {
            this.since = since;
            // A null until from fromAnnotation becomes empty, which the predicates treat as no
            // upper bound.
            this.until = Optional.ofNullable(until);
            this.except = except;
            this.acceptPredicate = acceptPredicate;
        }

        static <V extends Annotation, T extends Version<T>> Optional<VersionRange<T>> forAnnotated(Class<? extends ScanMarker> eventData, Class<V> annotation, Function<String, T> versionFromFunction, BiPredicate<VersionRange<T>, T> acceptPredicate) {
            // A missing annotation is the only case mapped to empty. A repeated annotation still
            // reaches the count check in fromAnnotation and fails there.
            if (eventData.getAnnotationsByType(annotation).length == 0) {
                return Optional.empty();
            }
            return Optional.of(fromAnnotation(eventData, annotation, versionFromFunction, acceptPredicate));
        }

        static <V extends Annotation, T extends Version<T>> VersionRange<T> fromAnnotation(Class<? extends ScanMarker> eventData, Class<V> annotation, Function<String, T> versionFromFunction, BiPredicate<VersionRange<T>, T> acceptPredicate) {
            V[] versionInfoAnnotations = eventData.getAnnotationsByType(annotation);

            // Exactly one annotation instance is allowed. A repeated one fails here, as does none
            // at all when this is called directly for the mandatory agent annotation.
            Preconditions2.checkState(versionInfoAnnotations.length == 1, () -> String.format("Class %s must be annotated with %s annotation", eventData.getSimpleName(), annotation.getSimpleName()));

            V versionInfo = versionInfoAnnotations[0];

            List<String> except;
            final String since;
            final String until;
            try {
                // Members are looked up by name through reflection, so any annotation with until
                // and since members works. Both values are taken through toString.
                until = annotation.getMethod("until").invoke(versionInfo).toString();
                since = annotation.getMethod("since").invoke(versionInfo).toString();
                try {
                    except = Arrays.asList(((String[]) annotation.getMethod("except").invoke(versionInfo)));
                } catch (NoSuchMethodException e) {
                    // An annotation without an except member leaves the exclusion list empty
                    // instead of failing.
                    except = new ArrayList<>();
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                // Other reflection failures, including a missing until or since member, are
                // rethrown as IllegalStateException naming the class and the annotation.
                throw new IllegalStateException(errorMessage("Couldn't infer version information", eventData, annotation), e);
            }

            T sinceV = versionFromFunction.apply(since);
            checkValid("since", sinceV, eventData, annotation);
            T untilV = null;

            // When until is null or empty, untilV stays null and the range has no upper bound.
            if (!Strings.isNullOrEmpty(until)) {
                untilV = checkValid("until", versionFromFunction.apply(until), eventData, annotation);
            }

            // Each except entry is parsed and validated the same way as since; duplicate entries
            // collapse in the set.
            Set<T> exceptV = except.stream()
                .map(vstr -> checkValid("except", versionFromFunction.apply(vstr), eventData, annotation))
                .collect(Collectors.toSet());

            return new VersionRange<>(sinceV, untilV, exceptV, acceptPredicate);
        }

        private static <V extends Annotation, T extends Version<T>> T checkValid(String name, T t, Class<? extends ScanMarker> eventData, Class<V> annotation) {
            // Rejects a parsed version whose isValid() is false, naming the member, annotation and
            // class. It returns the version so it can be used inline.
            Preconditions2.checkArgument(t.isValid(), () -> errorMessage(String.format("Invalid '%s' version set", name), eventData, annotation));
            return t;
        }

        private static <V extends Annotation> String errorMessage(String baseMessage, Class<? extends ScanMarker> eventData, Class<V> annotation) {
            return String.format("%s on %s annotation on event data class %s is not valid", baseMessage, annotation.getSimpleName(), eventData.getSimpleName());
        }

        boolean accepts(T v) {
            // Delegates to the predicate chosen at construction, which reads since, until and
            // except from this range.
            return acceptPredicate.test(this, v);
        }
    }
}
