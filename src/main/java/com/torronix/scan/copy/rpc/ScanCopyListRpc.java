/*
 * Declares the "list/v1" RPC: a request with optional bounds and an event stream whose events are
 * build records or failure codes. Each result type carries a type token for its payload class.
 * Immutables generates value classes for the two interfaces under the enclosing style, and each
 * mapper interface ties its interface to the generated builder.
 */
package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.common.reflect.TypeToken;
import com.torronix.enterprise.app.rpc.stream.EventStream;
import com.torronix.enterprise.app.rpc.stream.EventType;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;

import jakarta.validation.constraints.NotNull;

import java.time.Instant;
import java.util.Optional;

import org.immutables.value.Value;

import ratpack.util.Types;

/**
 * Immutables generates the implementation classes as ScanCopyListRequests with nested types
 * suffixed Impl; renaming this class or the style changes the generated type names the interfaces
 * below refer to.
 */
@Value.Enclosing
@Value.Style(
    typeImmutableNested = "*Impl",
    typeImmutableEnclosing = "*Impl"
)
public class ScanCopyListRpc extends ScanCopyRpc<ScanCopyListRpc.ListRequest, EventStream<ScanCopyListRpc.ResultType>> {

  /**
   * Package-private, and always passes the fixed name "list/v1" to the base RPC.
   */
  ScanCopyListRpc() {
    super("list/v1");
  }

  public enum ResultType implements EventType {
    BUILD(BuildInfo.class),
    FAILURE(ScanCopyListRpc.ErrorCode.class);

    public final TypeToken<?> type;

    @JsonCreator
    ResultType(Class<?> type) {
      // For BUILD the token wraps BuildInfo; for FAILURE it wraps ErrorCode, so a failure payload
      // is one of its two constants.
      this.type = Types.token(type);
    }

    @Override
    public TypeToken<?> getTypeToken() {
      return type;
    }
  }

  public enum ErrorCode {
    SCAN_COPY_FEATURE_DISABLED,
    BAD_REQUEST
  }

  @DefaultRuntimeValueStyle
  public interface BuildInfo extends ImmutableValue<BuildInfo, ScanCopyListRequests.Build, ScanCopyListRequests.Build.BuildBuilder> {

    long getPubId();

    @NotNull
    Instant getReceivedAt();

    @NotNull
    BuildAgentToolVersion getProducer();

    @NotNull
    Optional<String> getProvidedBuildId();

    @NotNull
    Optional<Instant> getDeletedAt();

    interface ResponseMapper extends ImmutableBuilder<BuildInfo, ScanCopyListRequests.Build.BuildBuilder> {}
  }

  @DefaultRuntimeValueStyle
  public interface ListRequest extends ImmutableValue<ListRequest, ScanCopyListRequests.Request, ScanCopyListRequests.Request.RequestBuilder> {

    @NotNull
    Optional<Long> getBeforeBuild();

    @NotNull
    Optional<Instant> getBefore();

    interface RequestMapper extends ImmutableBuilder<ListRequest, ScanCopyListRequests.Request.RequestBuilder> {}
  }
}
