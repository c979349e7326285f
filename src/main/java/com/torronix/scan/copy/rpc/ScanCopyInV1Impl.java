package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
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

@Generated(from = "ScanCopyIn_1", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressFBWarnings
public final class ScanCopyInV1Impl {
  private ScanCopyInV1Impl() {}

  /**
   * Immutable implementation of {@link ScanCopyInV1Endpoint.ScanCopyInV1Request}.
   * <p>
   * Use the builder to create immutable instances:
   * {@code ScanCopyInV1RequestImpl.builder()}.
   */
  @Generated(from = "ScanCopyIn_1.Request", generator = "Immutables")
  @Immutable
  @CheckReturnValue
  public static final class ScanCopyInV1RequestImpl implements ScanCopyInV1Endpoint.ScanCopyInV1Request {
    private final long pubId;
    private final Instant receivedAt;
    private final BuildAgentToolVersion producer;
    private final @Nullable String providedBuildId;
    private final @Nullable Instant deletedAt;
    private final @Nullable SerializationVersion format;

    private ScanCopyInV1RequestImpl(
        long pubId,
        Instant receivedAt,
        BuildAgentToolVersion producer,
        @Nullable String providedBuildId,
        @Nullable Instant deletedAt,
        @Nullable SerializationVersion format) {
      this.pubId = pubId;
      this.receivedAt = receivedAt;
      this.producer = producer;
      this.providedBuildId = providedBuildId;
      this.deletedAt = deletedAt;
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
     * @return The value of the {@code receivedAt} attribute
     */
    @JsonProperty(value = "receivedAt", required = true)
    @Override
    public Instant getReceivedAt() {
      return receivedAt;
    }

    /**
     * @return The value of the {@code producer} attribute
     */
    @JsonProperty(value = "producer", required = true)
    @Override
    public BuildAgentToolVersion getProducer() {
      return producer;
    }

    /**
     * @return The value of the {@code providedBuildId} attribute
     */
    @JsonProperty("providedBuildId")
    @Override
    public Optional<String> getProvidedBuildId() {
      return Optional.ofNullable(providedBuildId);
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
     * @return The value of the {@code format} attribute
     */
    @JsonProperty("format")
    @Override
    public Optional<SerializationVersion> getFormat() {
      return Optional.ofNullable(format);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getPubId() pubId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for pubId
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyInV1RequestImpl withPubId(long value) {
      if (this.pubId == value) return this;
      return validate(new ScanCopyInV1RequestImpl(value, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, this.format));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getReceivedAt() receivedAt} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for receivedAt
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyInV1RequestImpl withReceivedAt(Instant value) {
      if (this.receivedAt == value) return this;
      Instant newValue = Objects.requireNonNull(value, "receivedAt");
      return validate(new ScanCopyInV1RequestImpl(this.pubId, newValue, this.producer, this.providedBuildId, this.deletedAt, this.format));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getProducer() producer} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for producer
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyInV1RequestImpl withProducer(BuildAgentToolVersion value) {
      if (this.producer == value) return this;
      BuildAgentToolVersion newValue = Objects.requireNonNull(value, "producer");
      return validate(new ScanCopyInV1RequestImpl(this.pubId, this.receivedAt, newValue, this.providedBuildId, this.deletedAt, this.format));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getProvidedBuildId() providedBuildId} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for providedBuildId
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyInV1RequestImpl withProvidedBuildId(String value) {
      @Nullable String newValue = Objects.requireNonNull(value, "providedBuildId");
      if (Objects.equals(this.providedBuildId, newValue)) return this;
      return validate(new ScanCopyInV1RequestImpl(this.pubId, this.receivedAt, this.producer, newValue, this.deletedAt, this.format));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getProvidedBuildId() providedBuildId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for providedBuildId
     * @return A modified copy of {@code this} object
     */
    public final ScanCopyInV1RequestImpl withProvidedBuildId(Optional<String> optional) {
      @Nullable String value = optional.orElse(null);
      if (Objects.equals(this.providedBuildId, value)) return this;
      return validate(new ScanCopyInV1RequestImpl(this.pubId, this.receivedAt, this.producer, value, this.deletedAt, this.format));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getDeletedAt() deletedAt} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for deletedAt
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyInV1RequestImpl withDeletedAt(Instant value) {
      @Nullable Instant newValue = Objects.requireNonNull(value, "deletedAt");
      if (this.deletedAt == newValue) return this;
      return validate(new ScanCopyInV1RequestImpl(this.pubId, this.receivedAt, this.producer, this.providedBuildId, newValue, this.format));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getDeletedAt() deletedAt} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for deletedAt
     * @return A modified copy of {@code this} object
     */
    public final ScanCopyInV1RequestImpl withDeletedAt(Optional<? extends Instant> optional) {
      @Nullable Instant value = optional.orElse(null);
      if (this.deletedAt == value) return this;
      return validate(new ScanCopyInV1RequestImpl(this.pubId, this.receivedAt, this.producer, this.providedBuildId, value, this.format));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getFormat() format} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for format
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyInV1RequestImpl withFormat(SerializationVersion value) {
      @Nullable SerializationVersion newValue = Objects.requireNonNull(value, "format");
      if (this.format == newValue) return this;
      return validate(new ScanCopyInV1RequestImpl(this.pubId, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, newValue));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getFormat() format} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for format
     * @return A modified copy of {@code this} object
     */
    public final ScanCopyInV1RequestImpl withFormat(Optional<? extends SerializationVersion> optional) {
      @Nullable SerializationVersion value = optional.orElse(null);
      if (this.format == value) return this;
      return validate(new ScanCopyInV1RequestImpl(this.pubId, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, value));
    }

    /**
     * This instance is equal to all instances of {@code ScanCopyInV1RequestImpl} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof ScanCopyInV1RequestImpl
          && equalTo((ScanCopyInV1RequestImpl) another);
    }

    private boolean equalTo(ScanCopyInV1RequestImpl another) {
      return pubId == another.pubId
          && receivedAt.equals(another.receivedAt)
          && producer.equals(another.producer)
          && Objects.equals(providedBuildId, another.providedBuildId)
          && Objects.equals(deletedAt, another.deletedAt)
          && Objects.equals(format, another.format);
    }

    /**
     * Computes a hash code from attributes: {@code pubId}, {@code receivedAt}, {@code producer}, {@code providedBuildId}, {@code deletedAt}, {@code format}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      int h = 5381;
      h += (h << 5) + Longs.hashCode(pubId);
      h += (h << 5) + receivedAt.hashCode();
      h += (h << 5) + producer.hashCode();
      h += (h << 5) + Objects.hashCode(providedBuildId);
      h += (h << 5) + Objects.hashCode(deletedAt);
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
          .add("receivedAt", receivedAt)
          .add("producer", producer)
          .add("providedBuildId", providedBuildId)
          .add("deletedAt", deletedAt)
          .add("format", format)
          .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Generated(from = "ScanCopyIn_1.Request", generator = "Immutables")
    @Deprecated
    @JsonDeserialize
    static final class ScanCopyInV1RequestJson implements ScanCopyInV1Endpoint.ScanCopyInV1Request {
      @JsonIgnore long pubId;
      @JsonIgnore boolean pubIdSet;
      @JsonIgnore @Nullable Instant receivedAt;
      @JsonIgnore @Nullable BuildAgentToolVersion producer;
      @JsonIgnore @Nullable Optional<String> providedBuildId = Optional.empty();
      @JsonIgnore @Nullable Optional<Instant> deletedAt = Optional.empty();
      @JsonIgnore @Nullable Optional<SerializationVersion> format = Optional.empty();

      @JsonProperty(value = "pubId", required = true)
      public void setPubId(long pubId) {
        this.pubId = pubId;
        this.pubIdSet = true;
      }

      @JsonProperty(value = "receivedAt", required = true)
      public void setReceivedAt(Instant receivedAt) {
        this.receivedAt = receivedAt;
      }

      @JsonProperty(value = "producer", required = true)
      public void setProducer(BuildAgentToolVersion producer) {
        this.producer = producer;
      }

      @JsonProperty("providedBuildId")
      public void setProvidedBuildId(Optional<String> providedBuildId) {
        this.providedBuildId = providedBuildId;
      }

      @JsonProperty("deletedAt")
      public void setDeletedAt(Optional<Instant> deletedAt) {
        this.deletedAt = deletedAt;
      }

      @JsonProperty("format")
      public void setFormat(Optional<SerializationVersion> format) {
        this.format = format;
      }

      @Override
      public long getPubId() { throw new UnsupportedOperationException(); }
      @Override
      public Instant getReceivedAt() { throw new UnsupportedOperationException(); }
      @Override
      public BuildAgentToolVersion getProducer() { throw new UnsupportedOperationException(); }
      @Override
      public Optional<String> getProvidedBuildId() { throw new UnsupportedOperationException(); }
      @Override
      public Optional<Instant> getDeletedAt() { throw new UnsupportedOperationException(); }
      @Override
      public Optional<SerializationVersion> getFormat() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode=JsonCreator.Mode.DELEGATING)
    static ScanCopyInV1RequestImpl fromJson(ScanCopyInV1RequestImpl.ScanCopyInV1RequestJson json) {
      ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder builder = ScanCopyInV1RequestImpl.builder();
      if (json.pubIdSet) {
        builder.pubId(json.pubId);
      }
      if (json.receivedAt != null) {
        builder.receivedAt(json.receivedAt);
      }
      if (json.producer != null) {
        builder.producer(json.producer);
      }
      if (json.providedBuildId != null) {
        builder.providedBuildId(json.providedBuildId);
      }
      if (json.deletedAt != null) {
        builder.deletedAt(json.deletedAt);
      }
      if (json.format != null) {
        builder.format(json.format);
      }
      return builder.build();
    }

    private static ScanCopyInV1RequestImpl validate(ScanCopyInV1RequestImpl instance) {
      instance.validate();
      return instance;
    }

    /**
     * Creates an immutable copy of a {@link ScanCopyInV1Endpoint.ScanCopyInV1Request} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Request instance
     */
    public static ScanCopyInV1RequestImpl copyOf(ScanCopyInV1Endpoint.ScanCopyInV1Request instance) {
      if (instance instanceof ScanCopyInV1RequestImpl) {
        return (ScanCopyInV1RequestImpl) instance;
      }
      return ScanCopyInV1RequestImpl.builder()
          .from(instance)
          .build();
    }

    /**
     * Creates a builder for {@link ScanCopyInV1RequestImpl ScanCopyInV1RequestImpl}.
     * <pre>
     * ScanCopyInV1RequestImpl.builder()
     *    .pubId(long) // required {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getPubId() pubId}
     *    .receivedAt(Instant) // required {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getReceivedAt() receivedAt}
     *    .producer(com.torronix.enterprise.version.buildagent.BuildAgentToolVersion) // required {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getProducer() producer}
     *    .providedBuildId(String) // optional {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getProvidedBuildId() providedBuildId}
     *    .deletedAt(Instant) // optional {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getDeletedAt() deletedAt}
     *    .format(SerializationVersion) // optional {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getFormat() format}
     *    .build();
     * </pre>
     * @return A new ScanCopyInV1RequestImpl builder
     */
    public static ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder builder() {
      return new ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder();
    }

    /**
     * Builds instances of type {@link ScanCopyInV1RequestImpl ScanCopyInV1RequestImpl}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code ScanCopyInV1RequestImplBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ScanCopyIn_1.Request", generator = "Immutables")
    public static final class ScanCopyInV1RequestImplBuilder implements ScanCopyInV1Endpoint.ScanCopyInV1Request.ScanCopyInV1RequestBuilder {
      private static final long INIT_BIT_PUB_ID = 0x1L;
      private static final long INIT_BIT_RECEIVED_AT = 0x2L;
      private static final long INIT_BIT_PRODUCER = 0x4L;
      private long initBits = 0x7L;

      private @Nullable String providedBuildId;
      private @Nullable Instant deletedAt;
      private @Nullable SerializationVersion format;
      private long pubId;
      private @Nullable Instant receivedAt;
      private @Nullable BuildAgentToolVersion producer;

      private ScanCopyInV1RequestImplBuilder() {}

      /**
       * Fill a builder with attribute values from the provided {@code ScanCopyInV1Endpoint.ScanCopyInV1Request} instance.
       * @param instance The instance from which to copy values
       * @return {@code this} builder for use in a chained invocation
       */
      @Override
      @CanIgnoreReturnValue 
      public final ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder from(ScanCopyInV1Endpoint.ScanCopyInV1Request instance) {
        Objects.requireNonNull(instance, "instance");
        pubId(instance.getPubId());
        receivedAt(instance.getReceivedAt());
        producer(instance.getProducer());
        Optional<String> providedBuildIdOptional = instance.getProvidedBuildId();
        if (providedBuildIdOptional.isPresent()) {
          providedBuildId(providedBuildIdOptional);
        }
        Optional<Instant> deletedAtOptional = instance.getDeletedAt();
        if (deletedAtOptional.isPresent()) {
          deletedAt(deletedAtOptional);
        }
        Optional<SerializationVersion> formatOptional = instance.getFormat();
        if (formatOptional.isPresent()) {
          format(formatOptional);
        }
        return this;
      }

      /**
       * Initializes the value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getPubId() pubId} attribute.
       * @param pubId The value for pubId 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "pubId", required = true)
      @CanIgnoreReturnValue 
      public final ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder pubId(long pubId) {
        this.pubId = pubId;
        initBits &= ~INIT_BIT_PUB_ID;
        return this;
      }

      /**
       * Initializes the value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getReceivedAt() receivedAt} attribute.
       * @param receivedAt The value for receivedAt 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "receivedAt", required = true)
      @CanIgnoreReturnValue 
      public final ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder receivedAt(Instant receivedAt) {
        this.receivedAt = Objects.requireNonNull(receivedAt, "receivedAt");
        initBits &= ~INIT_BIT_RECEIVED_AT;
        return this;
      }

      /**
       * Initializes the value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getProducer() producer} attribute.
       * @param producer The value for producer 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "producer", required = true)
      @CanIgnoreReturnValue 
      public final ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder producer(BuildAgentToolVersion producer) {
        this.producer = Objects.requireNonNull(producer, "producer");
        initBits &= ~INIT_BIT_PRODUCER;
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getProvidedBuildId() providedBuildId} to providedBuildId.
       * @param providedBuildId The value for providedBuildId
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue 
      public final ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder providedBuildId(String providedBuildId) {
        this.providedBuildId = Objects.requireNonNull(providedBuildId, "providedBuildId");
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getProvidedBuildId() providedBuildId} to providedBuildId.
       * @param providedBuildId The value for providedBuildId
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("providedBuildId")
      @CanIgnoreReturnValue 
      public final ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder providedBuildId(Optional<String> providedBuildId) {
        this.providedBuildId = providedBuildId.orElse(null);
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getDeletedAt() deletedAt} to deletedAt.
       * @param deletedAt The value for deletedAt
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue 
      public final ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder deletedAt(Instant deletedAt) {
        this.deletedAt = Objects.requireNonNull(deletedAt, "deletedAt");
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getDeletedAt() deletedAt} to deletedAt.
       * @param deletedAt The value for deletedAt
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("deletedAt")
      @CanIgnoreReturnValue 
      public final ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder deletedAt(Optional<? extends Instant> deletedAt) {
        this.deletedAt = deletedAt.orElse(null);
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getFormat() format} to format.
       * @param format The value for format
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue 
      public final ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder format(SerializationVersion format) {
        this.format = Objects.requireNonNull(format, "format");
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyInV1Endpoint.ScanCopyInV1Request#getFormat() format} to format.
       * @param format The value for format
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("format")
      @CanIgnoreReturnValue 
      public final ScanCopyInV1RequestImpl.ScanCopyInV1RequestImplBuilder format(Optional<? extends SerializationVersion> format) {
        this.format = format.orElse(null);
        return this;
      }

      /**
       * Builds a new {@link ScanCopyInV1RequestImpl ScanCopyInV1RequestImpl}.
       * @return An immutable instance of Request
       * @throws java.lang.IllegalStateException if any required attributes are missing
       */
      public ScanCopyInV1RequestImpl build() {
        if (initBits != 0) {
          throw new IllegalStateException(formatRequiredAttributesMessage());
        }
        return ScanCopyInV1RequestImpl.validate(new ScanCopyInV1RequestImpl(pubId, receivedAt, producer, providedBuildId, deletedAt, format));
      }

      private String formatRequiredAttributesMessage() {
        List<String> attributes = new ArrayList<>();
        if ((initBits & INIT_BIT_PUB_ID) != 0) attributes.add("pubId");
        if ((initBits & INIT_BIT_RECEIVED_AT) != 0) attributes.add("receivedAt");
        if ((initBits & INIT_BIT_PRODUCER) != 0) attributes.add("producer");
        return "Cannot build Request, some of required attributes are not set " + attributes;
      }

      @Override
      public ImmutableValue buildValue() {
        return build();
      }
    }
  }

  /**
   * Immutable implementation of {@link ScanCopyInV1Endpoint.ScanCopyInV1Response}.
   * <p>
   * Use the builder to create immutable instances:
   * {@code ScanCopyInV1ResponseImpl.builder()}.
   */
  @Generated(from = "ScanCopyIn_1.Response", generator = "Immutables")
  @Immutable
  @CheckReturnValue
  public static final class ScanCopyInV1ResponseImpl implements ScanCopyInV1Endpoint.ScanCopyInV1Response {
    private final @Nullable ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason failure;

    private ScanCopyInV1ResponseImpl(@Nullable ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason failure) {
      this.failure = failure;
    }

    /**
     * @return The value of the {@code failure} attribute
     */
    @JsonProperty("failure")
    @Override
    public Optional<ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason> getFailure() {
      return Optional.ofNullable(failure);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Response#getFailure() failure} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for failure
     * @return A modified copy of the {@code this} object
     */
    public final ScanCopyInV1ResponseImpl withFailure(ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason value) {
      @Nullable ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason newValue = Objects.requireNonNull(value, "failure");
      if (this.failure == newValue) return this;
      return new ScanCopyInV1ResponseImpl(newValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Response#getFailure() failure} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for failure
     * @return A modified copy of {@code this} object
     */
    public final ScanCopyInV1ResponseImpl withFailure(Optional<? extends ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason> optional) {
      @Nullable ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason value = optional.orElse(null);
      if (this.failure == value) return this;
      return new ScanCopyInV1ResponseImpl(value);
    }

    /**
     * This instance is equal to all instances of {@code ScanCopyInV1ResponseImpl} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof ScanCopyInV1ResponseImpl
          && equalTo((ScanCopyInV1ResponseImpl) another);
    }

    private boolean equalTo(ScanCopyInV1ResponseImpl another) {
      return Objects.equals(failure, another.failure);
    }

    /**
     * Computes a hash code from attributes: {@code failure}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      int h = 5381;
      h += (h << 5) + Objects.hashCode(failure);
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
          .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Generated(from = "ScanCopyIn_1.Response", generator = "Immutables")
    @Deprecated
    @JsonDeserialize
    static final class ScanCopyInV1ResponseJson implements ScanCopyInV1Endpoint.ScanCopyInV1Response {
      @JsonIgnore
      @Nullable Optional<ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason> failure = Optional.empty();

      @JsonProperty("failure")
      public void setFailure(Optional<ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason> failure) {
        this.failure = failure;
      }

      @Override
      public Optional<ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason> getFailure() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode=JsonCreator.Mode.DELEGATING)
    static ScanCopyInV1ResponseImpl fromJson(ScanCopyInV1ResponseImpl.ScanCopyInV1ResponseJson json) {
      ScanCopyInV1ResponseImpl.ScanCopyInV1ResponseImplBuilder builder = ScanCopyInV1ResponseImpl.builder();
      if (json.failure != null) {
        builder.failure(json.failure);
      }
      return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link ScanCopyInV1Endpoint.ScanCopyInV1Response} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Response instance
     */
    public static ScanCopyInV1ResponseImpl copyOf(ScanCopyInV1Endpoint.ScanCopyInV1Response instance) {
      if (instance instanceof ScanCopyInV1ResponseImpl) {
        return (ScanCopyInV1ResponseImpl) instance;
      }
      return ScanCopyInV1ResponseImpl.builder()
          .from(instance)
          .build();
    }

    /**
     * Creates a builder for {@link ScanCopyInV1ResponseImpl ScanCopyInV1ResponseImpl}.
     * <pre>
     * ScanCopyInV1ResponseImpl.builder()
     *    .failure(ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason) // optional {@link ScanCopyInV1Endpoint.ScanCopyInV1Response#getFailure() failure}
     *    .build();
     * </pre>
     * @return A new ScanCopyInV1ResponseImpl builder
     */
    public static ScanCopyInV1ResponseImpl.ScanCopyInV1ResponseImplBuilder builder() {
      return new ScanCopyInV1ResponseImpl.ScanCopyInV1ResponseImplBuilder();
    }

    /**
     * Builds instances of type {@link ScanCopyInV1ResponseImpl ScanCopyInV1ResponseImpl}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code ScanCopyInV1ResponseImplBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ScanCopyIn_1.Response", generator = "Immutables")
    public static final class ScanCopyInV1ResponseImplBuilder implements ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1ResponseBuilder {
      private @Nullable ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason failure;

      private ScanCopyInV1ResponseImplBuilder() {}

      /**
       * Fill a builder with attribute values from the provided {@code ScanCopyInV1Endpoint.ScanCopyInV1Response} instance.
       * @param instance The instance from which to copy values
       * @return {@code this} builder for use in a chained invocation
       */
      @Override
      @CanIgnoreReturnValue 
      public final ScanCopyInV1ResponseImpl.ScanCopyInV1ResponseImplBuilder from(ScanCopyInV1Endpoint.ScanCopyInV1Response instance) {
        Objects.requireNonNull(instance, "instance");
        Optional<ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason> failureOptional = instance.getFailure();
        if (failureOptional.isPresent()) {
          failure(failureOptional);
        }
        return this;
      }

      /**
       * Initializes the value for the {@link ScanCopyInV1Endpoint.ScanCopyInV1Response#getFailure() failure} attribute.
       * @param failure The value for failure 
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue 
      public final ScanCopyInV1ResponseImpl.ScanCopyInV1ResponseImplBuilder failure(ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason failure) {
        this.failure = Objects.requireNonNull(failure, "failure");
        return this;
      }

      /**
       * Initializes the optional value {@link ScanCopyInV1Endpoint.ScanCopyInV1Response#getFailure() failure} to failure.
       * @param failure The value for failure
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("failure")
      @CanIgnoreReturnValue 
      public final ScanCopyInV1ResponseImpl.ScanCopyInV1ResponseImplBuilder failure(Optional<? extends ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason> failure) {
        this.failure = failure.orElse(null);
        return this;
      }

      /**
       * Builds a new {@link ScanCopyInV1ResponseImpl ScanCopyInV1ResponseImpl}.
       * @return An immutable instance of Response
       */
      public ScanCopyInV1ResponseImpl build() {
        return new ScanCopyInV1ResponseImpl(failure);
      }

      @Override
      public ImmutableValue buildValue() {
        return build();
      }
    }
  }
}
