package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "HelpContact", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableHelpContact implements HelpContact {
    private final @Nullable String name;
    private final @Nullable EmailAddress email;

    private ImmutableHelpContact() {
        this.name = null;
        this.email = null;
    }

    private ImmutableHelpContact(@Nullable String name, @Nullable EmailAddress email) {
        this.name = name;
        this.email = email;
    }

    /**
     * @return The value of the {@code name} attribute
     */
    @Override
    @JsonProperty("name")
    public Optional<String> getName() {
        return Optional.ofNullable(name);
    }

    /**
     * @return The value of the {@code email} attribute
     */
    @Override
    @JsonProperty("email")
    public Optional<EmailAddress> getEmail() {
        return Optional.ofNullable(email);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link HelpContact#getName() name} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableHelpContact withName(String value) {
        String newValue = Objects.requireNonNull(value, "name");
        if (Objects.equals(this.name, newValue)) return this;
        return intern(new ImmutableHelpContact(newValue, this.email));
    }

    /**
     * Copy the current immutable object by setting a <em>present</em> value for the optional {@link HelpContact#getName() name} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for name
     * @return A modified copy of {@code this} object
     */
    public final ImmutableHelpContact withName(Optional<String> optional) {
        String value = optional.orElse(null);
        if (Objects.equals(this.name, value)) return this;
        return intern(new ImmutableHelpContact(value, this.email));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link HelpContact#getEmail() email} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for email
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableHelpContact withEmail(EmailAddress value) {
        EmailAddress newValue = Objects.requireNonNull(value, "email");
        if (this.email == newValue) return this;
        return intern(new ImmutableHelpContact(this.name, newValue));
    }

    /**
     * Copy the current immutable object by setting a <em>present</em> value for the optional {@link HelpContact#getEmail() email} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for email
     * @return A modified copy of {@code this} object
     */
    public final ImmutableHelpContact withEmail(Optional<? extends EmailAddress> optional) {
        EmailAddress value = optional.orElse(null);
        if (this.email == value) return this;
        return intern(new ImmutableHelpContact(this.name, value));
    }

    /**
     * This instance is equal to all instances of {@code ImmutableHelpContact} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableHelpContact
            && equalTo((ImmutableHelpContact) another);
    }

    private boolean equalTo(ImmutableHelpContact another) {
        return Objects.equals(name, another.name)
            && Objects.equals(email, another.email);
    }

    /**
     * Computes a hash code from attributes: {@code name}, {@code email}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Objects.hashCode(name);
        h += (h << 5) + Objects.hashCode(email);
        return h;
    }

    /**
     * Prints the immutable value {@code HelpContact} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("HelpContact")
            .omitNullValues()
            .add("name", name)
            .add("email", email)
            .toString();
    }

    @Deprecated
    @JsonDeserialize
    @Generated(from = "HelpContact", generator = "Immutables")
    static final class HelpContactJson implements HelpContact {
        @JsonIgnore @Nullable Optional<String> name = Optional.empty();
        @JsonIgnore @Nullable Optional<EmailAddress> email = Optional.empty();

        @JsonProperty("name")
        public void setName(Optional<String> name) {
            this.name = name;
        }

        @JsonProperty("email")
        public void setEmail(Optional<EmailAddress> email) {
            this.email = email;
        }

        @Override
        public Optional<String> getName() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<EmailAddress> getEmail() { throw new UnsupportedOperationException(); }
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableHelpContact fromJson(HelpContactJson json) {
        HelpContactBuilder builder = ImmutableHelpContact.builder();
        if (json.name != null) {
            builder.name(json.name);
        }
        if (json.email != null) {
            builder.email(json.email);
        }
        return builder.build();
    }

    private static final ImmutableHelpContact INSTANCE = intern(new ImmutableHelpContact());

    /**
     * Returns the singleton instance of ImmutableHelpContact, upon which you may invoke copy-modification methods.
     * @return The default instance
     */
    public static ImmutableHelpContact defaultInstance() {
        return INSTANCE;
    }

    private static ImmutableHelpContact intern(ImmutableHelpContact instance) {
        return (INSTANCE != null && INSTANCE.equalTo(instance)) ? INSTANCE : instance;
    }

    /**
     * Creates an immutable copy of a {@link HelpContact} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable HelpContact instance
     */
    public static ImmutableHelpContact copyOf(HelpContact instance) {
        if (instance instanceof ImmutableHelpContact) {
            return (ImmutableHelpContact) instance;
        }
        return ImmutableHelpContact.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableHelpContact ImmutableHelpContact}.
     * <pre>
     * ImmutableHelpContact.builder()
     *    .name(String) // optional {@link HelpContact#getName() name}
     *    .email(EmailAddress) // optional {@link HelpContact#getEmail() email}
     *    .build();
     * </pre>
     * @return A new ImmutableHelpContact builder
     */
    public static HelpContactBuilder builder() {
        return new HelpContactBuilder();
    }

    @Generated(from = "HelpContact", generator = "Immutables")
    public static final class HelpContactBuilder implements HelpContact.Builder {
        private @Nullable String name;
        private @Nullable EmailAddress email;

        private HelpContactBuilder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code HelpContact} instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue 
        public final HelpContactBuilder from(HelpContact instance) {
            Objects.requireNonNull(instance, "instance");
            Optional<String> nameOptional = instance.getName();
            if (nameOptional.isPresent()) {
                name(nameOptional);
            }
            Optional<EmailAddress> emailOptional = instance.getEmail();
            if (emailOptional.isPresent()) {
                email(emailOptional);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link HelpContact#getName() name} attribute.
         * @param name The value for name
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final HelpContactBuilder name(String name) {
            this.name = Objects.requireNonNull(name, "name");
            return this;
        }

        /**
         * Initializes the optional value {@link HelpContact#getName() name} to name.
         * @param name The value for name
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        @JsonProperty("name")
        public final HelpContactBuilder name(Optional<String> name) {
            this.name = name.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link HelpContact#getEmail() email} attribute.
         * @param email The value for email
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final HelpContactBuilder email(EmailAddress email) {
            this.email = Objects.requireNonNull(email, "email");
            return this;
        }

        /**
         * Initializes the optional value {@link HelpContact#getEmail() email} to email.
         * @param email The value for email
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue 
        @JsonProperty("email")
        public final HelpContactBuilder email(Optional<? extends EmailAddress> email) {
            this.email = email.orElse(null);
            return this;
        }

        /**
         * Clears the value of each attribute in the builder, equivalent to creating a new builder.
         * The reusable {@code HelpContactBuilder} instance is reset.
         * @return {@code this} builder, use to continue building
         */
        @CanIgnoreReturnValue 
        public HelpContactBuilder clear() {
            this.name = null;
            this.email = null;
            return this;
        }

        /**
         * Builds a new {@link ImmutableHelpContact ImmutableHelpContact}.
         * @return An immutable instance of HelpContact
         */
        public ImmutableHelpContact build() {
            return ImmutableHelpContact.intern(new ImmutableHelpContact(name, email));
        }

        @Override
        public com.torronix.enterprise.builder.ImmutableValue buildValue() {
            return build();
        }
    }
}
