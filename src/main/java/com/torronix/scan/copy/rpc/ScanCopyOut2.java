package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.scan.format.SerializationVersion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * <p>
 * Generated Module
 */
@Generated(from = "ScanCopyOut_1", generator = "Immutables")
@SuppressFBWarnings
@ParametersAreNonnullByDefault
public final class ScanCopyOut2 {
  private ScanCopyOut2() {}

  @CheckReturnValue
  @Generated(from = "ScanCopyOut_1.Request", generator = "Immutables")
  @Immutable
  public static final class Request2 implements ScanCopyOutV1Endpoint.ScanCopyOutV1Request {
    private final long pubId;
    private final @Nullable SerializationVersion format;

    private Request2(long pubId, @Nullable SerializationVersion format) {
      this.pubId = pubId;
      this.format = format;
    }

    /**
     * @return The value of the {@code pubId} attribute
     */
    @JsonProperty(value = "pubId", required = true)
    @Override
    public long getPubId() {
      return pubId;
    }

    /**
     * @return The value of the {@code format} attribute
     */
    @JsonProperty("format")
    @Override
    public Optional<SerializationVersion> getFormat() {
      return Optional.ofNullable(format);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Request#getPubId() pubId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for pubId
     * @return A modified copy of the {@code this} object
     */
    public final Request2 withPubId(long value) {
      if (this.pubId == value) return this;
      return new Request2(value, this.format);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Request#getFormat() format} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for format
     * @return A modified copy of {@code this} object
     */
    public final Request2 withFormat(SerializationVersion value) {
      @Nullable SerializationVersion newValue = Objects.requireNonNull(value, "format");
      if (this.format == newValue) return this;
      return new Request2(this.pubId, newValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Request#getFormat() format} attribute.
     * A reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for format, non-null
     * @return A modified copy of {@code this} object
     */
    public final Request2 withFormat(Optional<? extends SerializationVersion> optional) {
      @Nullable SerializationVersion value = optional.orElse(null);
      if (this.format == value) return this;
      return new Request2(this.pubId, value);
    }

    /**
     * This instance is equal to all instances of {@code Request2} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof Request2
          && equalTo((Request2) another);
    }

    private boolean equalTo(Request2 another) {
      return pubId == another.pubId
          && Objects.equals(format, another.format);
    }

    /**
     * Computes a hash code from attributes: {@code pubId}, {@code format}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      int h = 5381;
      h += (h << 5) + Longs.hashCode(pubId);
      h += (h << 5) + Objects.hashCode(format);
      return h;
    }

    /**
     * Prints the immutable value {@code Request} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
      return MoreObjects.toStringHelper("Request")
          .omitNullValues()
          .add("pubId", pubId)
          .add("format", format)
          .toString();
    }

    /**
     * A mutable Jackson deserialization delegate for Request2 entity.
     * @deprecated This type is for internal use, choose stable API instead.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "ScanCopyOut_1.Request", generator = "Immutables")
    static final class RequestJson implements ScanCopyOutV1Endpoint.ScanCopyOutV1Request {
      @JsonIgnore long pubId;
      @JsonIgnore boolean pubIdSet;

      @JsonIgnore @Nullable Optional<SerializationVersion> format = Optional.empty();

      @JsonProperty(value = "pubId", required = true)
      public void setPubId(long pubId) {
        this.pubId = pubId;
        this.pubIdSet = true;
      }

      @JsonProperty("format")
      public void setFormat(Optional<SerializationVersion> format) {
        this.format = format;
      }

      @Override
      public long getPubId() {
        throw new UnsupportedOperationException();
      }

      @Override
      public Optional<SerializationVersion> getFormat() {
        throw new UnsupportedOperationException();
      }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated This type is for internal use, choose stable API instead.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static Request2 fromJson(RequestJson json) {
      RequestBuilder builder = builder();
      if (json.pubIdSet) {
        builder.pubId(json.pubId);
      }
      if (json.format != null) {
        builder.format(json.format);
      }
      return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Request} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Request instance
     */
    public static Request2 copyOf(ScanCopyOutV1Endpoint.ScanCopyOutV1Request instance) {
      if (instance instanceof Request2) {
        return (Request2) instance;
      }
      return Request2.builder()
          .from(instance)
          .build();
    }

    /**
     * Creates a builder for {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Request Request}.
     * <pre>
     * Request.builder()
     *    .pubId(long) // required {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Request#getPubId() pubId}
     *    .format(com.torronix.scan.format.SerializationVersion) // optional {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Request#getFormat() format}
     *    .build();
     * </pre>
     *
     * @return A new Request builder
     */
    public static RequestBuilder builder() {
      return new RequestBuilder();
    }

    /**
     * Builds instances of {@link com.torronix.scan.copy.rpc.ScanCopyOut2.Request2 Request2}.
     */
    @Generated(from = "ScanCopyOut_1.Request", generator = "Immutables")
    public static final class RequestBuilder implements ScanCopyOutV1Endpoint.ScanCopyOutV1Request.ScanCopyOutV1RequestBuilder {
      private static final long INIT_BIT_PUB_ID = 0x1L;
      private long initBits = 0x1L;

      private long pubId;
      private @Nullable SerializationVersion format;

      private RequestBuilder() {
      }

      /**
       * Fill a builder with attribute values from the provided {@code ScanCopyOutV1Request} instance.
       * Regular attribute values will be replaced with those from the given instance.
       * Absent optional values will not replace present values.
       * @param instance The instance from which to copy values
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue 
      public final RequestBuilder from(ScanCopyOutV1Endpoint.ScanCopyOutV1Request instance) {
        Objects.requireNonNull(instance, "instance");
        pubId(instance.getPubId());
        Optional<SerializationVersion> formatOptional = instance.getFormat();
        if (formatOptional.isPresent()) {
          format(formatOptional);
        }
        return this;
      }

      /**
       * Initializes the value for the {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Request#getPubId() pubId} attribute.
       * @param pubId The value for pubId
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "pubId", required = true)
      @CanIgnoreReturnValue 
      public final RequestBuilder pubId(long pubId) {
        this.pubId = pubId;
        initBits &= ~INIT_BIT_PUB_ID;
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Request#getFormat() format} to format.
       * @param format The value for format
       * @return {@code this} builder for chained invocation
       */
      @CanIgnoreReturnValue 
      public final RequestBuilder format(SerializationVersion format) {
        this.format = Objects.requireNonNull(format, "format");
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Request#getFormat() format} to format.
       * @param format The value for format
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("format")
      @CanIgnoreReturnValue 
      public final RequestBuilder format(Optional<? extends SerializationVersion> format) {
        this.format = format.orElse(null);
        return this;
      }

      /**
       * Builds a new {@link com.torronix.scan.copy.rpc.ScanCopyOut2.Request2 Request2}.
       * @return An immutable instance of Request
       * @throws java.lang.IllegalStateException if any required attributes are missing
       */
      public Request2 build() {
        if (initBits != 0) {
          throw new IllegalStateException(formatRequiredAttributesMessage());
        }
        return new Request2(pubId, format);
      }

      private String formatRequiredAttributesMessage() {
        final List<String> attributes = new ArrayList<>();
        if ((initBits & INIT_BIT_PUB_ID) != 0) attributes.add("pubId");
        return "Cannot build Request, some of required attributes are not set " + attributes;
      }

      @Override
      public ImmutableValue buildValue() {
        return build();
      }
    }
  }

  @CheckReturnValue
  @Generated(from = "ScanCopyOut_1.Response", generator = "Immutables")
  @Immutable
  public static final class Response2 implements ScanCopyOutV1Endpoint.ScanCopyOutV1Response {
    private final @Nullable ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure failure;
    private final @Nullable SerializationVersion format;
    private final @Nullable Instant deletedAt;

    private Response2(
        @Nullable ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure failure,
        @Nullable SerializationVersion format,
        @Nullable Instant deletedAt) {
      this.failure = failure;
      this.format = format;
      this.deletedAt = deletedAt;
    }

    /**
     * @return The value of the {@code failure} attribute
     */
    @JsonProperty("failure")
    @Override
    public Optional<ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure> getFailure() {
      return Optional.ofNullable(failure);
    }

    /**
     * @return The value of the {@code format} attribute
     */
    @JsonProperty("format")
    @Override
    public Optional<SerializationVersion> getFormat() {
      return Optional.ofNullable(format);
    }

    /**
     * @return The value of the {@code deletedAt} attribute
     */
    @JsonProperty("deletedAt")
    @Override
    public Optional<Instant> getDeletedAt() {
      return Optional.ofNullable(deletedAt);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getFailure() failure} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for failure
     * @return A modified copy of {@code this} object
     */
    public final Response2 withFailure(ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure value) {
      @Nullable ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure newValue = Objects.requireNonNull(value, "failure");
      if (this.failure == newValue) return this;
      return new Response2(newValue, this.format, this.deletedAt);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getFailure() failure} attribute.
     * A reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for failure, non-null
     * @return A modified copy of {@code this} object
     */
    public final Response2 withFailure(Optional<? extends ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure> optional) {
      @Nullable ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure value = optional.orElse(null);
      if (this.failure == value) return this;
      return new Response2(value, this.format, this.deletedAt);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getFormat() format} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for format
     * @return A modified copy of {@code this} object
     */
    public final Response2 withFormat(SerializationVersion value) {
      @Nullable SerializationVersion newValue = Objects.requireNonNull(value, "format");
      if (this.format == newValue) return this;
      return new Response2(this.failure, newValue, this.deletedAt);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getFormat() format} attribute.
     * A reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for format, non-null
     * @return A modified copy of {@code this} object
     */
    public final Response2 withFormat(Optional<? extends SerializationVersion> optional) {
      @Nullable SerializationVersion value = optional.orElse(null);
      if (this.format == value) return this;
      return new Response2(this.failure, value, this.deletedAt);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getDeletedAt() deletedAt} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for deletedAt
     * @return A modified copy of {@code this} object
     */
    public final Response2 withDeletedAt(Instant value) {
      @Nullable Instant newValue = Objects.requireNonNull(value, "deletedAt");
      if (this.deletedAt == newValue) return this;
      return new Response2(this.failure, this.format, newValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getDeletedAt() deletedAt} attribute.
     * A reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for deletedAt, non-null
     * @return A modified copy of {@code this} object
     */
    public final Response2 withDeletedAt(Optional<? extends Instant> optional) {
      @Nullable Instant value = optional.orElse(null);
      if (this.deletedAt == value) return this;
      return new Response2(this.failure, this.format, value);
    }

    /**
     * This instance is equal to all instances of {@code Response2} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof Response2
          && equalTo((Response2) another);
    }

    private boolean equalTo(Response2 another) {
      return Objects.equals(failure, another.failure)
          && Objects.equals(format, another.format)
          && Objects.equals(deletedAt, another.deletedAt);
    }

    /**
     * Computes a hash code from attributes: {@code failure}, {@code format}, {@code deletedAt}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      int h = 5381;
      h += (h << 5) + Objects.hashCode(failure);
      h += (h << 5) + Objects.hashCode(format);
      h += (h << 5) + Objects.hashCode(deletedAt);
      return h;
    }

    /**
     * Prints the immutable value {@code Response} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
      return MoreObjects.toStringHelper("Response")
          .omitNullValues()
          .add("failure", failure)
          .add("format", format)
          .add("deletedAt", deletedAt)
          .toString();
    }

    /**
     * A mutable Jackson deserialization delegate for Response2 entity.
     * @deprecated This type is for internal use, choose stable API instead.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "ScanCopyOut_1.Response", generator = "Immutables")
    static final class ResponseJson implements ScanCopyOutV1Endpoint.ScanCopyOutV1Response {
      @JsonIgnore @Nullable Optional<ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure> failure = Optional.empty();

      @JsonIgnore @Nullable Optional<SerializationVersion> format = Optional.empty();

      @JsonIgnore @Nullable Optional<Instant> deletedAt = Optional.empty();

      @JsonProperty("failure")
      public void setFailure(Optional<ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure> failure) {
        this.failure = failure;
      }

      @JsonProperty("format")
      public void setFormat(Optional<SerializationVersion> format) {
        this.format = format;
      }

      @JsonProperty("deletedAt")
      public void setDeletedAt(Optional<Instant> deletedAt) {
        this.deletedAt = deletedAt;
      }

      @Override
      public Optional<ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure> getFailure() {
        throw new UnsupportedOperationException();
      }

      @Override
      public Optional<SerializationVersion> getFormat() {
        throw new UnsupportedOperationException();
      }

      @Override
      public Optional<Instant> getDeletedAt() {
        throw new UnsupportedOperationException();
      }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated This type is for internal use, choose stable API instead.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static Response2 fromJson(ResponseJson json) {
      ResponseBuilder builder = builder();
      if (json.failure != null) {
        builder.failure(json.failure);
      }
      if (json.format != null) {
        builder.format(json.format);
      }
      if (json.deletedAt != null) {
        builder.deletedAt(json.deletedAt);
      }
      return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Response instance
     */
    public static Response2 copyOf(ScanCopyOutV1Endpoint.ScanCopyOutV1Response instance) {
      if (instance instanceof Response2) {
        return (Response2) instance;
      }
      return Response2.builder()
          .from(instance)
          .build();
    }

    /**
     * Creates a builder for {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response Response}.
     * <pre>
     * Response.builder()
     *    .failure(com.torronix.scan.copy.rpc.ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure) // optional {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getFailure() failure}
     *    .format(com.torronix.scan.format.SerializationVersion) // optional {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getFormat() format}
     *    .deletedAt(Instant) // optional {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getDeletedAt() deletedAt}
     *    .build();
     * </pre>
     *
     * @return A new Response builder
     */
    public static ResponseBuilder builder() {
      return new ResponseBuilder();
    }

    /**
     * Builds instances of {@link com.torronix.scan.copy.rpc.ScanCopyOut2.Response2 Response2}.
     */
    @Generated(from = "ScanCopyOut_1.Response", generator = "Immutables")
    public static final class ResponseBuilder implements ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1ResponseBuilder {
      private @Nullable ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure failure;
      private @Nullable SerializationVersion format;
      private @Nullable Instant deletedAt;

      private ResponseBuilder() {
      }

      /**
       * Fill a builder with attribute values from the provided {@code ScanCopyOutV1Response} instance.
       * Regular attribute values will be replaced with those from the given instance.
       * Absent optional values will not replace present values.
       * @param instance The instance from which to copy values
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue 
      public final ResponseBuilder from(ScanCopyOutV1Endpoint.ScanCopyOutV1Response instance) {
        Objects.requireNonNull(instance, "instance");
        Optional<ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure> failureOptional = instance.getFailure();
        if (failureOptional.isPresent()) {
          failure(failureOptional);
        }
        Optional<SerializationVersion> formatOptional = instance.getFormat();
        if (formatOptional.isPresent()) {
          format(formatOptional);
        }
        Optional<Instant> deletedAtOptional = instance.getDeletedAt();
        if (deletedAtOptional.isPresent()) {
          deletedAt(deletedAtOptional);
        }
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getFailure() failure} to failure.
       * @param failure The value for failure
       * @return {@code this} builder for chained invocation
       */
      @CanIgnoreReturnValue 
      public final ResponseBuilder failure(ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure failure) {
        this.failure = Objects.requireNonNull(failure, "failure");
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getFailure() failure} to failure.
       * @param failure The value for failure
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("failure")
      @CanIgnoreReturnValue 
      public final ResponseBuilder failure(Optional<? extends ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure> failure) {
        this.failure = failure.orElse(null);
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getFormat() format} to format.
       * @param format The value for format
       * @return {@code this} builder for chained invocation
       */
      @CanIgnoreReturnValue 
      public final ResponseBuilder format(SerializationVersion format) {
        this.format = Objects.requireNonNull(format, "format");
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getFormat() format} to format.
       * @param format The value for format
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("format")
      @CanIgnoreReturnValue 
      public final ResponseBuilder format(Optional<? extends SerializationVersion> format) {
        this.format = format.orElse(null);
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getDeletedAt() deletedAt} to deletedAt.
       * @param deletedAt The value for deletedAt
       * @return {@code this} builder for chained invocation
       */
      @CanIgnoreReturnValue 
      public final ResponseBuilder deletedAt(Instant deletedAt) {
        this.deletedAt = Objects.requireNonNull(deletedAt, "deletedAt");
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyOutV1Endpoint.ScanCopyOutV1Response#getDeletedAt() deletedAt} to deletedAt.
       * @param deletedAt The value for deletedAt
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("deletedAt")
      @CanIgnoreReturnValue 
      public final ResponseBuilder deletedAt(Optional<? extends Instant> deletedAt) {
        this.deletedAt = deletedAt.orElse(null);
        return this;
      }

      /**
       * Builds a new {@link com.torronix.scan.copy.rpc.ScanCopyOut2.Response2 Response2}.
       * @return An immutable instance of Response
       */
      public Response2 build() {
        return new Response2(failure, format, deletedAt);
      }

      @Override
      public ImmutableValue buildValue() {
        return build();
      }
    }
  }
}
