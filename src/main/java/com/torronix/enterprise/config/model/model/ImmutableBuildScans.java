package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Build scan settings.
 */
@Generated(from = "BuildScans", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable()
@SuppressFBWarnings
public final class ImmutableBuildScans implements BuildScans {
  private final @Nullable Integer keepDays;
  private final ImmutableDiskSpaceMonitoring diskSpaceMonitoringValue;
  private final @Nullable BuildScansStorageType incomingStorageType;

  private ImmutableBuildScans() {
    this.keepDays = null;
    this.incomingStorageType = null;
    this.diskSpaceMonitoringValue = toDiskSpaceMonitoring(BuildScans.super.getDiskSpaceMonitoring());
  }

  private ImmutableBuildScans(ImmutableBuildScans.Builder builder) {
    this.keepDays = builder.keepDays;
    this.incomingStorageType = builder.incomingStorageType;
    this.diskSpaceMonitoringValue = builder.diskSpaceMonitoringBuilder != null
        ? buildDiskSpaceMonitoring(builder.diskSpaceMonitoringBuilder)
        : toDiskSpaceMonitoring(BuildScans.super.getDiskSpaceMonitoring());
  }

  private ImmutableBuildScans(
      @Nullable Integer keepDays,
      ImmutableDiskSpaceMonitoring diskSpaceMonitoringValue,
      @Nullable BuildScansStorageType incomingStorageType) {
    this.keepDays = keepDays;
    this.diskSpaceMonitoringValue = diskSpaceMonitoringValue;
    this.incomingStorageType = incomingStorageType;
  }

  /**
   * The number of days to keep scans for.
   * @return The value of the {@code keepDays} attribute
   */
  @JsonProperty("keepDays")
  @Override
  public Optional<Integer> getKeepDays() {
    return Optional.ofNullable(keepDays);
  }

  /**
   * Disk space monitoring.
   * @return The value of the {@code diskSpaceMonitoringValue} attribute
   */
  @JsonIgnore
  public ImmutableDiskSpaceMonitoring getDiskSpaceMonitoringValue() {
    return diskSpaceMonitoringValue;
  }

  /**
   * The type of storage to store incoming build scans in.
   * @return The value of the {@code incomingStorageType} attribute
   */
  @JsonProperty("incomingStorageType")
  @Override
  public Optional<BuildScansStorageType> getIncomingStorageType() {
    return Optional.ofNullable(incomingStorageType);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link BuildScans#getKeepDays() keepDays} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for keepDays
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildScans withKeepDays(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.keepDays, newValue)) return this;
    return validate(new ImmutableBuildScans(newValue, this.diskSpaceMonitoringValue, this.incomingStorageType));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BuildScans#getKeepDays() keepDays} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for keepDays
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildScans withKeepDays(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.keepDays, value)) return this;
    return validate(new ImmutableBuildScans(value, this.diskSpaceMonitoringValue, this.incomingStorageType));
  }

  /**
   * Copy the current immutable object by replacing the {@link BuildScans#getDiskSpaceMonitoring() diskSpaceMonitoring} attribute with the specified value.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for diskSpaceMonitoringValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildScans withDiskSpaceMonitoring(DiskSpaceMonitoring value) {
    if (this.diskSpaceMonitoringValue == value) return this;
    ImmutableDiskSpaceMonitoring newValue = ImmutableDiskSpaceMonitoring.builder().mergeFrom(value).build();
    return validate(new ImmutableBuildScans(this.keepDays, newValue, this.incomingStorageType));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link BuildScans#getIncomingStorageType() incomingStorageType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for incomingStorageType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBuildScans withIncomingStorageType(BuildScansStorageType value) {
    @Nullable BuildScansStorageType newValue = Objects.requireNonNull(value, "incomingStorageType");
    if (this.incomingStorageType == newValue) return this;
    return validate(new ImmutableBuildScans(this.keepDays, this.diskSpaceMonitoringValue, newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BuildScans#getIncomingStorageType() incomingStorageType} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for incomingStorageType
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildScans withIncomingStorageType(Optional<? extends BuildScansStorageType> optional) {
    @Nullable BuildScansStorageType value = optional.orElse(null);
    if (this.incomingStorageType == value) return this;
    return validate(new ImmutableBuildScans(this.keepDays, this.diskSpaceMonitoringValue, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBuildScans} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBuildScans
        && equalTo((ImmutableBuildScans) another);
  }

  private boolean equalTo(ImmutableBuildScans another) {
    return Objects.equals(keepDays, another.keepDays)
        && diskSpaceMonitoringValue.equals(another.diskSpaceMonitoringValue)
        && Objects.equals(incomingStorageType, another.incomingStorageType);
  }

  /**
   * Computes a hash code from attributes: {@code keepDays}, {@code diskSpaceMonitoringValue}, {@code incomingStorageType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(keepDays);
    h += (h << 5) + diskSpaceMonitoringValue.hashCode();
    h += (h << 5) + Objects.hashCode(incomingStorageType);
    return h;
  }

  /**
   * Prints the immutable value {@code BuildScans} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BuildScans")
        .omitNullValues()
        .add("keepDays", keepDays)
        .add("diskSpaceMonitoring", diskSpaceMonitoringValue)
        .add("incomingStorageType", incomingStorageType)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "BuildScans", generator = "Immutables")
  static final class JsonBuildScans implements BuildScans {
    @JsonIgnore @Nullable Optional<Integer> keepDays = Optional.empty();
    @JsonIgnore @Nullable DiskSpaceMonitoring diskSpaceMonitoring;
    @JsonIgnore @Nullable Optional<BuildScansStorageType> incomingStorageType = Optional.empty();

    @JsonProperty("keepDays")
    public void setKeepDays(Optional<Integer> keepDays) {
      this.keepDays = keepDays;
    }

    @JsonProperty("diskSpaceMonitoring")
    public void setDiskSpaceMonitoring(DiskSpaceMonitoring diskSpaceMonitoring) {
      this.diskSpaceMonitoring = diskSpaceMonitoring;
    }

    @JsonProperty("incomingStorageType")
    public void setIncomingStorageType(Optional<BuildScansStorageType> incomingStorageType) {
      this.incomingStorageType = incomingStorageType;
    }

    @Override
    public Optional<Integer> getKeepDays() { throw new UnsupportedOperationException(); }

    @Override
    public DiskSpaceMonitoring getDiskSpaceMonitoring() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<BuildScansStorageType> getIncomingStorageType() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableBuildScans fromJson(JsonBuildScans json) {
    ImmutableBuildScans.Builder builder = ImmutableBuildScans.builder();
    if (json.keepDays != null) {
      builder.setKeepDays(json.keepDays);
    }
    if (json.diskSpaceMonitoring != null) {
      builder.setDiskSpaceMonitoring(json.diskSpaceMonitoring);
    }
    if (json.incomingStorageType != null) {
      builder.setIncomingStorageType(json.incomingStorageType);
    }
    return builder.build();
  }

  private static final ImmutableBuildScans DEFAULT_INSTANCE = validate(new ImmutableBuildScans());

  /**
   * Immutable object {@code ImmutableBuildScans} hold default attribute values
   * @return default instance
   */
  public static ImmutableBuildScans defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static ImmutableBuildScans validate(ImmutableBuildScans instance) {
    if (DEFAULT_INSTANCE != null
        && DEFAULT_INSTANCE.equalTo(instance)) {
      return DEFAULT_INSTANCE;
    }
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link BuildScans} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BuildScans instance
   */
  public static ImmutableBuildScans copyOf(BuildScans instance) {
    if (instance instanceof ImmutableBuildScans) {
      return (ImmutableBuildScans) instance;
    }
    return ImmutableBuildScans.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBuildScans ImmutableBuildScans}.
   * @return A new ImmutableBuildScans builder
   */
  public static ImmutableBuildScans.Builder builder() {
    return new ImmutableBuildScans.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBuildScans ImmutableBuildScans}.
   * Builder is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.
   */
  @Generated(from = "BuildScans", generator = "Immutables")
  public static final class Builder implements BuildScans.Builder {
    private @Nullable Integer keepDays;
    private @Nullable ImmutableDiskSpaceMonitoring.Builder diskSpaceMonitoringBuilder;
    private @Nullable BuildScansStorageType incomingStorageType;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BuildScans} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(BuildScans instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<Integer> keepDaysValue = instance.getKeepDays();
      if (keepDaysValue.isPresent()) {
        setKeepDays(keepDaysValue);
      }
      setDiskSpaceMonitoring(instance.getDiskSpaceMonitoring());
      Optional<BuildScansStorageType> incomingStorageTypeValue = instance.getIncomingStorageType();
      if (incomingStorageTypeValue.isPresent()) {
        setIncomingStorageType(incomingStorageTypeValue);
      }
      return this;
    }

    /**
     * Initializes the optional value {@link BuildScans#getKeepDays() keepDays} to keepDays.
     * @param keepDays The value for keepDays
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setKeepDays(int keepDays) {
      this.keepDays = keepDays;
      return this;
    }

    /**
     * Initializes the optional value {@link BuildScans#getKeepDays() keepDays} to keepDays.
     * @param keepDays The value for keepDays
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("keepDays")
    @CanIgnoreReturnValue 
    public final Builder setKeepDays(Optional<Integer> keepDays) {
      this.keepDays = keepDays.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link BuildScans#getDiskSpaceMonitoring() diskSpaceMonitoring} attribute.
     * @param diskSpaceMonitoring The value for diskSpaceMonitoring 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("diskSpaceMonitoring")
    @CanIgnoreReturnValue 
    public final Builder setDiskSpaceMonitoring(DiskSpaceMonitoring diskSpaceMonitoring) {
      this.diskSpaceMonitoringBuilder = ImmutableDiskSpaceMonitoring.builder().mergeFrom(toDiskSpaceMonitoring(diskSpaceMonitoring));
      return this;
    }

    @JsonProperty("diskSpaceMonitoring")
    public final Builder configureDiskSpaceMonitoring(Consumer<ImmutableDiskSpaceMonitoring.Builder> configurator) {
      if (this.diskSpaceMonitoringBuilder == null) {
        this.diskSpaceMonitoringBuilder = ImmutableDiskSpaceMonitoring.builder();
      }
      configurator.accept(this.diskSpaceMonitoringBuilder);
      return this;
    }

    @JsonProperty("diskSpaceMonitoring")
    public final ImmutableDiskSpaceMonitoring.Builder getDiskSpaceMonitoringBuilder() {
      if (this.diskSpaceMonitoringBuilder == null) {
        this.diskSpaceMonitoringBuilder = ImmutableDiskSpaceMonitoring.builder();
      }
      return this.diskSpaceMonitoringBuilder;
    }

    @JsonProperty("diskSpaceMonitoring")
    @CanIgnoreReturnValue 
    public final Builder setDiskSpaceMonitoringBuilder(ImmutableDiskSpaceMonitoring.Builder diskSpaceMonitoringBuilder) {
      this.diskSpaceMonitoringBuilder = diskSpaceMonitoringBuilder;
      return this;
    }

    /**
     * Initializes the optional value {@link BuildScans#getIncomingStorageType() incomingStorageType} to incomingStorageType.
     * @param incomingStorageType The value for incomingStorageType
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setIncomingStorageType(BuildScansStorageType incomingStorageType) {
      this.incomingStorageType = Objects.requireNonNull(incomingStorageType, "incomingStorageType");
      return this;
    }

    /**
     * Initializes the optional value {@link BuildScans#getIncomingStorageType() incomingStorageType} to incomingStorageType.
     * @param incomingStorageType The value for incomingStorageType
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("incomingStorageType")
    @CanIgnoreReturnValue 
    public final Builder setIncomingStorageType(Optional<? extends BuildScansStorageType> incomingStorageType) {
      this.incomingStorageType = incomingStorageType.orElse(null);
      return this;
    }

    /**
     * Clears the value of all attributes of {@code this} builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      keepDays = null;
      diskSpaceMonitoringBuilder = null;
      incomingStorageType = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBuildScans ImmutableBuildScans}.
     * @return An immutable instance of BuildScans
     */
    public ImmutableBuildScans build() {
      return ImmutableBuildScans.validate(new ImmutableBuildScans(this));
    }

    @Nullable
    private static ImmutableDiskSpaceMonitoring buildDiskSpaceMonitoring(@Nullable ImmutableDiskSpaceMonitoring.Builder diskSpaceMonitoringBuilder) {
      return diskSpaceMonitoringBuilder == null ? null : diskSpaceMonitoringBuilder.build();
    }

    @Nullable
    private static ImmutableDiskSpaceMonitoring toDiskSpaceMonitoring(@Nullable DiskSpaceMonitoring value) {
      return value == null ? null : ImmutableDiskSpaceMonitoring.builder().mergeFrom(value).build();
    }

    @Nullable
    private static ImmutableDiskSpaceMonitoring.Builder toDiskSpaceMonitoringBuilder(@Nullable DiskSpaceMonitoring value) {
      return value == null ? null : ImmutableDiskSpaceMonitoring.builder().mergeFrom(value);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  @Nullable
  private static ImmutableDiskSpaceMonitoring buildDiskSpaceMonitoring(@Nullable ImmutableDiskSpaceMonitoring.Builder diskSpaceMonitoringBuilder) {
    return diskSpaceMonitoringBuilder == null ? null : diskSpaceMonitoringBuilder.build();
  }

  @Nullable
  private static ImmutableDiskSpaceMonitoring toDiskSpaceMonitoring(@Nullable DiskSpaceMonitoring value) {
    return value == null ? null : ImmutableDiskSpaceMonitoring.builder().mergeFrom(value).build();
  }

  @Nullable
  private static ImmutableDiskSpaceMonitoring.Builder toDiskSpaceMonitoringBuilder(@Nullable DiskSpaceMonitoring value) {
    return value == null ? null : ImmutableDiskSpaceMonitoring.builder().mergeFrom(value);
  }

  @Override
  @JsonProperty("diskSpaceMonitoring")
  public DiskSpaceMonitoring getDiskSpaceMonitoring() {
    return getDiskSpaceMonitoringValue();
  }
}
