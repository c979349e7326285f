package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * This class represents no extra configuration is required for roles.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LocalLdapRoles", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class LocalLdapRolesValue implements LocalLdapRoles {

  private LocalLdapRolesValue(Builder builder) {
  }

  /**
   * This instance is equal to all instances of {@code LocalLdapRolesValue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof LocalLdapRolesValue
        && equalTo((LocalLdapRolesValue) another);
  }

  private boolean equalTo(LocalLdapRolesValue another) {
    return true;
  }

  /**
   * Returns a constant hash code value.
   * @return -2071387987
   */
  @Override
  public int hashCode() {
    return -2071387987;
  }

  /**
   * Prints the immutable value {@code LocalLdapRoles}.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "LocalLdapRoles{"
        + "}";
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "LocalLdapRoles", generator = "Immutables")
  static final class Json implements LocalLdapRoles {
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static LocalLdapRolesValue fromJson(Json json) {
    LocalLdapRolesValue.Builder builder = LocalLdapRolesValue.builder();
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LocalLdapRoles} value.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LocalLdapRoles instance
   */
  public static LocalLdapRolesValue copyOf(LocalLdapRoles instance) {
    if (instance instanceof LocalLdapRolesValue) {
      return (LocalLdapRolesValue) instance;
    }
    return LocalLdapRolesValue.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link LocalLdapRolesValue LocalLdapRolesValue}.
   * <pre>
   * LocalLdapRolesValue.builder()
   *    .build();
   * </pre>
   * @return A new LocalLdapRolesValue builder
   */
  public static LocalLdapRolesValue.Builder builder() {
    return new LocalLdapRolesValue.Builder();
  }

  /**
   * Builds instances of type {@link LocalLdapRolesValue LocalLdapRolesValue}.
   * Invoke the {@link #build()} method to create an immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LocalLdapRoles", generator = "Immutables")
  public static final class Builder implements LocalLdapRoles.Builder {

    private Builder() {
    }

    /**
     * Fill a builder from the provided {@code LocalLdapRoles} instance, which has no attributes to copy.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final LocalLdapRolesValue.Builder from(LocalLdapRoles instance) {
      Objects.requireNonNull(instance, "instance");
      return this;
    }

    /**
     * Clears the value of this builder re-setting its state to that of a newly created builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public LocalLdapRolesValue.Builder clear() {
      return this;
    }

    /**
     * Builds a new {@link LocalLdapRolesValue LocalLdapRolesValue}.
     * @return An immutable instance of LocalLdapRoles
     */
    public LocalLdapRolesValue build() {
      return new LocalLdapRolesValue(this);
    }

    @Override public ImmutableValue buildValue() { return build(); }
  }
}
