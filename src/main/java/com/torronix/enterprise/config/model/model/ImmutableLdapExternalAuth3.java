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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LdapExternalAuth_4", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableLdapExternalAuth3
    implements LdapExternalAuth_4 {
  private final String displayName;
  private final String connectionUrl;
  @javax.annotation.Nullable
  private final LdapBindUser bindUser;
  private final LdapUsersValue users;
  private final LdapRoles_3 roles;

  private ImmutableLdapExternalAuth3(
      String displayName,
      String connectionUrl,
      @javax.annotation.Nullable LdapBindUser bindUser,
      LdapUsersValue users,
      LdapRoles_3 roles) {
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
  public LdapRoles_3 getRoles() {
    return roles;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapExternalAuth_4#getDisplayName() displayName} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for displayName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapExternalAuth3 withDisplayName(String value) {
    String newValue = Objects.requireNonNull(value, "displayName");
    if (this.displayName.equals(newValue)) return this;
    return new ImmutableLdapExternalAuth3(newValue, this.connectionUrl, this.bindUser, this.users, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapExternalAuth_4#getConnectionUrl() connectionUrl} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for connectionUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapExternalAuth3 withConnectionUrl(String value) {
    String newValue = Objects.requireNonNull(value, "connectionUrl");
    if (this.connectionUrl.equals(newValue)) return this;
    return new ImmutableLdapExternalAuth3(this.displayName, newValue, this.bindUser, this.users, this.roles);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link LdapExternalAuth_4#getBindUser() bindUser} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for bindUser
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLdapExternalAuth3 withBindUser(LdapBindUser value) {
    @javax.annotation.Nullable LdapBindUser newValue = Objects.requireNonNull(value, "bindUser");
    if (this.bindUser == newValue) return this;
    return new ImmutableLdapExternalAuth3(this.displayName, this.connectionUrl, newValue, this.users, this.roles);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LdapExternalAuth_4#getBindUser() bindUser} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for bindUser
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLdapExternalAuth3 withBindUser(Optional<? extends LdapBindUser> optional) {
    @javax.annotation.Nullable LdapBindUser value = optional.orElse(null);
    if (this.bindUser == value) return this;
    return new ImmutableLdapExternalAuth3(this.displayName, this.connectionUrl, value, this.users, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapExternalAuth_4#getUsers() users} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for users
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapExternalAuth3 withUsers(LdapUsers value) {
    if (this.users == value) return this;
    LdapUsersValue newValue = LdapUsersValue.builder().from(value).build();
    return new ImmutableLdapExternalAuth3(this.displayName, this.connectionUrl, this.bindUser, newValue, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LdapExternalAuth_4#getRoles() roles} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for roles
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLdapExternalAuth3 withRoles(LdapRoles_3 value) {
    if (this.roles == value) return this;
    LdapRoles_3 newValue = Objects.requireNonNull(value, "roles");
    return new ImmutableLdapExternalAuth3(this.displayName, this.connectionUrl, this.bindUser, this.users, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLdapExternalAuth3} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLdapExternalAuth3
        && equalTo((ImmutableLdapExternalAuth3) another);
  }

  private boolean equalTo(ImmutableLdapExternalAuth3 another) {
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
   * Prints the immutable value {@code LdapExternalAuth_4} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LdapExternalAuth_4")
        .omitNullValues()
        .add("displayName", displayName)
        .add("connectionUrl", connectionUrl)
        .add("bindUser", bindUser)
        .add("users", users)
        .add("roles", roles)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLdapExternalAuth3 fromJson(LdapExternalAuthJson json) {
    LdapExternalAuthBuilder builder = ImmutableLdapExternalAuth3.builder();
    if (json.displayName != null) {
      builder.displayName(json.displayName);
    }
    if (json.connectionUrl != null) {
      builder.connectionUrl(json.connectionUrl);
    }
    if (json.bindUser != null) {
      builder.bindUser(json.bindUser);
    }
    if (json.users != null) {
      builder.users(json.users);
    }
    if (json.roles != null) {
      builder.roles(json.roles);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LdapExternalAuth_4} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LdapExternalAuth_4 instance
   */
  public static ImmutableLdapExternalAuth3 from(LdapExternalAuth_4 instance) {
    if (instance instanceof ImmutableLdapExternalAuth3) {
      return (ImmutableLdapExternalAuth3) instance;
    }
    return ImmutableLdapExternalAuth3.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLdapExternalAuth3 ImmutableLdapExternalAuth3}.
   * <pre>
   * ImmutableLdapExternalAuth3.builder()
   *    .displayName(String) // required {@link LdapExternalAuth_4#getDisplayName() displayName}
   *    .connectionUrl(String) // required {@link LdapExternalAuth_4#getConnectionUrl() connectionUrl}
   *    .bindUser(com.torronix.enterprise.config.model.model.LdapBindUser) // optional {@link LdapExternalAuth_4#getBindUser() bindUser}
   *    .users(com.torronix.enterprise.config.model.model.LdapUsers) // required {@link LdapExternalAuth_4#getUsers() users}
   *    .roles(com.torronix.enterprise.config.model.model.LdapRoles_3) // required {@link LdapExternalAuth_4#getRoles() roles}
   *    .build();
   * </pre>
   * @return A new ImmutableLdapExternalAuth3 builder
   */
  public static LdapExternalAuthBuilder builder() {
    return new LdapExternalAuthBuilder();
  }

  @Nullable
  private static ImmutableLdapBindUser buildBindUser(@Nullable ImmutableLdapBindUser.LdapBindUserBuilder builder) {
    return builder == null ? null :
      builder.build();
  }

  @Nullable
  private static ImmutableLdapBindUser toBindUserValue(@Nullable LdapBindUser value) {
    return value == null ? null :
      ImmutableLdapBindUser.builder()
        .from(value)
        .build();
  }

  @Nullable
  private static ImmutableLdapBindUser.LdapBindUserBuilder toBindUserBuilder(@Nullable LdapBindUser value) {
    return value == null ? null :
      ImmutableLdapBindUser.builder()
        .from(value);
  }

  @Nullable
  private static LdapUsersValue buildUsers(@Nullable LdapUsersValue.LdapUsersBuilder builder) {
    return builder == null ? null :
      builder.build();
  }

  @Nullable
  private static LdapUsersValue toUsers(@Nullable LdapUsers value) {
    return value == null ? null :
      LdapUsersValue.builder()
        .from(value)
        .build();
  }

  @Nullable
  private static LdapUsersValue.LdapUsersBuilder toUsersBuilder(@Nullable LdapUsers value) {
    return value == null ? null :
      LdapUsersValue.builder()
        .from(value);
  }

  @Nullable
  private static LdapRoles_3 buildRoles(@Nullable LdapRoles_3.Builder builder) {
    return builder == null ? null :
      builder.build();
  }

  @Nullable
  private static LdapRoles_3 toRoles(@Nullable LdapRoles_3 value) {
    return value == null ? null :
      new LdapRoles_3.Builder(value)
        .build();
  }

  @Nullable
  private static LdapRoles_3.Builder toRolesBuilder(@Nullable LdapRoles_3 value) {
    return value == null ? null :
      new LdapRoles_3.Builder(value);
  }

  @JsonProperty(value = "users", required = true)
  @Override
  public LdapUsers getUsers() {
    return getUsersConfig();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @org.immutables.value.Generated(from = "LdapExternalAuth_4", generator = "Immutables")
  static final class LdapExternalAuthJson implements LdapExternalAuth_4 {
    @JsonIgnore @Nullable String displayName;
    @JsonIgnore @Nullable String connectionUrl;
    @JsonIgnore @Nullable Optional<LdapBindUser> bindUser = Optional.empty();
    @JsonIgnore @Nullable LdapUsers users;
    @JsonIgnore @Nullable LdapRoles_3 roles;
    LdapExternalAuthJson() {
    }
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
    public void setRoles(LdapRoles_3 roles) {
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
    public LdapRoles_3 getRoles() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link ImmutableLdapExternalAuth3 ImmutableLdapExternalAuth3}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code LdapExternalAuthBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @org.immutables.value.Generated(from = "LdapExternalAuth_4", generator = "Immutables")
  public static final class LdapExternalAuthBuilder
      implements LdapExternalAuth_4.Builder {
    private static final long DISPLAY_NAME_BIT = 0x1L;
    private static final long CONNECTION_URL_BIT = 0x2L;
    private static final long USERS_BIT = 0x4L;
    private static final long ROLES_BIT = 0x8L;
    private long initBits = 0xfL;

    private @Nullable String displayName;
    private @Nullable String connectionUrl;
    private @Nullable ImmutableLdapBindUser.LdapBindUserBuilder bindUserBuilder;
    private @Nullable LdapUsersValue.LdapUsersBuilder usersBuilder;
    private @Nullable LdapRoles_3.Builder rolesBuilder;

    private LdapExternalAuthBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LdapExternalAuth_4} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder from(LdapExternalAuth_4 instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExternalAuth_4} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder from(ExternalAuth_4 instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof LdapExternalAuth_4) {
        LdapExternalAuth_4 instance = (LdapExternalAuth_4) object;
        Optional<LdapBindUser> bindUserOptional = instance.getBindUser();
        if (bindUserOptional.isPresent()) {
          bindUser(bindUserOptional);
        }
        connectionUrl(instance.getConnectionUrl());
        if ((bits & 0x1L) == 0) {
          displayName(instance.getDisplayName());
          bits |= 0x1L;
        }
        users(instance.getUsers());
        roles(instance.getRoles());
      }
      if (object instanceof ExternalAuth_4) {
        ExternalAuth_4 instance = (ExternalAuth_4) object;
        if ((bits & 0x1L) == 0) {
          displayName(instance.getDisplayName());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_4#getDisplayName() displayName} attribute.
     * @param displayName The value for displayName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "displayName", required = true)
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder displayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      initBits &= ~DISPLAY_NAME_BIT;
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_4#getConnectionUrl() connectionUrl} attribute.
     * @param connectionUrl The value for connectionUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "connectionUrl", required = true)
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder connectionUrl(String connectionUrl) {
      this.connectionUrl = Objects.requireNonNull(connectionUrl, "connectionUrl");
      initBits &= ~CONNECTION_URL_BIT;
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Initializes the optional value {@link LdapExternalAuth_4#getBindUser() bindUser} to bindUser.
     * @param bindUser The value for bindUser
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder bindUser(LdapBindUser bindUser) {
      this.bindUserBuilder = ImmutableLdapBindUser.builder().from(Objects.requireNonNull(bindUser, "bindUser"));
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Sets or replaces the value for the optional {@link LdapExternalAuth_4#getBindUser() bindUser} attribute.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("bindUser")
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder bindUser(Consumer<ImmutableLdapBindUser.LdapBindUserBuilder> consumer) {
      if (this.bindUserBuilder == null) {
        this.bindUserBuilder = ImmutableLdapBindUser.builder();
      }
      consumer.accept(this.bindUserBuilder);
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Returns a builder for the optional value for the attribute {@link LdapExternalAuth_4#getBindUser() bindUser}.
     * @return A builder of {@link LdapBindUser LdapBindUser} for the attribute
     */
    @JsonProperty("bindUser")
    public final ImmutableLdapBindUser.LdapBindUserBuilder bindUserBuilder() {
      if (this.bindUserBuilder == null) {
        this.bindUserBuilder = ImmutableLdapBindUser.builder();
      }
      return this.bindUserBuilder;
    }

    /**
     * Initializes the optional value {@link LdapExternalAuth_4#getBindUser() bindUser}
     * with a builder of {@link LdapBindUser LdapBindUser}.
     * @param bindUser The value for bindUser
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("bindUser")
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder bindUser(ImmutableLdapBindUser.LdapBindUserBuilder bindUser) {
      this.bindUserBuilder = bindUser;
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    @JsonProperty("bindUser")
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder bindUser(Optional<? extends LdapBindUser> bindUser) {
      this.bindUserBuilder = toBindUserBuilder(bindUser.orElse(null));
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_4#getUsers() users} attribute.
     * @param users The value for users 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "users", required = true)
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder users(LdapUsers users) {
      this.usersBuilder = LdapUsersValue.builder().from(toUsers(users));
      initBits &= ~USERS_BIT;
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Sets or replaces the value for the {@link LdapExternalAuth_4#getUsers() users} attribute.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "users", required = true)
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder users(Consumer<LdapUsersValue.LdapUsersBuilder> consumer) {
      if (this.usersBuilder == null) {
        this.usersBuilder = LdapUsersValue.builder();
      }
      initBits &= ~USERS_BIT;
      consumer.accept(this.usersBuilder);
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Returns a builder for the value for the attribute {@link LdapExternalAuth_4#getUsers() users}.
     * @return A builder of {@link LdapUsers LdapUsers} for the attribute
     */
    @JsonProperty(value = "users", required = true)
    public final LdapUsersValue.LdapUsersBuilder usersBuilder() {
      if (this.usersBuilder == null) {
        this.usersBuilder = LdapUsersValue.builder();
      }
      initBits &= ~USERS_BIT;
      return this.usersBuilder;
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_4#getUsers() users} attribute builder.
     * @param users The value for users
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "users", required = true)
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder users(LdapUsersValue.LdapUsersBuilder users) {
      this.usersBuilder = users;
      initBits &= ~USERS_BIT;
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_4#getRoles() roles} attribute.
     * @param roles The value for roles 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder roles(LdapRoles_3 roles) {
      this.rolesBuilder = new LdapRoles_3.Builder(Objects.requireNonNull(roles, "roles"));
      initBits &= ~ROLES_BIT;
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Sets or replaces the value for the {@link LdapExternalAuth_4#getRoles() roles} attribute.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder roles(Consumer<LdapRoles_3.Builder> consumer) {
      if (this.rolesBuilder == null) {
        this.rolesBuilder = new LdapRoles_3.Builder();
      }
      initBits &= ~ROLES_BIT;
      consumer.accept(this.rolesBuilder);
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Returns a builder for the value for the attribute {@link LdapExternalAuth_4#getRoles() roles}.
     * @return A builder of {@link LdapRoles_3 LdapRoles_3} for the attribute
     */
    @JsonProperty(value = "roles", required = true)
    public final LdapRoles_3.Builder rolesBuilder() {
      if (this.rolesBuilder == null) {
        this.rolesBuilder = new LdapRoles_3.Builder();
      }
      initBits &= ~ROLES_BIT;
      return this.rolesBuilder;
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_4#getRoles() roles} attribute builder.
     * @param roles The value for roles
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuth3.LdapExternalAuthBuilder roles(LdapRoles_3.Builder roles) {
      this.rolesBuilder = roles;
      initBits &= ~ROLES_BIT;
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Clears the builder so that it can be reused.
     * @return {@code this} builder
     */
    @CanIgnoreReturnValue
    public ImmutableLdapExternalAuth3.LdapExternalAuthBuilder clear() {
      initBits = 0xfL;
      displayName = null;
      connectionUrl = null;
      bindUserBuilder = null;
      usersBuilder = null;
      rolesBuilder = null;
      return (ImmutableLdapExternalAuth3.LdapExternalAuthBuilder) this;
    }

    /**
     * Builds a new {@link ImmutableLdapExternalAuth3 ImmutableLdapExternalAuth3}.
     * @return An immutable instance of LdapExternalAuth_4
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLdapExternalAuth3 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLdapExternalAuth3(
          displayName,
          connectionUrl,
          buildBindUser(bindUserBuilder),
          buildUsers(usersBuilder),
          buildRoles(rolesBuilder));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & DISPLAY_NAME_BIT) != 0) attributes.add("displayName");
      if ((initBits & CONNECTION_URL_BIT) != 0) attributes.add("connectionUrl");
      if ((initBits & USERS_BIT) != 0) attributes.add("users");
      if ((initBits & ROLES_BIT) != 0) attributes.add("roles");
      return "Cannot build LdapExternalAuth_4, some of required attributes are not set " + attributes;
    }

    @Nullable
    private static ImmutableLdapBindUser buildBindUser(@Nullable ImmutableLdapBindUser.LdapBindUserBuilder builder) {
      return builder == null ? null :
        builder.build();
    }

    @Nullable
    private static ImmutableLdapBindUser toBindUserValue(@Nullable LdapBindUser value) {
      return value == null ? null :
        ImmutableLdapBindUser.builder()
          .from(value)
          .build();
    }

    @Nullable
    private static ImmutableLdapBindUser.LdapBindUserBuilder toBindUserBuilder(@Nullable LdapBindUser value) {
      return value == null ? null :
        ImmutableLdapBindUser.builder()
          .from(value);
    }

    @Nullable
    private static LdapUsersValue buildUsers(@Nullable LdapUsersValue.LdapUsersBuilder builder) {
      return builder == null ? null :
        builder.build();
    }

    @Nullable
    private static LdapUsersValue toUsers(@Nullable LdapUsers value) {
      return value == null ? null :
        LdapUsersValue.builder()
          .from(value)
          .build();
    }

    @Nullable
    private static LdapUsersValue.LdapUsersBuilder toUsersBuilder(@Nullable LdapUsers value) {
      return value == null ? null :
        LdapUsersValue.builder()
          .from(value);
    }

    @Nullable
    private static LdapRoles_3 buildRoles(@Nullable LdapRoles_3.Builder builder) {
      return builder == null ? null :
        builder.build();
    }

    @Nullable
    private static LdapRoles_3 toRoles(@Nullable LdapRoles_3 value) {
      return value == null ? null :
        new LdapRoles_3.Builder(value)
          .build();
    }

    @Nullable
    private static LdapRoles_3.Builder toRolesBuilder(@Nullable LdapRoles_3 value) {
      return value == null ? null :
        new LdapRoles_3.Builder(value);
    }

    /**
     * Builds a new {@link ImmutableLdapExternalAuth3 ImmutableLdapExternalAuth3}.
     * @return An immutable instance of LdapExternalAuth_4
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }
}
