/*
 * Declares the version-one scan-copy-in RPC: a ScanCopyRpc whose input is a RawStream carrying
 * ScanCopyInV1Request values and whose output is a single ScanCopyInV1Response. The two nested
 * interfaces are Immutables definitions. The enclosing style places their generated classes,
 * ScanCopyInV1RequestImpl and ScanCopyInV1ResponseImpl, inside ScanCopyInV1Impl, whose builders
 * and Jackson fromJson factories create the concrete values.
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
public class ScanCopyInV1Endpoint extends ScanCopyRpc<RawStream<ScanCopyInV1Endpoint.ScanCopyInV1Request>, ScanCopyInV1Endpoint.ScanCopyInV1Response> {

    /**
     * Package-private, so only code in this package can create the endpoint.
     */
    ScanCopyInV1Endpoint() {
        super("in/v1");
    }

    @DefaultRuntimeValueStyle
    public interface ScanCopyInV1Request extends ImmutableValue<ScanCopyInV1Request, ScanCopyInV1Impl.ScanCopyInV1RequestImpl, ScanCopyInV1Impl.ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder> {

        /**
         * A primitive long has no empty state, so the generated JSON holder keeps a separate
         * pubIdSet flag, and the builder treats pubId as required through its init bits.
         */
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
        Optional<SerializationVersion> getFormat();

        interface ScanCopyInV1RequestBuilder extends ImmutableBuilder<ScanCopyInV1Request, ScanCopyInV1Impl.ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder> {}

        @JsonIgnore
        @Value.Check
        default void validate() {
            // Passes deletedAt and format with Optional::isPresent and throws whenever
            // Preconditions2.exactlyOnePresent returns false. ScanCopyInV1RequestImpl calls this
            // from build() and from every with* copy, so a combination that fails the check never
            // becomes an instance.
            if (!Preconditions2.exactlyOnePresent(Optional::isPresent, List.of(getDeletedAt(), getFormat()))) {
                throw new IllegalArgumentException("One of deletedAt or format must be specified");
            }
        }
    }

    @DefaultRuntimeValueStyle
    public interface ScanCopyInV1Response extends ImmutableValue<ScanCopyInV1Response, ScanCopyInV1Impl.ScanCopyInV1ResponseImpl, ScanCopyInV1Impl.ScanCopyInV1ResponseImpl.ScanCopyInV1ResponseImplBuilder> {
        interface ScanCopyInV1ResponseBuilder extends ImmutableBuilder<ScanCopyInV1Response, ScanCopyInV1Impl.ScanCopyInV1ResponseImpl.ScanCopyInV1ResponseImplBuilder> {}

        @NotNull
        Optional<ScanCopyInV1FailureReason> getFailure();

        /**
         * The generated response stores null when no reason is set, and getFailure wraps that null
         * with Optional.ofNullable.
         */
        enum ScanCopyInV1FailureReason {
            LOW_DISK_SPACE,
            DUPLICATE_PUBLIC_ID,
            RECEIVED_DATE_BEFORE_DELETION_POINT,
            SCAN_COPY_FEATURE_DISABLED,
            MAVEN_INGEST_DISABLED,
            PAYLOAD_TOO_LARGE,
            MISSING_BODY,
            MISSING_FORMAT,
            UNAUTHORIZED
        }
    }
}
