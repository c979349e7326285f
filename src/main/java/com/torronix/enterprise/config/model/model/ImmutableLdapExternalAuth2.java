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
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "LdapExternalAuth_1", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableLdapExternalAuth2 implements LdapExternalAuth_1 {
  private final String displayName;
  private final String connectionUrl;
  private final @Nullable LdapBindUser bindUser;
  private final LdapUsers1Value users;
  private final LdapRoles_1 roles;

  private ImmutableLdapExternalAuth2(
      String displayName,
      String connectionUrl,
      @Nullable LdapBindUser bindUser,
      LdapUsers1Value users,
      LdapRoles_1 roles) {
    this.displayName = displayName;
    this.connectionUrl = connectionUrl;
    this.bindUser = bindUser;
    this.users = users;
    this.roles = roles;
  }

  @JsonProperty(value="displayName", required=true)
  @Override
  public String getDisplayName() {
    return displayName;
  }

  @JsonProperty(value="connectionUrl", required=true)
  @Override
  public String getConnectionUrl() {
    return connectionUrl;
  }

  @JsonProperty("bindUser")
  @Override
  public Optional<LdapBindUser> getBindUser() {
    return Optional.ofNullable(bindUser);
  }

  @JsonIgnore
  public LdapUsers1Value getUsersConfig() {
    return users;
  }

  @JsonProperty(value="roles", required=true)
  @Override
  public LdapRoles_1 getRoles() {
    return roles;
  }

  public final ImmutableLdapExternalAuth2 withDisplayName(String value) {
    String newValue = Objects.requireNonNull(value, "displayName");
    if (this.displayName.equals(newValue)) return this;
    return new ImmutableLdapExternalAuth2(newValue, this.connectionUrl, this.bindUser, this.users, this.roles);
  }

  public final ImmutableLdapExternalAuth2 withConnectionUrl(String value) {
    String newValue = Objects.requireNonNull(value, "connectionUrl");
    if (this.connectionUrl.equals(newValue)) return this;
    return new ImmutableLdapExternalAuth2(this.displayName, newValue, this.bindUser, this.users, this.roles);
  }

  public final ImmutableLdapExternalAuth2 withBindUser(LdapBindUser value) {
    @Nullable LdapBindUser newValue = Objects.requireNonNull(value, "bindUser");
    if (this.bindUser == newValue) return this;
    return new ImmutableLdapExternalAuth2(this.displayName, this.connectionUrl, newValue, this.users, this.roles);
  }

  public final ImmutableLdapExternalAuth2 withBindUserOptional(Optional<? extends LdapBindUser> optional) {
    @Nullable LdapBindUser value = optional.orElse(null);
    if (this.bindUser == value) return this;
    return new ImmutableLdapExternalAuth2(this.displayName, this.connectionUrl, value, this.users, this.roles);
  }

  public final ImmutableLdapExternalAuth2 withUsers(LdapUsers_1 value) {
    if (this.users == value) return this;
    LdapUsers1Value newValue = LdapUsers1Value.builder().from(value).build();
    return new ImmutableLdapExternalAuth2(this.displayName, this.connectionUrl, this.bindUser, newValue, this.roles);
  }

  public final ImmutableLdapExternalAuth2 withRoles(LdapRoles_1 value) {
    if (this.roles == value) return this;
    LdapRoles_1 newValue = Objects.requireNonNull(value, "roles");
    return new ImmutableLdapExternalAuth2(this.displayName, this.connectionUrl, this.bindUser, this.users, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLdapExternalAuth2
        && equalTo((ImmutableLdapExternalAuth2) another);
  }

  private boolean equalTo(ImmutableLdapExternalAuth2 another) {
    return displayName.equals(another.displayName)
        && connectionUrl.equals(another.connectionUrl)
        && Objects.equals(bindUser, another.bindUser)
        && users.equals(another.users)
        && roles.equals(another.roles);
  }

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

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LdapExternalAuth_1")
        .omitNullValues()
        .add("displayName", displayName)
        .add("connectionUrl", connectionUrl)
        .add("bindUser", bindUser)
        .add("users", users)
        .add("roles", roles)
        .toString();
  }

  /**
   * JSON deserialization only.
   */
  @Deprecated // not to be used in Java code
  @JsonCreator(mode=JsonCreator.Mode.DELEGATING)
  static ImmutableLdapExternalAuth2 fromJson(ImmutableLdapExternalAuthJson json) {
    ImmutableLdapExternalAuthBuilder builder = builder();
    if (json.displayName != null) {
      builder.displayName(json.displayName);
    }
    if (json.connectionUrl != null) {
      builder.connectionUrl(json.connectionUrl);
    }
    if (json.bindUser != null) {
      builder.bindUserOptional(json.bindUser);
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
   * Returns the given instance if it is already an {@code ImmutableLdapExternalAuth2},
   * otherwise builds an immutable copy of it.
   * @return A non-null {@code ImmutableLdapExternalAuth2} instance
   */
  public static ImmutableLdapExternalAuth2 copyOf(LdapExternalAuth_1 instance) {
    if (instance instanceof ImmutableLdapExternalAuth2) {
      return (ImmutableLdapExternalAuth2) instance;
    }
    return ImmutableLdapExternalAuth2.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLdapExternalAuth2}.
   * The displayName, connectionUrl, users and roles attributes are required, bindUser is optional.
   * @return A new ImmutableLdapExternalAuth2 builder
   */
  public static ImmutableLdapExternalAuthBuilder builder() {
    return new ImmutableLdapExternalAuthBuilder();
  }

  private static @Nullable ImmutableLdapBindUser toBindUserConfig(@Nullable ImmutableLdapBindUser.LdapBindUserBuilder bindUserBuilder) {
    return bindUserBuilder == null ? null : bindUserBuilder.build();
  }

  private static @Nullable ImmutableLdapBindUser toBindUserConfigFrom(@Nullable LdapBindUser bindUser) {
    return bindUser == null ? null : ImmutableLdapBindUser.builder().from(bindUser).build();
  }

  private static @Nullable ImmutableLdapBindUser.LdapBindUserBuilder bindUserBuilderFrom(@Nullable LdapBindUser bindUser) {
    return bindUser == null ? null : ImmutableLdapBindUser.builder().from(bindUser);
  }

  private static @Nullable LdapUsers1Value toUsersConfig(@Nullable LdapUsers1Value.LdapUsers1Builder usersBuilder) {
    return usersBuilder == null ? null : usersBuilder.build();
  }

  private static @Nullable LdapUsers1Value toUsersConfigFrom(@Nullable LdapUsers_1 users) {
    return users == null ? null : LdapUsers1Value.builder().from(users).build();
  }

  private static @Nullable LdapUsers1Value.LdapUsers1Builder usersBuilderFrom(@Nullable LdapUsers_1 users) {
    return users == null ? null : LdapUsers1Value.builder().from(users);
  }

  private static @Nullable LdapRoles_1 toRolesConfig(@Nullable LdapRoles_1.Builder rolesBuilder) {
    return rolesBuilder == null ? null : rolesBuilder.build();
  }

  private static @Nullable LdapRoles_1 toRolesConfigFrom(@Nullable LdapRoles_1 roles) {
    return roles == null ? null : new LdapRoles_1.Builder(roles).build();
  }

  private static @Nullable LdapRoles_1.Builder rolesBuilderFrom(@Nullable LdapRoles_1 roles) {
    return roles == null ? null : new LdapRoles_1.Builder(roles);
  }

  @JsonProperty(value = "users", required = true)
  @Override
  public LdapUsers_1 getUsers() {
    return getUsersConfig();
  }

  /**
   * JSON deserialization only.
   */
  @Deprecated // not to be used in Java code
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "LdapExternalAuth_1", generator = "Immutables")
  static final class ImmutableLdapExternalAuthJson implements LdapExternalAuth_1 {
    @JsonIgnore @Nullable String displayName;
    @JsonIgnore @Nullable String connectionUrl;
    @JsonIgnore @Nullable Optional<LdapBindUser> bindUser = Optional.empty();
    @JsonIgnore @Nullable LdapUsers_1 users;
    @JsonIgnore @Nullable LdapRoles_1 roles;

    ImmutableLdapExternalAuthJson() {}

    @JsonProperty(value="displayName", required=true)
    public void setDisplayName(String displayName) {
      this.displayName = displayName;
    }

    @JsonProperty(value="connectionUrl", required=true)
    public void setConnectionUrl(String connectionUrl) {
      this.connectionUrl = connectionUrl;
    }

    @JsonProperty("bindUser")
    public void setBindUser(Optional<LdapBindUser> bindUser) {
      this.bindUser = bindUser;
    }

    @JsonProperty(value="users", required=true)
    public void setUsers(LdapUsers_1 users) {
      this.users = users;
    }

    @JsonProperty(value="roles", required=true)
    public void setRoles(LdapRoles_1 roles) {
      this.roles = roles;
    }

    /**
     * @throws UnsupportedOperationException
     */
    @Override
    public String getDisplayName() { throw new UnsupportedOperationException(); }

    /**
     * @throws UnsupportedOperationException
     */
    @Override
    public String getConnectionUrl() { throw new UnsupportedOperationException(); }

    /**
     * @throws UnsupportedOperationException
     */
    @Override
    public Optional<LdapBindUser> getBindUser() { throw new UnsupportedOperationException(); }

    /**
     * @throws UnsupportedOperationException
     */
    @Override
    public LdapUsers_1 getUsers() { throw new UnsupportedOperationException(); }

    /**
     * @throws UnsupportedOperationException
     */
    @Override
    public LdapRoles_1 getRoles() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link ImmutableLdapExternalAuth2}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LdapExternalAuth_1", generator = "Immutables")
  public static final class ImmutableLdapExternalAuthBuilder
      implements LdapExternalAuth_1.Builder {
    private static final long INIT_BIT_DISPLAY_NAME = 0x1L;
    private static final long INIT_BIT_CONNECTION_URL = 0x2L;
    private static final long INIT_BIT_USERS = 0x4L;
    private static final long INIT_BIT_ROLES = 0x8L;
    private long initBits = 0xfL;

    private @Nullable String displayName;
    private @Nullable String connectionUrl;
    private @Nullable ImmutableLdapBindUser.LdapBindUserBuilder bindUserBuilder;
    private @Nullable LdapUsers1Value.LdapUsers1Builder usersBuilder;
    private @Nullable LdapRoles_1.Builder rolesBuilder;

    private ImmutableLdapExternalAuthBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LdapExternalAuth_1} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuthBuilder from(LdapExternalAuth_1 instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExternalAuth_1} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuthBuilder fromExternalAuth(ExternalAuth_1 instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof LdapExternalAuth_1) {
        LdapExternalAuth_1 instance = (LdapExternalAuth_1) object;
        Optional<LdapBindUser> bindUserOptional = instance.getBindUser();
        if (bindUserOptional.isPresent()) {
          bindUserOptional(bindUserOptional);
        }
        connectionUrl(instance.getConnectionUrl());
        if ((bits & 0x1L) == 0) {
          displayName(instance.getDisplayName());
          bits |= 0x1L;
        }
        users(instance.getUsers());
        roles(instance.getRoles());
      }
      if (object instanceof ExternalAuth_1) {
        ExternalAuth_1 instance = (ExternalAuth_1) object;
        if ((bits & 0x1L) == 0) {
          displayName(instance.getDisplayName());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_1#getDisplayName() displayName} attribute.
     * @param displayName The value for displayName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value="displayName", required=true)
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuthBuilder displayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      initBits &= ~INIT_BIT_DISPLAY_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link LdapExternalAuth_1#getConnectionUrl() connectionUrl} attribute.
     * @param connectionUrl The value for connectionUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value="connectionUrl", required=true)
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuthBuilder connectionUrl(String connectionUrl) {
      this.connectionUrl = Objects.requireNonNull(connectionUrl, "connectionUrl");
      initBits &= ~INIT_BIT_CONNECTION_URL;
      return this;
    }

    /**
     * Replaces the builder for the optional {@link LdapExternalAuth_1#getBindUser() bindUser} attribute
     * with one created from the given value.
     * @param bindUser the given attribute value to create a builder from
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuthBuilder bindUser(LdapBindUser bindUser) {
      bindUserBuilder = ImmutableLdapBindUser.builder().from(Objects.requireNonNull(bindUser, "bindUser"));
      return this;
    }

    /**
     * Passes the builder for the {@link LdapExternalAuth_1#getBindUser() bindUser} attribute,
     * created if not yet present, to the given consumer.
     * @param builder the consumer that builds or modifies {@code LdapBindUser}
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("bindUser")
    public final ImmutableLdapExternalAuthBuilder bindUserConsumer(Consumer<ImmutableLdapBindUser.LdapBindUserBuilder> builder) {
      if (bindUserBuilder == null) {
        bindUserBuilder = ImmutableLdapBindUser.builder();
      }
      builder.accept(bindUserBuilder);
      return this;
    }

    /**
     * Returns and, if necessary, initializes a new builder for the {@link LdapExternalAuth_1#getBindUser() bindUser} attribute,
     * then returns it (even if it was already defined).
     * @return non-null object builder for use in a chained invocation
     */
    @JsonProperty("bindUser")
    public final ImmutableLdapBindUser.LdapBindUserBuilder bindUserBuilder() {
      if (bindUserBuilder == null) {
        bindUserBuilder = ImmutableLdapBindUser.builder();
      }
      return bindUserBuilder;
    }

    /**
     * Discards the current builder and sets the given one
     * for the {@link LdapExternalAuth_1#getBindUser() bindUser} attribute.
     * @param builder the new builder for the attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("bindUser")
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuthBuilder bindUserBuilderValue(ImmutableLdapBindUser.LdapBindUserBuilder builder) {
      this.bindUserBuilder = builder;
      return this;
    }

    /**
     * Sets or replaces the (<strong>optional</strong>) value for the {@link LdapExternalAuth_1#getBindUser() bindUser} attribute,
     * and immediately discards the current builder.
     * @param optional the given attribute value to set or remove
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("bindUser")
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuthBuilder bindUserOptional(Optional<? extends LdapBindUser> optional) {
      this.bindUserBuilder = bindUserBuilderFrom(optional.orElse(null));
      return this;
    }

    /**
     * Initializes the (<strong>mandatory</strong>) value for the {@link LdapExternalAuth_1#getUsers() users} attribute.
     * @param users The value for users
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value="users", required=true)
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuthBuilder users(LdapUsers_1 users) {
      this.usersBuilder = LdapUsers1Value.builder().from(toUsersConfigFrom(users));
      this.initBits &= ~INIT_BIT_USERS;
      return this;
    }

    /**
     * Passes the builder for the {@link LdapExternalAuth_1#getUsers() users} attribute,
     * created if not yet present, to the given consumer.
     * @param builder the consumer that builds or modifies the users
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value="users", required=true)
    public final ImmutableLdapExternalAuthBuilder usersConsumer(Consumer<LdapUsers1Value.LdapUsers1Builder> builder) {
      if (usersBuilder == null) {
        usersBuilder = LdapUsers1Value.builder();
      }
      this.initBits &= ~INIT_BIT_USERS;
      builder.accept(usersBuilder);
      return this;
    }

    /**
     * Returns and, if necessary, initializes a new builder for the {@link LdapExternalAuth_1#getUsers() users} attribute,
     * then returns it (even if it was already defined).
     * @return non-null object builder for use in a chained invocation
     */
    @JsonProperty(value="users", required=true)
    public final LdapUsers1Value.LdapUsers1Builder usersBuilder() {
      if (usersBuilder == null) {
        usersBuilder = LdapUsers1Value.builder();
      }
      this.initBits &= ~INIT_BIT_USERS;
      return usersBuilder;
    }

    /**
     * Discards the current builder and sets the given one
     * for the {@link LdapExternalAuth_1#getUsers() users} attribute.
     * @param builder the new builder for the attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value="users", required=true)
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuthBuilder usersBuilderValue(LdapUsers1Value.LdapUsers1Builder builder) {
      this.usersBuilder = builder;
      this.initBits &= ~INIT_BIT_USERS;
      return this;
    }

    /**
     * Initializes the (<strong>mandatory</strong>) value for the {@link LdapExternalAuth_1#getRoles() roles} attribute.
     * @param roles The value for roles
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value="roles", required=true)
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuthBuilder roles(LdapRoles_1 roles) {
      this.rolesBuilder = new LdapRoles_1.Builder(Objects.requireNonNull(roles, "roles"));
      this.initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    /**
     * Passes the builder for the {@link LdapExternalAuth_1#getRoles() roles} attribute,
     * created if not yet present, to the given consumer.
     * @param builder the consumer that builds or modifies the roles
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value="roles", required=true)
    public final ImmutableLdapExternalAuthBuilder rolesConsumer(Consumer<LdapRoles_1.Builder> builder) {
      if (rolesBuilder == null) {
        rolesBuilder = new LdapRoles_1.Builder();
      }
      this.initBits &= ~INIT_BIT_ROLES;
      builder.accept(rolesBuilder);
      return this;
    }

    /**
     * Returns and, if necessary, initializes a new builder for the {@link LdapExternalAuth_1#getRoles() roles} attribute,
     * then returns it (even if it was already defined).
     * @return non-null object builder for use in a chained invocation
     */
    @JsonProperty(value="roles", required=true)
    public final LdapRoles_1.Builder rolesBuilder() {
      if (rolesBuilder == null) {
        rolesBuilder = new LdapRoles_1.Builder();
      }
      this.initBits &= ~INIT_BIT_ROLES;
      return rolesBuilder;
    }

    /**
     * Discards the current builder and sets the given one
     * for the {@link LdapExternalAuth_1#getRoles() roles} attribute.
     * @param builder the new builder for the attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value="roles", required=true)
    @CanIgnoreReturnValue
    public final ImmutableLdapExternalAuthBuilder rolesBuilderValue(LdapRoles_1.Builder builder) {
      this.rolesBuilder = builder;
      this.initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    /**
     * Resets the builder to its just-created state.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public ImmutableLdapExternalAuthBuilder clear() {
      this.initBits = 0xf;
      this.displayName = null;
      this.connectionUrl = null;
      this.bindUserBuilder = null;
      this.usersBuilder = null;
      this.rolesBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLdapExternalAuth2}.
     * @return An immutable instance of LdapExternalAuth_1
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableLdapExternalAuth2 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLdapExternalAuth2(displayName, connectionUrl,
          toBindUserConfig(bindUserBuilder),
          toUsersConfig(usersBuilder),
          toRolesConfig(rolesBuilder));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DISPLAY_NAME) != 0) attributes.add("displayName");
      if ((initBits & INIT_BIT_CONNECTION_URL) != 0) attributes.add("connectionUrl");
      if ((initBits & INIT_BIT_USERS) != 0) attributes.add("users");
      if ((initBits & INIT_BIT_ROLES) != 0) attributes.add("roles");
      return "Cannot build LdapExternalAuth_1, some of required attributes are not set " + attributes;
    }

    private static @Nullable ImmutableLdapBindUser toBindUserConfig(@Nullable ImmutableLdapBindUser.LdapBindUserBuilder bindUserBuilder) {
      return bindUserBuilder == null ? null : bindUserBuilder.build();
    }

    private static @Nullable ImmutableLdapBindUser toBindUserConfigFrom(@Nullable LdapBindUser bindUser) {
      return bindUser == null ? null : ImmutableLdapBindUser.builder().from(bindUser).build();
    }

    private static @Nullable ImmutableLdapBindUser.LdapBindUserBuilder bindUserBuilderFrom(@Nullable LdapBindUser bindUser) {
      return bindUser == null ? null : ImmutableLdapBindUser.builder().from(bindUser);
    }

    private static @Nullable LdapUsers1Value toUsersConfig(@Nullable LdapUsers1Value.LdapUsers1Builder usersBuilder) {
      return usersBuilder == null ? null : usersBuilder.build();
    }

    private static @Nullable LdapUsers1Value toUsersConfigFrom(@Nullable LdapUsers_1 users) {
      return users == null ? null : LdapUsers1Value.builder().from(users).build();
    }

    private static @Nullable LdapUsers1Value.LdapUsers1Builder usersBuilderFrom(@Nullable LdapUsers_1 users) {
      return users == null ? null : LdapUsers1Value.builder().from(users);
    }

    private static @Nullable LdapRoles_1 toRolesConfig(@Nullable LdapRoles_1.Builder rolesBuilder) {
      return rolesBuilder == null ? null : rolesBuilder.build();
    }

    private static @Nullable LdapRoles_1 toRolesConfigFrom(@Nullable LdapRoles_1 roles) {
      return roles == null ? null : new LdapRoles_1.Builder(roles).build();
    }

    private static @Nullable LdapRoles_1.Builder rolesBuilderFrom(@Nullable LdapRoles_1 roles) {
      return roles == null ? null : new LdapRoles_1.Builder(roles);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
