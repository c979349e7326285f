package com.torronix.enterprise.objectstorage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ObjectStoreWriteMetadata}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableObjectStoreWriteMetadata.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "ObjectStoreWriteMetadata", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableObjectStoreWriteMetadata
    implements ObjectStoreWriteMetadata {
  private final @Nullable String contentType;

  private ImmutableObjectStoreWriteMetadata() {
    this.contentType = null;
  }

  private ImmutableObjectStoreWriteMetadata(@Nullable String contentType) {
    this.contentType = contentType;
  }

  /**
   * @return The value of the {@code contentType} attribute
   */
  @JsonProperty("contentType")
  @Override
  public Optional<String> getContentType() {
    return Optional.ofNullable(contentType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ObjectStoreWriteMetadata#getContentType() contentType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for contentType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableObjectStoreWriteMetadata withContentType(String value) {
    String newValue = Objects.requireNonNull(value, "contentType");
    if (Objects.equals(this.contentType, newValue)) return this;
    return validate(new ImmutableObjectStoreWriteMetadata(newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ObjectStoreWriteMetadata#getContentType() contentType} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for contentType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableObjectStoreWriteMetadata withContentType(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.contentType, value)) return this;
    return validate(new ImmutableObjectStoreWriteMetadata(value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableObjectStoreWriteMetadata} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableObjectStoreWriteMetadata
        && equalTo((ImmutableObjectStoreWriteMetadata) another);
  }

  private boolean equalTo(ImmutableObjectStoreWriteMetadata another) {
    return Objects.equals(contentType, another.contentType);
  }

  /**
   * Computes a hash code from attributes: {@code contentType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(contentType);
    return h;
  }

  /**
   * Prints the immutable value {@code ObjectStoreWriteMetadata} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ObjectStoreWriteMetadata")
        .omitNullValues()
        .add("contentType", contentType)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "ObjectStoreWriteMetadata", generator = "Immutables")
  static final class ObjectStoreWriteMetadataJson
    implements ObjectStoreWriteMetadata {
    @JsonIgnore @Nullable Optional<String> contentType = Optional.empty();

    @JsonProperty("contentType")
    public void setContentType(Optional<String> contentType) {
      this.contentType = contentType;
    }

    @Override
    public Optional<String> getContentType() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableObjectStoreWriteMetadata fromJson(ObjectStoreWriteMetadataJson json) {
    ImmutableObjectStoreWriteMetadata.Builder builder = ImmutableObjectStoreWriteMetadata.builder();
    if (json.contentType != null) {
      builder.setContentType(json.contentType);
    }
    return builder.build();
  }

  private static final ImmutableObjectStoreWriteMetadata EMPTY = validate(new ImmutableObjectStoreWriteMetadata());

  /**
   * Returns an empty value. An empty value is equal to a value constructed with a builder that has no attributes set.
   * @return An empty value
   */
  public static ImmutableObjectStoreWriteMetadata empty() {
    return EMPTY;
  }

  private static ImmutableObjectStoreWriteMetadata validate(ImmutableObjectStoreWriteMetadata instance) {
    return (EMPTY != null && EMPTY.equalTo(instance)) ? EMPTY : instance;
  }

  /**
   * Creates an immutable copy of a {@link ObjectStoreWriteMetadata} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ObjectStoreWriteMetadata instance
   */
  public static ImmutableObjectStoreWriteMetadata copyOf(ObjectStoreWriteMetadata instance) {
    if (instance instanceof ImmutableObjectStoreWriteMetadata) {
      return (ImmutableObjectStoreWriteMetadata) instance;
    }
    return ImmutableObjectStoreWriteMetadata.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableObjectStoreWriteMetadata ImmutableObjectStoreWriteMetadata}.
   * <pre>
   * ImmutableObjectStoreWriteMetadata.builder()
   *    .setContentType(String) // optional {@link ObjectStoreWriteMetadata#getContentType() contentType}
   *    .build();
   * </pre>
   * @return A new ImmutableObjectStoreWriteMetadata builder
   */
  public static ImmutableObjectStoreWriteMetadata.Builder builder() {
    return new ImmutableObjectStoreWriteMetadata.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableObjectStoreWriteMetadata ImmutableObjectStoreWriteMetadata}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ObjectStoreWriteMetadata", generator = "Immutables")
  public static final class Builder implements ObjectStoreWriteMetadata.Builder {
    private @Nullable String contentType;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ObjectStoreWriteMetadata} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableObjectStoreWriteMetadata.Builder from(ObjectStoreWriteMetadata instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> contentTypeOptional = instance.getContentType();
      if (contentTypeOptional.isPresent()) {
        setContentType(contentTypeOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link ObjectStoreWriteMetadata#getContentType() contentType} attribute.
     * @param contentType The value for contentType 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableObjectStoreWriteMetadata.Builder setContentType(String contentType) {
      this.contentType = Objects.requireNonNull(contentType, "contentType");
      return this;
    }

    /**
     * Initializes the optional value {@link ObjectStoreWriteMetadata#getContentType() contentType} to contentType.
     * @param contentType The value for contentType
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("contentType")
    @CanIgnoreReturnValue
    public final ImmutableObjectStoreWriteMetadata.Builder setContentType(Optional<String> contentType) {
      this.contentType = contentType.orElse(null);
      return this;
    }

    /**
     * Clears the value of all attributes of this builder allowing reuse.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public ImmutableObjectStoreWriteMetadata.Builder clear() {
      this.contentType = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableObjectStoreWriteMetadata ImmutableObjectStoreWriteMetadata}.
     * @return An immutable instance of ObjectStoreWriteMetadata
     */
    public ImmutableObjectStoreWriteMetadata build() {
      return ImmutableObjectStoreWriteMetadata.validate(new ImmutableObjectStoreWriteMetadata(contentType));
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }
}
