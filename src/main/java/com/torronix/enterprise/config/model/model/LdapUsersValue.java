package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.config.model.model.ImmutableLdapUserAttributes.LdapUserAttributesBuilder;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * LDAP configuration for user search
 * @see LdapUsers
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LdapUsers", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class LdapUsersValue implements LdapUsers {
  private final String baseDn;
  private final ImmutableLdapUserAttributes attributes;
  private final @Nullable LdapFilter filter;

  private LdapUsersValue(
      String baseDn,
      ImmutableLdapUserAttributes attributes,
      @Nullable LdapFilter filter) {
    this.baseDn = baseDn;
    this.attributes = attributes;
    this.filter = filter;
  }

  /**
   * Base distinguished name for the users
   */
  @JsonProperty(value = "baseDn", required = true)
  @Override
  public String getBaseDn() {
    return baseDn;
  }

  /**
   * @return The value of the {@code attributes} attribute
   */
  @JsonIgnore

  public ImmutableLdapUserAttributes getAttributesValue() {
    return attributes;
  }

  /**
   * Optional LDAP filter for the users
   */
  @JsonProperty("filter")
  @Override
  public Optional<LdapFilter> getFilter() {
    return Optional.ofNullable(filter);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapUsers#getBaseDn() baseDn} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseDn
   * @return A modified copy of the {@code this} object
   */
  public final LdapUsersValue withBaseDn(String value) {
    String newValue = Objects.requireNonNull(value, "baseDn");
    if (this.baseDn.equals(newValue)) return this;
    return new LdapUsersValue(newValue, this.attributes, this.filter);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapUsers#getAttributes() attributes} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for attributes
   * @return A modified copy of the {@code this} object
   */
  public final LdapUsersValue withAttributes(LdapUserAttributes value) {
    if (this.attributes == value) return this;
    ImmutableLdapUserAttributes newValue = ImmutableLdapUserAttributes.builder().from(value).build();
    return new LdapUsersValue(this.baseDn, newValue, this.filter);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link LdapUsers#getFilter() filter} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param value The not-null value to set
   * @return A modified copy of {@code this} object
   */
  public final LdapUsersValue withFilter(LdapFilter value) {
    LdapFilter newValue = Objects.requireNonNull(value, "filter");
    if (this.filter == newValue) return this;
    return new LdapUsersValue(this.baseDn, this.attributes, newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link LdapUsers#getFilter() filter} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for filter
   * @return A modified copy of {@code this} object
   */
  public final LdapUsersValue withFilter(Optional<? extends LdapFilter> optional) {
    @Nullable LdapFilter value = optional.orElse(null);
    if (this.filter == value) return this;
    return new LdapUsersValue(this.baseDn, this.attributes, value);
  }

  /**
   * This instance is equal to all instances of {@code LdapUsersValue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof LdapUsersValue
        && equalTo((LdapUsersValue) another);
  }

  private boolean equalTo(LdapUsersValue another) {
    return baseDn.equals(another.baseDn)
        && attributes.equals(another.attributes)
        && Objects.equals(filter, another.filter);
  }

  /**
   * Computes a hash code from attributes: {@code baseDn}, {@code attributes}, {@code filter}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + baseDn.hashCode();
    h += (h << 5) + attributes.hashCode();
    h += (h << 5) + Objects.hashCode(filter);
    return h;
  }

  /**
   * Prints the immutable value {@code LdapUsers} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LdapUsers")
        .omitNullValues()
        .add("baseDn", baseDn)
        .add("attributes", attributes)
        .add("filter", filter)
        .toString();
  }

  /**
   * Creates an instance from its JSON delegate.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static LdapUsersValue fromJson(LdapUsersJson json) {
    LdapUsersBuilder builder = builder();
    if (json.baseDn != null) {
      builder.baseDn(json.baseDn);
    }
    if (json.attributes != null) {
      builder.attributes(json.attributes);
    }
    if (json.filter != null) {
      builder.filter(json.filter);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LdapUsers} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LdapUsers instance
   */
  public static LdapUsersValue copyOf(LdapUsers instance) {
    if (instance instanceof LdapUsersValue) {
      return (LdapUsersValue) instance;
    }
    return builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link LdapUsersValue LdapUsersValue}.
   * <pre>
   * LdapUsersValue.builder()
   *    .baseDn(String) // required {@link LdapUsers#getBaseDn() baseDn}
   *    .attributes(com.torronix.enterprise.config.model.model.ImmutableLdapUserAttributes) // required {@link LdapUsers#getAttributes() attributes}
   *    .filter(com.torronix.enterprise.config.model.model.LdapFilter) // optional {@link LdapUsers#getFilter() filter}
   *    .build();
   * </pre>
   * @return A new LdapUsersValue builder
   */
  public static LdapUsersBuilder builder() {
    return new LdapUsersBuilder();
  }

  private static @Nullable ImmutableLdapUserAttributes buildAttributes(@Nullable LdapUserAttributesBuilder attributesBuilder) {
    return attributesBuilder == null ? null : attributesBuilder.build();
  }

  private static @Nullable ImmutableLdapUserAttributes toAttributes(@Nullable LdapUserAttributes instance) {
    return instance == null ? null : ImmutableLdapUserAttributes.builder().from(instance).build();
  }

  private static @Nullable LdapUserAttributesBuilder toAttributesBuilder(@Nullable LdapUserAttributes instance) {
    return instance == null ? null : ImmutableLdapUserAttributes.builder().from(instance);
  }

  /**
   * @return The value of the {@code attributes} attribute
   */
  @JsonProperty(value = "attributes", required = true)
  @Override
  public LdapUserAttributes getAttributes() {
    return getAttributesValue();
  }

  /**
   * JSON mapper delegate for {@link LdapUsersValue}
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "LdapUsers", generator = "Immutables")
  static final class LdapUsersJson implements LdapUsers {
    @JsonIgnore @Nullable String baseDn;
    @JsonIgnore @Nullable LdapUserAttributes attributes;
    @JsonIgnore @Nullable Optional<LdapFilter> filter = Optional.empty();

    @JsonProperty(value = "baseDn", required = true)
    public void setBaseDn(String baseDn) {
      this.baseDn = baseDn;
    }

    @JsonProperty(value = "attributes", required = true)
    public void setAttributes(LdapUserAttributes attributes) {
      this.attributes = attributes;
    }

    @JsonProperty("filter")
    public void setFilter(Optional<LdapFilter> filter) {
      this.filter = filter;
    }

    @Override
    public String getBaseDn() { throw new UnsupportedOperationException(); }

    @Override
    public LdapUserAttributes getAttributes() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<LdapFilter> getFilter() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link LdapUsersValue LdapUsersValue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code LdapUsersBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LdapUsers", generator = "Immutables")
  public static final class LdapUsersBuilder
      implements LdapUsers.Builder {
    private static final long INIT_BIT_BASE_DN = 0x1L;
    private static final long INIT_BIT_ATTRIBUTES = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String baseDn;
    private @Nullable LdapUserAttributesBuilder attributes;
    private @Nullable LdapFilter filter;

    private LdapUsersBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LdapUsers} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final LdapUsersBuilder from(LdapUsers instance) {
      Objects.requireNonNull(instance, "instance");
      baseDn(instance.getBaseDn());
      attributes(instance.getAttributes());
      Optional<LdapFilter> filterOptional = instance.getFilter();
      if (filterOptional.isPresent()) {
        filter(filterOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link LdapUsers#getBaseDn() baseDn} attribute.
     * @param baseDn The value for baseDn 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "baseDn", required = true)
    @CanIgnoreReturnValue 
    public final LdapUsersBuilder baseDn(String baseDn) {
      this.baseDn = Objects.requireNonNull(baseDn, "baseDn");
      initBits &= ~INIT_BIT_BASE_DN;
      return this;
    }

    /**
     * Initializes the value for the {@link LdapUsers#getAttributes() attributes} attribute.
     * @param attributes The value for attributes 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "attributes", required = true)
    @CanIgnoreReturnValue 
    public final LdapUsersBuilder attributes(LdapUserAttributes attributes) {
      this.attributes = ImmutableLdapUserAttributes.builder().from(toAttributes(attributes));
      initBits &= ~INIT_BIT_ATTRIBUTES;
      return this;
    }

    /**
     * Modifies value for the {@link LdapUsers#getAttributes() attributes} attribute.
     * Returns {@code this} modifier, not a builder of the value of the attribute.
     * @param valueModifier The visitor that accepts a value builder for mutation 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "attributes", required = true)
    public final LdapUsersBuilder attributes(Consumer<LdapUserAttributesBuilder> valueModifier) {
      if (this.attributes == null) {
        this.attributes = ImmutableLdapUserAttributes.builder();
      }
      initBits &= ~INIT_BIT_ATTRIBUTES;
      valueModifier.accept(this.attributes);
      return this;
    }

    /**
     * Returns the {@link LdapUserAttributes} builder, creating it if needed, and marks the attribute as set.
     * @return The attributes builder
     */
    @JsonProperty(value = "attributes", required = true)
    public final LdapUserAttributesBuilder attributesBuilder() {
      if (this.attributes == null) {
        this.attributes = ImmutableLdapUserAttributes.builder();
      }
      initBits &= ~INIT_BIT_ATTRIBUTES;
      return this.attributes;
    }

    @JsonProperty(value = "attributes", required = true)
    @CanIgnoreReturnValue
    public final LdapUsersBuilder attributes(LdapUserAttributesBuilder attributes) {
      this.attributes = attributes;
      initBits &= ~INIT_BIT_ATTRIBUTES;
      return this;
    }

    /**
     * Initializes the optional value {@link LdapUsers#getFilter() filter} to filter.
     * @param filter The value for filter
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final LdapUsersBuilder filter(LdapFilter filter) {
      this.filter = Objects.requireNonNull(filter, "filter");
      return this;
    }

    /**
     * Initializes the optional value {@link LdapUsers#getFilter() filter} to filter.
     * @param filter The value for filter
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("filter")
    @CanIgnoreReturnValue 
    public final LdapUsersBuilder filter(Optional<? extends LdapFilter> filter) {
      this.filter = filter.orElse(null);
      return this;
    }

    /**
     * Clears all attribute values and resets the required attributes to unset.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public LdapUsersBuilder clear() {
      initBits = 0x3L;
      baseDn = null;
      attributes = null;
      filter = null;
      return this;
    }

    /**
     * Builds a new {@link LdapUsersValue LdapUsersValue}.
     * @return An immutable instance of LdapUsers
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public LdapUsersValue build() {
      if (initBits != 0) {
        throw new IllegalStateException(buildErrorMessage());
      }
      return new LdapUsersValue(
          baseDn,
          buildAttributes(attributes),
          filter);
    }

    private String buildErrorMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_BASE_DN) != 0) attributes.add("baseDn");
      if ((initBits & INIT_BIT_ATTRIBUTES) != 0) attributes.add("attributes");
      return "Cannot build LdapUsers, some of required attributes are not set " + attributes;
    }

    private static @Nullable ImmutableLdapUserAttributes buildAttributes(@Nullable LdapUserAttributesBuilder attributesBuilder) {
      return attributesBuilder == null ? null : attributesBuilder.build();
    }

    private static @Nullable ImmutableLdapUserAttributes toAttributes(@Nullable LdapUserAttributes instance) {
      return instance == null ? null : ImmutableLdapUserAttributes.builder().from(instance).build();
    }

    private static @Nullable LdapUserAttributesBuilder toAttributesBuilder(@Nullable LdapUserAttributes instance) {
      return instance == null ? null : ImmutableLdapUserAttributes.builder().from(instance);
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }
}
