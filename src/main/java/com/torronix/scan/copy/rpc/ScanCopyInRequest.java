package com.torronix.scan.copy.rpc;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.ratpack.clientaddress.ClientAddress;
import com.torronix.scan.format.SerializationVersion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.netty.buffer.ByteBuf;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;
import org.reactivestreams.Publisher;

@Generated(from = "ScanCopyInRequest", generator = "Immutables")
@Immutable
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
public final class ScanCopyInRequest implements CopyEntry {
  private final long contentLength;
  private final long pubId;
  private final @Nullable String projectId;
  private final Instant receivedAt;
  private final @Nullable Instant deletedAt;
  private final @Nullable Instant abandonedAt;
  private final BuildAgentToolVersion producer;
  private final @Nullable String providedBuildId;
  private final @Nullable SerializationVersion format;
  private final Supplier<Publisher<? extends ByteBuf>> publisherSupplier;
  private final @Nullable ClientAddress senderAddress;

  private ScanCopyInRequest(
      long contentLength,
      long pubId,
      @Nullable String projectId,
      Instant receivedAt,
      @Nullable Instant deletedAt,
      @Nullable Instant abandonedAt,
      BuildAgentToolVersion producer,
      @Nullable String providedBuildId,
      @Nullable SerializationVersion format,
      Supplier<Publisher<? extends ByteBuf>> publisherSupplier,
      @Nullable ClientAddress senderAddress) {
    this.contentLength = contentLength;
    this.pubId = pubId;
    this.projectId = projectId;
    this.receivedAt = receivedAt;
    this.deletedAt = deletedAt;
    this.abandonedAt = abandonedAt;
    this.producer = producer;
    this.providedBuildId = providedBuildId;
    this.format = format;
    this.publisherSupplier = publisherSupplier;
    this.senderAddress = senderAddress;
  }

  /**
   * @return The value of the {@code contentLength} attribute
   */
  @JsonProperty(
      value = "contentLength",
      required = true)
  @Override
  public long contentLength() {
    return contentLength;
  }

  /**
   * @return The value of the {@code pubId} attribute
   */
  @JsonProperty(
      value = "pubId",
      required = true)
  @Override
  public long pubId() {
    return pubId;
  }

  /**
   * @return The value of the {@code projectId} attribute
   */
  @JsonProperty("projectId")
  @Override
  public Optional<String> projectId() {
    return Optional.ofNullable(projectId);
  }

  /**
   * @return The value of the {@code receivedAt} attribute
   */
  @JsonProperty(
      value = "receivedAt",
      required = true)
  @Override
  public Instant receivedAt() {
    return receivedAt;
  }

  /**
   * @return The value of the {@code deletedAt} attribute
   */
  @JsonProperty("deletedAt")
  @Override
  public Optional<Instant> deletedAt() {
    return Optional.ofNullable(deletedAt);
  }

  /**
   * @return The value of the {@code abandonedAt} attribute
   */
  @JsonProperty("abandonedAt")
  @Override
  public Optional<Instant> abandonedAt() {
    return Optional.ofNullable(abandonedAt);
  }

  /**
   * @return The value of the {@code producer} attribute
   */
  @JsonProperty(
      value = "producer",
      required = true)
  @Override
  public BuildAgentToolVersion producer() {
    return producer;
  }

  /**
   * @return The value of the {@code providedBuildId} attribute
   */
  @JsonProperty("providedBuildId")
  @Override
  public Optional<String> providedBuildId() {
    return Optional.ofNullable(providedBuildId);
  }

  /**
   * @return The value of the {@code format} attribute
   */
  @JsonProperty("format")
  @Override
  public Optional<SerializationVersion> format() {
    return Optional.ofNullable(format);
  }

  /**
   * @return The value of the {@code publisherSupplier} attribute
   */
  @JsonProperty(
      value = "publisherSupplier",
      required = true)
  @Override
  public Supplier<Publisher<? extends ByteBuf>> content() {
    return publisherSupplier;
  }

  /**
   * @return The value of the {@code senderAddress} attribute
   */
  @JsonProperty("senderAddress")
  @Override
  public Optional<ClientAddress> senderAddress() {
    return Optional.ofNullable(senderAddress);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#contentLength() contentLength} attribute.
   * A substitute for a {@link Builder#setContentLength(long) Builder.setContentLength(long)}
   * @param value A new value for <em>contentLength</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withContentLength(long value) {
    if (this.contentLength == value) return this;
    return validated(new ScanCopyInRequest(
        value,
        this.pubId,
        this.projectId,
        this.receivedAt,
        this.deletedAt,
        this.abandonedAt,
        this.producer,
        this.providedBuildId,
        this.format,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#pubId() pubId} attribute.
   * A substitute for a {@link Builder#setPubId(long) Builder.setPubId(long)}
   * @param value A new value for <em>pubId</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withPubId(long value) {
    if (this.pubId == value) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        value,
        this.projectId,
        this.receivedAt,
        this.deletedAt,
        this.abandonedAt,
        this.producer,
        this.providedBuildId,
        this.format,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#projectId() projectId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setProjectId(String) Builder.setProjectId(String)}
   * @param value A new value for <em>projectId</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withProjectId(String value) {
    String newValue = Objects.requireNonNull(value, "projectId");
    if (Objects.equals(this.projectId, newValue)) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        newValue,
        this.receivedAt,
        this.deletedAt,
        this.abandonedAt,
        this.producer,
        this.providedBuildId,
        this.format,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#projectId() projectId} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setProjectId(String) Builder.setProjectId(Optional&lt;String&gt;)}
   * @param value A new value for <em>projectId</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withProjectId(Optional<String> value) {
    @Nullable String newValue = value.orElse(null);
    if (Objects.equals(this.projectId, newValue)) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        newValue,
        this.receivedAt,
        this.deletedAt,
        this.abandonedAt,
        this.producer,
        this.providedBuildId,
        this.format,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#receivedAt() receivedAt} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setReceivedAt(Instant) Builder.setReceivedAt(Instant)}
   * @param value A new value for <em>receivedAt</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withReceivedAt(Instant value) {
    if (this.receivedAt == value) return this;
    Instant newValue = Objects.requireNonNull(value, "receivedAt");
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        newValue,
        this.deletedAt,
        this.abandonedAt,
        this.producer,
        this.providedBuildId,
        this.format,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#deletedAt() deletedAt} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setDeletedAt(Instant) Builder.setDeletedAt(Instant)}
   * @param value A new value for <em>deletedAt</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withDeletedAt(Instant value) {
    Instant newValue = Objects.requireNonNull(value, "deletedAt");
    if (this.deletedAt == newValue) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        this.receivedAt,
        newValue,
        this.abandonedAt,
        this.producer,
        this.providedBuildId,
        this.format,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#deletedAt() deletedAt} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setDeletedAt(Instant) Builder.setDeletedAt(Optional&lt;Instant&gt;)}
   * @param value A new value for <em>deletedAt</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withDeletedAt(Optional<? extends Instant> value) {
    @Nullable Instant newValue = value.orElse(null);
    if (this.deletedAt == newValue) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        this.receivedAt,
        newValue,
        this.abandonedAt,
        this.producer,
        this.providedBuildId,
        this.format,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#abandonedAt() abandonedAt} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setAbandonedAt(Instant) Builder.setAbandonedAt(Instant)}
   * @param value A new value for <em>abandonedAt</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withAbandonedAt(Instant value) {
    Instant newValue = Objects.requireNonNull(value, "abandonedAt");
    if (this.abandonedAt == newValue) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        this.receivedAt,
        this.deletedAt,
        newValue,
        this.producer,
        this.providedBuildId,
        this.format,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#abandonedAt() abandonedAt} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setAbandonedAt(Instant) Builder.setAbandonedAt(Optional&lt;Instant&gt;)}
   * @param value A new value for <em>abandonedAt</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withAbandonedAt(Optional<? extends Instant> value) {
    @Nullable Instant newValue = value.orElse(null);
    if (this.abandonedAt == newValue) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        this.receivedAt,
        this.deletedAt,
        newValue,
        this.producer,
        this.providedBuildId,
        this.format,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#producer() producer} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setProducer(BuildAgentToolVersion) Builder.setProducer(BuildAgentToolVersion)}
   * @param value A new value for <em>producer</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withProducer(BuildAgentToolVersion value) {
    if (this.producer == value) return this;
    BuildAgentToolVersion newValue = Objects.requireNonNull(value, "producer");
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        this.receivedAt,
        this.deletedAt,
        this.abandonedAt,
        newValue,
        this.providedBuildId,
        this.format,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#providedBuildId() providedBuildId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setProvidedBuildId(String) Builder.setProvidedBuildId(String)}
   * @param value A new value for <em>providedBuildId</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withProvidedBuildId(String value) {
    String newValue = Objects.requireNonNull(value, "providedBuildId");
    if (Objects.equals(this.providedBuildId, newValue)) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        this.receivedAt,
        this.deletedAt,
        this.abandonedAt,
        this.producer,
        newValue,
        this.format,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#providedBuildId() providedBuildId} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setProvidedBuildId(String) Builder.setProvidedBuildId(Optional&lt;String&gt;)}
   * @param value A new value for <em>providedBuildId</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withProvidedBuildId(Optional<String> value) {
    @Nullable String newValue = value.orElse(null);
    if (Objects.equals(this.providedBuildId, newValue)) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        this.receivedAt,
        this.deletedAt,
        this.abandonedAt,
        this.producer,
        newValue,
        this.format,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#format() format} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setFormat(SerializationVersion) Builder.setFormat(SerializationVersion)}
   * @param value A new value for <em>format</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withFormat(SerializationVersion value) {
    SerializationVersion newValue = Objects.requireNonNull(value, "format");
    if (this.format == newValue) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        this.receivedAt,
        this.deletedAt,
        this.abandonedAt,
        this.producer,
        this.providedBuildId,
        newValue,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#format() format} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setFormat(SerializationVersion) Builder.setFormat(Optional&lt;? extends SerializationVersion&gt;)}
   * @param value A new value for <em>format</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withFormat(Optional<? extends SerializationVersion> value) {
    @Nullable SerializationVersion newValue = value.orElse(null);
    if (this.format == newValue) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        this.receivedAt,
        this.deletedAt,
        this.abandonedAt,
        this.producer,
        this.providedBuildId,
        newValue,
        this.publisherSupplier,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#content() publisherSupplier} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setPublisherSupplier(Supplier) Builder.setPublisherSupplier(Supplier)}
   * @param value A new value for <em>publisherSupplier</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withPublisherSupplier(Supplier<Publisher<? extends ByteBuf>> value) {
    if (this.publisherSupplier == value) return this;
    Supplier<Publisher<? extends ByteBuf>> newValue = Objects.requireNonNull(value, "publisherSupplier");
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        this.receivedAt,
        this.deletedAt,
        this.abandonedAt,
        this.producer,
        this.providedBuildId,
        this.format,
        newValue,
        this.senderAddress));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#senderAddress() senderAddress} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setSenderAddress(ClientAddress) Builder.setSenderAddress(ClientAddress)}
   * @param value A new value for <em>senderAddress</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withSenderAddress(ClientAddress value) {
    ClientAddress newValue = Objects.requireNonNull(value, "senderAddress");
    if (this.senderAddress == newValue) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        this.receivedAt,
        this.deletedAt,
        this.abandonedAt,
        this.producer,
        this.providedBuildId,
        this.format,
        this.publisherSupplier,
        newValue));
  }

  /**
   * Copy the current immutable object with an updated value for the {@link CopyEntry#senderAddress() senderAddress} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * A substitute for a {@link Builder#setSenderAddress(ClientAddress) Builder.setSenderAddress(Optional&lt;? extends ClientAddress&gt;)}
   * @param value A new value for <em>senderAddress</em>
   * @return A new {@code ScanCopyInRequest} instance with the attribute value replaced
   * @throws java.lang.IllegalArgumentException if changed attributes does not comply to the
   *         {@link ScanCopyInRequest validation rules}
   */
  public final ScanCopyInRequest withSenderAddress(Optional<? extends ClientAddress> value) {
    @Nullable ClientAddress newValue = value.orElse(null);
    if (this.senderAddress == newValue) return this;
    return validated(new ScanCopyInRequest(
        this.contentLength,
        this.pubId,
        this.projectId,
        this.receivedAt,
        this.deletedAt,
        this.abandonedAt,
        this.producer,
        this.providedBuildId,
        this.format,
        this.publisherSupplier,
        newValue));
  }

  /**
   * This instance is equal to all instances of {@code ScanCopyInRequest} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ScanCopyInRequest
        && equalTo((ScanCopyInRequest) another);
  }

  private boolean equalTo(ScanCopyInRequest another) {
    return contentLength == another.contentLength
        && pubId == another.pubId
        && Objects.equals(projectId, another.projectId)
        && receivedAt.equals(another.receivedAt)
        && Objects.equals(deletedAt, another.deletedAt)
        && Objects.equals(abandonedAt, another.abandonedAt)
        && producer.equals(another.producer)
        && Objects.equals(providedBuildId, another.providedBuildId)
        && Objects.equals(format, another.format)
        && publisherSupplier.equals(another.publisherSupplier)
        && Objects.equals(senderAddress, another.senderAddress);
  }

  /**
   * Computes a hash code from attributes: {@code contentLength}, {@code pubId}, {@code projectId}, {@code receivedAt}, {@code deletedAt}, {@code abandonedAt}, {@code producer}, {@code providedBuildId}, {@code format}, {@code publisherSupplier}, {@code senderAddress}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Longs.hashCode(contentLength);
    h += (h << 5) + Longs.hashCode(pubId);
    h += (h << 5) + Objects.hashCode(projectId);
    h += (h << 5) + receivedAt.hashCode();
    h += (h << 5) + Objects.hashCode(deletedAt);
    h += (h << 5) + Objects.hashCode(abandonedAt);
    h += (h << 5) + producer.hashCode();
    h += (h << 5) + Objects.hashCode(providedBuildId);
    h += (h << 5) + Objects.hashCode(format);
    h += (h << 5) + publisherSupplier.hashCode();
    h += (h << 5) + Objects.hashCode(senderAddress);
    return h;
  }

  /**
   * Prints the immutable value {@code ScanCopyInRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ScanCopyInRequest")
        .omitNullValues()
        .add("contentLength", contentLength)
        .add("pubId", pubId)
        .add("projectId", projectId)
        .add("receivedAt", receivedAt)
        .add("deletedAt", deletedAt)
        .add("abandonedAt", abandonedAt)
        .add("producer", producer)
        .add("providedBuildId", providedBuildId)
        .add("format", format)
        .add("publisherSupplier", publisherSupplier)
        .add("senderAddress", senderAddress)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "ScanCopyInRequest", generator = "Immutables")
  static final class JsonDelegate implements CopyEntry {
    @JsonIgnore
    long contentLength;
    @JsonIgnore
    boolean contentLengthSet;
    @JsonIgnore
    long pubId;
    @JsonIgnore
    boolean pubIdSet;
    @JsonIgnore
    @Nullable Optional<String> projectId = Optional.empty();
    @JsonIgnore
    @Nullable Instant receivedAt;
    @JsonIgnore
    @Nullable Optional<Instant> deletedAt = Optional.empty();
    @JsonIgnore
    @Nullable Optional<Instant> abandonedAt = Optional.empty();
    @JsonIgnore
    @Nullable BuildAgentToolVersion producer;
    @JsonIgnore
    @Nullable Optional<String> providedBuildId = Optional.empty();
    @JsonIgnore
    @Nullable Optional<SerializationVersion> format = Optional.empty();
    @JsonIgnore
    @Nullable Supplier<Publisher<? extends ByteBuf>> publisherSupplier;
    @JsonIgnore
    @Nullable Optional<ClientAddress> senderAddress = Optional.empty();

    @JsonProperty(
        value = "contentLength",
        required = true)
    public void setContentLength(long contentLength) {
      this.contentLength = contentLength;
      this.contentLengthSet = true;
    }

    @JsonProperty(
        value = "pubId",
        required = true)
    public void setPubId(long pubId) {
      this.pubId = pubId;
      this.pubIdSet = true;
    }

    @JsonProperty("projectId")
    public void setProjectId(Optional<String> projectId) {
      this.projectId = projectId;
    }

    @JsonProperty(
        value = "receivedAt",
        required = true)
    public void setReceivedAt(Instant receivedAt) {
      this.receivedAt = receivedAt;
    }

    @JsonProperty("deletedAt")
    public void setDeletedAt(Optional<Instant> deletedAt) {
      this.deletedAt = deletedAt;
    }

    @JsonProperty("abandonedAt")
    public void setAbandonedAt(Optional<Instant> abandonedAt) {
      this.abandonedAt = abandonedAt;
    }

    @JsonProperty(
        value = "producer",
        required = true)
    public void setProducer(BuildAgentToolVersion producer) {
      this.producer = producer;
    }

    @JsonProperty("providedBuildId")
    public void setProvidedBuildId(Optional<String> providedBuildId) {
      this.providedBuildId = providedBuildId;
    }

    @JsonProperty("format")
    public void setFormat(Optional<SerializationVersion> format) {
      this.format = format;
    }

    @JsonProperty(
        value = "publisherSupplier",
        required = true)
    public void setPublisherSupplier(Supplier<Publisher<? extends ByteBuf>> publisherSupplier) {
      this.publisherSupplier = publisherSupplier;
    }

    @JsonProperty("senderAddress")
    public void setSenderAddress(Optional<ClientAddress> senderAddress) {
      this.senderAddress = senderAddress;
    }

    @Override
    public long contentLength() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public long pubId() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public Optional<String> projectId() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public Instant receivedAt() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public Optional<Instant> deletedAt() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public Optional<Instant> abandonedAt() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public BuildAgentToolVersion producer() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public Optional<String> providedBuildId() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public Optional<SerializationVersion> format() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public Supplier<Publisher<? extends ByteBuf>> content() { throw new UnsupportedOperationException(); } // Should not be called

    @Override
    public Optional<ClientAddress> senderAddress() { throw new UnsupportedOperationException(); } // Should not be called

  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ScanCopyInRequest fromJson(JsonDelegate json) {
    ScanCopyInRequest.Builder builder = ScanCopyInRequest.builder();
    if (json.contentLengthSet) {
      builder.setContentLength(json.contentLength);
    }
    if (json.pubIdSet) {
      builder.setPubId(json.pubId);
    }
    if (json.projectId != null) {
      builder.setProjectId(json.projectId);
    }
    if (json.receivedAt != null) {
      builder.setReceivedAt(json.receivedAt);
    }
    if (json.deletedAt != null) {
      builder.setDeletedAt(json.deletedAt);
    }
    if (json.abandonedAt != null) {
      builder.setAbandonedAt(json.abandonedAt);
    }
    if (json.producer != null) {
      builder.setProducer(json.producer);
    }
    if (json.providedBuildId != null) {
      builder.setProvidedBuildId(json.providedBuildId);
    }
    if (json.format != null) {
      builder.setFormat(json.format);
    }
    if (json.publisherSupplier != null) {
      builder.setPublisherSupplier(json.publisherSupplier);
    }
    if (json.senderAddress != null) {
      builder.setSenderAddress(json.senderAddress);
    }
    return builder.build();
  }

  private static ScanCopyInRequest validated(ScanCopyInRequest instance) {
    instance.validate();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link CopyEntry} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CopyEntry instance
   */
  public static ScanCopyInRequest copyOf(CopyEntry instance) {
    if (instance instanceof ScanCopyInRequest) {
      return (ScanCopyInRequest) instance;
    }
    return ScanCopyInRequest.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ScanCopyInRequest ScanCopyInRequest}.
   * <pre>
   * ScanCopyInRequest.builder()
   *    .setContentLength(long) // required {@link CopyEntry#contentLength() contentLength}
   *    .setPubId(long) // required {@link CopyEntry#pubId() pubId}
   *    .setProjectId(String) // optional {@link CopyEntry#projectId() projectId}
   *    .setReceivedAt(java.time.Instant) // required {@link CopyEntry#receivedAt() receivedAt}
   *    .setDeletedAt(java.time.Instant) // optional {@link CopyEntry#deletedAt() deletedAt}
   *    .setAbandonedAt(java.time.Instant) // optional {@link CopyEntry#abandonedAt() abandonedAt}
   *    .setProducer(com.torronix.enterprise.version.buildagent.BuildAgentToolVersion) // required {@link CopyEntry#producer() producer}
   *    .setProvidedBuildId(String) // optional {@link CopyEntry#providedBuildId() providedBuildId}
   *    .setFormat(com.torronix.scan.format.SerializationVersion) // optional {@link CopyEntry#format() format}
   *    .setPublisherSupplier(java.util.function.Supplier&lt;org.reactivestreams.Publisher&lt;? extends io.netty.buffer.ByteBuf&gt;&gt;) // required {@link CopyEntry#content() publisherSupplier}
   *    .setSenderAddress(com.torronix.ratpack.clientaddress.ClientAddress) // optional {@link CopyEntry#senderAddress() senderAddress}
   *    .build();
   * </pre>
   * @return A new ScanCopyInRequest builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ScanCopyInRequest ScanCopyInRequest}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ScanCopyInRequest", generator = "Immutables")
  public static final class Builder implements CopyEntry.Builder {
    private static final long INIT_BIT_CONTENT_LENGTH = 0x1L;
    private static final long INIT_BIT_PUB_ID = 0x2L;
    private static final long INIT_BIT_RECEIVED_AT = 0x4L;
    private static final long INIT_BIT_PRODUCER = 0x8L;
    private long initBits = 0x1fL;

    private long contentLength;
    private long pubId;
    private @Nullable String projectId;
    private @Nullable Instant receivedAt;
    private @Nullable Instant deletedAt;
    private @Nullable Instant abandonedAt;
    private @Nullable BuildAgentToolVersion producer;
    private @Nullable String providedBuildId;
    private @Nullable SerializationVersion format;
    private @Nullable Supplier<Publisher<? extends ByteBuf>> publisherSupplier;
    private @Nullable ClientAddress senderAddress;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CopyEntry} instance.
     * Regular attributes will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(CopyEntry instance) {
      Objects.requireNonNull(instance, "instance");
      setContentLength(instance.contentLength());
      setPubId(instance.pubId());
      Optional<String> projectIdOptional = instance.projectId();
      if (projectIdOptional.isPresent()) {
        setProjectId(projectIdOptional);
      }
      setReceivedAt(instance.receivedAt());
      Optional<Instant> deletedAtOptional = instance.deletedAt();
      if (deletedAtOptional.isPresent()) {
        setDeletedAt(deletedAtOptional);
      }
      Optional<Instant> abandonedAtOptional = instance.abandonedAt();
      if (abandonedAtOptional.isPresent()) {
        setAbandonedAt(abandonedAtOptional);
      }
      setProducer(instance.producer());
      Optional<String> providedBuildIdOptional = instance.providedBuildId();
      if (providedBuildIdOptional.isPresent()) {
        setProvidedBuildId(providedBuildIdOptional);
      }
      Optional<SerializationVersion> formatOptional = instance.format();
      if (formatOptional.isPresent()) {
        setFormat(formatOptional);
      }
      setPublisherSupplier(instance.content());
      Optional<ClientAddress> senderAddressOptional = instance.senderAddress();
      if (senderAddressOptional.isPresent()) {
        setSenderAddress(senderAddressOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link CopyEntry#contentLength() contentLength} attribute.
     * @param contentLength The value for contentLength 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(
        value = "contentLength",
        required = true)
    @CanIgnoreReturnValue 
    public final Builder setContentLength(long contentLength) {
      this.contentLength = contentLength;
      initBits &= ~INIT_BIT_CONTENT_LENGTH;
      return this;
    }

    /**
     * Initializes the value for the {@link CopyEntry#pubId() pubId} attribute.
     * @param pubId The value for pubId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(
        value = "pubId",
        required = true)
    @CanIgnoreReturnValue 
    public final Builder setPubId(long pubId) {
      this.pubId = pubId;
      initBits &= ~INIT_BIT_PUB_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link CopyEntry#projectId() projectId} to projectId.
     * @param projectId The value for projectId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setProjectId(String projectId) {
      this.projectId = Objects.requireNonNull(projectId, "projectId");
  
      return this;
    }

    /**
     * Initializes the optional value {@link CopyEntry#projectId() projectId} to projectId.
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
     * Initializes the value for the {@link CopyEntry#receivedAt() receivedAt} attribute.
     * @param receivedAt The value for receivedAt 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(
        value = "receivedAt",
        required = true)
    @CanIgnoreReturnValue 
    public final Builder setReceivedAt(Instant receivedAt) {
      this.receivedAt = Objects.requireNonNull(receivedAt, "receivedAt");
      initBits &= ~INIT_BIT_RECEIVED_AT;
      return this;
    }

    /**
     * Initializes the optional value {@link CopyEntry#deletedAt() deletedAt} to deletedAt.
     * @param deletedAt The value for deletedAt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDeletedAt(Instant deletedAt) {
      this.deletedAt = Objects.requireNonNull(deletedAt, "deletedAt");
  
      return this;
    }

    /**
     * Initializes the optional value {@link CopyEntry#deletedAt() deletedAt} to deletedAt.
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
     * Initializes the optional value {@link CopyEntry#abandonedAt() abandonedAt} to abandonedAt.
     * @param abandonedAt The value for abandonedAt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setAbandonedAt(Instant abandonedAt) {
      this.abandonedAt = Objects.requireNonNull(abandonedAt, "abandonedAt");
  
      return this;
    }

    /**
     * Initializes the optional value {@link CopyEntry#abandonedAt() abandonedAt} to abandonedAt.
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
     * Initializes the value for the {@link CopyEntry#producer() producer} attribute.
     * @param producer The value for producer 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(
        value = "producer",
        required = true)
    @CanIgnoreReturnValue 
    public final Builder setProducer(BuildAgentToolVersion producer) {
      this.producer = Objects.requireNonNull(producer, "producer");
      initBits &= ~INIT_BIT_PRODUCER;
      return this;
    }

    /**
     * Initializes the optional value {@link CopyEntry#providedBuildId() providedBuildId} to providedBuildId.
     * @param providedBuildId The value for providedBuildId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setProvidedBuildId(String providedBuildId) {
      this.providedBuildId = Objects.requireNonNull(providedBuildId, "providedBuildId");
  
      return this;
    }

    /**
     * Initializes the optional value {@link CopyEntry#providedBuildId() providedBuildId} to providedBuildId.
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
     * Initializes the optional value {@link CopyEntry#format() format} to format.
     * @param format The value for format
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setFormat(SerializationVersion format) {
      this.format = Objects.requireNonNull(format, "format");
  
      return this;
    }

    /**
     * Initializes the optional value {@link CopyEntry#format() format} to format.
     * @param format The value for format
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("format")
    @CanIgnoreReturnValue 
    public final Builder setFormat(Optional<? extends SerializationVersion> format) {
      this.format = format.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link CopyEntry#content() publisherSupplier} attribute.
     * @param publisherSupplier The value for publisherSupplier 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(
        value = "publisherSupplier",
        required = true)
    @CanIgnoreReturnValue 
    public final Builder setPublisherSupplier(Supplier<Publisher<? extends ByteBuf>> publisherSupplier) {
      this.publisherSupplier = Objects.requireNonNull(publisherSupplier, "publisherSupplier");
      initBits &= ~INIT_BIT_PUBLISHER_SUPPLIER;
      return this;
    }

    /**
     * Initializes the optional value {@link CopyEntry#senderAddress() senderAddress} to senderAddress.
     * @param senderAddress The value for senderAddress
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setSenderAddress(ClientAddress senderAddress) {
      this.senderAddress = Objects.requireNonNull(senderAddress, "senderAddress");
  
      return this;
    }

    /**
     * Initializes the optional value {@link CopyEntry#senderAddress() senderAddress} to senderAddress.
     * @param senderAddress The value for senderAddress
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("senderAddress")
    @CanIgnoreReturnValue 
    public final Builder setSenderAddress(Optional<? extends ClientAddress> senderAddress) {
      this.senderAddress = senderAddress.orElse(null);
      return this;
    }

    /** Resets the builder to its initial and empty state. */
    @CanIgnoreReturnValue public Builder clear() {
      initBits = 0x1fL;
      contentLength = 0L;
      pubId = 0L;
      projectId = null;
      receivedAt = null;
      deletedAt = null;
      abandonedAt = null;
      producer = null;
      providedBuildId = null;
      format = null;
      publisherSupplier = null;
      senderAddress = null;
      return this;
    }

    /**
     * Builds a new {@link ScanCopyInRequest ScanCopyInRequest}.
     * @return An immutable instance of ScanCopyInRequest
     * @throws java.lang.IllegalStateException if any required attributes are missing
     * @throws java.lang.IllegalArgumentException if the instance does not comply to the
     *         {@link ScanCopyInRequest validation rules}
     */
    public ScanCopyInRequest build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ScanCopyInRequest.validated(new ScanCopyInRequest(
          contentLength,
          pubId,
          projectId,
          receivedAt,
          deletedAt,
          abandonedAt,
          producer,
          providedBuildId,
          format,
          publisherSupplier,
          senderAddress));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CONTENT_LENGTH) != 0) attributes.add("contentLength");
      if ((initBits & INIT_BIT_PUB_ID) != 0) attributes.add("pubId");
      if ((initBits & INIT_BIT_RECEIVED_AT) != 0) attributes.add("receivedAt");
      if ((initBits & INIT_BIT_PRODUCER) != 0) attributes.add("producer");
      if ((initBits & INIT_BIT_PUBLISHER_SUPPLIER) != 0) attributes.add("publisherSupplier");
      return "Cannot build ScanCopyInRequest, some of required attributes are not set " + attributes;
    }


    private static final long INIT_BIT_PUBLISHER_SUPPLIER = 0x10L;

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }
}
