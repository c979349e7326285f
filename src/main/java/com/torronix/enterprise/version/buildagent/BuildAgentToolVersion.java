/*
 * Binds a build tool, its version and its agent's version as one JSON object, using the same three
 * property names for reading and writing. Equality and hashing cover all three fields, and
 * toString prints a line such as "GRADLE 8.14 (agent 3.9.2)", with the enum constant's name.
 */
package com.torronix.enterprise.version.buildagent;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * The producer of a scan: the build tool with its version and the version of its build agent.
 */
public final class BuildAgentToolVersion {

    @JsonProperty("toolType")
    public final BuildToolType toolType;
    @JsonProperty("toolVersion")
    public final BuildToolVersion toolVersion;
    @JsonProperty("agentVersion")
    public final BuildAgentVersion agentVersion;

    @JsonCreator
    public BuildAgentToolVersion(
        @JsonProperty("toolType") BuildToolType toolType,
        @JsonProperty("toolVersion") BuildToolVersion toolVersion,
        @JsonProperty("agentVersion") BuildAgentVersion agentVersion
    ) {
        // A null argument throws NullPointerException here, so every instance holds all three
        // values.
        this.toolType = Objects.requireNonNull(toolType);
        this.toolVersion = Objects.requireNonNull(toolVersion);
        this.agentVersion = Objects.requireNonNull(agentVersion);
    }

    @Override
    public boolean equals(Object o) {
        // The tool type is an enum, so comparing by reference is exact, and the versions use
        // Version.equals, so "8.14" matches "8.14.0".
        return o instanceof BuildAgentToolVersion that
            && toolType == that.toolType
            && toolVersion.equals(that.toolVersion)
            && agentVersion.equals(that.agentVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(toolType, toolVersion, agentVersion);
    }

    @Override
    public String toString() {
        return toolType + " " + toolVersion.asString() + " (agent " + agentVersion.asString() + ")";
    }
}
