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

/**
 * Immutable implementation of {@link AnonymousRolesAuth}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAuth_1.builder()}.
 * Use the static factory method to get the default singleton instance:
 * {@code ImmutableAuth_1.defaultInstance()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "Auth_1", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableAuth_1
    implements AnonymousRolesAuth {
    @Nullable private final ExternalAuth_1 external;
    private final ImmutableSet<AnonymousAccessControlRoleV1> anonymousRoles;
    private final ImmutableAccessTimeouts2 timeouts;
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;
    private transient volatile LazyAttributes lazyAttributes = new LazyAttributes();

    private ImmutableAuth_1() {
        this.external = null;
        this.anonymousRoles = lazyAttributes.getAnonymousRoles();
        this.timeouts = lazyAttributes.getTimeouts();
        this.lazyAttributes = null;
    }

    private ImmutableAuth_1(
        Builder builder) {
        this.external = buildExternal(builder.externalBuilder);
        if (builder.isAnonymousRolesSet()) {
            lazyAttributes.setAnonymousRoles(Sets.immutableEnumSet(builder.anonymousRolesBuilder.build()));
        }
        if (builder.timeoutsBuilder != null) {
            lazyAttributes.setTimeouts(buildTimeouts(builder.timeoutsBuilder));
        }
        this.anonymousRoles = lazyAttributes.getAnonymousRoles();
        this.timeouts = lazyAttributes.getTimeouts();
        this.lazyAttributes = null;
    }

    private ImmutableAuth_1(
        @Nullable ExternalAuth_1 external,
        ImmutableSet<AnonymousAccessControlRoleV1> anonymousRoles,
        ImmutableAccessTimeouts2 timeouts) {
        this.external = external;
        this.anonymousRoles = anonymousRoles;
        this.timeouts = timeouts;
        this.lazyAttributes = null;
    }

    private Set<AnonymousAccessControlRoleV1> defaultAnonymousRoles() {
        return AnonymousRolesAuth.super.getAnonymousRoles();
    }

    private AccessTimeouts_1 defaultTimeouts() {
        return AnonymousRolesAuth.super.getTimeouts();
    }

    /**
     * External authentication configuration.
     * @return the value
     */
    @Override
    @JsonProperty("external")
    public Optional<ExternalAuth_1> getExternal() {
        return Optional.ofNullable(external);
    }

    /**
     * The roles granted to anonymous users.
     * @return anonymous roles
     */
    @JsonIgnore
    public ImmutableSet<AnonymousAccessControlRoleV1> getAnonymousRoleSet() {
        LazyAttributes lazyAttributes = this.lazyAttributes;
        return lazyAttributes != null
            ? lazyAttributes.getAnonymousRoles()
            : anonymousRoles;
    }

    /**
     * Access timeouts.
     * @return access timeouts
     */
    @JsonIgnore
    public ImmutableAccessTimeouts2 getTimeoutsValue() {
        LazyAttributes lazyAttributes = this.lazyAttributes;
        return lazyAttributes != null
            ? lazyAttributes.getTimeouts()
            : timeouts;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AnonymousRolesAuth#getExternal() external} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for external
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableAuth_1 withExternal(ExternalAuth_1 value) {
        var newValue = Objects.requireNonNull(value, "external");
        if (this.external == newValue) return this;
        return intern(new ImmutableAuth_1(newValue, this.anonymousRoles, this.timeouts));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AnonymousRolesAuth#getExternal() external} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for external
     * @return A modified copy of {@code this} object
     */
    public final ImmutableAuth_1 withExternal(Optional<? extends ExternalAuth_1> optional) {
        @Nullable
        var value = optional.orElse(null);
        if (this.external == value) return this;
        return intern(new ImmutableAuth_1(value, this.anonymousRoles, this.timeouts));
    }

    /**
     * Copy the current immutable object with elements that replace the content of the {@link AnonymousRolesAuth#getAnonymousRoles() anonymousRoles} set.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableAuth_1 withAnonymousRoles(AnonymousAccessControlRoleV1... elements) {
        var newValue = Sets.immutableEnumSet(Arrays.asList(elements));
        return intern(new ImmutableAuth_1(this.external, newValue, this.timeouts));
    }

    /**
     * Copy the current immutable object with elements that replace the content of the {@link AnonymousRolesAuth#getAnonymousRoles() anonymousRoles} set.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements A non-null collection of anonymousRoles elements
     * @return A modified copy of {@code this} object
     */
    public final ImmutableAuth_1 withAnonymousRoles(Iterable<AnonymousAccessControlRoleV1> elements) {
        if (this.anonymousRoles == elements) return this;
        var newValue = Sets.immutableEnumSet(elements);
        return intern(new ImmutableAuth_1(this.external, newValue, this.timeouts));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AnonymousRolesAuth#getTimeouts() timeouts} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for timeouts
     * @return A modified copy of {@code this} object
     */
    public final ImmutableAuth_1 withTimeouts(AccessTimeouts_1 value) {
        if (this.timeouts == value) return this;
        ImmutableAccessTimeouts2 newValue = ImmutableAccessTimeouts2.builder().from(value).build();
        return intern(new ImmutableAuth_1(this.external, this.anonymousRoles, newValue));
    }

    /**
     * This instance is equal to all instances of {@code ImmutableAuth_1} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableAuth_1
            && equalTo((ImmutableAuth_1) another);
    }

    private boolean equalTo(ImmutableAuth_1 another) {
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
     * Prints the immutable value {@code AnonymousRolesAuth} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("AnonymousRolesAuth")
            .omitNullValues()
            .add("external", external)
            .add("anonymousRoles", anonymousRoles)
            .add("timeouts", timeouts)
            .toString();
    }

    /**
     * Creates an immutable instance from its JSON delegate.
     * @deprecated Do not use this method directly, it exists only for <em>Jackson</em>
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableAuth_1 fromJson(JsonDelegate json) {
        Builder builder = builder();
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

    /**
     * Returns the default singleton {@code AnonymousRolesAuth} instance.
     * @return The default immutable instance of AnonymousRolesAuth
     */
    public static ImmutableAuth_1 defaultInstance() {
        return INSTANCE;
    }

    private static final ImmutableAuth_1 INSTANCE = intern(new ImmutableAuth_1());

    private static ImmutableAuth_1 intern(ImmutableAuth_1 instance) {
        return INSTANCE != null && INSTANCE.equalTo(instance) ? INSTANCE : instance;
    }

    /**
     * Creates an immutable copy of a {@link AnonymousRolesAuth} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable AnonymousRolesAuth instance
     */
    public static ImmutableAuth_1 copyOf(AnonymousRolesAuth instance) {
        if (instance instanceof ImmutableAuth_1) {
            return (ImmutableAuth_1) instance;
        }
        return ImmutableAuth_1.builder()
            .mergeFrom(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableAuth_1}.
     * <pre>
     * ImmutableAuth_1.builder()
     *    .setExternal(ExternalAuth_1) // optional {@link AnonymousRolesAuth#getExternal() external}
     *    .setAnonymousRoles(Iterable&lt;AnonymousAccessControlRoleV1&gt;) // {@link AnonymousRolesAuth#getAnonymousRoles() anonymousRoles} elements
     *    .setTimeouts(AccessTimeouts_1) // {@link AnonymousRolesAuth#getTimeouts() timeouts}
     *    .build();
     * </pre>
     * @return A new ImmutableAuth_1 builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link ImmutableAuth_1}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "Auth_1", generator = "Immutables")
    public static final class Builder
        implements AnonymousRolesAuth.AnonymousRolesAuthBuilder {
        private static final long serialVersionUID = 1L;
        private long initBits;
        @Nullable private ExternalAuth_1.Builder externalBuilder;
        private ImmutableSet.Builder<AnonymousAccessControlRoleV1> anonymousRolesBuilder = ImmutableSet.builder();
        @Nullable private ImmutableAccessTimeouts2.AccessTimeoutsBuilder timeoutsBuilder;

        private Builder() {}

        /**
         * Fill a builder with attribute values from the provided {@code AnonymousRolesAuth} instance. Regular attribute values
         * will be replaced with those from the given instance. Absent optional values
         * will not replace present values. Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue 
        public final Builder from(AnonymousRolesAuth instance) {
            Objects.requireNonNull(instance, "instance");
            Optional<ExternalAuth_1> externalOptional = instance.getExternal();
            if (externalOptional.isPresent()) {
                setExternal(externalOptional);
            }
            addAllAnonymousRoles(instance.getAnonymousRoles());
            setTimeouts(instance.getTimeouts());
            return this;
        }

        /**
         * Initializes the value for the {@link AnonymousRolesAuth#getExternal() external} attribute.
         * @param external The value for external 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder setExternal(ExternalAuth_1 external) {
            this.externalBuilder = new ExternalAuth_1.Builder(Objects.requireNonNull(external, "external"));
            return this;
        }

        /**
         * Sets or replaces the value for the {@link AnonymousRolesAuth#getExternal() external} attribute using a new {@link ExternalAuth_1.Builder} instance.
         * It creates a new builder instance if absent, and then replaces the value.   
         * @param consumer accepts and modifies builder of initial value 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("external")
        public final Builder configureExternal(Consumer<ExternalAuth_1.Builder> consumer) {
            if (this.externalBuilder == null) {
                this.externalBuilder = new ExternalAuth_1.Builder();
            }
            consumer.accept(this.externalBuilder);
            return this;
        }

        /**
         * Gets an initializer (builder) for a {@link AnonymousRolesAuth#getExternal() external} attribute and initializes it if needed.
         * It allows for back-to-front chained modifications of a deeply-nested value.
         * @return A builder for the {@link AnonymousRolesAuth#getExternal() external} attribute 
         */
        @JsonProperty("external")
        public final ExternalAuth_1.Builder getExternalBuilder() {
            if (this.externalBuilder == null) {
                this.externalBuilder = new ExternalAuth_1.Builder();
            }
            return this.externalBuilder;
        }

        /**
         * Assigns the value for the {@link AnonymousRolesAuth#getExternal() external} attribute using a {@link ExternalAuth_1.Builder} instance.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("external")
        @CanIgnoreReturnValue 
        public final Builder setExternalBuilder(ExternalAuth_1.Builder external) {
            this.externalBuilder = external;
            return this;
        }

        /**
         * Initializes the value for the {@link AnonymousRolesAuth#getExternal() external} attribute.
         * @param external The value for external 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("external")
        @CanIgnoreReturnValue 
        public final Builder setExternal(Optional<? extends ExternalAuth_1> external) {
            this.externalBuilder = toExternalBuilder(external.orElse(null));
            return this;
        }

        /**
         * Adds one element to {@link AnonymousRolesAuth#getAnonymousRoles() anonymousRoles} set.
         * @param element A anonymousRoles element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addAnonymousRole(AnonymousAccessControlRoleV1 element) {
            this.anonymousRolesBuilder.add(element);
            initBits |= 0x1L;
            return this;
        }

        /**
         * Adds elements to {@link AnonymousRolesAuth#getAnonymousRoles() anonymousRoles} set.
         * @param elements An array of anonymousRoles elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addAnonymousRoles(AnonymousAccessControlRoleV1... elements) {
            this.anonymousRolesBuilder.addAll(Arrays.asList(elements));
            initBits |= 0x1L;
            return this;
        }


        /**
         * Sets or replaces all elements for {@link AnonymousRolesAuth#getAnonymousRoles() anonymousRoles} set.
         * @param elements An iterable of anonymousRoles elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("anonymousRoles")
        @CanIgnoreReturnValue 
        public final Builder setAnonymousRoles(Iterable<AnonymousAccessControlRoleV1> elements) {
            this.anonymousRolesBuilder = ImmutableSet.builder();
            return addAllAnonymousRoles(elements);
        }

        /**
         * Adds elements to {@link AnonymousRolesAuth#getAnonymousRoles() anonymousRoles} set.
         * @param elements An iterable of anonymousRoles elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final Builder addAllAnonymousRoles(Iterable<AnonymousAccessControlRoleV1> elements) {
            this.anonymousRolesBuilder.addAll(elements);
            initBits |= 0x1L;
            return this;
        }

        /**
         * Initializes the value for the {@link AnonymousRolesAuth#getTimeouts() timeouts} attribute.
         * @param timeouts The value for timeouts
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("timeouts")
        @CanIgnoreReturnValue 
        public final Builder setTimeouts(AccessTimeouts_1 timeouts) {
            this.timeoutsBuilder = ImmutableAccessTimeouts2.builder().from(copyTimeouts(timeouts));
            return this;
        }

        /**
         * Sets an existing or a new value in the builder for {@link AnonymousRolesAuth#getTimeouts() timeouts} attribute using a consumer.
         * It allows for a back-to-front chained builder modifications of a nested value.
         * @param consumer A consumer to modify the value.
         * @return {@code this} builder for use in a chained invocation 
         */
        @JsonProperty("timeouts")
        public final Builder configureTimeouts(Consumer<ImmutableAccessTimeouts2.AccessTimeoutsBuilder> consumer) {
            if (this.timeoutsBuilder == null) {
                this.timeoutsBuilder = ImmutableAccessTimeouts2.builder();
            }
            consumer.accept(this.timeoutsBuilder);
            return this;
        }

        /**
         * Returns an existing or a new value in the builder for {@link AnonymousRolesAuth#getTimeouts() timeouts} attribute.
         * @return A builder for {@link AnonymousRolesAuth#getTimeouts() timeouts} attribute
         */
        @JsonProperty("timeouts")
        public final ImmutableAccessTimeouts2.AccessTimeoutsBuilder getTimeoutsBuilder() {
            if (this.timeoutsBuilder == null) {
                this.timeoutsBuilder = ImmutableAccessTimeouts2.builder();
            }
            return this.timeoutsBuilder;
        }

        /**
         * Assigns the value for the {@link AnonymousRolesAuth#getTimeouts() timeouts} attribute using a {@link ImmutableAccessTimeouts2.AccessTimeoutsBuilder} instance.
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("timeouts")
        @CanIgnoreReturnValue 
        public final Builder setTimeoutsBuilder(ImmutableAccessTimeouts2.AccessTimeoutsBuilder timeouts) {
            this.timeoutsBuilder = timeouts;
            return this;
        }

        /**
         * Clears the builder, resetting all attributes to their initial state or empty.
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public Builder clear() {
            initBits = 0;
            externalBuilder = null;
            anonymousRolesBuilder = ImmutableSet.builder();
            timeoutsBuilder = null;
            return this;
        }

        /**
         * Builds a new {@link ImmutableAuth_1}.
         * @return An immutable instance of AnonymousRolesAuth
         */
        public ImmutableAuth_1 build() {
            return ImmutableAuth_1.intern(new ImmutableAuth_1(this));
        }

        private boolean isAnonymousRolesSet() {
            return (initBits & 0x1L) != 0;
        }

        @Nullable
        private static ExternalAuth_1 buildExternal(@Nullable ExternalAuth_1.Builder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static ExternalAuth_1 copyExternal(@Nullable ExternalAuth_1 value) {
            return value == null ? null : new ExternalAuth_1.Builder(value).build();
        }

        @Nullable
        private static ExternalAuth_1.Builder toExternalBuilder(@Nullable ExternalAuth_1 value) {
            return value == null ? null : new ExternalAuth_1.Builder(value);
        }

        @Nullable
        private static ImmutableAccessTimeouts2 buildTimeouts(@Nullable ImmutableAccessTimeouts2.AccessTimeoutsBuilder builder) {
            return builder == null ? null : builder.build();
        }

        @Nullable
        private static ImmutableAccessTimeouts2 copyTimeouts(@Nullable AccessTimeouts_1 value) {
            return value == null ? null : ImmutableAccessTimeouts2.builder().from(value).build();
        }

        @Nullable
        private static ImmutableAccessTimeouts2.AccessTimeoutsBuilder toTimeoutsBuilder(@Nullable AccessTimeouts_1 value) {
            return value == null ? null : ImmutableAccessTimeouts2.builder().from(value);
        }

        @Override
        public ImmutableValue buildValue() {
            return build();
        }
    }

    @Nullable
    private static ExternalAuth_1 buildExternal(@Nullable ExternalAuth_1.Builder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static ExternalAuth_1 copyExternal(@Nullable ExternalAuth_1 value) {
        return value == null ? null : new ExternalAuth_1.Builder(value).build();
    }

    @Nullable
    private static ExternalAuth_1.Builder toExternalBuilder(@Nullable ExternalAuth_1 value) {
        return value == null ? null : new ExternalAuth_1.Builder(value);
    }

    @Nullable
    private static ImmutableAccessTimeouts2 buildTimeouts(@Nullable ImmutableAccessTimeouts2.AccessTimeoutsBuilder builder) {
        return builder == null ? null : builder.build();
    }

    @Nullable
    private static ImmutableAccessTimeouts2 copyTimeouts(@Nullable AccessTimeouts_1 value) {
        return value == null ? null : ImmutableAccessTimeouts2.builder().from(value).build();
    }

    @Nullable
    private static ImmutableAccessTimeouts2.AccessTimeoutsBuilder toTimeoutsBuilder(@Nullable AccessTimeouts_1 value) {
        return value == null ? null : ImmutableAccessTimeouts2.builder().from(value);
    }

    @Override
    @JsonProperty("timeouts")
    public AccessTimeouts_1 getTimeouts() {
        return getTimeoutsValue();
    }


    /**
     * @return the set of {@linkplain com.torronix.enterprise.config.model.model.AnonymousAccessControlRoleV1} granted to anonymous users
     */
    @Override
    @JsonProperty("anonymousRoles")
    public Set getAnonymousRoles() {
        return getAnonymousRoleSet();
    }

    // Resolves defaulted attributes once during construction and detects initializer cycles.
    @Generated(from = "Auth_1", generator = "Immutables")
    private final class LazyAttributes {
        private byte anonymousRolesState = STAGE_UNINITIALIZED;
        private ImmutableSet<AnonymousAccessControlRoleV1> anonymousRolesValue;

        ImmutableSet<AnonymousAccessControlRoleV1> getAnonymousRoles() {
            if (anonymousRolesState == STAGE_INITIALIZING) throw new IllegalStateException(cycleMessage());
            if (anonymousRolesState == STAGE_UNINITIALIZED) {
                anonymousRolesState = STAGE_INITIALIZING;
                this.anonymousRolesValue = Sets.immutableEnumSet(defaultAnonymousRoles());
                anonymousRolesState = STAGE_INITIALIZED;
            }
            return anonymousRolesValue;
        }

        void setAnonymousRoles(ImmutableSet<AnonymousAccessControlRoleV1> anonymousRoles) {
            this.anonymousRolesValue = anonymousRoles;
            anonymousRolesState = STAGE_INITIALIZED;
        }

        private byte timeoutsState = STAGE_UNINITIALIZED;
        private ImmutableAccessTimeouts2 timeoutsValue;

        ImmutableAccessTimeouts2 getTimeouts() {
            if (timeoutsState == STAGE_INITIALIZING) throw new IllegalStateException(cycleMessage());
            if (timeoutsState == STAGE_UNINITIALIZED) {
                timeoutsState = STAGE_INITIALIZING;
                this.timeoutsValue = copyTimeouts(defaultTimeouts());
                timeoutsState = STAGE_INITIALIZED;
            }
            return timeoutsValue;
        }

        void setTimeouts(ImmutableAccessTimeouts2 timeouts) {
            this.timeoutsValue = timeouts;
            timeoutsState = STAGE_INITIALIZED;
        }

        private String cycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (anonymousRolesState == STAGE_INITIALIZING) attributes.add("anonymousRoles");
            if (timeoutsState == STAGE_INITIALIZING) attributes.add("timeouts");
            return "Cannot build AnonymousRolesAuth, attribute initializers form cycle " + attributes;
        }
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>
     */
    @Deprecated
    @Generated(from = "Auth_1", generator = "Immutables")
    @JsonDeserialize
    static final class JsonDelegate implements AnonymousRolesAuth {
        @JsonIgnore
        @Nullable
        Optional<ExternalAuth_1> external = Optional.empty();
        @JsonIgnore
        @Nullable
        Set<AnonymousAccessControlRoleV1> anonymousRoles = ImmutableSet.of();
        @JsonIgnore
        boolean anonymousRolesSet;
        @JsonIgnore
        @Nullable
        AccessTimeouts_1 timeouts;

        @JsonProperty("external")
        public void setExternal(Optional<ExternalAuth_1> external) {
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
        public Optional<ExternalAuth_1> getExternal() { throw new UnsupportedOperationException(); }

        @Override
        public Set<AnonymousAccessControlRoleV1> getAnonymousRoles() { throw new UnsupportedOperationException(); }

        @Override
        public AccessTimeouts_1 getTimeouts() { throw new UnsupportedOperationException(); }
    }
}
