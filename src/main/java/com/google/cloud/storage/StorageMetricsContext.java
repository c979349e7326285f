/*
 * Tracks the metrics state of one storage operation across its attempts and emits the operation
 * and attempt counters and the request-duration histogram to a StorageClientMetrics instance. The
 * single-step and multi-step factory families differ only in the recordOperationOnRetrierExit
 * flag. The instance also carries the start time, the captured OpenTelemetry context, the base
 * attributes and atomic attempt and byte counters, which any thread holding it can update.
 * recordAttemptSuccess and recordAttemptFailure may run many times, while recordOperation emits at
 * most once. The instance can be placed in gRPC CallOptions under a fixed key and read back with
 * from.
 */
package com.google.cloud.storage;

import com.google.api.core.ApiClock;
import com.google.api.core.NanoClock;
import com.google.api.gax.grpc.GrpcCallContext;

import io.grpc.CallOptions;
import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.context.Context;
import io.opentelemetry.context.Scope;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.jspecify.annotations.NullMarked;
import org.jspecify.annotations.Nullable;

/**
 * Encapsulates the metrics state for a single Storage operation execution. This includes the
 * shared state across attempts like total bytes transferred, start time, and attempt count.
 */
@NullMarked
final class StorageMetricsContext {

  /** Key used to attach this context to gRPC CallOptions. */
  static final CallOptions.Key<StorageMetricsContext> GRPC_CALL_OPTIONS_KEY =
      CallOptions.Key.create("storage-metrics-context");

  /**
   * Default status codes for attempt attributes: 200 is the HTTP code for a success with no better
   * source, and 0 means no HTTP status is known.
   */
  private static final long HTTP_STATUS_OK = 200L;
  private static final long HTTP_STATUS_UNSET = 0L;

  /**
   * The only field allowed to be null; when it is null, the recording overloads that take no
   * metrics argument return without emitting anything.
   */
  private final @Nullable StorageClientMetrics metrics;
  private final String operationName;
  private final ApiClock clock;
  /**
   * Read once at construction, either passed in or taken from the clock; every elapsed-time value
   * is measured from it, so it must share the clock's time base.
   */
  private final long startTimeNanos;
  /**
   * Captured when the factory runs, not when recording runs; recording makes it current so
   * instruments see this context rather than whatever is current on the recording thread.
   */
  private final Context otelContext;
  private final Attributes baseAttributes;

  /**
   * True from every single-step factory, false from every multi-step factory; it is only exposed
   * through shouldRecordOperationOnRetrierExit and never read by the recording code here.
   */
  private final boolean recordOperationOnRetrierExit;
  /**
   * One-shot guard: compareAndSet lets only the first eligible recordOperation call emit, even
   * under concurrent calls.
   */
  private final AtomicBoolean operationRecorded = new AtomicBoolean(false);

  private final AtomicInteger attemptCount = new AtomicInteger(0);
  private final AtomicLong requestBytes = new AtomicLong(0);
  private final AtomicLong responseBytes = new AtomicLong(0);

  private StorageMetricsContext(
      @Nullable StorageClientMetrics metrics,
      String operationName,
      Attributes baseAttributes,
      ApiClock clock,
      long startTimeNanos,
      Context otelContext,
      boolean recordOperationOnRetrierExit) {
    this.metrics = metrics;
    // Fails fast with a named NullPointerException for every reference field except metrics;
    // startTimeNanos is taken as given.
    this.operationName = Objects.requireNonNull(operationName, "operationName cannot be null");
    this.baseAttributes =
        Objects.requireNonNull(baseAttributes, "baseAttributes cannot be null");
    this.clock = Objects.requireNonNull(clock, "clock cannot be null");
    this.startTimeNanos = startTimeNanos;
    this.otelContext = Objects.requireNonNull(otelContext, "otelContext cannot be null");
    this.recordOperationOnRetrierExit = recordOperationOnRetrierExit;
  }

  // ==========================================
  // Single-Step Execution Factory Methods
  // ==========================================

  /**
   * Creates a new StorageMetricsContext for single-step execution with an explicit start time.
   */
  static StorageMetricsContext create(
      String operationName, Attributes baseAttributes, long startTimeNanos) {
    // Uses the default NanoClock for later readings, so the explicit startTimeNanos must come from
    // that same clock's nanoTime or elapsed times will be meaningless; metrics is null here, so
    // the no-argument recording overloads do nothing.
    return new StorageMetricsContext(
        null,
        operationName,
        baseAttributes,
        NanoClock.getDefaultClock(),
        startTimeNanos,
        Context.current(),
        true);
  }

  /**
   * Creates a new StorageMetricsContext for single-step execution with empty base attributes.
   */
  static StorageMetricsContext create(String operationName) {
    return create(operationName, Attributes.empty());
  }

  /**
   * Creates a new StorageMetricsContext for single-step execution with provided base attributes.
   */
  static StorageMetricsContext create(String operationName, Attributes baseAttributes) {
    return create(operationName, baseAttributes, Context.current());
  }

  /**
   * Creates a new StorageMetricsContext for single-step execution with provided base attributes and
   * context.
   */
  static StorageMetricsContext create(
      String operationName, Attributes baseAttributes, Context otelContext) {
    // Context.current() was read by the calling overload at factory time, so the context is the
    // one active where the operation was created.
    return create(null, operationName, baseAttributes, otelContext, NanoClock.getDefaultClock());
  }

  /**
   * Creates a new StorageMetricsContext for single-step execution with a custom ApiClock.
   */
  static StorageMetricsContext create(
      String operationName, Attributes baseAttributes, Context otelContext, ApiClock clock) {
    return create(null, operationName, baseAttributes, otelContext, clock);
  }

  /**
   * Creates a new StorageMetricsContext for single-step execution with a provided metrics instance.
   */
  static StorageMetricsContext create(
      @Nullable StorageClientMetrics metrics, String operationName, Attributes baseAttributes) {
    return create(
        metrics, operationName, baseAttributes, Context.current(), NanoClock.getDefaultClock());
  }

  /**
   * Creates a new StorageMetricsContext for single-step execution with a provided metrics instance
   * and a custom ApiClock.
   */
  static StorageMetricsContext create(
      @Nullable StorageClientMetrics metrics,
      String operationName,
      Attributes baseAttributes,
      ApiClock clock) {
    return create(metrics, operationName, baseAttributes, Context.current(), clock);
  }

  /**
   * Creates a new StorageMetricsContext for single-step execution with a provided metrics instance,
   * context, and a custom ApiClock.
   */
  static StorageMetricsContext create(
      @Nullable StorageClientMetrics metrics,
      String operationName,
      Attributes baseAttributes,
      Context otelContext,
      ApiClock clock) {
    // Checked here because clock.nanoTime() below runs before the constructor's own null check and
    // would otherwise fail without the message.
    Objects.requireNonNull(clock, "clock cannot be null");
    return new StorageMetricsContext(
        metrics,
        operationName,
        baseAttributes,
        clock,
        clock.nanoTime(),
        otelContext,
        true);
  }

  // ==========================================
  // Multi-Step Execution Factory Methods
  // ==========================================

  /**
   * Creates a new StorageMetricsContext for multi-step execution.
   */
  static StorageMetricsContext createForMultiStep(String operationName) {
    return createForMultiStep(operationName, Attributes.empty());
  }

  /**
   * Creates a new StorageMetricsContext for multi-step execution with base attributes.
   */
  static StorageMetricsContext createForMultiStep(
      String operationName, Attributes baseAttributes) {
    return createForMultiStep(operationName, baseAttributes, Context.current());
  }

  /**
   * Creates a new StorageMetricsContext for multi-step execution with base attributes and context.
   */
  static StorageMetricsContext createForMultiStep(
      String operationName, Attributes baseAttributes, Context otelContext) {
    return createForMultiStep(
        null, operationName, baseAttributes, otelContext, NanoClock.getDefaultClock());
  }

  /**
   * Creates a new StorageMetricsContext for multi-step execution with base attributes, context,
   * and a custom ApiClock.
   */
  static StorageMetricsContext createForMultiStep(
      String operationName,
      Attributes baseAttributes,
      Context otelContext,
      ApiClock clock) {
    return createForMultiStep(null, operationName, baseAttributes, otelContext, clock);
  }

  /**
   * Creates a new StorageMetricsContext for multi-step execution with a provided metrics instance.
   */
  static StorageMetricsContext createForMultiStep(
      @Nullable StorageClientMetrics metrics, String operationName, Attributes baseAttributes) {
    return createForMultiStep(
        metrics, operationName, baseAttributes, Context.current(), NanoClock.getDefaultClock());
  }

  /**
   * Creates a new StorageMetricsContext for multi-step execution with a provided metrics instance
   * and a custom ApiClock.
   */
  static StorageMetricsContext createForMultiStep(
      @Nullable StorageClientMetrics metrics,
      String operationName,
      Attributes baseAttributes,
      ApiClock clock) {
    return createForMultiStep(metrics, operationName, baseAttributes, Context.current(), clock);
  }

  /**
   * Creates a new StorageMetricsContext for multi-step execution with a provided metrics instance,
   * context, and a custom ApiClock.
   */
  static StorageMetricsContext createForMultiStep(
      @Nullable StorageClientMetrics metrics,
      String operationName,
      Attributes baseAttributes,
      Context otelContext,
      ApiClock clock) {
    // Same early clock check as the single-step factory; the only difference is the false flag
    // passed last.
    Objects.requireNonNull(clock, "clock cannot be null");
    return new StorageMetricsContext(
        metrics,
        operationName,
        baseAttributes,
        clock,
        clock.nanoTime(),
        otelContext,
        false);
  }

  boolean shouldRecordOperationOnRetrierExit() {
    return recordOperationOnRetrierExit;
  }

  /**
   * Uses this context's own metrics, so a context built without metrics records nothing.
   */
  void recordOperation(@Nullable Throwable terminalThrowable) {
    recordOperation(metrics, terminalThrowable);
  }

  void recordOperation(
      @Nullable StorageClientMetrics metrics, @Nullable Throwable terminalThrowable) {
    // The null check comes first so a call with null metrics does not use up the one-shot flag; a
    // later call with a real metrics instance can still record.
    if (metrics == null || !operationRecorded.compareAndSet(false, true)) {
      return;
    }

    try (Scope ignore = otelContext.makeCurrent()) {

      String terminalErrorType = StorageErrorTypeMapper.mapThrowable(terminalThrowable);
      // The client method comes from the base attributes, falling back to operationName when it is
      // missing or empty.
      String clientMethod =
          baseAttributes.get(StorageClientMetrics.KEY_GCP_CLIENT_METHOD);
      if (clientMethod == null || clientMethod.isEmpty()) {
        clientMethod = operationName;
      }

      // The attempt base drops the per-call keys, so the client method and error type are put back
      // explicitly for the operation-level series.
      Attributes attemptBase = buildAttemptBaseAttributes(metrics);
      Attributes operationAttributes =
          attemptBase.toBuilder()
              .put(StorageClientMetrics.KEY_GCP_CLIENT_METHOD, clientMethod)
              .put(StorageClientMetrics.KEY_ERROR_TYPE, terminalErrorType)
              .build();

      // Each instrument may be absent; a missing one is skipped without affecting the other.
      if (metrics.getOperations() != null) {
        metrics.getOperations().add(1, operationAttributes);
      }

      if (metrics.getGcpClientRequestDuration() != null) {
        String rpcMethod = baseAttributes.get(StorageClientMetrics.KEY_RPC_METHOD);
        // A method name without a slash is treated as unqualified; for example operationName
        // "ReadObject" yields "google.storage.v2.Storage/ReadObject", and a base value of
        // "ReadObject" is replaced the same way.
        if (rpcMethod == null || !rpcMethod.contains("/")) {
          rpcMethod = "google.storage.v2.Storage/" + operationName;
        }

        Attributes durationAttributes =
            operationAttributes.toBuilder()
                .put(StorageClientMetrics.KEY_RPC_METHOD, rpcMethod)
                .build();

        // Elapsed time runs from creation to this call, so it covers every attempt and any time
        // between them.
        metrics
            .getGcpClientRequestDuration()
            .record(getElapsedSeconds(), durationAttributes);
      }
    }
  }

  void recordAttemptSuccess() {
    recordAttemptSuccess(metrics);
  }

  void recordAttemptSuccess(@Nullable StorageClientMetrics metrics) {
    if (metrics == null) {
      return;
    }

    // When there is no attempts instrument, the context switch and attribute building are skipped
    // entirely.
    if (metrics.getAttempts() != null) {
      try (Scope ignore = otelContext.makeCurrent()) {
        Attributes attemptBase = buildAttemptBaseAttributes(metrics);
        AttributesBuilder builder =
            attemptBase
                .toBuilder()
                .put(StorageClientMetrics.KEY_ERROR_TYPE, "OK")
                .put(StorageClientMetrics.KEY_NETWORK_PATH, resolveNetworkPath());
        // With no error, the status comes from the base attributes if set, otherwise from the
        // mapper, otherwise "OK" for gRPC and 200 for HTTP.
        putAttemptStatusCodes(builder, null, "OK", HTTP_STATUS_OK);
        metrics.getAttempts().add(1, builder.build());
      }
    }
  }

  void recordAttemptFailure(Throwable e) {
    recordAttemptFailure(metrics, e);
  }

  void recordAttemptFailure(@Nullable StorageClientMetrics metrics, Throwable e) {
    if (metrics == null) {
      return;
    }

    try (Scope ignore = otelContext.makeCurrent()) {
      // Error type and network path are computed once so the errors and attempts series carry
      // identical labels for the same failure.
      String errorType = StorageErrorTypeMapper.mapThrowable(e);
      String networkPath = resolveNetworkPath();
      Attributes attemptBase = buildAttemptBaseAttributes(metrics);

      if (metrics.getErrors() != null) {
        Attributes errorAttributes =
            attemptBase
                .toBuilder()
                .put(StorageClientMetrics.KEY_ERROR_TYPE, errorType)
                .put(StorageClientMetrics.KEY_NETWORK_PATH, networkPath)
                .build();
        metrics.getErrors().add(1, errorAttributes);
      }

      if (metrics.getAttempts() != null) {
        AttributesBuilder builder =
            attemptBase
                .toBuilder()
                .put(StorageClientMetrics.KEY_ERROR_TYPE, errorType)
                .put(StorageClientMetrics.KEY_NETWORK_PATH, networkPath);
        // Failure defaults are "UNKNOWN" for gRPC and 0 for HTTP when neither the base attributes
        // nor the throwable give a status.
        putAttemptStatusCodes(builder, e, "UNKNOWN", HTTP_STATUS_UNSET);
        metrics.getAttempts().add(1, builder.build());
      }
    }
  }

  private void putAttemptStatusCodes(
      AttributesBuilder builder,
      @Nullable Throwable error,
      String defaultGrpcStatus,
      long defaultHttpStatus) {
    // Chooses which status attributes to fill: "grpc" fills the RPC status and sets HTTP to 0;
    // "http" fills the HTTP status and sets RPC to an empty string; any other value fills both
    // from extraction, with fallbacks of "" and 0, and ignores the given defaults.
    String rpcSystemName = baseAttributes.get(StorageClientMetrics.KEY_RPC_SYSTEM_NAME);
    if ("grpc".equals(rpcSystemName)) {
      String rpcStatus = extractRpcStatusCode(error);
      builder.put(
          StorageClientMetrics.KEY_RPC_RESPONSE_STATUS_CODE,
          rpcStatus != null ? rpcStatus : defaultGrpcStatus);
      builder.put(StorageClientMetrics.KEY_HTTP_RESPONSE_STATUS_CODE, HTTP_STATUS_UNSET);
    } else if ("http".equals(rpcSystemName)) {
      Long httpStatus = extractHttpStatusCode(error);
      builder.put(
          StorageClientMetrics.KEY_HTTP_RESPONSE_STATUS_CODE,
          httpStatus != null ? httpStatus : defaultHttpStatus);
      builder.put(StorageClientMetrics.KEY_RPC_RESPONSE_STATUS_CODE, "");
    } else {
      String rpcStatus = extractRpcStatusCode(error);
      Long httpStatus = extractHttpStatusCode(error);
      builder.put(StorageClientMetrics.KEY_RPC_RESPONSE_STATUS_CODE, rpcStatus != null ? rpcStatus : "");
      builder.put(
          StorageClientMetrics.KEY_HTTP_RESPONSE_STATUS_CODE, httpStatus != null ? httpStatus : HTTP_STATUS_UNSET);
    }
  }

  /**
   * Client attributes go in first, then base attributes, so a base attribute with the same key
   * overrides the client value; the five per-call keys are left out because callers add their own
   * values for them.
   */
  private Attributes buildAttemptBaseAttributes(StorageClientMetrics metrics) {
    AttributesBuilder baseBuilder = Attributes.builder();
    baseBuilder.putAll(metrics.getClientAttributes());
    baseAttributes.forEach(
            (key, val) -> {
              if (!key.equals(StorageClientMetrics.KEY_RPC_METHOD)
                      && !key.equals(StorageClientMetrics.KEY_GCP_CLIENT_METHOD)
                      && !key.equals(StorageClientMetrics.KEY_NETWORK_PATH)
                      && !key.equals(StorageClientMetrics.KEY_RPC_RESPONSE_STATUS_CODE)
                      && !key.equals(StorageClientMetrics.KEY_HTTP_RESPONSE_STATUS_CODE)) {
                // forEach yields a wildcard key; the cast is sound because each value came from
                // that same key.
                @SuppressWarnings("unchecked")
                AttributeKey<Object> objKey = (AttributeKey<Object>) key;
                baseBuilder.put(objKey, val);
              }
            });
    // Put last, so it overrides any operation attribute from the client or base attributes.
    baseBuilder.put(StorageClientMetrics.KEY_GCP_STORAGE_OPERATION, operationName);
    return baseBuilder.build();
  }

  /**
   * Falls back to "cloudpath" when the base attributes have no network path or an empty one.
   */
  private String resolveNetworkPath() {
    String path = baseAttributes.get(StorageClientMetrics.KEY_NETWORK_PATH);
    if (path != null && !path.isEmpty()) {
      return path;
    }
    return "cloudpath";
  }

  /**
   * A status fixed in the base attributes takes precedence over anything derived from the
   * throwable; the HTTP lookup below follows the same rule.
   */
  private @Nullable String extractRpcStatusCode(@Nullable Throwable e) {
    String fromContext = baseAttributes.get(StorageClientMetrics.KEY_RPC_RESPONSE_STATUS_CODE);
    return fromContext != null ? fromContext : StorageErrorTypeMapper.extractRpcStatusCode(e);
  }

  private @Nullable Long extractHttpStatusCode(@Nullable Throwable e) {
    Long fromContext = baseAttributes.get(StorageClientMetrics.KEY_HTTP_RESPONSE_STATUS_CODE);
    return fromContext != null ? fromContext : StorageErrorTypeMapper.extractHttpStatusCode(e);
  }

  // ==========================================
  // GRPC & CallOptions Accessors
  // ==========================================

  static @Nullable StorageMetricsContext from(@Nullable CallOptions callOptions) {
    // Returns null when no context was attached under the key.
    return callOptions != null ? callOptions.getOption(GRPC_CALL_OPTIONS_KEY) : null;
  }

  static @Nullable StorageMetricsContext from(@Nullable GrpcCallContext context) {
    return context != null ? from(context.getCallOptions()) : null;
  }

  CallOptions attach(@Nullable CallOptions callOptions) {
    CallOptions options = callOptions != null ? callOptions : CallOptions.DEFAULT;
    // CallOptions is immutable, so this returns a new instance and replaces any context already
    // stored under the key.
    return options.withOption(GRPC_CALL_OPTIONS_KEY, this);
  }

  GrpcCallContext attach(@Nullable GrpcCallContext context) {
    // A null context is replaced with a default one, and its call options are then rebuilt with
    // this instance attached.
    GrpcCallContext callContext = context != null ? context : GrpcCallContext.createDefault();
    return callContext.withCallOptions(attach(callContext.getCallOptions()));
  }

  // ==========================================
  // Attempt & Stats Mutators
  // ==========================================

  int incrementAttempts() {
    // Returns the new count, so the first call returns 1.
    return attemptCount.incrementAndGet();
  }

  int getAttemptCount() {
    return attemptCount.get();
  }

  /**
   * Returns the running total after adding; the amount is not range-checked, so a negative value
   * lowers the total.
   */
  long addRequestBytes(long bytes) {
    return requestBytes.addAndGet(bytes);
  }

  long getRequestBytes() {
    return requestBytes.get();
  }

  long addResponseBytes(long bytes) {
    return responseBytes.addAndGet(bytes);
  }

  long getResponseBytes() {
    return responseBytes.get();
  }

  // ==========================================
  // State Getters
  // ==========================================

  @Nullable StorageClientMetrics getMetrics() {
    return metrics;
  }

  String getOperationName() {
    return operationName;
  }

  long getStartTimeNanos() {
    return startTimeNanos;
  }

  Context getOtelContext() {
    return otelContext;
  }

  double getElapsedSeconds() {
    return getElapsedSeconds(clock.nanoTime());
  }

  /**
   * Converts the nanosecond difference to seconds; for example, a start of 1_000_000_000 and a
   * current time of 3_500_000_000 give 2.5.
   */
  double getElapsedSeconds(long currentTimeNanos) {
    return (currentTimeNanos - startTimeNanos) / 1_000_000_000.0;
  }

  Attributes getBaseAttributes() {
    return baseAttributes;
  }
}
