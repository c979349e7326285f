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

@org.immutables.value.Generated(from = "ScanCopyListBuild", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class ScanCopyListBuild
    implements ScanCopyRequest {
  private final long pubId;
  private final Instant receivedAt;
  private final BuildAgentToolVersion producer;
  private final @Nullable String providedBuildId;
  private final @Nullable Instant deletedAt;
  private final @Nullable Instant abandonedAt;
  private final @Nullable String projectId;

  private ScanCopyListBuild(
      long pubId, 
      Instant receivedAt, 
      BuildAgentToolVersion producer, 
      @Nullable String providedBuildId, 
      @Nullable Instant deletedAt, 
      @Nullable Instant abandonedAt, 
      @Nullable String projectId) {
    this.pubId = pubId;
    this.receivedAt = receivedAt;
    this.producer = producer;
    this.providedBuildId = providedBuildId;
    this.deletedAt = deletedAt;
    this.abandonedAt = abandonedAt;
    this.projectId = projectId;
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
   * @return The value of the {@code projectId} attribute
   */
  @JsonProperty("projectId")
  @Override
  public Optional<String> getProjectIdentifier() {
    return Optional.ofNullable(projectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ScanCopyRequest#getPubId() pubId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for pubId
   * @return A modified copy of the {@code this} object
   */
  public final ScanCopyListBuild withPubId(long value) {
    if (this.pubId == value) return this;
    return new ScanCopyListBuild(value, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, this.abandonedAt, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ScanCopyRequest#getReceivedAt() receivedAt} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for receivedAt
   * @return A modified copy of the {@code this} object
   */
  public final ScanCopyListBuild withReceivedAt(Instant value) {
    if (this.receivedAt == value) return this;
    Instant newValue = Objects.requireNonNull(value, "receivedAt");
    return new ScanCopyListBuild(this.pubId, newValue, this.producer, this.providedBuildId, this.deletedAt, this.abandonedAt, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ScanCopyRequest#getProducer() producer} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for producer
   * @return A modified copy of the {@code this} object
   */
  public final ScanCopyListBuild withProducer(BuildAgentToolVersion value) {
    if (this.producer == value) return this;
    BuildAgentToolVersion newValue = Objects.requireNonNull(value, "producer");
    return new ScanCopyListBuild(this.pubId, this.receivedAt, newValue, this.providedBuildId, this.deletedAt, this.abandonedAt, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ScanCopyRequest#getProvidedBuildId() providedBuildId} attribute.
   * @param value The value for providedBuildId
   * @return A modified copy of {@code this} object
   */
  public final ScanCopyListBuild withProvidedBuildId(String value) {
    String newValue = Objects.requireNonNull(value, "providedBuildId");
    if (Objects.equals(this.providedBuildId, newValue)) return this;
    return new ScanCopyListBuild(this.pubId, this.receivedAt, this.producer, newValue, this.deletedAt, this.abandonedAt, this.projectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ScanCopyRequest#getProvidedBuildId() providedBuildId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for providedBuildId
   * @return A modified copy of {@code this} object
   */
  public final ScanCopyListBuild withProvidedBuildId(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.providedBuildId, value)) return this;
    return new ScanCopyListBuild(this.pubId, this.receivedAt, this.producer, value, this.deletedAt, this.abandonedAt, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ScanCopyRequest#getDeletedAt() deletedAt} attribute.
   * @param value The value for deletedAt
   * @return A modified copy of {@code this} object
   */
  public final ScanCopyListBuild withDeletedAt(Instant value) {
    Instant newValue = Objects.requireNonNull(value, "deletedAt");
    if (this.deletedAt == newValue) return this;
    return new ScanCopyListBuild(this.pubId, this.receivedAt, this.producer, this.providedBuildId, newValue, this.abandonedAt, this.projectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ScanCopyRequest#getDeletedAt() deletedAt} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for deletedAt
   * @return A modified copy of {@code this} object
   */
  public final ScanCopyListBuild withDeletedAt(Optional<? extends Instant> optional) {
    Instant value = optional.orElse(null);
    if (this.deletedAt == value) return this;
    return new ScanCopyListBuild(this.pubId, this.receivedAt, this.producer, this.providedBuildId, value, this.abandonedAt, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ScanCopyRequest#getAbandonedAt() abandonedAt} attribute.
   * @param value The value for abandonedAt
   * @return A modified copy of {@code this} object
   */
  public final ScanCopyListBuild withAbandonedAt(Instant value) {
    Instant newValue = Objects.requireNonNull(value, "abandonedAt");
    if (this.abandonedAt == newValue) return this;
    return new ScanCopyListBuild(this.pubId, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, newValue, this.projectId);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ScanCopyRequest#getAbandonedAt() abandonedAt} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for abandonedAt
   * @return A modified copy of {@code this} object
   */
  public final ScanCopyListBuild withAbandonedAt(Optional<? extends Instant> optional) {
    Instant value = optional.orElse(null);
    if (this.abandonedAt == value) return this;
    return new ScanCopyListBuild(this.pubId, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, value, this.projectId);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ScanCopyRequest#getProjectIdentifier() projectId} attribute.
   * @param value The value for projectId
   * @return A modified copy of {@code this} object
   */
  public final ScanCopyListBuild withProjectId(String value) {
    String newValue = Objects.requireNonNull(value, "projectId");
    if (Objects.equals(this.projectId, newValue)) return this;
    return new ScanCopyListBuild(this.pubId, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, this.abandonedAt, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ScanCopyRequest#getProjectIdentifier() projectId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for projectId
   * @return A modified copy of {@code this} object
   */
  public final ScanCopyListBuild withProjectId(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.projectId, value)) return this;
    return new ScanCopyListBuild(this.pubId, this.receivedAt, this.producer, this.providedBuildId, this.deletedAt, this.abandonedAt, value);
  }

  /**
   * This instance is equal to all instances of {@code ScanCopyListBuild} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ScanCopyListBuild
        && equalTo((ScanCopyListBuild) another);
  }

  private boolean equalTo(ScanCopyListBuild another) {
    return pubId == another.pubId
        && receivedAt.equals(another.receivedAt)
        && producer.equals(another.producer)
        && Objects.equals(providedBuildId, another.providedBuildId)
        && Objects.equals(deletedAt, another.deletedAt)
        && Objects.equals(abandonedAt, another.abandonedAt)
        && Objects.equals(projectId, another.projectId);
  }

  /**
   * Computes a hash code from attributes: {@code pubId}, {@code receivedAt}, {@code producer}, {@code providedBuildId}, {@code deletedAt}, {@code abandonedAt}, {@code projectId}.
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
    h += (h << 5) + Objects.hashCode(projectId);
    return h;
  }

  /**
   * Prints the immutable value {@code ScanCopyListBuild} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ScanCopyListBuild")
        .omitNullValues()
        .add("pubId", pubId)
        .add("receivedAt", receivedAt)
        .add("producer", producer)
        .add("providedBuildId", providedBuildId)
        .add("deletedAt", deletedAt)
        .add("abandonedAt", abandonedAt)
        .add("projectId", projectId)
        .toString();
  }

  @org.immutables.value.Generated(from = "ScanCopyListBuild", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class JsonInput
      implements ScanCopyRequest {
    @JsonIgnore long pubId;
    @JsonIgnore boolean pubIdSet;
    @JsonIgnore @Nullable Instant receivedAt;
    @JsonIgnore @Nullable BuildAgentToolVersion producer;
    @JsonIgnore @Nullable Optional<String> providedBuildId = Optional.empty();
    @JsonIgnore @Nullable Optional<Instant> deletedAt = Optional.empty();
    @JsonIgnore @Nullable Optional<Instant> abandonedAt = Optional.empty();
    @JsonIgnore @Nullable Optional<String> projectId = Optional.empty();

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

    @JsonProperty("abandonedAt")
    public void setAbandonedAt(Optional<Instant> abandonedAt) {
      this.abandonedAt = abandonedAt;
    }

    @JsonProperty("projectId")
    public void setProjectId(Optional<String> projectId) {
      this.projectId = projectId;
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
    public Optional<Instant> getAbandonedAt() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getProjectIdentifier() { throw new UnsupportedOperationException(); }
  }

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ScanCopyListBuild fromJson(JsonInput json) {
    ScanCopyListBuild.Builder builder = ScanCopyListBuild.builder();
    if (json.pubIdSet) {
      builder.setPubId(json.pubId);
    }
    if (json.receivedAt != null) {
      builder.setReceivedAt(json.receivedAt);
    }
    if (json.producer != null) {
      builder.setProducer(json.producer);
    }
    if (json.providedBuildId != null) {
      builder.setProvidedBuildId(json.providedBuildId);
    }
    if (json.deletedAt != null) {
      builder.setDeletedAt(json.deletedAt);
    }
    if (json.abandonedAt != null) {
      builder.setAbandonedAt(json.abandonedAt);
    }
    if (json.projectId != null) {
      builder.setProjectId(json.projectId);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ScanCopyRequest} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ScanCopyListBuild instance
   */
  public static ScanCopyListBuild of(ScanCopyRequest instance) {
    if (instance instanceof ScanCopyListBuild) {
      return (ScanCopyListBuild) instance;
    }
    return ScanCopyListBuild.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ScanCopyListBuild ScanCopyListBuild}.
   * <pre>
   * ScanCopyListBuild.builder()
   *    .setPubId(long) // required {@link ScanCopyRequest#getPubId() pubId}
   *    .setReceivedAt(java.time.Instant) // required {@link ScanCopyRequest#getReceivedAt() receivedAt}
   *    .setProducer(com.torronix.enterprise.version.buildagent.BuildAgentToolVersion) // required {@link ScanCopyRequest#getProducer() producer}
   *    .setProvidedBuildId(String) // optional {@link ScanCopyRequest#getProvidedBuildId() providedBuildId}
   *    .setDeletedAt(java.time.Instant) // optional {@link ScanCopyRequest#getDeletedAt() deletedAt}
   *    .setAbandonedAt(java.time.Instant) // optional {@link ScanCopyRequest#getAbandonedAt() abandonedAt}
   *    .setProjectId(String) // optional {@link ScanCopyRequest#getProjectIdentifier() projectId}
   *    .build();
   * </pre>
   * @return A new ScanCopyListBuild builder
   */
  public static ScanCopyListBuild.Builder builder() {
    return new ScanCopyListBuild.Builder();
  }

  /**
   * Builds instances of type {@link ScanCopyListBuild ScanCopyListBuild}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   */
  @org.immutables.value.Generated(from = "ScanCopyListBuild", generator = "Immutables")
  public static final class Builder
      implements ScanCopyRequest.ScanCopyRequestBuilder {
    private static final long INIT_BIT_PUB_ID = 0x1L;
    private static final long INIT_BIT_RECEIVED_AT = 0x2L;
    private static final long INIT_BIT_PRODUCER = 0x4L;
    private long initBits = 0x7L;

    private long pubId;
    private @Nullable Instant receivedAt;
    private @Nullable BuildAgentToolVersion producer;
    private @Nullable String providedBuildId;
    private @Nullable Instant deletedAt;
    private @Nullable Instant abandonedAt;
    private @Nullable String projectId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ScanCopyRequest} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(ScanCopyRequest instance) {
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
      Optional<String> projectIdOptional = instance.getProjectIdentifier();
      if (projectIdOptional.isPresent()) {
        setProjectId(projectIdOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link ScanCopyRequest#getPubId() pubId} attribute.
     * @param pubId The value for pubId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "pubId", required = true)
    @CanIgnoreReturnValue 
    public final Builder setPubId(long pubId) {
      this.pubId = pubId;
      initBits &= ~INIT_BIT_PUB_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link ScanCopyRequest#getReceivedAt() receivedAt} attribute.
     * @param receivedAt The value for receivedAt 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "receivedAt", required = true)
    @CanIgnoreReturnValue 
    public final Builder setReceivedAt(Instant receivedAt) {
      this.receivedAt = Objects.requireNonNull(receivedAt, "receivedAt");
      initBits &= ~INIT_BIT_RECEIVED_AT;
      return this;
    }

    /**
     * Initializes the value for the {@link ScanCopyRequest#getProducer() producer} attribute.
     * @param producer The value for producer 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "producer", required = true)
    @CanIgnoreReturnValue 
    public final Builder setProducer(BuildAgentToolVersion producer) {
      this.producer = Objects.requireNonNull(producer, "producer");
      initBits &= ~INIT_BIT_PRODUCER;
      return this;
    }

    /**
     * Initializes the optional value {@link ScanCopyRequest#getProvidedBuildId() providedBuildId} to providedBuildId.
     * @param providedBuildId The value for providedBuildId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setProvidedBuildId(String providedBuildId) {
      this.providedBuildId = Objects.requireNonNull(providedBuildId, "providedBuildId");
      return this;
    }

    /**
     * Initializes the optional value {@link ScanCopyRequest#getProvidedBuildId() providedBuildId} to providedBuildId.
     * @param providedBuildId The value for providedBuildId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("providedBuildId")
    @CanIgnoreReturnValue 
    public final Builder setProvidedBuildId(Optional<String> providedBuildId) {
      this.providedBuildId = providedBuildId.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link ScanCopyRequest#getDeletedAt() deletedAt} to deletedAt.
     * @param deletedAt The value for deletedAt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDeletedAt(Instant deletedAt) {
      this.deletedAt = Objects.requireNonNull(deletedAt, "deletedAt");
      return this;
    }

    /**
     * Initializes the optional value {@link ScanCopyRequest#getDeletedAt() deletedAt} to deletedAt.
     * @param deletedAt The value for deletedAt
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("deletedAt")
    @CanIgnoreReturnValue 
    public final Builder setDeletedAt(Optional<? extends Instant> deletedAt) {
      this.deletedAt = deletedAt.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link ScanCopyRequest#getAbandonedAt() abandonedAt} to abandonedAt.
     * @param abandonedAt The value for abandonedAt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setAbandonedAt(Instant abandonedAt) {
      this.abandonedAt = Objects.requireNonNull(abandonedAt, "abandonedAt");
      return this;
    }

    /**
     * Initializes the optional value {@link ScanCopyRequest#getAbandonedAt() abandonedAt} to abandonedAt.
     * @param abandonedAt The value for abandonedAt
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("abandonedAt")
    @CanIgnoreReturnValue 
    public final Builder setAbandonedAt(Optional<? extends Instant> abandonedAt) {
      this.abandonedAt = abandonedAt.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link ScanCopyRequest#getProjectIdentifier() projectId} to projectId.
     * @param projectId The value for projectId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setProjectId(String projectId) {
      this.projectId = Objects.requireNonNull(projectId, "projectId");
      return this;
    }

    /**
     * Initializes the optional value {@link ScanCopyRequest#getProjectIdentifier() projectId} to projectId.
     * @param projectId The value for projectId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectId")
    @CanIgnoreReturnValue 
    public final Builder setProjectId(Optional<String> projectId) {
      this.projectId = projectId.orElse(null);
      return this;
    }

    /**
     * Clears the values of all attributes in builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      initBits = 0x7L;
      pubId = 0L;
      receivedAt = null;
      producer = null;
      providedBuildId = null;
      deletedAt = null;
      abandonedAt = null;
      projectId = null;
      return this;
    }

    /**
     * Builds a new {@link ScanCopyListBuild ScanCopyListBuild}.
     * @return An immutable instance of ScanCopyListBuild
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ScanCopyListBuild build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ScanCopyListBuild(pubId, receivedAt, producer, providedBuildId, deletedAt, abandonedAt, projectId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PUB_ID) != 0) attributes.add("pubId");
      if ((initBits & INIT_BIT_RECEIVED_AT) != 0) attributes.add("receivedAt");
      if ((initBits & INIT_BIT_PRODUCER) != 0) attributes.add("producer");
      return "Cannot build ScanCopyListBuild, some of required attributes are not set " + attributes;
    }

    @Override
    public ImmutableValue buildValue() { return build(); }
  }
}
