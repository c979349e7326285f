/*
 * Lists the supported serialization versions, each pairing a stored version number with an event
 * data format and a writer factory. fromVersion maps a stored number back to its constant, with
 * null meaning DEFAULT. fromToolTypeAndVersion picks the version a build agent produces. It uses
 * the tool type plus the agent's major.minor version, compared against the last releases that
 * still wrote V1.
 */
package com.torronix.scan.format;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.enterprise.version.buildagent.BuildAgentVersion;
import com.torronix.enterprise.version.buildagent.BuildToolType;
import com.torronix.enterprise.version.gradle.GradlePluginReleases;
import com.torronix.enterprise.version.maven.MavenReleases;
import com.torronix.scan.agent.serialization.scan.serializer.BinaryEventWriter;
import com.torronix.scan.agent.serialization.scan.serializer.EventWriterFactory;
import com.torronix.scan.agent.serialization.scan.serializer.JsonEventWriter;

/**
 * The set of available serialization formats.
 * <p>
 * Each version pairs an {@link EventDataFormat} with a serializer factory.
 */
public enum SerializationVersion {
    /**
     * V1 carries JSON event data and V2 carries Kryo binary data; the numbers 1 and 2 are what
     * fromVersion matches.
     */
    V1(1, EventDataFormat.JSON, JsonEventWriter.FACTORY),
    V2(2, EventDataFormat.KRYO, BinaryEventWriter.FACTORY),
    ;

    public final short version;
    public final EventDataFormat eventDataFormat;
    public final EventWriterFactory serializerFactory;

    /**
     * Used by fromVersion when no version is given and by EventCodecSelector.defaultCodec, so
     * changing it moves both to another format.
     */
    public static final SerializationVersion DEFAULT = V2;

    public static final BuildAgentVersion LAST_V1_GRADLE_PLUGIN_MAJOR_MINOR_VERSION = GradlePluginReleases.LAST_V1_FORMAT_RELEASE;
    public static final BuildAgentVersion LAST_V1_MAVEN_EXTENSION_MAJOR_MINOR_VERSION = MavenReleases.LAST_V1_FORMAT_RELEASE;

    SerializationVersion(int version, EventDataFormat eventDataFormat, EventWriterFactory serializerFactory) {
        this.version = (short) version;
        this.eventDataFormat = eventDataFormat;
        this.serializerFactory = serializerFactory;
    }

    public static SerializationVersion fromVersion(@Nullable Short version) {
        // A switch with a case null arm: a null Short yields DEFAULT instead of throwing
        // NullPointerException, and any other number, e.g. 3, throws IllegalArgumentException.
        return switch (version) {
            case null -> DEFAULT;
            case 2 -> V2;
            case 1 -> V1;
            default -> throw new IllegalArgumentException("Unknown version: " + version);
        };
    }

    /**
     * Determines which serialization format a build agent of the given tool type and version uses.
     */
    public static SerializationVersion fromToolVersion(BuildAgentToolVersion version) {
        return fromToolTypeAndVersion(version.toolType, version.agentVersion);
    }

    public static SerializationVersion fromToolTypeAndVersion(BuildToolType buildToolType, BuildAgentVersion buildAgentVersion) {
        // The patch level is dropped before comparing, so every patch release of the last V1
        // major.minor still maps to V1, and the next minor maps to V2.
        BuildAgentVersion version = buildAgentVersion.majorAndMinor();
        return switch (buildToolType) {
            case GRADLE -> version.isAtMost(LAST_V1_GRADLE_PLUGIN_MAJOR_MINOR_VERSION) ? V1 : V2;
            case MAVEN -> version.isAtMost(LAST_V1_MAVEN_EXTENSION_MAJOR_MINOR_VERSION) ? V1 : V2;
            // NPM and PYTHON always get V1 and SBT, BAZEL and DOCKER always V2, whatever the agent
            // version. Having no default branch, this switch stops compiling when a new tool type
            // is added.
            case NPM, PYTHON -> V1;
            case SBT, BAZEL, DOCKER -> V2;
        };
    }
}
