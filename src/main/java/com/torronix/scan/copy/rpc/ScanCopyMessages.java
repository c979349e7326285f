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

@ParametersAreNonnullByDefault
@Generated(from = "ScanCopyIn_2", generator = "Immutables")
@SuppressFBWarnings
public final class ScanCopyMessages {
  private ScanCopyMessages() {}
  /**
   * Immutable implementation of {@link ScanCopyInV2Endpoint.ScanCopyInV2Request}.
   * <p>
   * Use the builder to create immutable instances:
   * {@code Request2.builder()}.
   */
  @CheckReturnValue
  @Generated(from = "ScanCopyIn_2.Request", generator = "Immutables")
  @Immutable
  public static final class Request2 implements ScanCopyInV2Endpoint.ScanCopyInV2Request {
    private final long pubId;
    private final Instant receivedAt;
    private final BuildAgentToolVersion producer;
    private final @Nullable String providedBuildId;
    private final @Nullable Instant deletedAt;
    private final @Nullable Instant abandonedAt;
    private final @Nullable SerializationVersion format;
    private final @Nullable String projectIdentifier;

    private Request2(
        long pubId,
        Instant receivedAt,
        BuildAgentToolVersion producer,
        @Nullable String providedBuildId,
        @Nullable Instant deletedAt,
        @Nullable Instant abandonedAt,
        @Nullable SerializationVersion format,
        @Nullable String projectIdentifier) {
      this.pubId = pubId;
      this.receivedAt = receivedAt;
      this.producer = producer;
      this.providedBuildId = providedBuildId;
      this.deletedAt = deletedAt;
      this.abandonedAt = abandonedAt;
      this.format = format;
      this.projectIdentifier = projectIdentifier;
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
     * @return The value of the {@code abandonedAt} attribute
     */
    @JsonProperty("abandonedAt")
    @Override
    public Optional<Instant> getAbandonedAt() {
      return Optional.ofNullable(abandonedAt);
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
     * @return The value of the {@code projectIdentifier} attribute
     */
    @JsonProperty("projectIdentifier")
    @Override
    public Optional<String> getProjectIdentifier() {
      return Optional.ofNullable(projectIdentifier);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Request2#getPubId() pubId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for pubId
     * @return A modified copy of the {@code this} object
     */
    public final Request2 withPubId(long value) {
      if (this.pubId == value) return this;
      return validate(new Request2(value, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, this.abandonedAt, this.format, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Request2#getReceivedAt() receivedAt} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for receivedAt
     * @return A modified copy of the {@code this} object
     */
    public final Request2 withReceivedAt(Instant value) {
      if (this.receivedAt == value) return this;
      Instant newValue = Objects.requireNonNull(value, "receivedAt");
      return validate(new Request2(this.pubId, newValue, this.producer, this.providedBuildId, this.deletedAt, this.abandonedAt, this.format, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Request2#getProducer() producer} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for producer
     * @return A modified copy of the {@code this} object
     */
    public final Request2 withProducer(BuildAgentToolVersion value) {
      if (this.producer == value) return this;
      BuildAgentToolVersion newValue = Objects.requireNonNull(value, "producer");
      return validate(new Request2(this.pubId, this.receivedAt, newValue, this.providedBuildId, this.deletedAt, this.abandonedAt, this.format, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting a present value for the optional {@link Request2#getProvidedBuildId() providedBuildId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for providedBuildId
     * @return A modified copy of {@code this} object
     */
    public final Request2 withProvidedBuildId(String value) {
      String newValue = Objects.requireNonNull(value, "providedBuildId");
      if (Objects.equals(this.providedBuildId, newValue)) return this;
      return validate(new Request2(this.pubId, this.receivedAt, this.producer, newValue, this.deletedAt, this.abandonedAt, this.format, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting an value for the optional {@link Request2#getProvidedBuildId() providedBuildId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for providedBuildId
     * @return A modified copy of {@code this} object
     */
    public final Request2 withProvidedBuildId(Optional<String> optional) {
      String newValue = optional.orElse(null);
      if (Objects.equals(this.providedBuildId, newValue)) return this;
      return validate(new Request2(this.pubId, this.receivedAt, this.producer, newValue, this.deletedAt, this.abandonedAt, this.format, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting a present value for the optional {@link Request2#getDeletedAt() deletedAt} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for deletedAt
     * @return A modified copy of {@code this} object
     */
    public final Request2 withDeletedAt(Instant value) {
      Instant newValue = Objects.requireNonNull(value, "deletedAt");
      if (this.deletedAt == newValue) return this;
      return validate(new Request2(this.pubId, this.receivedAt, this.producer, this.providedBuildId, newValue, this.abandonedAt, this.format, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting an value for the optional {@link Request2#getDeletedAt() deletedAt} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for deletedAt
     * @return A modified copy of {@code this} object
     */
    public final Request2 withDeletedAt(Optional<? extends Instant> optional) {
      Instant newValue = optional.orElse(null);
      if (this.deletedAt == newValue) return this;
      return validate(new Request2(this.pubId, this.receivedAt, this.producer, this.providedBuildId, newValue, this.abandonedAt, this.format, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting a present value for the optional {@link Request2#getAbandonedAt() abandonedAt} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for abandonedAt
     * @return A modified copy of {@code this} object
     */
    public final Request2 withAbandonedAt(Instant value) {
      Instant newValue = Objects.requireNonNull(value, "abandonedAt");
      if (this.abandonedAt == newValue) return this;
      return validate(new Request2(this.pubId, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, newValue, this.format, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting an value for the optional {@link Request2#getAbandonedAt() abandonedAt} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for abandonedAt
     * @return A modified copy of {@code this} object
     */
    public final Request2 withAbandonedAt(Optional<? extends Instant> optional) {
      Instant newValue = optional.orElse(null);
      if (this.abandonedAt == newValue) return this;
      return validate(new Request2(this.pubId, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, newValue, this.format, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting a present value for the optional {@link Request2#getFormat() format} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for format
     * @return A modified copy of {@code this} object
     */
    public final Request2 withFormat(SerializationVersion value) {
      SerializationVersion newValue = Objects.requireNonNull(value, "format");
      if (this.format == newValue) return this;
      return validate(new Request2(this.pubId, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, this.abandonedAt, newValue, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting an value for the optional {@link Request2#getFormat() format} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for format
     * @return A modified copy of {@code this} object
     */
    public final Request2 withFormat(Optional<? extends SerializationVersion> optional) {
      SerializationVersion newValue = optional.orElse(null);
      if (this.format == newValue) return this;
      return validate(new Request2(this.pubId, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, this.abandonedAt, newValue, this.projectIdentifier));
    }

    /**
     * Copy the current immutable object by setting a present value for the optional {@link Request2#getProjectIdentifier() projectIdentifier} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for projectIdentifier
     * @return A modified copy of {@code this} object
     */
    public final Request2 withProjectIdentifier(String value) {
      String newValue = Objects.requireNonNull(value, "projectIdentifier");
      if (Objects.equals(this.projectIdentifier, newValue)) return this;
      return validate(new Request2(this.pubId, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, this.abandonedAt, this.format, newValue));
    }

    /**
     * Copy the current immutable object by setting an value for the optional {@link Request2#getProjectIdentifier() projectIdentifier} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for projectIdentifier
     * @return A modified copy of {@code this} object
     */
    public final Request2 withProjectIdentifier(Optional<String> optional) {
      String newValue = optional.orElse(null);
      if (Objects.equals(this.projectIdentifier, newValue)) return this;
      return validate(new Request2(this.pubId, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, this.abandonedAt, this.format, newValue));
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
          && receivedAt.equals(another.receivedAt)
          && producer.equals(another.producer)
          && Objects.equals(providedBuildId, another.providedBuildId)
          && Objects.equals(deletedAt, another.deletedAt)
          && Objects.equals(abandonedAt, another.abandonedAt)
          && Objects.equals(format, another.format)
          && Objects.equals(projectIdentifier, another.projectIdentifier);
    }

    /**
     * Computes a hash code from attributes: {@code pubId}, {@code receivedAt}, {@code producer}, {@code providedBuildId}, {@code deletedAt}, {@code abandonedAt}, {@code format}, {@code projectIdentifier}.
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
      h += (h << 5) + Objects.hashCode(abandonedAt);
      h += (h << 5) + Objects.hashCode(format);
      h += (h << 5) + Objects.hashCode(projectIdentifier);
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
          .add("abandonedAt", abandonedAt)
          .add("format", format)
          .add("projectIdentifier", projectIdentifier)
          .toString();
    }

    @Deprecated
    @JsonDeserialize
    @Generated(from = "ScanCopyIn_2.Request", generator = "Immutables")
    static final class RequestJson implements ScanCopyInV2Endpoint.ScanCopyInV2Request {
      @JsonIgnore long pubId;
      @JsonIgnore boolean pubIdPresent;
      @JsonIgnore @Nullable Instant receivedAt;
      @JsonIgnore @Nullable BuildAgentToolVersion producer;
      @JsonIgnore @Nullable Optional<String> providedBuildId = Optional.empty();
      @JsonIgnore @Nullable Optional<Instant> deletedAt = Optional.empty();
      @JsonIgnore @Nullable Optional<Instant> abandonedAt = Optional.empty();
      @JsonIgnore @Nullable Optional<SerializationVersion> format = Optional.empty();
      @JsonIgnore @Nullable Optional<String> projectIdentifier = Optional.empty();

      @JsonProperty(value = "pubId", required = true)
      public void setPubId(long pubId) {
        this.pubId = pubId;
        this.pubIdPresent = true;
      }

      @JsonProperty(value = "receivedAt", required = true)
      public void setReceivedAt(Instant receivedAt) {
        this.receivedAt = receivedAt;
      }

      @JsonProperty(value = "producer", required = true)
      public void setProducer(BuildAgentToolVersion producer) {
        this.producer = producer;
      }

      @JsonProperty("providedBuildId") public void setProvidedBuildId(Optional<String> providedBuildId) { this.providedBuildId = providedBuildId; }

      @JsonProperty("deletedAt") public void setDeletedAt(Optional<Instant> deletedAt) { this.deletedAt = deletedAt; }

      @JsonProperty("abandonedAt") public void setAbandonedAt(Optional<Instant> abandonedAt) { this.abandonedAt = abandonedAt; }

      @JsonProperty("format") public void setFormat(Optional<SerializationVersion> format) { this.format = format; }

      @JsonProperty("projectIdentifier") public void setProjectIdentifier(Optional<String> projectIdentifier) { this.projectIdentifier = projectIdentifier; }

      @Override public long getPubId() { throw new UnsupportedOperationException(); } // signature only

      @Override public Instant getReceivedAt() { throw new UnsupportedOperationException(); } // signature only

      @Override public BuildAgentToolVersion getProducer() { throw new UnsupportedOperationException(); } // signature only

      @Override public Optional<String> getProvidedBuildId() { throw new UnsupportedOperationException(); } // signature only

      @Override public Optional<Instant> getDeletedAt() { throw new UnsupportedOperationException(); } // signature only

      @Override public Optional<Instant> getAbandonedAt() { throw new UnsupportedOperationException(); } // signature only

      @Override public Optional<SerializationVersion> getFormat() { throw new UnsupportedOperationException(); } // signature only

      @Override public Optional<String> getProjectIdentifier() { throw new UnsupportedOperationException(); } // signature only
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static Request2 fromJson(RequestJson json) {
      RequestBuilder builder = builder();
      if (json.pubIdPresent) builder.setPubId(json.pubId);
      if (json.receivedAt != null) builder.setReceivedAt(json.receivedAt);
      if (json.producer != null) builder.setProducer(json.producer);
      if (json.providedBuildId != null) builder.setProvidedBuildId(json.providedBuildId);
      if (json.deletedAt != null) builder.setDeletedAt(json.deletedAt);
      if (json.abandonedAt != null) builder.setAbandonedAt(json.abandonedAt);
      if (json.format != null) builder.setFormat(json.format);
      if (json.projectIdentifier != null) builder.setProjectIdentifier(json.projectIdentifier);
      return builder.build();
    }

    // Runs the request's own validation on a freshly created instance.
    private static Request2 validate(Request2 instance) {
      instance.validate();
      return instance;
    }

    /**
     * Creates an immutable copy of a {@link Request2} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Request instance
     */
    public static Request2 copyOf(ScanCopyInV2Endpoint.ScanCopyInV2Request instance) {
      if (instance instanceof Request2) {
        return (Request2) instance;
      }
      return Request2.builder()
          .from(instance)
          .build();
    }

    /**
     * Creates a builder for {@link Request2 Request}.
     * <pre>
     * Request2.builder()
     *    .setPubId(long) // required {@link Request2#getPubId() pubId}
     *    .setReceivedAt(java.time.Instant) // required {@link Request2#getReceivedAt() receivedAt}
     *    .setProducer(com.torronix.enterprise.version.buildagent.BuildAgentToolVersion) // required {@link Request2#getProducer() producer}
     *    .setProvidedBuildId(String) // optional {@link Request2#getProvidedBuildId() providedBuildId}
     *    .setDeletedAt(java.time.Instant) // optional {@link Request2#getDeletedAt() deletedAt}
     *    .setAbandonedAt(java.time.Instant) // optional {@link Request2#getAbandonedAt() abandonedAt}
     *    .setFormat(SerializationVersion) // optional {@link Request2#getFormat() format}
     *    .setProjectIdentifier(String) // optional {@link Request2#getProjectIdentifier() projectIdentifier}
     *    .build();
     * </pre>
     * @return A new Request builder
     */
    public static Request2.RequestBuilder builder() {
      return new Request2.RequestBuilder();
    }

    /**
     * Builds instances of type {@link Request2 Request}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code RequestBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ScanCopyIn_2.Request", generator = "Immutables")
    public static final class RequestBuilder implements ScanCopyInV2Endpoint.ScanCopyInV2Request.ScanCopyInV2RequestBuilder {
      private static final long pubIdBit = 0x1L;
      private static final long receivedAtBit = 0x2L;
      private static final long producerBit = 0x4L;
      private long initBits = 0x7L;

      private long pubId;
      private @Nullable Instant receivedAt;
      private @Nullable BuildAgentToolVersion producer;
      private @Nullable String providedBuildId;
      private @Nullable Instant deletedAt;
      private @Nullable Instant abandonedAt;
      private @Nullable SerializationVersion format;
      private @Nullable String projectIdentifier;

      private RequestBuilder() {
      }

      /**
       * Fill a builder with attribute values from the provided {@code Request} instance.
       * @param instance The instance from which to copy values
       * @return {@code this} builder for use in a chained invocation
       */
      @Override
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder from(ScanCopyInV2Endpoint.ScanCopyInV2Request instance) {
        Objects.requireNonNull(instance, "instance");
        setPubId(instance.getPubId());
        setReceivedAt(instance.getReceivedAt());
        setProducer(instance.getProducer());
        Optional<String> providedBuildIdOptional = instance.getProvidedBuildId();
        if (providedBuildIdOptional.isPresent()) {
          setProvidedBuildId(providedBuildIdOptional);
        }
        Optional<Instant> deletedAtOptional = instance.getDeletedAt();
        if (deletedAtOptional.isPresent()) {
          setDeletedAt(deletedAtOptional);
        }
        Optional<Instant> abandonedAtOptional = instance.getAbandonedAt();
        if (abandonedAtOptional.isPresent()) {
          setAbandonedAt(abandonedAtOptional);
        }
        Optional<SerializationVersion> formatOptional = instance.getFormat();
        if (formatOptional.isPresent()) {
          setFormat(formatOptional);
        }
        Optional<String> projectIdentifierOptional = instance.getProjectIdentifier();
        if (projectIdentifierOptional.isPresent()) {
          setProjectIdentifier(projectIdentifierOptional);
        }
        return this;
      }

      /**
       * Initializes the value for the {@link Request2#getPubId() pubId} attribute.
       * @param pubId The value for pubId 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "pubId", required = true)
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setPubId(long pubId) {
        this.pubId = pubId;
        initBits &= ~pubIdBit;
        return this;
      }

      /**
       * Initializes the value for the {@link Request2#getReceivedAt() receivedAt} attribute.
       * @param receivedAt The value for receivedAt 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "receivedAt", required = true)
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setReceivedAt(Instant receivedAt) {
        this.receivedAt = Objects.requireNonNull(receivedAt, "receivedAt");
        initBits &= ~receivedAtBit;
        return this;
      }

      /**
       * Initializes the value for the {@link Request2#getProducer() producer} attribute.
       * @param producer The value for producer 
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty(value = "producer", required = true)
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setProducer(BuildAgentToolVersion producer) {
        this.producer = Objects.requireNonNull(producer, "producer");
        initBits &= ~producerBit;
        return this;
      }

      /**
       * Initializes the optional value {@link Request2#getProvidedBuildId() providedBuildId} to providedBuildId.
       * @param providedBuildId The value for providedBuildId
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setProvidedBuildId(String providedBuildId) {
        this.providedBuildId = Objects.requireNonNull(providedBuildId, "providedBuildId");
        return this;
      }

      /**
       * Initializes the optional value {@link Request2#getProvidedBuildId() providedBuildId} to providedBuildId.
       * @param providedBuildId The value for providedBuildId
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("providedBuildId")
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setProvidedBuildId(Optional<String> providedBuildId) {
        this.providedBuildId = providedBuildId.orElse(null);
        return this;
      }

      /**
       * Initializes the optional value {@link Request2#getDeletedAt() deletedAt} to deletedAt.
       * @param deletedAt The value for deletedAt
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setDeletedAt(Instant deletedAt) {
        this.deletedAt = Objects.requireNonNull(deletedAt, "deletedAt");
        return this;
      }

      /**
       * Initializes the optional value {@link Request2#getDeletedAt() deletedAt} to deletedAt.
       * @param deletedAt The value for deletedAt
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("deletedAt")
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setDeletedAt(Optional<? extends Instant> deletedAt) {
        this.deletedAt = deletedAt.orElse(null);
        return this;
      }

      /**
       * Initializes the optional value {@link Request2#getAbandonedAt() abandonedAt} to abandonedAt.
       * @param abandonedAt The value for abandonedAt
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setAbandonedAt(Instant abandonedAt) {
        this.abandonedAt = Objects.requireNonNull(abandonedAt, "abandonedAt");
        return this;
      }

      /**
       * Initializes the optional value {@link Request2#getAbandonedAt() abandonedAt} to abandonedAt.
       * @param abandonedAt The value for abandonedAt
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("abandonedAt")
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setAbandonedAt(Optional<? extends Instant> abandonedAt) {
        this.abandonedAt = abandonedAt.orElse(null);
        return this;
      }

      /**
       * Initializes the optional value {@link Request2#getFormat() format} to format.
       * @param format The value for format
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setFormat(SerializationVersion format) {
        this.format = Objects.requireNonNull(format, "format");
        return this;
      }

      /**
       * Initializes the optional value {@link Request2#getFormat() format} to format.
       * @param format The value for format
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("format")
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setFormat(Optional<? extends SerializationVersion> format) {
        this.format = format.orElse(null);
        return this;
      }

      /**
       * Initializes the optional value {@link Request2#getProjectIdentifier() projectIdentifier} to projectIdentifier.
       * @param projectIdentifier The value for projectIdentifier
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setProjectIdentifier(String projectIdentifier) {
        this.projectIdentifier = Objects.requireNonNull(projectIdentifier, "projectIdentifier");
        return this;
      }

      /**
       * Initializes the optional value {@link Request2#getProjectIdentifier() projectIdentifier} to projectIdentifier.
       * @param projectIdentifier The value for projectIdentifier
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("projectIdentifier")
      @CanIgnoreReturnValue
      public final Request2.RequestBuilder setProjectIdentifier(Optional<String> projectIdentifier) {
        this.projectIdentifier = projectIdentifier.orElse(null);
        return this;
      }

      /**
       * Builds a new {@link Request2 Request}.
       * @return An immutable instance of Request
       * @throws IllegalStateException if any required attributes are missing
       */
      public Request2 build() {
        if (initBits != 0) {
          throw new IllegalStateException(formatRequiredAttributesMessage());
        }
        return Request2.validate(new Request2(pubId, receivedAt, producer, providedBuildId, deletedAt, abandonedAt, format, projectIdentifier));
      }

      private String formatRequiredAttributesMessage() {
        List<String> attributes = new ArrayList<>();
        if ((initBits & pubIdBit) != 0) attributes.add("pubId");
        if ((initBits & receivedAtBit) != 0) attributes.add("receivedAt");
        if ((initBits & producerBit) != 0) attributes.add("producer");
        return "Cannot build Request, some of required attributes are not set " + attributes;
      }

      @Override
      public ImmutableValue buildValue() {
      return build();
      }

    }
  }

  @CheckReturnValue
  @Generated(from = "ScanCopyIn_2.Response", generator = "Immutables")
  @Immutable
  public static final class Response2 implements ScanCopyInV2Endpoint.ScanCopyInV2Response {
    @Nullable
    private final ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason failure;

    private Response2(@Nullable ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason failure) {
      this.failure = failure;
    }

    /**
     * @return The value of the {@code failure} attribute
     */
    @JsonProperty("failure")
    @Override
    public Optional<ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason> getFailure() {
      return Optional.ofNullable(failure);
    }

    /**
     * Copy the current immutable object by setting a present value for the optional {@link Response2#getFailure() failure} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for failure
     * @return A modified copy of {@code this} object
     */
    public final Response2 withFailure(ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason value) {
      ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason newValue = Objects.requireNonNull(value, "failure");
      if (this.failure == newValue) return this;
      return new Response2(newValue);
    }

    /**
     * Copy the current immutable object by setting an value for the optional {@link Response2#getFailure() failure} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for failure
     * @return A modified copy of {@code this} object
     */
    public final Response2 withFailure(Optional<? extends ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason> optional) {
      ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason newValue = optional.orElse(null);
      if (this.failure == newValue) return this;
      return new Response2(newValue);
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

    @Deprecated
    @JsonDeserialize
    @Generated(from = "ScanCopyIn_2.Response", generator = "Immutables")
    static final class ResponseJson implements ScanCopyInV2Endpoint.ScanCopyInV2Response {
      @JsonIgnore @Nullable Optional<ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason> failure = Optional.empty();

      @JsonProperty("failure") public void setFailure(Optional<ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason> failure) { this.failure = failure; }

      @Override public Optional<ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason> getFailure() { throw new UnsupportedOperationException(); } // signature only
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static Response2 fromJson(ResponseJson json) {
      ResponseBuilder builder = builder();
      if (json.failure != null) builder.setFailure(json.failure);
      return builder.build();
    }
    /**
     * Creates an immutable copy of a {@link Response2} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Response instance
     */
    public static Response2 copyOf(ScanCopyInV2Endpoint.ScanCopyInV2Response instance) {
      if (instance instanceof Response2) {
        return (Response2) instance;
      }
      return Response2.builder()
          .from(instance)
          .build();
    }

    /**
     * Creates a builder for {@link Response2 Response}.
     * <pre>
     * Response2.builder()
     *    .setFailure(ScanCopyInV2FailureReason) // optional {@link Response2#getFailure() failure}
     *    .build();
     * </pre>
     * @return A new Response builder
     */
    public static Response2.ResponseBuilder builder() {
      return new Response2.ResponseBuilder();
    }

    /**
     * Builds instances of type {@link Response2 Response}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code ResponseBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "ScanCopyIn_2.Response", generator = "Immutables")
    public static final class ResponseBuilder implements ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2ResponseBuilder {
      private @Nullable ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason failure;

      private ResponseBuilder() {
      }

      /**
       * Fill a builder with attribute values from the provided {@code Response} instance.
       * Regular attribute values will be replaced with those from the given instance.
       * Absent optional values will not replace present values.
       * @param instance The instance from which to copy values
       * @return {@code this} builder for use in a chained invocation
       */
      @Override
      @CanIgnoreReturnValue
      public final Response2.ResponseBuilder from(ScanCopyInV2Endpoint.ScanCopyInV2Response instance) {
        Objects.requireNonNull(instance, "instance");
        Optional<ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason> failureOptional = instance.getFailure();
        if (failureOptional.isPresent()) {
          setFailure(failureOptional);
        }
        return this;
      }

      /**
       * Initializes the optional value {@link Response2#getFailure() failure} to failure.
       * @param failure The value for failure
       * @return {@code this} builder for use in a chained invocation
       */
      @CanIgnoreReturnValue
      public final Response2.ResponseBuilder setFailure(ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason failure) {
        this.failure = Objects.requireNonNull(failure, "failure");
        return this;
      }

      /**
       * Initializes the optional value {@link Response2#getFailure() failure} to failure.
       * @param failure The value for failure
       * @return {@code this} builder for use in a chained invocation
       */
      @JsonProperty("failure")
      @CanIgnoreReturnValue
      public final Response2.ResponseBuilder setFailure(Optional<? extends ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason> failure) {
        this.failure = failure.orElse(null);
        return this;
      }

      /**
       * Builds a new {@link Response2 Response}.
       * @return An immutable instance of Response
       */
      public Response2 build() {
        return new Response2(failure);
      }

      @Override
      public ImmutableValue buildValue() {
      return build();
      }

    }
  }
}
