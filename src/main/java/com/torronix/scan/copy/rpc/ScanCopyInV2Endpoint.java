/*
 * Declares the version-two scan-copy-in RPC, a ScanCopyRpc that takes a RawStream of
 * ScanCopyInV2Request values and answers with one ScanCopyInV2Response. Compared with version one,
 * the request adds abandonedAt and projectIdentifier, and the failure reasons add
 * INVALID_PROJECT_ID. Its concrete value types are ScanCopyMessages.Request2 and Response2, named
 * in the ImmutableValue type parameters, with their builders.
 */
package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.torronix.enterprise.app.rpc.stream.RawStream;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.scan.format.SerializationVersion;

import jakarta.validation.constraints.NotNull;

import java.time.Instant;
import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Enclosing
@Value.Style(typeImmutableNested = "*Impl", typeImmutableEnclosing = "*Impl")
public class ScanCopyInV2Endpoint extends ScanCopyRpc<RawStream<ScanCopyInV2Endpoint.ScanCopyInV2Request>, ScanCopyInV2Endpoint.ScanCopyInV2Response> {

    /**
     * Package-private constructor; the super call passes "in/v2" where version one passes "in/v1".
     */
    ScanCopyInV2Endpoint() {
        super("in/v2");
    }

    @DefaultRuntimeValueStyle
    public interface ScanCopyInV2Request extends ImmutableValue<ScanCopyInV2Request, ScanCopyMessages.Request2, ScanCopyMessages.Request2.RequestBuilder> {

        long getPubId();

        @NotNull
        Instant getReceivedAt();

        @NotNull
        BuildAgentToolVersion getProducer();

        @NotNull
        Optional<String> getProvidedBuildId();

        @NotNull
        Optional<Instant> getDeletedAt();

        @NotNull
        Optional<Instant> getAbandonedAt();

        @NotNull
        Optional<SerializationVersion> getFormat();

        /**
         * Optional and outside the check below, so it may be present or empty alongside any of the
         * other three.
         */
        @NotNull
        Optional<String> getProjectIdentifier();

        interface ScanCopyInV2RequestBuilder extends ImmutableBuilder<ScanCopyInV2Request, ScanCopyMessages.Request2.RequestBuilder> {}

        @JsonIgnore
        @Value.Check
        default void validate() {
            // Three optionals are now counted instead of two, so abandonedAt joins deletedAt and
            // format. An IllegalArgumentException is thrown whenever
            // Preconditions2.exactlyOnePresent returns false for them under Optional::isPresent.
            if (!Preconditions2.exactlyOnePresent(Optional::isPresent, List.of(getDeletedAt(), getAbandonedAt(), getFormat()))) {
                throw new IllegalArgumentException("One of deletedAt or abandonedAt, or format must be specified");
            }
        }
    }

    @DefaultRuntimeValueStyle
    public interface ScanCopyInV2Response extends ImmutableValue<ScanCopyInV2Response, ScanCopyMessages.Response2, ScanCopyMessages.Response2.ResponseBuilder> {
        interface ScanCopyInV2ResponseBuilder extends ImmutableBuilder<ScanCopyInV2Response, ScanCopyMessages.Response2.ResponseBuilder> {}

        @NotNull
        Optional<ScanCopyInV2FailureReason> getFailure();

        enum ScanCopyInV2FailureReason {
            LOW_DISK_SPACE,
            DUPLICATE_PUBLIC_ID,
            RECEIVED_DATE_BEFORE_DELETION_POINT,
            SCAN_COPY_FEATURE_DISABLED,
            MAVEN_INGEST_DISABLED,
            PAYLOAD_TOO_LARGE,
            MISSING_BODY,
            MISSING_FORMAT,
            UNAUTHORIZED,
            /**
             * The one reason absent from ScanCopyInV1FailureReason; the other nine keep the same
             * names in the same order as version one.
             */
            INVALID_PROJECT_ID
        }
    }
}
