package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link CronBackupSchedule}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCronBackupSchedule.builder()}.
 */
@Generated(from = "CronBackupSchedule", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class ImmutableCronBackupSchedule implements CronBackupSchedule {
  private final CronExpression expression;

  private ImmutableCronBackupSchedule(CronExpression expression) {
    this.expression = expression;
  }

  /**
   * @return The value of the {@code expression} attribute
   */
  @JsonProperty(value = "expression", required = true)
  @Override
  public CronExpression getExpression() {
    return expression;
  }

  /**
   * Copy the current immutable object with a new value for the {@link CronBackupSchedule#getExpression() expression}
   * attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expression
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCronBackupSchedule withExpression(CronExpression value) {
    if (this.expression == value) return this;
    CronExpression newValue = Objects.requireNonNull(value, "expression");
    return new ImmutableCronBackupSchedule(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCronBackupSchedule} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCronBackupSchedule
        && equalTo((ImmutableCronBackupSchedule) another);
  }

  private boolean equalTo(ImmutableCronBackupSchedule another) {
    return expression.equals(another.expression);
  }

  /**
   * Computes a hash code from attributes: {@code expression}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + expression.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CronBackupSchedule} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CronBackupSchedule")
        .omitNullValues()
        .add("expression", expression)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "CronBackupSchedule", generator = "Immutables")
  @Deprecated
  static final class CronBackupScheduleJson implements CronBackupSchedule {
    @Nullable
    @JsonIgnore
    CronExpression expression;

    @JsonProperty(value = "expression", required = true)
    public void setExpression(CronExpression expression) {
      this.expression = expression;
    }

    @Override
    public CronExpression getExpression() { throw new UnsupportedOperationException(); }

  }

  /**
   * @deprecated Do not use this constructor, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableCronBackupSchedule fromJson(CronBackupScheduleJson json) {
    ImmutableCronBackupSchedule.Builder builder = ImmutableCronBackupSchedule.builder();
    if (json.expression != null) {
      builder.expression(json.expression);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link CronBackupSchedule} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CronBackupSchedule instance
   */
  public static ImmutableCronBackupSchedule copyOf(CronBackupSchedule instance) {
    if (instance instanceof ImmutableCronBackupSchedule) {
      return (ImmutableCronBackupSchedule) instance;
    }
    return ImmutableCronBackupSchedule.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCronBackupSchedule ImmutableCronBackupSchedule}.
   * @return A new ImmutableCronBackupSchedule builder
   */
  public static ImmutableCronBackupSchedule.Builder builder() {
    return new ImmutableCronBackupSchedule.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCronBackupSchedule ImmutableCronBackupSchedule}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CronBackupSchedule", generator = "Immutables")
  public static final class Builder implements CronBackupSchedule.Builder {
    private static final long INIT_BIT_EXPRESSION = 0x1L;
    private long initBits = 0x1L;

    @Nullable
    private CronExpression expression;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.enterprise.config.model.model.CronBackupSchedule} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableCronBackupSchedule.Builder from(CronBackupSchedule instance) {
      Objects.requireNonNull(instance, "instance");
      expression(instance.getExpression());
      return this;
    }

    /**
     * Initializes the value for the {@link CronBackupSchedule#getExpression() expression} attribute.
     * @param expression The value for expression 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "expression", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableCronBackupSchedule.Builder expression(CronExpression expression) {
      this.expression = Objects.requireNonNull(expression, "expression");
      initBits &= ~INIT_BIT_EXPRESSION;
      return this;
    }

    /** Clears the value of this builder.
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableCronBackupSchedule.Builder clear() {
      initBits = 0x1L;
      expression = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCronBackupSchedule ImmutableCronBackupSchedule}.
     * @return An immutable instance of CronBackupSchedule
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableCronBackupSchedule build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCronBackupSchedule(expression);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_EXPRESSION) != 0) attributes.add("expression");
      return "Cannot build CronBackupSchedule, some of required attributes are not set " + attributes;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
