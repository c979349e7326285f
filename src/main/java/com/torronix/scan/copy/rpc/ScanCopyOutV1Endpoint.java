/*
 * Declares the "out/v1" RPC for copying a scan out. A request carries a publication id and an
 * optional serialization format, and the reply is a raw stream of responses, each carrying an
 * optional failure, format and deletion time. Immutables generates the concrete request and
 * response types, naming them with an Impl suffix as set by the style below.
 */
package com.torronix.scan.copy.rpc;

import com.torronix.enterprise.app.rpc.stream.RawStream;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.scan.format.SerializationVersion;

import jakarta.validation.constraints.NotNull;

import java.time.Instant;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Enclosing
@Value.Style(typeImmutableNested = "*Impl", typeImmutableEnclosing = "*Impl")
public class ScanCopyOutV1Endpoint extends ScanCopyRpc<ScanCopyOutV1Endpoint.ScanCopyOutV1Request, RawStream<ScanCopyOutV1Endpoint.ScanCopyOutV1Response>> {

    /**
     * The constructor is package-private, so only code in this package can create the endpoint;
     * the path string is handed to ScanCopyRpc.
     */
    ScanCopyOutV1Endpoint() {
        super("out/v1");
    }

    @DefaultRuntimeValueStyle
    public interface ScanCopyOutV1Request extends ImmutableValue<ScanCopyOutV1Request, ScanCopyOut2.Request2, ScanCopyOut2.Request2.RequestBuilder> {

        long getPubId();

        @NotNull Optional<SerializationVersion> getFormat();

        public interface ScanCopyOutV1RequestBuilder extends ImmutableBuilder<ScanCopyOutV1Request, ScanCopyOut2.Request2.RequestBuilder> {
        }
    }

    @DefaultRuntimeValueStyle
    public interface ScanCopyOutV1Response extends ImmutableValue<ScanCopyOutV1Response, ScanCopyOut2.Response2, ScanCopyOut2.Response2.ResponseBuilder> {

        @NotNull Optional<ScanCopyOutV1Failure> getFailure();

        @NotNull Optional<SerializationVersion> getFormat();

        @NotNull Optional<Instant> getDeletedAt();

        /**
         * ScanCopyOutFailure.V1_MAPPER maps into this enum, whose four names match that enum's.
         */
        enum ScanCopyOutV1Failure {
            SCAN_COPY_FEATURE_DISABLED, NOT_FOUND, UNSUPPORTED_FORMAT, UNAUTHORIZED
        }

        public interface ScanCopyOutV1ResponseBuilder extends ImmutableBuilder<ScanCopyOutV1Response, ScanCopyOut2.Response2.ResponseBuilder> {
        }
    }
}
