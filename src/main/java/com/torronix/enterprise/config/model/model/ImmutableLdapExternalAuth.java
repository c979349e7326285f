package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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
 * Immutable implementation of {@link LdapExternalAuth}.
 */
@Generated(from = "LdapExternalAuth", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@ParametersAreNonnullByDefault
@CheckReturnValue
public final class ImmutableLdapExternalAuth implements LdapExternalAuth {
  private final String displayName;
  private final String connectionUrl;
  private final @Nullable LdapBindUser bindUser;
  private final LdapUsersValue users;
  private final LdapRoles roles;

  private ImmutableLdapExternalAuth(
      String displayName,
      String connectionUrl,
      @Nullable LdapBindUser bindUser,
      LdapUsersValue users,
      LdapRoles roles) {
    this.displayName = displayName;
    this.connectionUrl = connectionUrl;
    this.bindUser = bindUser;
    this.users = users;
    this.roles = roles;
  }

  /**
   * @return The value of the {@code displayName} attribute
   */
  @JsonProperty(value = "displayName", required = true)
  @Override
  public String getDisplayName() {
    return displayName;
  }

  /**
   * @return The value of the {@code connectionUrl} attribute
   */
  @JsonProperty(value = "connectionUrl", required = true)
  @Override
  public String getConnectionUrl() {
    return connectionUrl;
  }

  /**
   * @return The value of the {@code bindUser} attribute
   */
  @JsonProperty("bindUser")
  @Override
  public Optional<LdapBindUser> getBindUser() {
    return Optional.ofNullable(bindUser);
  }

  /**
   * @return The value of the {@code users} attribute
   */
  @JsonIgnore
  public LdapUsersValue getUsersConfig() {
    return users;
  }

  /**
   * @return The value of the {@code roles} attribute
   */
  @JsonProperty(value = "roles", required = true)
  @Override
  public LdapRoles getRoles() {
    return roles;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapExternalAuth#getDisplayName() displayName} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for displayName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapExternalAuth withDisplayName(String value) {
    String newValue = Objects.requireNonNull(value, "displayName");
    if (this.displayName.equals(newValue)) return this;
    return new ImmutableLdapExternalAuth(newValue, this.connectionUrl, this.bindUser, this.users, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapExternalAuth#getConnectionUrl() connectionUrl} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for connectionUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapExternalAuth withConnectionUrl(String value) {
    String newValue = Objects.requireNonNull(value, "connectionUrl");
    if (this.connectionUrl.equals(newValue)) return this;
    return new ImmutableLdapExternalAuth(this.displayName, newValue, this.bindUser, this.users, this.roles);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link LdapExternalAuth#getBindUser() bindUser} attribute.
   * A reference equality check (using {@code ==}) is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for bindUser
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLdapExternalAuth withBindUser(LdapBindUser value) {
    LdapBindUser newValue = Objects.requireNonNull(value, "bindUser");
    if (this.bindUser == newValue) return this;
    return new ImmutableLdapExternalAuth(this.displayName, this.connectionUrl, newValue, this.users, this.roles);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LdapExternalAuth#getBindUser() bindUser} attribute.
   * A reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for bindUser
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLdapExternalAuth withBindUser(Optional<? extends LdapBindUser> optional) {
    @Nullable LdapBindUser value = optional.orElse(null);
    if (this.bindUser == value) return this;
    return new ImmutableLdapExternalAuth(this.displayName, this.connectionUrl, value, this.users, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapExternalAuth#getUsers() users} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for users
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapExternalAuth withUsers(LdapUsers value) {
    if (this.users == value) return this;
    LdapUsersValue newValue = LdapUsersValue.builder()
        .from(value)
        .build();
    return new ImmutableLdapExternalAuth(this.displayName, this.connectionUrl, this.bindUser, newValue, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapExternalAuth#getRoles() roles} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for roles
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapExternalAuth withRoles(LdapRoles value) {
    if (this.roles == value) return this;
    LdapRoles newValue = Objects.requireNonNull(value, "roles");
    return new ImmutableLdapExternalAuth(this.displayName, this.connectionUrl, this.bindUser, this.users, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLdapExternalAuth} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLdapExternalAuth
        && equalTo((ImmutableLdapExternalAuth) another);
  }

  private boolean equalTo(ImmutableLdapExternalAuth another) {
    return displayName.equals(another.displayName)
        && connectionUrl.equals(another.connectionUrl)
        && Objects.equals(bindUser, another.bindUser)
        && users.equals(another.users)
        && roles.equals(another.roles);
  }

  /**
   * Computes a hash code from attributes: {@code displayName}, {@code connectionUrl}, {@code bindUser}, {@code users}, {@code roles}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + displayName.hashCode();
    h += (h << 5) + connectionUrl.hashCode();
    h += (h << 5) + Objects.hashCode(bindUser);
    h += (h << 5) + users.hashCode();
    h += (h << 5) + roles.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LdapExternalAuth} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LdapExternalAuth")
        .omitNullValues()
        .add("displayName", displayName)
        .add("connectionUrl", connectionUrl)
        .add("bindUser", bindUser)
        .add("users", users)
        .add("roles", roles)
        .toString();
  }

  /**
   * Construct a new immutable {@code ImmutableLdapExternalAuth} instance.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLdapExternalAuth fromJson(JsonPayload json) {
    ImmutableLdapExternalAuth.Builder builder = ImmutableLdapExternalAuth.builder();
    if (json.displayName != null) {
      builder.withDisplayName(json.displayName);
    }
    if (json.connectionUrl != null) {
      builder.withConnectionUrl(json.connectionUrl);
    }
    if (json.bindUser != null) {
      builder.withBindUser(json.bindUser);
    }
    if (json.users != null) {
      builder.withUsers(json.users);
    }
    if (json.roles != null) {
      builder.withRoles(json.roles);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LdapExternalAuth} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LdapExternalAuth instance
   */
  public static ImmutableLdapExternalAuth from(LdapExternalAuth instance) {
    if (instance instanceof ImmutableLdapExternalAuth) {
      return (ImmutableLdapExternalAuth) instance;
    }
    return ImmutableLdapExternalAuth.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLdapExternalAuth ImmutableLdapExternalAuth}.
   * <pre>
   * ImmutableLdapExternalAuth.builder()
   *    .withDisplayName(String) // required {@link LdapExternalAuth#getDisplayName() displayName}
   *    .withConnectionUrl(String) // required {@link LdapExternalAuth#getConnectionUrl() connectionUrl}
   *    .withBindUser(LdapBindUser) // optional {@link LdapExternalAuth#getBindUser() bindUser}
   *    .withUsers(LdapUsers) // required {@link LdapExternalAuth#getUsers() users}
   *    .withRoles(LdapRoles) // required {@link LdapExternalAuth#getRoles() roles}
   *    .build();
   * </pre>
   * @return A new ImmutableLdapExternalAuth builder
   */
  public static ImmutableLdapExternalAuth.Builder builder() {
    return new ImmutableLdapExternalAuth.Builder();
  }

  private static @Nullable ImmutableLdapBindUser buildBindUser(@Nullable ImmutableLdapBindUser.LdapBindUserBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableLdapBindUser toBindUserValue(@Nullable LdapBindUser value) {
    return value == null ? null : ImmutableLdapBindUser.builder().from(value).build();
  }

  private static @Nullable ImmutableLdapBindUser.LdapBindUserBuilder toBindUserBuilder(@Nullable LdapBindUser value) {
    return value == null ? null : ImmutableLdapBindUser.builder().from(value);
  }

  private static @Nullable LdapUsersValue buildUsers(@Nullable LdapUsersValue.LdapUsersBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable LdapUsersValue toUsersValue(@Nullable LdapUsers value) {
    return value == null ? null : LdapUsersValue.builder().from(value).build();
  }

  private static @Nullable LdapUsersValue.LdapUsersBuilder toUsersBuilder(@Nullable LdapUsers value) {
    return value == null ? null : LdapUsersValue.builder().from(value);
  }

  private static @Nullable LdapRoles buildRoles(@Nullable LdapRoles.Builder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable LdapRoles copyRoles(@Nullable LdapRoles value) {
    return value == null ? null : new LdapRoles.Builder(value).build();
  }

  private static @Nullable LdapRoles.Builder toRolesBuilder(@Nullable LdapRoles value) {
    return value == null ? null : new LdapRoles.Builder(value);
  }

  /**
   * @return The value of the {@code users} attribute
   */
  @JsonProperty(value = "users", required = true)
  @Override
  public LdapUsers getUsers() {
    return getUsersConfig();
  }

  /**
   * Builds instances of type {@link ImmutableLdapExternalAuth ImmutableLdapExternalAuth}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LdapExternalAuth", generator = "Immutables")
  public static final class Builder implements LdapExternalAuth.Builder {
    private static final long INIT_BIT_DISPLAY_NAME = 0x1L;
    private static final long INIT_BIT_CONNECTION_URL = 0x2L;
    private static final long INIT_BIT_USERS = 0x4L;
    private static final long INIT_BIT_ROLES = 0x8L;
    private long initBits = 0xfL;

    private @Nullable String displayName;
    private @Nullable String connectionUrl;
    private @Nullable ImmutableLdapBindUser.LdapBindUserBuilder bindUserBuilder;
    private @Nullable LdapUsersValue.LdapUsersBuilder usersBuilder;
    private @Nullable LdapRoles.Builder rolesBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LdapExternalAuth} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth.Builder from(LdapExternalAuth instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExternalAuth} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth.Builder from(ExternalAuth instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof LdapExternalAuth) {
        LdapExternalAuth instance = (LdapExternalAuth) object;
        Optional<LdapBindUser> bindUserOptional = instance.getBindUser();
        if (bindUserOptional.isPresent()) {
          withBindUser(bindUserOptional);
        }
        withConnectionUrl(instance.getConnectionUrl());
        if ((bits & 0x1L) == 0) {
          withDisplayName(instance.getDisplayName());
          bits |= 0x1L;
        }
        withUsers(instance.getUsers());
        withRoles(instance.getRoles());
      }
      if (object instanceof ExternalAuth) {
        ExternalAuth instance = (ExternalAuth) object;
        if ((bits & 0x1L) == 0) {
          withDisplayName(instance.getDisplayName());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the  LdapExternalAuth#getDisplayName() displayName attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build any
     * instances of {@link ImmutableLdapExternalAuth ImmutableLdapExternalAuth}.</em>
     * @param displayName The value for displayName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "displayName", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth.Builder withDisplayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      initBits &= ~INIT_BIT_DISPLAY_NAME;
      return this;
    }

    /**
     * Initializes the value for the LdapExternalAuth#getConnectionUrl() connectionUrl attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build any
     * instances of {@link ImmutableLdapExternalAuth ImmutableLdapExternalAuth}.</em>
     * @param connectionUrl The value for connectionUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "connectionUrl", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth.Builder withConnectionUrl(String connectionUrl) {
      this.connectionUrl = Objects.requireNonNull(connectionUrl, "connectionUrl");
      initBits &= ~INIT_BIT_CONNECTION_URL;
      return this;
    }

    /**
     * Initializes the optional value LdapExternalAuth#getBindUser() bindUser to bindUser.
     * Creates a builder for {@link ImmutableLdapBindUser ImmutableLdapBindUser} and initializes it with the given object.
     * @param bindUser The value for bindUser
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth.Builder withBindUser(LdapBindUser bindUser) {
      this.bindUserBuilder = ImmutableLdapBindUser.builder().from(Objects.requireNonNull(bindUser, "bindUser"));
      return this;
    }

    /**
     * Configures an existing or creates a new builder for {@link #bindUserBuilder()} builder.
     * @param configurator An instance accepting the builder to perform configuration
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("bindUser")
    public final ImmutableLdapExternalAuth.Builder configureBindUser(Consumer<ImmutableLdapBindUser.LdapBindUserBuilder> configurator) {
      if (bindUserBuilder == null) this.bindUserBuilder = ImmutableLdapBindUser.builder();
      configurator.accept(this.bindUserBuilder);
      return this;
    }

    /**
     * Gets an existing or initially created {@link ImmutableLdapBindUser ImmutableLdapBindUser} builder for {@link LdapExternalAuth#getBindUser() bindUser} attribute.
     * @return builder to pass to the initializer
     */
    @JsonProperty("bindUser")
    public final ImmutableLdapBindUser.LdapBindUserBuilder bindUserBuilder() {
      if (bindUserBuilder == null) this.bindUserBuilder = ImmutableLdapBindUser.builder();
      return this.bindUserBuilder;
    }

    /**
     * Overrides the value for the optional LdapExternalAuth#getBindUser() bindUser attribute with bindUser.
     * Used for builder-style deserialization of builder fields.
     * @param bindUser The value for bindUser
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("bindUser")
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth.Builder withBindUser(ImmutableLdapBindUser.LdapBindUserBuilder bindUser) {
      this.bindUserBuilder = bindUser;
      return this;
    }

    /**
     * Overrides the optional value for the LdapExternalAuth#getBindUser() bindUser attribute with optional bindUser.
     * @param bindUser The value for bindUser
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("bindUser")
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth.Builder withBindUser(Optional<? extends LdapBindUser> bindUser) {
      this.bindUserBuilder = toBindUserBuilder(bindUser.orElse(null));
      return this;
    }

    /**
     * Initializes the value for the  LdapExternalAuth#getUsers() users attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build any
     * instances of {@link ImmutableLdapExternalAuth ImmutableLdapExternalAuth}.</em>
     * @param users The value for users
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "users", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth.Builder withUsers(LdapUsers users) {
      this.usersBuilder = LdapUsersValue.builder().from(toUsersValue(users));
      initBits &= ~INIT_BIT_USERS;
      return this;
    }

    /**
     * Configures an existing or creates a new builder for {@link #usersBuilder()} builder.
     * @param configurator An instance accepting the builder to perform configuration
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "users", required = true)
    public final ImmutableLdapExternalAuth.Builder configureUsers(Consumer<LdapUsersValue.LdapUsersBuilder> configurator) {
      if (usersBuilder == null) this.usersBuilder = LdapUsersValue.builder();
      initBits &= ~INIT_BIT_USERS;
      configurator.accept(this.usersBuilder);
      return this;
    }

    /**
     * Gets an existing or initially created {@link LdapUsersValue LdapUsersValue} builder for {@link LdapExternalAuth#getUsers() users} attribute.
     * @return builder to pass to the initializer
     */
    @JsonProperty(value = "users", required = true)
    public final LdapUsersValue.LdapUsersBuilder usersBuilder() {
      if (usersBuilder == null) this.usersBuilder = LdapUsersValue.builder();
      initBits &= ~INIT_BIT_USERS;
      return this.usersBuilder;
    }

    /**
     * Overrides the value for the required LdapExternalAuth#getUsers() users attribute with users.
     * Used for builder-style deserialization of builder fields.
     * @param users The value for users
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "users", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth.Builder withUsersBuilder(LdapUsersValue.LdapUsersBuilder users) {
      this.usersBuilder = users;
      initBits &= ~INIT_BIT_USERS;
      return this;
    }

    /**
     * Initializes the value for the  LdapExternalAuth#getRoles() roles attribute.
     * <p><em>If not set, this attribute must be set prior to attempting to build any
     * instances of {@link ImmutableLdapExternalAuth ImmutableLdapExternalAuth}.</em>
     * @param roles The value for roles
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth.Builder withRoles(LdapRoles roles) {
      this.rolesBuilder = new LdapRoles.Builder(Objects.requireNonNull(roles, "roles"));
      initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    /**
     * Configures an existing or creates a new builder for {@link #rolesBuilder()} builder.
     * @param configurator An instance accepting the builder to perform configuration
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    public final ImmutableLdapExternalAuth.Builder configureRoles(Consumer<LdapRoles.Builder> configurator) {
      if (rolesBuilder == null) this.rolesBuilder = new LdapRoles.Builder();
      initBits &= ~INIT_BIT_ROLES;
      configurator.accept(this.rolesBuilder);
      return this;
    }

    /**
     * Gets an existing or initially created {@link LdapRoles.Builder} builder for {@link LdapExternalAuth#getRoles() roles} attribute.
     * @return builder to pass to the initializer
     */
    @JsonProperty(value = "roles", required = true)
    public final LdapRoles.Builder rolesBuilder() {
      if (rolesBuilder == null) this.rolesBuilder = new LdapRoles.Builder();
      initBits &= ~INIT_BIT_ROLES;
      return this.rolesBuilder;
    }

    /**
     * Overrides the value for the required LdapExternalAuth#getRoles() roles attribute with roles.
     * Used for builder-style deserialization of builder fields.
     * @param roles The value for roles
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableLdapExternalAuth.Builder withRolesBuilder(LdapRoles.Builder roles) {
      this.rolesBuilder = roles;
      initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    /**
     * Resets the builder to its just-created state.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableLdapExternalAuth.Builder clear() {
      initBits = 0xfL;
      displayName = null;
      connectionUrl = null;
      bindUserBuilder = null;
      usersBuilder = null;
      rolesBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLdapExternalAuth ImmutableLdapExternalAuth}.
     * @return An immutable instance of LdapExternalAuth
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLdapExternalAuth build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLdapExternalAuth(
          displayName,
          connectionUrl,
          buildBindUser(bindUserBuilder),
          buildUsers(usersBuilder),
          buildRoles(rolesBuilder));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DISPLAY_NAME) != 0) attributes.add("displayName");
      if ((initBits & INIT_BIT_CONNECTION_URL) != 0) attributes.add("connectionUrl");
      if ((initBits & INIT_BIT_USERS) != 0) attributes.add("users");
      if ((initBits & INIT_BIT_ROLES) != 0) attributes.add("roles");
      return "Cannot build LdapExternalAuth, some of required attributes are not set " + attributes;
    }

    /**
     * Builds the instance through the generic builder contract.
     */
    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "LdapExternalAuth", generator = "Immutables")
  static final class JsonPayload implements LdapExternalAuth {
    @JsonIgnore @Nullable String displayName;
    @JsonIgnore @Nullable String connectionUrl;
    @JsonIgnore @Nullable Optional<LdapBindUser> bindUser = Optional.empty();
    @JsonIgnore @Nullable LdapUsers users;
    @JsonIgnore @Nullable LdapRoles roles;

    @JsonProperty(value = "displayName", required = true)
    public void setDisplayName(String displayName) {
      this.displayName = displayName;
    }

    @JsonProperty(value = "connectionUrl", required = true)
    public void setConnectionUrl(String connectionUrl) {
      this.connectionUrl = connectionUrl;
    }

    @JsonProperty("bindUser")
    public void setBindUser(Optional<LdapBindUser> bindUser) {
      this.bindUser = bindUser;
    }

    @JsonProperty(value = "users", required = true)
    public void setUsers(LdapUsers users) {
      this.users = users;
    }

    @JsonProperty(value = "roles", required = true)
    public void setRoles(LdapRoles roles) {
      this.roles = roles;
    }

    @Override
    public String getDisplayName() { throw new UnsupportedOperationException(); }

    @Override
    public String getConnectionUrl() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<LdapBindUser> getBindUser() { throw new UnsupportedOperationException(); }

    @Override
    public LdapUsers getUsers() { throw new UnsupportedOperationException(); }

    @Override
    public LdapRoles getRoles() { throw new UnsupportedOperationException(); }
  }
}
