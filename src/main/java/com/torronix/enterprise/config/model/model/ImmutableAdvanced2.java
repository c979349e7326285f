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
@Generated(from = "Advanced_2", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableAdvanced2 implements Advanced_2 {
  private final ImmutableJvmOptions jvmOptions;

  private static final ImmutableAdvanced2 DEFAULT = canonicalize(new ImmutableAdvanced2());

  private ImmutableAdvanced2() {
    this.jvmOptions = toJvmOptionsHolder(Advanced_2.super.getJvmOptions());
  }

  private ImmutableAdvanced2(Advanced2Builder builder) {
    this.jvmOptions = builder.jvmOptionsBuilder != null ? buildJvmOptions(builder.jvmOptionsBuilder) : toJvmOptionsHolder(Advanced_2.super.getJvmOptions());
  }

  private ImmutableAdvanced2(ImmutableJvmOptions jvmOptions) {
    this.jvmOptions = jvmOptions;
  }

  /**
   * Returns the stored jvmOptions value.
   * 
   * @return The value of the {@code jvmOptions} attribute
   */
  @JsonProperty("jvmOptions")
  public ImmutableJvmOptions jvmOptionsValue() {
    return jvmOptions;
  }

  /**
   * Copy the current immutable object with an updated value for the {@link #getJvmOptions jvmOptions} attribute.
   * A reference check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jvmOptions
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAdvanced2 withJvmOptions(JvmOptions value) {
    if (this.jvmOptions == value) return this;
    ImmutableJvmOptions newValue = ImmutableJvmOptions.builder().from(value).build();
    return canonicalize(new ImmutableAdvanced2(newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAdvanced2} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAdvanced2
        && sameOptions((ImmutableAdvanced2) another);
  }

  private boolean sameOptions(ImmutableAdvanced2 another) {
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
   * Prints the immutable value {@code Advanced_2} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Advanced_2")
        .omitNullValues()
        .add("jvmOptions", jvmOptions)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAdvanced2 fromJson(Advanced2JsonDelegate json) {
    Advanced2Builder builder = builder();
    if (json.jsonJvmOptions != null) {
      builder.setJvmOptionsValue(json.jsonJvmOptions);
    }
    return builder.build();
  }

  public static ImmutableAdvanced2 getDefault() {
    return DEFAULT;
  }

  private static ImmutableAdvanced2 canonicalize(ImmutableAdvanced2 instance) {
    return (DEFAULT != null && DEFAULT.sameOptions(instance)
        ? DEFAULT
        : instance);
  }

  /**
   * Creates an immutable copy of a {@link Advanced_2} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Advanced_2 instance
   */
  public static ImmutableAdvanced2 of(Advanced_2 instance) {
    if (instance instanceof ImmutableAdvanced2) {
      return (ImmutableAdvanced2) instance;
    }
    return ImmutableAdvanced2.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAdvanced2 Advanced_2}.
   * @return A new Advanced_2 builder
   */
  public static Advanced2Builder builder() {
    return new Advanced2Builder();
  }

  @Nullable
  private static ImmutableJvmOptions buildJvmOptions(
      @Nullable ImmutableJvmOptions.Builder builder) {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static ImmutableJvmOptions toJvmOptionsHolder(@Nullable JvmOptions value) {
    return value == null ? null : ImmutableJvmOptions.builder().from(value).build();
  }

  @Nullable
  private static ImmutableJvmOptions.Builder toBuilderOrNull(@Nullable JvmOptions value) {
    return value == null ? null : ImmutableJvmOptions.builder().from(value);
  }

  /**
   * Returns the jvmOptions attribute.
   * 
   * @return The value of the {@code jvmOptions} attribute
   */
  @JsonProperty("jvmOptions")
  @Override
  public JvmOptions getJvmOptions() {
    return jvmOptionsValue();
  }

  /**
   * Builds instances of type {@link ImmutableAdvanced2 Advanced_2}.
   * Initialize attributes and then invoke the {@link #buildOptions()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Advanced_2", generator = "Immutables")
  public static final class Advanced2Builder
      implements Advanced_2.Builder {
    @Nullable
    private ImmutableJvmOptions.Builder jvmOptionsBuilder;

    private Advanced2Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Advanced_2} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Advanced2Builder from(Advanced_2 instance) {
      Objects.requireNonNull(instance, "instance");
      setJvmOptionsValue(instance.getJvmOptions());
      return this;
    }

    /**
     * Initializes the {@link Advanced_2#getJvmOptions() jvmOptions} attribute from the given value.
     * @param jvmOptions The value for jvmOptions
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jvmOptions")
    @CanIgnoreReturnValue 
    public final Advanced2Builder setJvmOptionsValue(JvmOptions jvmOptions) {
      this.jvmOptionsBuilder = ImmutableJvmOptions.builder().from(toJvmOptionsHolderBuilder(jvmOptions));
      return this;
    }

    /**
     * Allows to call the given consumer with a builder for the {@link Advanced_2#getJvmOptions() jvmOptions} attribute
     * to be initialized.
     * @param consumer The consumer invoked with the builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jvmOptions")
    public final Advanced2Builder configureJvmOptions(Consumer<ImmutableJvmOptions.Builder> consumer) {
      if (this.jvmOptionsBuilder == null) {
        this.jvmOptionsBuilder = ImmutableJvmOptions.builder();
      }
      consumer.accept(this.jvmOptionsBuilder);
      return this;
    }

    /**
     * Returns the builder for the {@link Advanced_2#getJvmOptions() jvmOptions} attribute,
     * creating it if needed.
     * @return the jvmOptions builder
     */
    @JsonProperty("jvmOptions")
    public final ImmutableJvmOptions.Builder jvmOptionsBuilderValue() {
      if (this.jvmOptionsBuilder == null) {
        this.jvmOptionsBuilder = ImmutableJvmOptions.builder();
      }
      return this.jvmOptionsBuilder;
    }

    @JsonProperty("jvmOptions")
    @CanIgnoreReturnValue 
    public final Advanced2Builder setJvmOptionsBuilder(ImmutableJvmOptions.Builder jvmOptions) {
      this.jvmOptionsBuilder = jvmOptions;
      return this;
    }

    @CanIgnoreReturnValue 
    public Advanced2Builder clearJvmOptions() {
      this.jvmOptionsBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAdvanced2 Advanced_2}.
     * @return An immutable instance of Advanced_2
     */
    public ImmutableAdvanced2 build() {
      return ImmutableAdvanced2.canonicalize(new ImmutableAdvanced2(this));
    }

    @Nullable
    private static ImmutableJvmOptions buildOptionsHolder(
        @Nullable ImmutableJvmOptions.Builder builder) {
      return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableJvmOptions toJvmOptionsHolderBuilder(@Nullable JvmOptions value) {
      return value == null ? null : ImmutableJvmOptions.builder().from(value).build();
    }

    @Nullable
    private static ImmutableJvmOptions.Builder toBuilderOrNullValue(@Nullable JvmOptions value) {
      return value == null ? null : ImmutableJvmOptions.builder().from(value);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * Mutable holder filled by Jackson; {@link #fromJson} builds the immutable value from its fields.
   */
  @Generated(from = "Advanced_2", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Advanced2JsonDelegate implements Advanced_2 {
    @JsonIgnore
    @Nullable
    JvmOptions jsonJvmOptions;

    @JsonProperty("jvmOptions")
    public void setJvmOptions(JvmOptions jvmOptions) {
      this.jsonJvmOptions = jvmOptions;
    }

    @Override
    public JvmOptions getJvmOptions() {
      // Never called, delegate is used to build
      throw new UnsupportedOperationException();
    }
  }
}
