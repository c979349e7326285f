/*
 * Declares the out/v2 copy-out RPC, which takes a pubId and an optional serialization format and
 * answers with a raw stream typed by the response spec. Each nested spec names its generated
 * ScanCopyOut3 implementation and builder through the ImmutableValue and ImmutableBuilder type
 * parameters.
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

/**
 * Immutables generates the nested value classes under the enclosing name with an "Impl" suffix, so
 * RequestSpec2 and ResponseSpec become ScanCopyOut3.Request2 and
 * ScanCopyOut3.Response2.
 */
@Value.Enclosing
@Value.Style(typeImmutableNested = "*Impl", typeImmutableEnclosing = "*Impl")
public class ScanCopyOutApi extends ScanCopyRpc<ScanCopyOutApi.RequestSpec2, RawStream<ScanCopyOutApi.ResponseSpec>> {
  /**
   * Package-private, so only code in com.torronix.scan.copy.rpc can create this endpoint.
   */
  ScanCopyOutApi() {
    super("out/v2");
  }

  @DefaultRuntimeValueStyle
  public interface RequestSpec2 extends ImmutableValue<RequestSpec2, ScanCopyOut3.Request2, ScanCopyOut3.Request2.RequestBuilder> {
    /**
     * A primitive long, so unlike the other attributes it can never be absent.
     */
    long getPubId();

    @NotNull
    Optional<SerializationVersion> getFormat();

    interface RequestBuilderSpec extends ImmutableBuilder<RequestSpec2, ScanCopyOut3.Request2.RequestBuilder> {}
  }

  @DefaultRuntimeValueStyle
  public interface ResponseSpec extends ImmutableValue<ResponseSpec, ScanCopyOut3.Response2, ScanCopyOut3.Response2.ResponseBuilder> {
    @NotNull
    Optional<Failure> getFailure();

    @NotNull
    Optional<SerializationVersion> getFormat();

    @NotNull
    Optional<Instant> getDeletedAt();

    @NotNull
    Optional<Instant> getAbandonedAt();

    @NotNull
    Optional<String> getProjectIdentifier();

    interface ResponseBuilderSpec extends ImmutableBuilder<ResponseSpec, ScanCopyOut3.Response2.ResponseBuilder> {}

    /**
     * Reasons a call can fail, reported through getFailure.
     */
    enum Failure {
      SCAN_COPY_FEATURE_DISABLED,
      NOT_FOUND,
      UNSUPPORTED_FORMAT,
      UNAUTHORIZED
    }

  }
}
