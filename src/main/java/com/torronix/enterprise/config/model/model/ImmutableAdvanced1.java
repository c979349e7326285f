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
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "Advanced_1", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableAdvanced1 implements Advanced_1 {
  private final ImmutableJvmOptions2 jvmOptions;

  private static final ImmutableAdvanced1 DEFAULT = canonicalize(new ImmutableAdvanced1());

  private ImmutableAdvanced1() {
    this.jvmOptions = toJvmOptionsHolder(Advanced_1.super.getJvmOptions());
  }

  private ImmutableAdvanced1(Advanced1Builder builder) {
    this.jvmOptions = builder.jvmOptionsBuilder != null ? buildJvmOptions(builder.jvmOptionsBuilder) : toJvmOptionsHolder(Advanced_1.super.getJvmOptions());
  }

  private ImmutableAdvanced1(ImmutableJvmOptions2 jvmOptions) {
    this.jvmOptions = jvmOptions;
  }

  /**
   * Returns the stored jvmOptions value.
   * 
   * @return The value of the {@code jvmOptions} attribute
   */
  @JsonProperty("jvmOptions")
  public ImmutableJvmOptions2 jvmOptionsValue() {
    return jvmOptions;
  }

  /**
   * Copy the current immutable object with an updated value for the {@link #getJvmOptions jvmOptions} attribute.
   * A reference check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jvmOptions
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAdvanced1 withJvmOptions(JvmOptions_1 value) {
    if (this.jvmOptions == value) return this;
    ImmutableJvmOptions2 newValue = ImmutableJvmOptions2.builder().from(value).build();
    return canonicalize(new ImmutableAdvanced1(newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAdvanced1} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAdvanced1
        && sameOptions((ImmutableAdvanced1) another);
  }

  private boolean sameOptions(ImmutableAdvanced1 another) {
    return this.jvmOptions.equals(another.jvmOptions);
  }

  /**
   * Computes a hash code from attributes: {@code jvmOptions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + jvmOptions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Advanced_1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Advanced_1")
        .omitNullValues()
        .add("jvmOptions", jvmOptions)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAdvanced1 fromJson(Advanced1JsonDelegate json) {
    Advanced1Builder builder = builder();
    if (json.jsonJvmOptions != null) {
      builder.setJvmOptionsValue(json.jsonJvmOptions);
    }
    return builder.build();
  }

  public static ImmutableAdvanced1 getDefault() {
    return DEFAULT;
  }

  private static ImmutableAdvanced1 canonicalize(ImmutableAdvanced1 instance) {
    return (DEFAULT != null && DEFAULT.sameOptions(instance)
        ? DEFAULT
        : instance);
  }

  /**
   * Creates an immutable copy of a {@link Advanced_1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Advanced_1 instance
   */
  public static ImmutableAdvanced1 of(Advanced_1 instance) {
    if (instance instanceof ImmutableAdvanced1) {
      return (ImmutableAdvanced1) instance;
    }
    return ImmutableAdvanced1.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAdvanced1 Advanced_1}.
   * @return A new Advanced_1 builder
   */
  public static Advanced1Builder builder() {
    return new Advanced1Builder();
  }

  @Nullable
  private static ImmutableJvmOptions2 buildJvmOptions(
      @Nullable ImmutableJvmOptions2.JvmOptionsBuilder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableJvmOptions2 toJvmOptionsHolder(@Nullable JvmOptions_1 value) {
    return value == null ? null : ImmutableJvmOptions2.builder().from(value).build();
  }

  @Nullable
  private static ImmutableJvmOptions2.JvmOptionsBuilder toBuilderOrNull(@Nullable JvmOptions_1 value) {
    return value == null ? null : ImmutableJvmOptions2.builder().from(value);
  }

  /**
   * Returns the jvmOptions attribute.
   * 
   * @return The value of the {@code jvmOptions} attribute
   */
  @JsonProperty("jvmOptions")
  @Override
  public JvmOptions_1 getJvmOptions() {
    return jvmOptionsValue();
  }

  /**
   * Builds instances of type {@link ImmutableAdvanced1 Advanced_1}.
   * Initialize attributes and then invoke the {@link #buildOptions()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Advanced_1", generator = "Immutables")
  public static final class Advanced1Builder
      implements Advanced_1.Builder {
    @Nullable
    private ImmutableJvmOptions2.JvmOptionsBuilder jvmOptionsBuilder;

    private Advanced1Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Advanced_1} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Advanced1Builder from(Advanced_1 instance) {
      Objects.requireNonNull(instance, "instance");
      setJvmOptionsValue(instance.getJvmOptions());
      return this;
    }

    /**
     * Initializes the {@link Advanced_1#getJvmOptions() jvmOptions} attribute from the given value.
     * @param jvmOptions The value for jvmOptions
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jvmOptions")
    @CanIgnoreReturnValue 
    public final Advanced1Builder setJvmOptionsValue(JvmOptions_1 jvmOptions) {
      this.jvmOptionsBuilder = ImmutableJvmOptions2.builder().from(toJvmOptionsHolderBuilder(jvmOptions));
      return this;
    }

    /**
     * Allows to call the given consumer with a builder for the {@link Advanced_1#getJvmOptions() jvmOptions} attribute
     * to be initialized.
     * @param consumer The consumer invoked with the builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jvmOptions")
    public final Advanced1Builder configureJvmOptions(Consumer<ImmutableJvmOptions2.JvmOptionsBuilder> consumer) {
      if (this.jvmOptionsBuilder == null) {
        this.jvmOptionsBuilder = ImmutableJvmOptions2.builder();
      }
      consumer.accept(this.jvmOptionsBuilder);
      return this;
    }

    /**
     * Returns the builder for the {@link Advanced_1#getJvmOptions() jvmOptions} attribute,
     * creating it if needed.
     * @return the jvmOptions builder
     */
    @JsonProperty("jvmOptions")
    public final ImmutableJvmOptions2.JvmOptionsBuilder jvmOptionsBuilderValue() {
      if (this.jvmOptionsBuilder == null) {
        this.jvmOptionsBuilder = ImmutableJvmOptions2.builder();
      }
      return this.jvmOptionsBuilder;
    }

    @JsonProperty("jvmOptions")
    @CanIgnoreReturnValue 
    public final Advanced1Builder setJvmOptionsBuilder(ImmutableJvmOptions2.JvmOptionsBuilder jvmOptions) {
      this.jvmOptionsBuilder = jvmOptions;
      return this;
    }

    @CanIgnoreReturnValue 
    public Advanced1Builder clearJvmOptions() {
      this.jvmOptionsBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAdvanced1 Advanced_1}.
     * @return An immutable instance of Advanced_1
     */
    public ImmutableAdvanced1 build() {
      return ImmutableAdvanced1.canonicalize(new ImmutableAdvanced1(this));
    }

    @Nullable
    private static ImmutableJvmOptions2 buildOptionsHolder(
        @Nullable ImmutableJvmOptions2.JvmOptionsBuilder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableJvmOptions2 toJvmOptionsHolderBuilder(@Nullable JvmOptions_1 value) {
      return value == null ? null : ImmutableJvmOptions2.builder().from(value).build();
    }

    @Nullable
    private static ImmutableJvmOptions2.JvmOptionsBuilder toBuilderOrNullValue(@Nullable JvmOptions_1 value) {
      return value == null ? null : ImmutableJvmOptions2.builder().from(value);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * Mutable holder filled by Jackson; {@link #fromJson} builds the immutable value from its fields.
   */
  @Generated(from = "Advanced_1", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Advanced1JsonDelegate implements Advanced_1 {
    @JsonIgnore
    @Nullable
    JvmOptions_1 jsonJvmOptions;

    @JsonProperty("jvmOptions")
    public void setJvmOptions(JvmOptions_1 jvmOptions) {
      this.jsonJvmOptions = jvmOptions;
    }

    @Override
    public JvmOptions_1 getJvmOptions() {
      // Never called, delegate is used to build
      throw new UnsupportedOperationException();
    }
  }
}
