/*
 * Declares the read-only shape of a scan copy request: pubId, arrival time and producer tool
 * version are returned directly, while build id, deletion time, abandonment time and project
 * identifier are Optional and may be absent.
 */
package com.torronix.scan.copy.rpc;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;

import java.time.Instant;
import java.util.Optional;

@DefaultRuntimeValueStyle
public interface ScanCopyRequest extends ImmutableValue<ScanCopyRequest, ScanCopyListBuild, ScanCopyListBuild.Builder> {
    long getPubId();

    Instant getReceivedAt();

    BuildAgentToolVersion getProducer();

    Optional<String> getProvidedBuildId();

    Optional<Instant> getDeletedAt();

    Optional<Instant> getAbandonedAt();

    Optional<String> getProjectIdentifier();

    /**
     * Declares no members of its own, so any builder methods come from ImmutableBuilder.
     */
    interface ScanCopyRequestBuilder extends ImmutableBuilder<ScanCopyRequest, ScanCopyListBuild.Builder> {
    }
}
