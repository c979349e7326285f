package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.model.model.ImmutableAccessTimeouts2.AccessTimeoutsBuilder;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@Generated(from = "Auth_2", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@SuppressFBWarnings
@CheckReturnValue
public final class ImmutableAuth4 implements AnonymousRolesAuthV2 {
  private final @Nullable ExternalAuth_2 external;
  private final ImmutableSet<AnonymousAccessControlRoleV1> anonymousRoles;
  private final ImmutableAccessTimeouts2 timeouts;
  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_PENDING = 0;
  private static final byte STATE_DONE = 1;

  private ImmutableAuth4() {
    this.external = null;
    this.anonymousRoles = this.initializer.initAnonymousRoles();
    this.timeouts = this.initializer.initTimeouts();
    this.initializer = null;
  }

  private ImmutableAuth4(AuthBuilder builder) {
    this.external = buildExternal(builder.externalBuilder);
    if (builder.isAnonymousRolesSet()) {
      initializer.setAnonymousRoles(Sets.immutableEnumSet(builder.anonymousRolesBuilder.build()));
    }
    if (builder.timeoutsBuilder != null) {
      initializer.setTimeouts(buildTimeouts(builder.timeoutsBuilder));
    }
    this.anonymousRoles = this.initializer.initAnonymousRoles();
    this.timeouts = this.initializer.initTimeouts();
    this.initializer = null;
  }

  private ImmutableAuth4(
      @Nullable ExternalAuth_2 external,
      ImmutableSet<AnonymousAccessControlRoleV1> anonymousRoles,
      ImmutableAccessTimeouts2 timeouts) {
    this.external = external;
    this.anonymousRoles = anonymousRoles;
    this.timeouts = timeouts;
    this.initializer = null;
  }

  @Generated(from = "Auth_2", generator = "Immutables")
  private final class LazyInitializer {
    private byte state = 0;
    private ImmutableSet<AnonymousAccessControlRoleV1> anonymousRoles;

    ImmutableSet<AnonymousAccessControlRoleV1> initAnonymousRoles() {
      if (state == -1) throw new IllegalStateException(describeCycle());
      if (state == 0) {
        state = -1;
        this.anonymousRoles = Sets.immutableEnumSet(defaultAnonymousRoles());
        state = 1;
      }
      return this.anonymousRoles;
    }

    void setAnonymousRoles(ImmutableSet<AnonymousAccessControlRoleV1> anonymousRoles) {
      this.anonymousRoles = anonymousRoles;
      state = 1;
    }

    private byte timeoutsState = 0;
    private ImmutableAccessTimeouts2 timeouts;

    ImmutableAccessTimeouts2 initTimeouts() {
      if (timeoutsState == -1) throw new IllegalStateException(describeCycle());
      if (timeoutsState == 0) {
        timeoutsState = -1;
        this.timeouts = copyTimeouts(defaultTimeouts());
        timeoutsState = 1;
      }
      return this.timeouts;
    }

    void setTimeouts(ImmutableAccessTimeouts2 timeouts) {
      this.timeouts = timeouts;
      timeoutsState = 1;
    }

    private String describeCycle() {
      java.util.List<String> features = new java.util.ArrayList<>();
      if (state == -1) features.add("anonymousRoles");
      if (timeoutsState == -1) features.add("timeouts");
      return "Cannot build AnonymousRolesAuthV2, attribute initializers form cycle " + features;
    }
  }

  private transient volatile ImmutableAuth4.LazyInitializer initializer =
      new ImmutableAuth4.LazyInitializer();

  private Set<AnonymousAccessControlRoleV1> defaultAnonymousRoles() {
    return AnonymousRolesAuthV2.super.getAnonymousRoles();
  }

  private AccessTimeouts_1 defaultTimeouts() {
    return AnonymousRolesAuthV2.super.getTimeouts();
  }

  @Override
  @JsonProperty("external")
  public Optional<ExternalAuth_2> getExternal() {
    return Optional.ofNullable(external);
  }

  /**
   * The anonymous roles.
   */
  @JsonIgnore
  public ImmutableSet<AnonymousAccessControlRoleV1> getAnonymousRoleSet() {
    ImmutableAuth4.LazyInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.initAnonymousRoles()
        : this.anonymousRoles;
  }

  /**
   * The timeouts.
   */
  @JsonIgnore
  public ImmutableAccessTimeouts2 getTimeoutSettings() {
    ImmutableAuth4.LazyInitializer initializer = this.initializer;
    return initializer != null
        ? initializer.initTimeouts()
        : this.timeouts;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AnonymousRolesAuthV2#getExternal() external} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for external
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuth4 withExternal(ExternalAuth_2 value) {
    ExternalAuth_2 newValue = Objects.requireNonNull(value, "external");
    if (this.external == newValue) return this;
    return intern(new ImmutableAuth4(newValue, this.anonymousRoles, this.timeouts));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AnonymousRolesAuthV2#getExternal() external} attribute.
   * Shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for external
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuth4 withExternal(Optional<? extends ExternalAuth_2> optional) {
    ExternalAuth_2 value = optional.orElse(null);
    if (this.external == value) return this;
    return intern(new ImmutableAuth4(value, this.anonymousRoles, this.timeouts));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AnonymousRolesAuthV2#getAnonymousRoles() anonymousRoles}.
   * @param elements The elements to set
   * @return A modified copy of this object
   */
  public final ImmutableAuth4 withAnonymousRoles(AnonymousAccessControlRoleV1... elements) {
    ImmutableSet<AnonymousAccessControlRoleV1> newValue = Sets.immutableEnumSet(Arrays.asList(elements));
    return intern(new ImmutableAuth4(this.external, newValue, this.timeouts));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AnonymousRolesAuthV2#getAnonymousRoles() anonymousRoles}.
   * A shallow reference equality check is used on the unboxed value of internally stored set to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of anonymousRoles elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuth4 withAnonymousRoles(Iterable<AnonymousAccessControlRoleV1> elements) {
    if (this.anonymousRoles == elements) return this;
    ImmutableSet<AnonymousAccessControlRoleV1> newValue = Sets.immutableEnumSet(elements);
    return intern(new ImmutableAuth4(this.external, newValue, this.timeouts));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AnonymousRolesAuthV2#getTimeouts() timeouts} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timeouts
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAuth4 withTimeouts(AccessTimeouts_1 value) {
    if (this.timeouts == value) return this;
    ImmutableAccessTimeouts2 newValue = ImmutableAccessTimeouts2.builder().from(value).build();
    return intern(new ImmutableAuth4(this.external, this.anonymousRoles, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAuth4} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAuth4
        && equalTo((ImmutableAuth4) another);
  }

  private boolean equalTo(ImmutableAuth4 another) {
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
   * Prints the immutable value {@code AnonymousRolesAuthV2} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AnonymousRolesAuthV2")
        .omitNullValues()
        .add("external", external)
        .add("anonymousRoles", anonymousRoles)
        .add("timeouts", timeouts)
        .toString();
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This creator is used for JSON deserialization. Do not use directly.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAuth4 fromJson(JsonAuth json) {
    AuthBuilder builder = ImmutableAuth4.builder();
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

  public static ImmutableAuth4 of() {
    return DEFAULT;
  }

  private static final ImmutableAuth4 DEFAULT = intern(new ImmutableAuth4());

  private static ImmutableAuth4 intern(ImmutableAuth4 instance) {
    return DEFAULT != null && DEFAULT.equalTo(instance) ? DEFAULT : instance;
  }

  /**
   * Creates an immutable copy of a {@link AnonymousRolesAuthV2} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Auth instance
   */
  public static ImmutableAuth4 copyOf(AnonymousRolesAuthV2 instance) {
    if (instance instanceof ImmutableAuth4) {
      return (ImmutableAuth4) instance;
    }
    return ImmutableAuth4.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAuth4 ImmutableAuth4}.
   * <pre>
   * ImmutableAuth4.builder()
   *    .setExternal(ExternalAuth_2) // optional {@link AnonymousRolesAuthV2#getExternal() external}
   *    .addAnonymousRole|addAnonymousRoles|addAllAnonymousRoles(AnonymousAccessControlRoleV1) // {@link AnonymousRolesAuthV2#getAnonymousRoles() anonymousRoles} elements
   *    .setTimeouts(AccessTimeouts_1) // optional {@link AnonymousRolesAuthV2#getTimeouts() timeouts}
   *    .build();
   * </pre>
   * @return A new ImmutableAuth4 builder
   */
  public static AuthBuilder builder() {
    return new AuthBuilder();
  }

  private static @Nullable ExternalAuth_2 buildExternal(@Nullable ExternalAuth_2.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ExternalAuth_2 copyExternal(@Nullable ExternalAuth_2 instance) {
    return instance == null ? null : new ExternalAuth_2.Builder(instance).build();
  }

  private static @Nullable ExternalAuth_2.Builder toExternalBuilder(@Nullable ExternalAuth_2 instance) {
    return instance == null ? null : new ExternalAuth_2.Builder(instance);
  }

  private static @Nullable ImmutableAccessTimeouts2 buildTimeouts(@Nullable AccessTimeoutsBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableAccessTimeouts2 copyTimeouts(@Nullable AccessTimeouts_1 instance) {
    return instance == null ? null : ImmutableAccessTimeouts2.builder().from(instance).build();
  }

  private static @Nullable AccessTimeoutsBuilder toTimeoutsBuilder(@Nullable AccessTimeouts_1 instance) {
    return instance == null ? null : ImmutableAccessTimeouts2.builder().from(instance);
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

  @JsonDeserialize
  @Deprecated
  @Generated(from = "Auth_2", generator = "Immutables")
  static final class JsonAuth implements AnonymousRolesAuthV2 {
    @JsonIgnore @Nullable Optional<ExternalAuth_2> external = Optional.empty();
    @JsonIgnore @Nullable Set<AnonymousAccessControlRoleV1> anonymousRoles = ImmutableSet.of();
    @JsonIgnore boolean anonymousRolesSet;
    @JsonIgnore @Nullable AccessTimeouts_1 timeouts;

    @JsonProperty("external")
    public void setExternal(Optional<ExternalAuth_2> external) {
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
    public Optional<ExternalAuth_2> getExternal() { throw new UnsupportedOperationException(); }

    @Override
    public Set<AnonymousAccessControlRoleV1> getAnonymousRoles() { throw new UnsupportedOperationException(); }

    @Override
    public AccessTimeouts_1 getTimeouts() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link ImmutableAuth4 ImmutableAuth4}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code AuthBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Auth_2", generator = "Immutables")
  public static final class AuthBuilder implements AnonymousRolesAuthV2.AnonymousRolesAuthV2Builder {
    private static final long VERSION_UID = 1L;
    private long initBits;

    private @Nullable ExternalAuth_2.Builder externalBuilder;
    private ImmutableSet.Builder<AnonymousAccessControlRoleV1> anonymousRolesBuilder = ImmutableSet.builder();
    private @Nullable AccessTimeoutsBuilder timeoutsBuilder;

    private AuthBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AnonymousRolesAuthV2} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final AuthBuilder from(AnonymousRolesAuthV2 instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<ExternalAuth_2> externalOptional = instance.getExternal();
      if (externalOptional.isPresent()) {
        setExternal(externalOptional);
      }
      addAllAnonymousRoles(instance.getAnonymousRoles());
      setTimeouts(instance.getTimeouts());
      return this;
    }

    /**
     * Initializes the value for the {@link AnonymousRolesAuthV2#getExternal() external} attribute.
     * @param external The value for external
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AuthBuilder setExternal(ExternalAuth_2 external) {
      this.externalBuilder = new ExternalAuth_2.Builder(
          Objects.requireNonNull(external, "external"));
      return this;
    }

    /** @see AnonymousRolesAuthV2#getExternal() */
    @JsonProperty("external")
    public final AuthBuilder configureExternal(Consumer<ExternalAuth_2.Builder> configurator) {
      if (this.externalBuilder == null) this.externalBuilder = new ExternalAuth_2.Builder();
      configurator.accept(this.externalBuilder);
      return this;
    }

    /** @see AnonymousRolesAuthV2#getExternal() */
    @JsonProperty("external")
    public final ExternalAuth_2.Builder getExternalBuilder() {
      if (externalBuilder == null) {
        externalBuilder = new ExternalAuth_2.Builder();
      }
      return externalBuilder;
    }

    /** @see AnonymousRolesAuthV2#getExternal() */
    @JsonProperty("external")
    @CanIgnoreReturnValue 
    public final AuthBuilder setExternalBuilder(ExternalAuth_2.Builder builder) {
      this.externalBuilder = builder;
      return this;
    }

    /**
     * Initializes the optional value {@link AnonymousRolesAuthV2#getExternal() external} to external.
     * @param external The value for external
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("external")
    @CanIgnoreReturnValue 
    public final AuthBuilder setExternal(Optional<? extends ExternalAuth_2> external) {
      this.externalBuilder = toExternalBuilder(external.orElse(null));
      return this;
    }

    /**
     * Adds one element to {@link AnonymousRolesAuthV2#getAnonymousRoles() anonymousRoles} set.
     * @param element A anonymousRoles element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AuthBuilder addAnonymousRole(AnonymousAccessControlRoleV1 element) {
      anonymousRolesBuilder.add(element);
      initBits |= 0x1L;
      return this;
    }

    /**
     * Adds elements to {@link AnonymousRolesAuthV2#getAnonymousRoles() anonymousRoles} set.
     * @param elements An array of anonymousRoles elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AuthBuilder addAnonymousRoles(AnonymousAccessControlRoleV1... elements) {
      anonymousRolesBuilder.addAll(Arrays.asList(elements));
      initBits |= 0x1L;
      return this;
    }

    /**
     * Sets or replaces all elements for {@link AnonymousRolesAuthV2#getAnonymousRoles() anonymousRoles} set.
     * @param elements An iterable of anonymousRoles elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("anonymousRoles")
    @CanIgnoreReturnValue 
    public final AuthBuilder setAnonymousRoles(Iterable<AnonymousAccessControlRoleV1> elements) {
      anonymousRolesBuilder = ImmutableSet.builder();
      return addAllAnonymousRoles(elements);
    }

    /**
     * Adds elements to {@link AnonymousRolesAuthV2#getAnonymousRoles() anonymousRoles} set.
     * @param elements An iterable of anonymousRoles elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final AuthBuilder addAllAnonymousRoles(Iterable<AnonymousAccessControlRoleV1> elements) {
      anonymousRolesBuilder.addAll(elements);
      initBits |= 0x1L;
      return this;
    }

    /**
     * Initializes the value for the {@link AnonymousRolesAuthV2#getTimeouts() timeouts} attribute.
     * @param timeouts The value for timeouts
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timeouts")
    @CanIgnoreReturnValue 
    public final AuthBuilder setTimeouts(AccessTimeouts_1 timeouts) {
      this.timeoutsBuilder = ImmutableAccessTimeouts2.builder().from(copyTimeouts(timeouts));
      return this;
    }

    /** @see AnonymousRolesAuthV2#getTimeouts() */
    @JsonProperty("timeouts")
    public final AuthBuilder configureTimeouts(Consumer<AccessTimeoutsBuilder> configurator) {
      if (this.timeoutsBuilder == null) this.timeoutsBuilder = ImmutableAccessTimeouts2.builder();
      configurator.accept(this.timeoutsBuilder);
      return this;
    }

    /** @see AnonymousRolesAuthV2#getTimeouts() */
    @JsonProperty("timeouts")
    public final AccessTimeoutsBuilder getTimeoutsBuilder() {
      if (timeoutsBuilder == null) {
        timeoutsBuilder = ImmutableAccessTimeouts2.builder();
      }
      return timeoutsBuilder;
    }

    /** @see AnonymousRolesAuthV2#getTimeouts() */
    @JsonProperty("timeouts")
    @CanIgnoreReturnValue 
    public final AuthBuilder setTimeoutsBuilder(AccessTimeoutsBuilder builder) {
      this.timeoutsBuilder = builder;
      return this;
    }

    /**
     * Clears the value of all attributes and collections, by resetting them to their initial values, making them empty.
     * @return {@code this} builder for use in a fluent invocation
     */
    @CanIgnoreReturnValue 
    public AuthBuilder clear() {
      initBits = 0x0L;
      externalBuilder = null;
      anonymousRolesBuilder = ImmutableSet.builder();
      timeoutsBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAuth4 ImmutableAuth4}.
     * @return An immutable instance of AnonymousRolesAuthV2
     * @throws IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableAuth4 build() {
      return ImmutableAuth4.intern(new ImmutableAuth4(this));
    }

    private boolean isAnonymousRolesSet() {
      return (initBits & 0x1L) != 0;
    }

    private static @Nullable ExternalAuth_2 buildExternal(@Nullable ExternalAuth_2.Builder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ExternalAuth_2 copyExternal(@Nullable ExternalAuth_2 instance) {
      return instance == null ? null : new ExternalAuth_2.Builder(instance).build();
    }

    private static @Nullable ExternalAuth_2.Builder toExternalBuilder(@Nullable ExternalAuth_2 instance) {
      return instance == null ? null : new ExternalAuth_2.Builder(instance);
    }

    private static @Nullable ImmutableAccessTimeouts2 buildTimeouts(@Nullable AccessTimeoutsBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableAccessTimeouts2 copyTimeouts(@Nullable AccessTimeouts_1 instance) {
      return instance == null ? null : ImmutableAccessTimeouts2.builder().from(instance).build();
    }

    private static @Nullable AccessTimeoutsBuilder toTimeoutsBuilder(@Nullable AccessTimeouts_1 instance) {
      return instance == null ? null : ImmutableAccessTimeouts2.builder().from(instance);
    }

    /** Builds the value through the generic builder interface. */
    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
