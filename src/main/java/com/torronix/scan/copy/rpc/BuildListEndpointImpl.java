package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Instant;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "BuildListEndpoint", generator = "Immutables")
@SuppressFBWarnings
public final class BuildListEndpointImpl {
  private BuildListEndpointImpl() {}

  /**
   * Immutable implementation of {@link BuildListEndpoint.BuildListRequest}.
   */
  @CheckReturnValue
  @Generated(from = "BuildListEndpoint.BuildListRequest", generator = "Immutables")
  @Immutable
  public static final class BuildListRequestImpl implements BuildListEndpoint.BuildListRequest {
    private final @Nullable Long beforeBuild;
    private final @Nullable Instant before;

    private BuildListRequestImpl(@Nullable Long beforeBuild, @Nullable Instant before) {
      this.beforeBuild = beforeBuild;
      this.before = before;
    }

    @JsonProperty("beforeBuild")
    @Override
    public Optional<Long> getBeforeBuild() {
      return Optional.ofNullable(beforeBuild);
    }

    @JsonProperty("before")
    @Override
    public Optional<Instant> getBefore() {
      return Optional.ofNullable(before);
    }

    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof BuildListRequestImpl that
          && Objects.equals(beforeBuild, that.beforeBuild)
          && Objects.equals(before, that.before);
    }

    @Override
    public int hashCode() {
      return Objects.hash(beforeBuild, before);
    }

    @Override
    public String toString() {
      return MoreObjects.toStringHelper("BuildListRequest")
          .omitNullValues()
          .add("beforeBuild", beforeBuild)
          .add("before", before)
          .toString();
    }

    @Deprecated
    @JsonDeserialize
    @Generated(from = "BuildListEndpoint.BuildListRequest", generator = "Immutables")
    static final class Json implements BuildListEndpoint.BuildListRequest {
      @JsonIgnore Optional<Long> beforeBuild = Optional.empty();
      @JsonIgnore Optional<Instant> before = Optional.empty();

      @JsonProperty("beforeBuild") public void setBeforeBuild(Optional<Long> beforeBuild) { this.beforeBuild = beforeBuild; }

      @JsonProperty("before") public void setBefore(Optional<Instant> before) { this.before = before; }

      @Override public Optional<Long> getBeforeBuild() { throw new UnsupportedOperationException(); } // signature only

      @Override public Optional<Instant> getBefore() { throw new UnsupportedOperationException(); } // signature only
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static BuildListRequestImpl fromJson(Json json) {
      return builder().setBeforeBuild(json.beforeBuild).setBefore(json.before).build();
    }

    public static BuildListRequestImpl.Builder builder() {
      return new BuildListRequestImpl.Builder();
    }

    /**
     * Builds instances of type {@link BuildListRequestImpl BuildListRequest}.
     */
    @Generated(from = "BuildListEndpoint.BuildListRequest", generator = "Immutables")
    public static final class Builder implements BuildListEndpoint.BuildListRequest.BuildListRequestBuilder {
      private @Nullable Long beforeBuild;
      private @Nullable Instant before;

      private Builder() {
      }

      @Override
      @CanIgnoreReturnValue
      public final BuildListRequestImpl.Builder mergeFrom(BuildListEndpoint.BuildListRequest instance) {
        Objects.requireNonNull(instance, "instance");
        instance.getBeforeBuild().ifPresent(it -> this.beforeBuild = it);
        instance.getBefore().ifPresent(it -> this.before = it);
        return this;
      }

      @CanIgnoreReturnValue
      public final BuildListRequestImpl.Builder setBeforeBuild(Optional<Long> beforeBuild) {
        this.beforeBuild = beforeBuild.orElse(null);
        return this;
      }

      @CanIgnoreReturnValue
      public final BuildListRequestImpl.Builder setBefore(Optional<? extends Instant> before) {
        this.before = before.orElse(null);
        return this;
      }

      public BuildListRequestImpl build() {
        return new BuildListRequestImpl(beforeBuild, before);
      }
    }
  }

  /**
   * Immutable implementation of {@link BuildListEndpoint.BuildView}.
   */
  @CheckReturnValue
  @Generated(from = "BuildListEndpoint.BuildView", generator = "Immutables")
  @Immutable
  public static final class BuildViewImpl implements BuildListEndpoint.BuildView {
    private final long pubId;
    private final Instant receivedAt;
    private final BuildAgentToolVersion producer;
    private final @Nullable String providedBuildId;
    private final @Nullable Instant deletedAt;
    private final @Nullable Instant abandonedAt;
    private final @Nullable String projectIdentifier;

    private BuildViewImpl(Builder builder) {
      this.pubId = builder.pubId;
      this.receivedAt = builder.receivedAt;
      this.producer = builder.producer;
      this.providedBuildId = builder.providedBuildId;
      this.deletedAt = builder.deletedAt;
      this.abandonedAt = builder.abandonedAt;
      this.projectIdentifier = builder.projectIdentifier;
    }

    @JsonProperty(value = "pubId", required = true)
    @Override
    public long pubId() {
      return pubId;
    }

    @JsonProperty(value = "receivedAt", required = true)
    @Override
    public Instant getReceivedAt() {
      return receivedAt;
    }

    @JsonProperty(value = "producer", required = true)
    @Override
    public BuildAgentToolVersion getProducer() {
      return producer;
    }

    @JsonProperty("providedBuildId")
    @Override
    public Optional<String> getProvidedBuildId() {
      return Optional.ofNullable(providedBuildId);
    }

    @JsonProperty("deletedAt")
    @Override
    public Optional<Instant> getDeletedAt() {
      return Optional.ofNullable(deletedAt);
    }

    @JsonProperty("abandonedAt")
    @Override
    public Optional<Instant> getAbandonedAt() {
      return Optional.ofNullable(abandonedAt);
    }

    @JsonProperty("projectIdentifier")
    @Override
    public Optional<String> getProjectIdentifier() {
      return Optional.ofNullable(projectIdentifier);
    }

    @Override
    public boolean equals(@Nullable Object another) {
      if (this == another) return true;
      return another instanceof BuildViewImpl that
          && pubId == that.pubId
          && receivedAt.equals(that.receivedAt)
          && producer.equals(that.producer)
          && Objects.equals(providedBuildId, that.providedBuildId)
          && Objects.equals(deletedAt, that.deletedAt)
          && Objects.equals(abandonedAt, that.abandonedAt)
          && Objects.equals(projectIdentifier, that.projectIdentifier);
    }

    @Override
    public int hashCode() {
      return Objects.hash(pubId, receivedAt, producer, providedBuildId, deletedAt, abandonedAt, projectIdentifier);
    }

    @Override
    public String toString() {
      return MoreObjects.toStringHelper("BuildView")
          .omitNullValues()
          .add("pubId", pubId)
          .add("receivedAt", receivedAt)
          .add("producer", producer)
          .add("providedBuildId", providedBuildId)
          .add("deletedAt", deletedAt)
          .add("abandonedAt", abandonedAt)
          .add("projectIdentifier", projectIdentifier)
          .toString();
    }

    @Deprecated
    @JsonDeserialize
    @Generated(from = "BuildListEndpoint.BuildView", generator = "Immutables")
    static final class Json implements BuildListEndpoint.BuildView {
      @JsonIgnore long pubId;
      @JsonIgnore boolean pubIdPresent;
      @JsonIgnore @Nullable Instant receivedAt;
      @JsonIgnore @Nullable BuildAgentToolVersion producer;
      @JsonIgnore Optional<String> providedBuildId = Optional.empty();
      @JsonIgnore Optional<Instant> deletedAt = Optional.empty();
      @JsonIgnore Optional<Instant> abandonedAt = Optional.empty();
      @JsonIgnore Optional<String> projectIdentifier = Optional.empty();

      @JsonProperty(value = "pubId", required = true)
      public void setPubId(long pubId) {
        this.pubId = pubId;
        this.pubIdPresent = true;
      }

      @JsonProperty(value = "receivedAt", required = true) public void setReceivedAt(Instant receivedAt) { this.receivedAt = receivedAt; }

      @JsonProperty(value = "producer", required = true) public void setProducer(BuildAgentToolVersion producer) { this.producer = producer; }

      @JsonProperty("providedBuildId") public void setProvidedBuildId(Optional<String> providedBuildId) { this.providedBuildId = providedBuildId; }

      @JsonProperty("deletedAt") public void setDeletedAt(Optional<Instant> deletedAt) { this.deletedAt = deletedAt; }

      @JsonProperty("abandonedAt") public void setAbandonedAt(Optional<Instant> abandonedAt) { this.abandonedAt = abandonedAt; }

      @JsonProperty("projectIdentifier") public void setProjectIdentifier(Optional<String> projectIdentifier) { this.projectIdentifier = projectIdentifier; }

      @Override public long pubId() { throw new UnsupportedOperationException(); } // signature only

      @Override public Instant getReceivedAt() { throw new UnsupportedOperationException(); } // signature only

      @Override public BuildAgentToolVersion getProducer() { throw new UnsupportedOperationException(); } // signature only

      @Override public Optional<String> getProvidedBuildId() { throw new UnsupportedOperationException(); } // signature only

      @Override public Optional<Instant> getDeletedAt() { throw new UnsupportedOperationException(); } // signature only

      @Override public Optional<Instant> getAbandonedAt() { throw new UnsupportedOperationException(); } // signature only

      @Override public Optional<String> getProjectIdentifier() { throw new UnsupportedOperationException(); } // signature only
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static BuildViewImpl fromJson(Json json) {
      Builder builder = builder();
      if (json.pubIdPresent) builder.setPubId(json.pubId);
      if (json.receivedAt != null) builder.setReceivedAt(json.receivedAt);
      if (json.producer != null) builder.setProducer(json.producer);
      return builder
          .setProvidedBuildId(json.providedBuildId)
          .setDeletedAt(json.deletedAt)
          .setAbandonedAt(json.abandonedAt)
          .setProjectIdentifier(json.projectIdentifier)
          .build();
    }

    public static BuildViewImpl.Builder builder() {
      return new BuildViewImpl.Builder();
    }

    /**
     * Builds instances of type {@link BuildViewImpl BuildView}.
     */
    @Generated(from = "BuildListEndpoint.BuildView", generator = "Immutables")
    public static final class Builder implements BuildListEndpoint.BuildView.BuildViewBuilder {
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
      private @Nullable String projectIdentifier;

      private Builder() {
      }

      @Override
      @CanIgnoreReturnValue
      public final BuildViewImpl.Builder mergeFrom(BuildListEndpoint.BuildView instance) {
        Objects.requireNonNull(instance, "instance");
        setPubId(instance.pubId());
        setReceivedAt(instance.getReceivedAt());
        setProducer(instance.getProducer());
        instance.getProvidedBuildId().ifPresent(it -> this.providedBuildId = it);
        instance.getDeletedAt().ifPresent(it -> this.deletedAt = it);
        instance.getAbandonedAt().ifPresent(it -> this.abandonedAt = it);
        instance.getProjectIdentifier().ifPresent(it -> this.projectIdentifier = it);
        return this;
      }

      @CanIgnoreReturnValue
      public final BuildViewImpl.Builder setPubId(long pubId) {
        this.pubId = pubId;
        initBits &= ~INIT_BIT_PUB_ID;
        return this;
      }

      @CanIgnoreReturnValue
      public final BuildViewImpl.Builder setReceivedAt(Instant receivedAt) {
        this.receivedAt = Objects.requireNonNull(receivedAt, "receivedAt");
        initBits &= ~INIT_BIT_RECEIVED_AT;
        return this;
      }

      @CanIgnoreReturnValue
      public final BuildViewImpl.Builder setProducer(BuildAgentToolVersion producer) {
        this.producer = Objects.requireNonNull(producer, "producer");
        initBits &= ~INIT_BIT_PRODUCER;
        return this;
      }

      @CanIgnoreReturnValue
      public final BuildViewImpl.Builder setProvidedBuildId(Optional<String> providedBuildId) {
        this.providedBuildId = providedBuildId.orElse(null);
        return this;
      }

      @CanIgnoreReturnValue
      public final BuildViewImpl.Builder setDeletedAt(Optional<? extends Instant> deletedAt) {
        this.deletedAt = deletedAt.orElse(null);
        return this;
      }

      @CanIgnoreReturnValue
      public final BuildViewImpl.Builder setAbandonedAt(Optional<? extends Instant> abandonedAt) {
        this.abandonedAt = abandonedAt.orElse(null);
        return this;
      }

      @CanIgnoreReturnValue
      public final BuildViewImpl.Builder setProjectIdentifier(Optional<String> projectIdentifier) {
        this.projectIdentifier = projectIdentifier.orElse(null);
        return this;
      }

      public BuildViewImpl build() {
        if (initBits != 0) {
          throw new IllegalStateException("Cannot build BuildView, some of required attributes are not set");
        }
        return new BuildViewImpl(this);
      }
    }
  }
}
