package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.config.model.model.ExternalAuth_3.ExternalAuthChoice;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "Auth_3", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableAuth5
    implements AnonymousRolesAuthV3 {
  private final @Nullable ExternalAuth_3 external;
  private final ImmutableSet<AnonymousAccessControlRoleV1> anonymousRoles;
  private final ImmutableAccessTimeouts2 timeouts;
  private ImmutableAuth5(ImmutableAuth5.Builder builder) {
    this.external = buildExternal(builder.externalBuilder);
    if (builder.isAnonymousRolesSet()) {
      initializer.setAnonymousRoles(Sets.immutableEnumSet(builder.anonymousRolesBuilder.build()));
    }
    if (builder.timeoutsBuilder != null) {
      initializer.setTimeouts(buildTimeouts(builder.timeoutsBuilder));
    }
    this.anonymousRoles = initializer.initAnonymousRoles();
    this.timeouts = initializer.initTimeouts();
    this.initializer = null;
  }

  private ImmutableAuth5() {
    this.external = null;
    this.anonymousRoles = initializer.initAnonymousRoles();
    this.timeouts = initializer.initTimeouts();
    this.initializer = null;
  }

  private ImmutableAuth5(
      @Nullable ExternalAuth_3 external,
      ImmutableSet<AnonymousAccessControlRoleV1> anonymousRoles,
      ImmutableAccessTimeouts2 timeouts) {
    this.external = external;
    this.anonymousRoles = anonymousRoles;
    this.timeouts = timeouts;
    this.initializer = null;
  }

  private Set<AnonymousAccessControlRoleV1> defaultAnonymousRoles() {
    return AnonymousRolesAuthV3.super.getAnonymousRoles();
  }

  private AccessTimeouts_1 defaultTimeouts() {
    return AnonymousRolesAuthV3.super.getTimeouts();
  }

  private transient volatile ImmutableAuth5.Initializer initializer = new ImmutableAuth5.Initializer();

  @Generated(from = "Auth_3", generator = "Immutables")
  private final class Initializer {
    private static final byte STATE_IN_PROGRESS = -1;
    private static final byte STATE_UNINITIALIZED = 0;
    private static final byte STATE_INITIALIZED = 1;

    private byte anonymousRolesState = 0;
    private ImmutableSet<AnonymousAccessControlRoleV1> anonymousRolesValue;

    ImmutableSet<AnonymousAccessControlRoleV1> initAnonymousRoles() {
      if (anonymousRolesState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (anonymousRolesState == STATE_UNINITIALIZED) {
        anonymousRolesState = STATE_IN_PROGRESS;
        this.anonymousRolesValue = Sets.immutableEnumSet(ImmutableAuth5.this.defaultAnonymousRoles());
        anonymousRolesState = STATE_INITIALIZED;
      }
      return anonymousRolesValue;
    }

    void setAnonymousRoles(ImmutableSet<AnonymousAccessControlRoleV1> anonymousRoles) {
      this.anonymousRolesValue = anonymousRoles;
      anonymousRolesState = STATE_INITIALIZED;
    }

    private byte timeoutsState = 0;
    private ImmutableAccessTimeouts2 timeoutsValue;

    ImmutableAccessTimeouts2 initTimeouts() {
      if (timeoutsState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(describeInitCycle());
      }
      if (timeoutsState == STATE_UNINITIALIZED) {
        timeoutsState = STATE_IN_PROGRESS;
        this.timeoutsValue = copyTimeouts(ImmutableAuth5.this.defaultTimeouts());
        timeoutsState = STATE_INITIALIZED;
      }
      return timeoutsValue;
    }

    void setTimeouts(ImmutableAccessTimeouts2 timeouts) {
      this.timeoutsValue = timeouts;
      timeoutsState = STATE_INITIALIZED;
    }

    private String describeInitCycle() {
      List<String> cycle = new ArrayList<>();
      if (anonymousRolesState == STATE_IN_PROGRESS) cycle.add("anonymousRoles");
      if (timeoutsState == STATE_IN_PROGRESS) cycle.add("timeouts");
      return "Cannot build AnonymousRolesAuthV3, attribute initializers form cycle " + cycle;
    }
  }

  /**
   * @return The value of the {@code external} attribute
   */
  @JsonProperty("external")
  @Override
  public Optional<ExternalAuth_3> getExternal() {
    return Optional.ofNullable(this.external);
  }

  /**
   * @return The value of the {@code anonymousRoles} attribute
   */
  @JsonIgnore
  public ImmutableSet<AnonymousAccessControlRoleV1> getAnonymousRoleSet() {
    ImmutableAuth5.Initializer localInstance = this.initializer;
    return localInstance != null
        ? localInstance.initAnonymousRoles()
        : this.anonymousRoles;
  }

  /**
   * @return The value of the {@code timeouts} attribute
   */
  @JsonIgnore
  public ImmutableAccessTimeouts2 getTimeoutSettings() {
    ImmutableAuth5.Initializer localInstance = this.initializer;
    return localInstance != null
        ? localInstance.initTimeouts()
        : this.timeouts;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AnonymousRolesAuthV3#getExternal() external} attribute.
   * Use this method with optional-typed getters to prevent accidental removal of an existing value when the parameter is absent.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for external
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuth5 withExternal(ExternalAuth_3 value) {
    ExternalAuth_3 newValue = Objects.requireNonNull(value, "external");
    if (this.external == newValue) return this;
    return intern(new ImmutableAuth5(newValue, this.anonymousRoles, this.timeouts));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AnonymousRolesAuthV3#getExternal() external} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for external
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuth5 withExternal(Optional<? extends ExternalAuth_3> optional) {
    ExternalAuth_3 value = optional.orElse(null);
    if (this.external == value) return this;
    return intern(new ImmutableAuth5(value, this.anonymousRoles, this.timeouts));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AnonymousRolesAuthV3#getAnonymousRoles() anonymousRoles}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuth5 withAnonymousRoles(AnonymousAccessControlRoleV1... elements) {
    ImmutableSet<AnonymousAccessControlRoleV1> newValue = Sets.immutableEnumSet(Arrays.asList(elements));
    return intern(new ImmutableAuth5(this.external, newValue, this.timeouts));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AnonymousRolesAuthV3#getAnonymousRoles() anonymousRoles}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of anonymousRoles elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuth5 withAnonymousRoles(Iterable<AnonymousAccessControlRoleV1> elements) {
    if (this.anonymousRoles == elements) return this;
    ImmutableSet<AnonymousAccessControlRoleV1> newValue = Sets.immutableEnumSet(elements);
    return intern(new ImmutableAuth5(this.external, newValue, this.timeouts));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AnonymousRolesAuthV3#getTimeouts() timeouts} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timeouts
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuth5 withTimeouts(AccessTimeouts_1 value) {
    if (this.timeouts == value) return this;
    ImmutableAccessTimeouts2 newValue = ImmutableAccessTimeouts2.builder().from(value).build();
    return intern(new ImmutableAuth5(this.external, this.anonymousRoles, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAuth5} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAuth5
        && equalTo((ImmutableAuth5) another);
  }

  private boolean equalTo(ImmutableAuth5 another) {
    return Objects.equals(external, another.external)
        && anonymousRoles.equals(another.anonymousRoles)
        && timeouts.equals(another.timeouts);
  }

  /**
   * Computes a hash code from attributes: {@code external}, {@code anonymousRoles}, {@code timeouts}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(external);
    h += (h << 5) + anonymousRoles.hashCode();
    h += (h << 5) + timeouts.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AnonymousRolesAuthV3} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AnonymousRolesAuthV3")
        .omitNullValues()
        .add("external", external)
        .add("anonymousRoles", anonymousRoles)
        .add("timeouts", timeouts)
        .toString();
  }

  /**
   * Construct a new immutable {@code AnonymousRolesAuthV3} instance.
   * @param json The JSON-bound values for the attributes
   * @return An immutable AnonymousRolesAuthV3 instance
   * @deprecated This method is for internal use by generated Json serialization code
   *
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAuth5 fromJson(JsonAuth json) {
    ImmutableAuth5.Builder builder = ImmutableAuth5.builder();
    if (json.external != null) {
      builder.setExternal(json.external);
    }
    if (json.anonymousRolesSet) {
      builder.addAllAnonymousRoles(json.anonymousRoles);
    }
    if (json.timeouts != null) {
      builder.setTimeouts(json.timeouts);
    }
    return builder.build();
  }

  public static ImmutableAuth5 defaultInstance() {
    return INSTANCE;
  }

  private static final ImmutableAuth5 INSTANCE = intern(new ImmutableAuth5());

  private static ImmutableAuth5 intern(ImmutableAuth5 instance) {
    instance = INSTANCE != null && INSTANCE.equalTo(instance) ? INSTANCE : instance;
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AnonymousRolesAuthV3} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AnonymousRolesAuthV3 instance
   */
  public static ImmutableAuth5 copyOf(AnonymousRolesAuthV3 instance) {
    if (instance instanceof ImmutableAuth5) {
      return (ImmutableAuth5) instance;
    }
    return ImmutableAuth5.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAuth5 ImmutableAuth5}.
   * <pre>
   * ImmutableAuth5.builder()
   *    .setExternal(ExternalAuth) // optional {@link AnonymousRolesAuthV3#getExternal() external}
   *    .addAnonymousRoles|addAllAnonymousRoles(AnonymousAccessControlRoleV1) // {@link AnonymousRolesAuthV3#getAnonymousRoles() anonymousRoles} elements
   *    .setTimeouts(AccessTimeouts) // optional {@link AnonymousRolesAuthV3#getTimeouts() timeouts}
   *    .build();
   * </pre>
   * @return A new ImmutableAuth5 builder
   */
  public static ImmutableAuth5.Builder builder() {
    return new ImmutableAuth5.Builder();
  }

  private static @Nullable ExternalAuth_3 buildExternal(@Nullable ExternalAuthChoice builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ExternalAuth_3 copyExternal(@Nullable ExternalAuth_3 value) {
    return value == null ? null : new ExternalAuthChoice(value).build();
  }

  private static @Nullable ExternalAuthChoice toExternalBuilder(@Nullable ExternalAuth_3 value) {
    return value == null ? null : new ExternalAuthChoice(value);
  }

  private static @Nullable ImmutableAccessTimeouts2 buildTimeouts(@Nullable ImmutableAccessTimeouts2.AccessTimeoutsBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableAccessTimeouts2 copyTimeouts(@Nullable AccessTimeouts_1 value) {
    return value == null ? null : ImmutableAccessTimeouts2.builder().from(value).build();
  }

  private static @Nullable ImmutableAccessTimeouts2.AccessTimeoutsBuilder toTimeoutsBuilder(@Nullable AccessTimeouts_1 value) {
    return value == null ? null : ImmutableAccessTimeouts2.builder().from(value);
  }

  @Override
  @JsonProperty("timeouts")
  public AccessTimeouts_1 getTimeouts() {
    return getTimeoutSettings();
  }

  @Override
  @JsonProperty("anonymousRoles")
  public Set<AnonymousAccessControlRoleV1> getAnonymousRoles() {
    return getAnonymousRoleSet();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "Auth_3", generator = "Immutables")
  static final class JsonAuth implements AnonymousRolesAuthV3 {
    @JsonIgnore @Nullable Optional<ExternalAuth_3> external = Optional.empty();
    @JsonIgnore @Nullable Set<AnonymousAccessControlRoleV1> anonymousRoles = ImmutableSet.of();
    @JsonIgnore boolean anonymousRolesSet;
    @JsonIgnore @Nullable AccessTimeouts_1 timeouts;

    @JsonProperty("external")
    public void setExternal(Optional<ExternalAuth_3> external) {
      this.external = external;
    }

    @JsonProperty("anonymousRoles")
    public void setAnonymousRoles(Set<AnonymousAccessControlRoleV1> anonymousRoles) {
      this.anonymousRoles = anonymousRoles;
      this.anonymousRolesSet = null != anonymousRoles;
    }

    @JsonProperty("timeouts")
    public void setTimeouts(AccessTimeouts_1 timeouts) {
      this.timeouts = timeouts;
    }

    @Override
    public Optional<ExternalAuth_3> getExternal() { throw new UnsupportedOperationException(); }
    @Override
    public Set<AnonymousAccessControlRoleV1> getAnonymousRoles() { throw new UnsupportedOperationException(); }
    @Override
    public AccessTimeouts_1 getTimeouts() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link ImmutableAuth5 ImmutableAuth5}.
   */
  @Generated(from = "Auth_3", generator = "Immutables")
  public static final class Builder implements AnonymousRolesAuthV3.AnonymousRolesAuthV3Builder {
    private static final long serialVersionUID = 1L;
    private long initBits;

    private @Nullable ExternalAuthChoice externalBuilder;
    private ImmutableSet.Builder<AnonymousAccessControlRoleV1> anonymousRolesBuilder = ImmutableSet.builder();
    private @Nullable ImmutableAccessTimeouts2.AccessTimeoutsBuilder timeoutsBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AnonymousRolesAuthV3} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableAuth5.Builder from(AnonymousRolesAuthV3 instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<ExternalAuth_3> external = instance.getExternal();
      if (external.isPresent()) {
        setExternal(external);
      }
      addAllAnonymousRoles(instance.getAnonymousRoles());
      setTimeouts(instance.getTimeouts());
      return this;
    }

    /**
     * Initializes the optional value {@link AnonymousRolesAuthV3#getExternal() external} to external.
     * @param external The value for external
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAuth5.Builder setExternal(ExternalAuth_3 external) {
      this.externalBuilder = new ExternalAuthChoice(Objects.requireNonNull(external, "external"));
      return this;
    }

    @JsonProperty("external")
    public final ImmutableAuth5.Builder configureExternal(Consumer<ExternalAuthChoice> configureBuilder) {
      if (this.externalBuilder == null) { this.externalBuilder = new ExternalAuthChoice(); }
      configureBuilder.accept(this.externalBuilder);
      return this;
    }

    @JsonProperty("external")
    public final ExternalAuthChoice getExternalBuilder() {
      if (this.externalBuilder == null) { this.externalBuilder = new ExternalAuthChoice(); }
      return this.externalBuilder;
    }

    @JsonProperty("external")
    @CanIgnoreReturnValue
    public final ImmutableAuth5.Builder setExternalBuilder(ExternalAuthChoice externalBuilder) {
      this.externalBuilder = externalBuilder;
      return this;
    }

    /**
     * Sets or replaces the optional value for {@link AnonymousRolesAuthV3#getExternal() external} to external.
     * @param external The value for external
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("external")
    public final ImmutableAuth5.Builder setExternal(Optional<? extends ExternalAuth_3> external) {
      this.externalBuilder = toExternalBuilder(external.orElse(null));
      return this;
    }

    /**
     * Adds one element to {@link AnonymousRolesAuthV3#getAnonymousRoles() anonymousRoles} set.
     * @param element A anonymousRoles element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAuth5.Builder addAnonymousRole(AnonymousAccessControlRoleV1 element) {
      anonymousRolesBuilder.add(element);
      initBits |= 0x1L;
      return this;
    }

    /**
     * Adds elements to {@link AnonymousRolesAuthV3#getAnonymousRoles() anonymousRoles} set.
     * @param elements An array of anonymousRoles elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAuth5.Builder addAnonymousRoles(AnonymousAccessControlRoleV1... elements) {
      anonymousRolesBuilder.addAll(Arrays.asList(elements));
      initBits |= 0x1L;
      return this;
    }

    /**
     * Sets or replaces all elements for {@link AnonymousRolesAuthV3#getAnonymousRoles() anonymousRoles} set.
     * @param elements An iterable of anonymousRoles elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("anonymousRoles")
    public final ImmutableAuth5.Builder setAnonymousRoles(Iterable<AnonymousAccessControlRoleV1> elements) {
      anonymousRolesBuilder = ImmutableSet.builder();
      return addAllAnonymousRoles(elements);
    }

    /**
     * Adds elements to {@link AnonymousRolesAuthV3#getAnonymousRoles() anonymousRoles} set.
     * @param elements An iterable of anonymousRoles elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAuth5.Builder addAllAnonymousRoles(Iterable<AnonymousAccessControlRoleV1> elements) {
      anonymousRolesBuilder.addAll(elements);
      initBits |= 0x1L;
      return this;
    }

    /**
     * Initializes the value for the {@link AnonymousRolesAuthV3#getTimeouts() timeouts} attribute.
     * @param timeouts The value for timeouts
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("timeouts")
    public final ImmutableAuth5.Builder setTimeouts(AccessTimeouts_1 timeouts) {
      this.timeoutsBuilder = ImmutableAccessTimeouts2.builder().from(copyTimeouts(timeouts));
      return this;
    }

    @JsonProperty("timeouts")
    public final ImmutableAuth5.Builder configureTimeouts(Consumer<ImmutableAccessTimeouts2.AccessTimeoutsBuilder> configureBuilder) {
      if (this.timeoutsBuilder == null) { this.timeoutsBuilder = ImmutableAccessTimeouts2.builder(); }
      configureBuilder.accept(this.timeoutsBuilder);
      return this;
    }

    @JsonProperty("timeouts")
    public final ImmutableAccessTimeouts2.AccessTimeoutsBuilder getTimeoutsBuilder() {
      if (this.timeoutsBuilder == null) { this.timeoutsBuilder = ImmutableAccessTimeouts2.builder(); }
      return this.timeoutsBuilder;
    }

    @JsonProperty("timeouts")
    @CanIgnoreReturnValue
    public final ImmutableAuth5.Builder setTimeoutsBuilder(ImmutableAccessTimeouts2.AccessTimeoutsBuilder timeoutsBuilder) {
      this.timeoutsBuilder = timeoutsBuilder;
      return this;
    }

    /**
     * Clears the value of the builder so that it can be reused.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public ImmutableAuth5.Builder clear() {
      initBits = 0;
      externalBuilder = null;
      anonymousRolesBuilder = ImmutableSet.builder();
      timeoutsBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAuth5 ImmutableAuth5}.
     * @return An immutable instance of AnonymousRolesAuthV3
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableAuth5 build() {
      return intern(new ImmutableAuth5(this));
    }

    private boolean isAnonymousRolesSet() {
      return (initBits & 0x1L) != 0;
    }

    private static @Nullable ExternalAuth_3 buildExternal(@Nullable ExternalAuthChoice builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ExternalAuth_3 copyExternal(@Nullable ExternalAuth_3 value) {
      return value == null ? null : new ExternalAuthChoice(value).build();
    }

    private static @Nullable ExternalAuthChoice toExternalBuilder(@Nullable ExternalAuth_3 value) {
      return value == null ? null : new ExternalAuthChoice(value);
    }

    private static @Nullable ImmutableAccessTimeouts2 buildTimeouts(@Nullable ImmutableAccessTimeouts2.AccessTimeoutsBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableAccessTimeouts2 copyTimeouts(@Nullable AccessTimeouts_1 value) {
      return value == null ? null : ImmutableAccessTimeouts2.builder().from(value).build();
    }

    private static @Nullable ImmutableAccessTimeouts2.AccessTimeoutsBuilder toTimeoutsBuilder(@Nullable AccessTimeouts_1 value) {
      return value == null ? null : ImmutableAccessTimeouts2.builder().from(value);
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }
}
