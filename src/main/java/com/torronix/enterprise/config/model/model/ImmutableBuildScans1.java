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
 * Settings for build scan retention.
 */
@Generated(from = "BuildScans_1", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable()
@SuppressFBWarnings
public final class ImmutableBuildScans1 implements BuildScans1 {
  private final @Nullable Integer keepDays;
  private final ImmutableDiskSpaceMonitoring diskSpaceMonitoringValue;

  private ImmutableBuildScans1() {
    this.keepDays = null;
    this.diskSpaceMonitoringValue = toDiskSpaceMonitoring(BuildScans1.super.getDiskSpaceMonitoring());
  }

  private ImmutableBuildScans1(ImmutableBuildScans1.Builder builder) {
    this.keepDays = builder.keepDays;
    this.diskSpaceMonitoringValue = builder.diskSpaceMonitoringBuilder != null
        ? buildDiskSpaceMonitoring(builder.diskSpaceMonitoringBuilder)
        : toDiskSpaceMonitoring(BuildScans1.super.getDiskSpaceMonitoring());
  }

  private ImmutableBuildScans1(
      @Nullable Integer keepDays,
      ImmutableDiskSpaceMonitoring diskSpaceMonitoringValue) {
    this.keepDays = keepDays;
    this.diskSpaceMonitoringValue = diskSpaceMonitoringValue;
  }

  /**
   * The number of days to keep build scans for.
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
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link BuildScans1#getKeepDays() keepDays} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for keepDays
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildScans1 withKeepDays(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.keepDays, newValue)) return this;
    return validate(new ImmutableBuildScans1(newValue, this.diskSpaceMonitoringValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link BuildScans1#getKeepDays() keepDays} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for keepDays
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildScans1 withKeepDays(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.keepDays, value)) return this;
    return validate(new ImmutableBuildScans1(value, this.diskSpaceMonitoringValue));
  }

  /**
   * Copy the current immutable object by replacing the {@link BuildScans1#getDiskSpaceMonitoring() diskSpaceMonitoring} attribute with the specified value.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for diskSpaceMonitoringValue
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBuildScans1 withDiskSpaceMonitoring(DiskSpaceMonitoring value) {
    if (this.diskSpaceMonitoringValue == value) return this;
    ImmutableDiskSpaceMonitoring newValue = ImmutableDiskSpaceMonitoring.builder().mergeFrom(value).build();
    return validate(new ImmutableBuildScans1(this.keepDays, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBuildScans1} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBuildScans1
        && equalTo((ImmutableBuildScans1) another);
  }

  private boolean equalTo(ImmutableBuildScans1 another) {
    return Objects.equals(keepDays, another.keepDays)
        && diskSpaceMonitoringValue.equals(another.diskSpaceMonitoringValue);
  }

  /**
   * Computes a hash code from attributes: {@code keepDays}, {@code diskSpaceMonitoringValue}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(keepDays);
    h += (h << 5) + diskSpaceMonitoringValue.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code BuildScans1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BuildScans1")
        .omitNullValues()
        .add("keepDays", keepDays)
        .add("diskSpaceMonitoring", diskSpaceMonitoringValue)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "BuildScans_1", generator = "Immutables")
  static final class JsonBuildScans1 implements BuildScans1 {
    @JsonIgnore @Nullable Optional<Integer> keepDays = Optional.empty();
    @JsonIgnore @Nullable DiskSpaceMonitoring diskSpaceMonitoring;

    @JsonProperty("keepDays")
    public void setKeepDays(Optional<Integer> keepDays) {
      this.keepDays = keepDays;
    }

    @JsonProperty("diskSpaceMonitoring")
    public void setDiskSpaceMonitoring(DiskSpaceMonitoring diskSpaceMonitoring) {
      this.diskSpaceMonitoring = diskSpaceMonitoring;
    }

    @Override
    public Optional<Integer> getKeepDays() { throw new UnsupportedOperationException(); }

    @Override
    public DiskSpaceMonitoring getDiskSpaceMonitoring() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableBuildScans1 fromJson(JsonBuildScans1 json) {
    ImmutableBuildScans1.Builder builder = ImmutableBuildScans1.builder();
    if (json.keepDays != null) {
      builder.setKeepDays(json.keepDays);
    }
    if (json.diskSpaceMonitoring != null) {
      builder.setDiskSpaceMonitoring(json.diskSpaceMonitoring);
    }
    return builder.build();
  }

  private static final ImmutableBuildScans1 DEFAULT_INSTANCE = validate(new ImmutableBuildScans1());

  /**
   * Immutable object {@code ImmutableBuildScans1} hold default attribute values
   * @return default instance
   */
  public static ImmutableBuildScans1 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static ImmutableBuildScans1 validate(ImmutableBuildScans1 instance) {
    if (DEFAULT_INSTANCE != null
        && DEFAULT_INSTANCE.equalTo(instance)) {
      return DEFAULT_INSTANCE;
    }
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link BuildScans1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BuildScans1 instance
   */
  public static ImmutableBuildScans1 copyOf(BuildScans1 instance) {
    if (instance instanceof ImmutableBuildScans1) {
      return (ImmutableBuildScans1) instance;
    }
    return ImmutableBuildScans1.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBuildScans1 ImmutableBuildScans1}.
   * @return A new ImmutableBuildScans1 builder
   */
  public static ImmutableBuildScans1.Builder builder() {
    return new ImmutableBuildScans1.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBuildScans1 ImmutableBuildScans1}.
   * Builder is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.
   */
  @Generated(from = "BuildScans_1", generator = "Immutables")
  public static final class Builder implements BuildScans1.Builder {
    private @Nullable Integer keepDays;
    private @Nullable ImmutableDiskSpaceMonitoring.Builder diskSpaceMonitoringBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BuildScans1} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(BuildScans1 instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<Integer> keepDaysValue = instance.getKeepDays();
      if (keepDaysValue.isPresent()) {
        setKeepDays(keepDaysValue);
      }
      setDiskSpaceMonitoring(instance.getDiskSpaceMonitoring());
      return this;
    }

    /**
     * Initializes the optional value {@link BuildScans1#getKeepDays() keepDays} to keepDays.
     * @param keepDays The value for keepDays
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setKeepDays(int keepDays) {
      this.keepDays = keepDays;
      return this;
    }

    /**
     * Initializes the optional value {@link BuildScans1#getKeepDays() keepDays} to keepDays.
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
     * Initializes the value for the {@link BuildScans1#getDiskSpaceMonitoring() diskSpaceMonitoring} attribute.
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
     * Clears the value of all attributes of {@code this} builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      keepDays = null;
      diskSpaceMonitoringBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBuildScans1 ImmutableBuildScans1}.
     * @return An immutable instance of BuildScans1
     */
    public ImmutableBuildScans1 build() {
      return ImmutableBuildScans1.validate(new ImmutableBuildScans1(this));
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
