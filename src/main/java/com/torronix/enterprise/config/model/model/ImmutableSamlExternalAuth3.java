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
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Generated(from = "SamlExternalAuth_2", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableSamlExternalAuth3
    implements SamlExternalAuth_2
{
  private final String displayName;
  private final BinaryData idpMetadata;
  private final ImmutableSamlExternalAuthOptions options;
  private final ImmutableSamlUserAttributeMappings userAttributes;
  private final SamlRoles_2 roles;

  private static final byte STATE_INITIALIZING = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;
  private transient volatile LazyAttributes lazy = new LazyAttributes();

  @Generated(from = "SamlExternalAuth_2", generator = "Immutables")
  private final class LazyAttributes {
    private byte optionsState = STATE_UNINITIALIZED;
    private ImmutableSamlExternalAuthOptions options;

    ImmutableSamlExternalAuthOptions resolveOptions() {
      byte state = optionsState;
      if (state == STATE_INITIALIZING) throw new IllegalStateException(cycleMessage());
      if (state == STATE_UNINITIALIZED) {
        optionsState = STATE_INITIALIZING;
        options = ImmutableSamlExternalAuth3.toImmutableOptions(ImmutableSamlExternalAuth3.this.superOptions());
        optionsState = STATE_INITIALIZED;
      }
      return options;
    }

    void setOptions(ImmutableSamlExternalAuthOptions options) {
      this.options = options;
      optionsState = STATE_INITIALIZED;
    }

    private byte userAttributesState = STATE_UNINITIALIZED;
    private ImmutableSamlUserAttributeMappings userAttributes;

    ImmutableSamlUserAttributeMappings resolveUserAttributes() {
      byte state = userAttributesState;
      if (state == STATE_INITIALIZING) throw new IllegalStateException(cycleMessage());
      if (state == STATE_UNINITIALIZED) {
        userAttributesState = STATE_INITIALIZING;
        userAttributes = ImmutableSamlExternalAuth3.toImmutableUserAttributes(ImmutableSamlExternalAuth3.this.superUserAttributes());
        userAttributesState = STATE_INITIALIZED;
      }
      return userAttributes;
    }

    void setUserAttributes(ImmutableSamlUserAttributeMappings userAttributes) {
      this.userAttributes = userAttributes;
      userAttributesState = STATE_INITIALIZED;
    }

    private String cycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (optionsState == STATE_INITIALIZING) attributes.add("options");
      if (userAttributesState == STATE_INITIALIZING) attributes.add("userAttributes");
      return "Cannot build SamlExternalAuth_2, attribute initializers form cycle " + attributes;
    }
  }

  private SamlExternalAuthOptions superOptions() {
    return SamlExternalAuth_2.super.getOptions();
  }

  private SamlUserAttributeMappings superUserAttributes() {
    return SamlExternalAuth_2.super.getUserAttributes();
  }

  private ImmutableSamlExternalAuth3(Builder builder) {
    this.displayName = builder.displayName;
    this.idpMetadata = builder.idpMetadata;
    this.roles = buildRoles(builder.rolesBuilder);
    if (builder.optionsBuilder != null) {
      lazy.setOptions(buildOptions(builder.optionsBuilder));
    }
    if (builder.userAttributesBuilder != null) {
      lazy.setUserAttributes(buildUserAttributes(builder.userAttributesBuilder));
    }
    this.options = lazy.resolveOptions();
    this.userAttributes = lazy.resolveUserAttributes();
    this.lazy = null;
  }

  private ImmutableSamlExternalAuth3(
      String displayName,
      BinaryData idpMetadata,
      ImmutableSamlExternalAuthOptions options,
      ImmutableSamlUserAttributeMappings userAttributes,
      SamlRoles_2 roles) {
    this.displayName = displayName;
    this.idpMetadata = idpMetadata;
    this.options = options;
    this.userAttributes = userAttributes;
    this.roles = roles;
    this.lazy = null;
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
   * @return The value of the {@code idpMetadata} attribute
   */
  @JsonProperty(value = "idpMetadata", required = true)
  @Override
  public BinaryData getIdpMetadata() {
    return idpMetadata;
  }

  /**
   * @return The value of the {@code options} attribute
   */
  @JsonIgnore
  public ImmutableSamlExternalAuthOptions getResolvedOptions() {
    LazyAttributes lazyData = lazy;
    return lazyData != null ? lazyData.resolveOptions() : this.options;
  }

  /**
   * @return The value of the {@code userAttributes} attribute
   */
  @JsonIgnore
  public ImmutableSamlUserAttributeMappings getResolvedUserAttributes() {
    LazyAttributes lazyData = lazy;
    return lazyData != null ? lazyData.resolveUserAttributes() : this.userAttributes;
  }

  /**
   * @return The value of the {@code roles} attribute
   */
  @JsonProperty(value = "roles", required = true)
  @Override
  public SamlRoles_2 getRoles() {
    return roles;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth_2#getDisplayName() displayName} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for the {@code displayName} attribute
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSamlExternalAuth3 withDisplayName(String value) {
    String newValue = Objects.requireNonNull(value, "displayName");
    if (this.displayName.equals(newValue)) return this;
    return new ImmutableSamlExternalAuth3(newValue, this.idpMetadata, this.options, this.userAttributes, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth_2#getIdpMetadata() idpMetadata} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for the {@code idpMetadata} attribute
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSamlExternalAuth3 withIdpMetadata(BinaryData value) {
    if (this.idpMetadata == value) return this;
    BinaryData newValue = Objects.requireNonNull(value, "idpMetadata");
    return new ImmutableSamlExternalAuth3(this.displayName, newValue, this.options, this.userAttributes, this.roles);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link SamlExternalAuth_2#getOptions() options} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for options
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSamlExternalAuth3 withOptions(SamlExternalAuthOptions value) {
    if (this.options == value) return this;
    ImmutableSamlExternalAuthOptions newValue = ImmutableSamlExternalAuthOptions.builder().from(value).build();
    return new ImmutableSamlExternalAuth3(this.displayName, this.idpMetadata, newValue, this.userAttributes, this.roles);
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link SamlExternalAuth_2#getUserAttributes() userAttributes} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for userAttributes
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSamlExternalAuth3 withUserAttributes(SamlUserAttributeMappings value) {
    if (this.userAttributes == value) return this;
    ImmutableSamlUserAttributeMappings newValue = ImmutableSamlUserAttributeMappings.builder().from(value).build();
    return new ImmutableSamlExternalAuth3(this.displayName, this.idpMetadata, this.options, newValue, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth_2#getRoles() roles} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for the {@code roles} attribute
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSamlExternalAuth3 withRoles(SamlRoles_2 value) {
    if (this.roles == value) return this;
    SamlRoles_2 newValue = Objects.requireNonNull(value, "roles");
    return new ImmutableSamlExternalAuth3(this.displayName, this.idpMetadata, this.options, this.userAttributes, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSamlExternalAuth3} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSamlExternalAuth3
        && equalTo((ImmutableSamlExternalAuth3) another);
  }

  private boolean equalTo(ImmutableSamlExternalAuth3 another) {
    return displayName.equals(another.displayName)
        && idpMetadata.equals(another.idpMetadata)
        && options.equals(another.options)
        && userAttributes.equals(another.userAttributes)
        && roles.equals(another.roles);
  }

  /**
   * Computes a hash code from attributes: {@code displayName}, {@code idpMetadata}, {@code options}, {@code userAttributes}, {@code roles}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + displayName.hashCode();
    h += (h << 5) + idpMetadata.hashCode();
    h += (h << 5) + options.hashCode();
    h += (h << 5) + userAttributes.hashCode();
    h += (h << 5) + roles.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SamlExternalAuth_2} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SamlExternalAuth_2")
        .omitNullValues()
        .add("displayName", displayName)
        .add("idpMetadata", idpMetadata)
        .add("options", options)
        .add("userAttributes", userAttributes)
        .add("roles", roles)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSamlExternalAuth3 fromJson(Json json) {
    Builder builder = ImmutableSamlExternalAuth3.builder();
    if (json.displayName != null) {
      builder.displayName(json.displayName);
    }
    if (json.idpMetadata != null) {
      builder.idpMetadata(json.idpMetadata);
    }
    if (json.options != null) {
      builder.options(json.options);
    }
    if (json.userAttributes != null) {
      builder.userAttributes(json.userAttributes);
    }
    if (json.roles != null) {
      builder.roles(json.roles);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link SamlExternalAuth_2} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SamlExternalAuth_2 instance
   */
  public static ImmutableSamlExternalAuth3 from(SamlExternalAuth_2 instance) {
    if (instance instanceof ImmutableSamlExternalAuth3) {
      return (ImmutableSamlExternalAuth3) instance;
    }
    return ImmutableSamlExternalAuth3.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSamlExternalAuth3 ImmutableSamlExternalAuth3}.
   * <pre>
   * ImmutableSamlExternalAuth3.builder()
   *    .displayName(String) // required {@link SamlExternalAuth_2#getDisplayName() displayName}
   *    .idpMetadata(com.torronix.enterprise.config.model.model.BinaryData) // required {@link SamlExternalAuth_2#getIdpMetadata() idpMetadata}
   *    .options(com.torronix.enterprise.config.model.model.SamlExternalAuthOptions) // optional {@link SamlExternalAuth_2#getOptions() options}
   *    .userAttributes(com.torronix.enterprise.config.model.model.SamlUserAttributeMappings) // optional {@link SamlExternalAuth_2#getUserAttributes() userAttributes}
   *    .roles(com.torronix.enterprise.config.model.model.SamlRoles_2) // required {@link SamlExternalAuth_2#getRoles() roles}
   *    .build();
   * </pre>
   * @return A new ImmutableSamlExternalAuth3 builder
   */
  public static ImmutableSamlExternalAuth3.Builder builder() {
    return new ImmutableSamlExternalAuth3.Builder();
  }

  @Nullable
  private static ImmutableSamlExternalAuthOptions buildOptions(@Nullable ImmutableSamlExternalAuthOptions.Builder optionsBuilder) {
    return optionsBuilder == null ? null : optionsBuilder.build();
  }

  @Nullable
  private static ImmutableSamlExternalAuthOptions toImmutableOptions(@Nullable SamlExternalAuthOptions instance) {
    return instance == null ? null : ImmutableSamlExternalAuthOptions.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableSamlExternalAuthOptions.Builder optionsBuilder(@Nullable SamlExternalAuthOptions instance) {
    return instance == null ? null : ImmutableSamlExternalAuthOptions.builder().from(instance);
  }

  @Nullable
  private static ImmutableSamlUserAttributeMappings buildUserAttributes(@Nullable ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder) {
    return userAttributesBuilder == null ? null : userAttributesBuilder.build();
  }

  @Nullable
  private static ImmutableSamlUserAttributeMappings toImmutableUserAttributes(@Nullable SamlUserAttributeMappings instance) {
    return instance == null ? null : ImmutableSamlUserAttributeMappings.builder().from(instance).build();
  }

  @Nullable
  private static ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder(@Nullable SamlUserAttributeMappings instance) {
    return instance == null ? null : ImmutableSamlUserAttributeMappings.builder().from(instance);
  }

  @Nullable
  private static SamlRoles_2 buildRoles(@Nullable SamlRoles_2.SamlRolesVersion2Builder rolesBuilder) {
    return rolesBuilder == null ? null : rolesBuilder.build();
  }

  @Nullable
  private static SamlRoles_2 copyRoles(@Nullable SamlRoles_2 instance) {
    return instance == null ? null : new SamlRoles_2.SamlRolesVersion2Builder(instance).build();
  }

  @Nullable
  private static SamlRoles_2.SamlRolesVersion2Builder rolesBuilder(@Nullable SamlRoles_2 instance) {
    return instance == null ? null : new SamlRoles_2.SamlRolesVersion2Builder(instance);
  }

  @Override
  @JsonProperty("userAttributes")
  public SamlUserAttributeMappings getUserAttributes() {
    return getResolvedUserAttributes();
  }

  @Override
  @JsonProperty("options")
  public SamlExternalAuthOptions getOptions() {
    return getResolvedOptions();
  }

  /**
   * Builds instances of type {@link ImmutableSamlExternalAuth3 ImmutableSamlExternalAuth3}.
   * Initialize attributes and then invoke the {@link #build() build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SamlExternalAuth_2", generator = "Immutables")
  public static final class Builder implements SamlExternalAuth_2.Customizer {
    private static final long INIT_BIT_DISPLAY_NAME = 0x1L;
    private static final long INIT_BIT_IDP_METADATA = 0x2L;
    private static final long INIT_BIT_ROLES = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String displayName;
    private @Nullable BinaryData idpMetadata;
    private @Nullable ImmutableSamlExternalAuthOptions.Builder optionsBuilder;
    private @Nullable ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder;
    private @Nullable SamlRoles_2.SamlRolesVersion2Builder rolesBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExternalAuth_4} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ExternalAuth_4 instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code SamlExternalAuth_2} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(SamlExternalAuth_2 instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof ExternalAuth_4) {
        ExternalAuth_4 instance = (ExternalAuth_4) object;
        if ((bits & 0x1L) == 0) {
          displayName(instance.getDisplayName());
          bits |= 0x1L;
        }
      }
      if (object instanceof SamlExternalAuth_2) {
        SamlExternalAuth_2 instance = (SamlExternalAuth_2) object;
        options(instance.getOptions());
        idpMetadata(instance.getIdpMetadata());
        userAttributes(instance.getUserAttributes());
        if ((bits & 0x1L) == 0) {
          displayName(instance.getDisplayName());
          bits |= 0x1L;
        }
        roles(instance.getRoles());
      }
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth_2#getDisplayName() displayName} attribute.
     * @param displayName The value for displayName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "displayName", required = true)
    @CanIgnoreReturnValue 
    public final Builder displayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      initBits &= ~INIT_BIT_DISPLAY_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth_2#getIdpMetadata() idpMetadata} attribute.
     * @param idpMetadata The value for idpMetadata 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "idpMetadata", required = true)
    @CanIgnoreReturnValue 
    public final Builder idpMetadata(BinaryData idpMetadata) {
      this.idpMetadata = Objects.requireNonNull(idpMetadata, "idpMetadata");
      initBits &= ~INIT_BIT_IDP_METADATA;
      return this;
    }

    /**
     * Initializes the optional value {@link SamlExternalAuth_2#getOptions() options} to options.
     * @param options The value for options
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("options")
    @CanIgnoreReturnValue 
    public final Builder options(SamlExternalAuthOptions options) {
      this.optionsBuilder = ImmutableSamlExternalAuthOptions.builder().from(toImmutableOptions(options));
      return this;
    }

    @JsonProperty("options")
    public final Builder options(Consumer<ImmutableSamlExternalAuthOptions.Builder> optionsBuilderConsumer) {
      if (this.optionsBuilder == null) {
        this.optionsBuilder = ImmutableSamlExternalAuthOptions.builder();
      }
      optionsBuilderConsumer.accept(this.optionsBuilder);
      return this;
    }

    @JsonProperty("options")
    public final ImmutableSamlExternalAuthOptions.Builder optionsBuilder() {
      if (optionsBuilder == null) {
        this.optionsBuilder = ImmutableSamlExternalAuthOptions.builder();
      }
      return this.optionsBuilder;
    }

    /**
     * Sets or replaces the optional value {@link SamlExternalAuth_2#getOptions() options} to options.
     * @param optionsBuilder The builder for options
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("options")
    @CanIgnoreReturnValue 
    public final Builder options(ImmutableSamlExternalAuthOptions.Builder optionsBuilder) {
      this.optionsBuilder = optionsBuilder;
      return this;
    }

    /**
     * Initializes the optional value {@link SamlExternalAuth_2#getUserAttributes() userAttributes} to userAttributes.
     * @param userAttributes The value for userAttributes
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("userAttributes")
    @CanIgnoreReturnValue 
    public final Builder userAttributes(SamlUserAttributeMappings userAttributes) {
      this.userAttributesBuilder = ImmutableSamlUserAttributeMappings.builder().from(toImmutableUserAttributes(userAttributes));
      return this;
    }

    @JsonProperty("userAttributes")
    public final Builder userAttributes(Consumer<ImmutableSamlUserAttributeMappings.Builder> userAttributesBuilderConsumer) {
      if (this.userAttributesBuilder == null) {
        this.userAttributesBuilder = ImmutableSamlUserAttributeMappings.builder();
      }
      userAttributesBuilderConsumer.accept(this.userAttributesBuilder);
      return this;
    }

    @JsonProperty("userAttributes")
    public final ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder() {
      if (userAttributesBuilder == null) {
        this.userAttributesBuilder = ImmutableSamlUserAttributeMappings.builder();
      }
      return this.userAttributesBuilder;
    }

    /**
     * Sets or replaces the optional value {@link SamlExternalAuth_2#getUserAttributes() userAttributes} to userAttributes.
     * @param userAttributesBuilder The builder for userAttributes
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("userAttributes")
    @CanIgnoreReturnValue 
    public final Builder userAttributes(ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder) {
      this.userAttributesBuilder = userAttributesBuilder;
      return this;
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth_2#getRoles() roles} attribute.
     * @param roles The value for roles 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue 
    public final Builder roles(SamlRoles_2 roles) {
      this.rolesBuilder = new SamlRoles_2.SamlRolesVersion2Builder(Objects.requireNonNull(roles, "roles"));
      initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    @JsonProperty(value = "roles", required = true)
    public final Builder roles(Consumer<SamlRoles_2.SamlRolesVersion2Builder> rolesBuilderConsumer) {
      if (this.rolesBuilder == null) {
        this.rolesBuilder = new SamlRoles_2.SamlRolesVersion2Builder();
      }
      initBits &= ~INIT_BIT_ROLES;
      rolesBuilderConsumer.accept(this.rolesBuilder);
      return this;
    }

    @JsonProperty(value = "roles", required = true)
    public final SamlRoles_2.SamlRolesVersion2Builder rolesBuilder() {
      if (rolesBuilder == null) {
        this.rolesBuilder = new SamlRoles_2.SamlRolesVersion2Builder();
      }
      initBits &= ~INIT_BIT_ROLES;
      return this.rolesBuilder;
    }

    /**
     * Sets or replaces the value for the {@link SamlExternalAuth_2#getRoles() roles} attribute.
     * @param rolesBuilder The builder for roles 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue 
    public final Builder roles(SamlRoles_2.SamlRolesVersion2Builder rolesBuilder) {
      this.rolesBuilder = rolesBuilder;
      initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      initBits = 0x7L;
      displayName = null;
      idpMetadata = null;
      optionsBuilder = null;
      userAttributesBuilder = null;
      rolesBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSamlExternalAuth3 ImmutableSamlExternalAuth3}.
     * @return An immutable instance of SamlExternalAuth_2
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableSamlExternalAuth3 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableSamlExternalAuth3(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DISPLAY_NAME) != 0) attributes.add("displayName");
      if ((initBits & INIT_BIT_IDP_METADATA) != 0) attributes.add("idpMetadata");
      if ((initBits & INIT_BIT_ROLES) != 0) attributes.add("roles");
      return "Cannot build SamlExternalAuth_2, some of required attributes are not set " + attributes;
    }

    @Nullable
    private static ImmutableSamlExternalAuthOptions buildOptions(@Nullable ImmutableSamlExternalAuthOptions.Builder optionsBuilder) {
      return optionsBuilder == null ? null : optionsBuilder.build();
    }

    @Nullable
    private static ImmutableSamlExternalAuthOptions toImmutableOptions(@Nullable SamlExternalAuthOptions instance) {
      return instance == null ? null : ImmutableSamlExternalAuthOptions.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableSamlExternalAuthOptions.Builder optionsBuilder(@Nullable SamlExternalAuthOptions instance) {
      return instance == null ? null : ImmutableSamlExternalAuthOptions.builder().from(instance);
    }

    @Nullable
    private static ImmutableSamlUserAttributeMappings buildUserAttributes(@Nullable ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder) {
      return userAttributesBuilder == null ? null : userAttributesBuilder.build();
    }

    @Nullable
    private static ImmutableSamlUserAttributeMappings toImmutableUserAttributes(@Nullable SamlUserAttributeMappings instance) {
      return instance == null ? null : ImmutableSamlUserAttributeMappings.builder().from(instance).build();
    }

    @Nullable
    private static ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder(@Nullable SamlUserAttributeMappings instance) {
      return instance == null ? null : ImmutableSamlUserAttributeMappings.builder().from(instance);
    }

    @Nullable
    private static SamlRoles_2 buildRoles(@Nullable SamlRoles_2.SamlRolesVersion2Builder rolesBuilder) {
      return rolesBuilder == null ? null : rolesBuilder.build();
    }

    @Nullable
    private static SamlRoles_2 copyRoles(@Nullable SamlRoles_2 instance) {
      return instance == null ? null : new SamlRoles_2.SamlRolesVersion2Builder(instance).build();
    }

    @Nullable
    private static SamlRoles_2.SamlRolesVersion2Builder rolesBuilder(@Nullable SamlRoles_2 instance) {
      return instance == null ? null : new SamlRoles_2.SamlRolesVersion2Builder(instance);
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @Generated(from = "SamlExternalAuth_2", generator = "Immutables")
  static final class Json implements SamlExternalAuth_2 {
    @JsonIgnore @Nullable String displayName;
    @JsonIgnore @Nullable BinaryData idpMetadata;
    @JsonIgnore @Nullable SamlExternalAuthOptions options;
    @JsonIgnore @Nullable SamlUserAttributeMappings userAttributes;
    @JsonIgnore @Nullable SamlRoles_2 roles;

    @JsonProperty(value = "displayName", required = true)
    public void setDisplayName(String displayName) {
      this.displayName = displayName;
    }

    @JsonProperty(value = "idpMetadata", required = true)
    public void setIdpMetadata(BinaryData idpMetadata) {
      this.idpMetadata = idpMetadata;
    }

    @JsonProperty("options")
    public void setOptions(SamlExternalAuthOptions options) {
      this.options = options;
    }

    @JsonProperty("userAttributes")
    public void setUserAttributes(SamlUserAttributeMappings userAttributes) {
      this.userAttributes = userAttributes;
    }

    @JsonProperty(value = "roles", required = true)
    public void setRoles(SamlRoles_2 roles) {
      this.roles = roles;
    }

    @Override
    public String getDisplayName() { throw new UnsupportedOperationException(); }

    @Override
    public BinaryData getIdpMetadata() { throw new UnsupportedOperationException(); }

    @Override
    public SamlExternalAuthOptions getOptions() { throw new UnsupportedOperationException(); }

    @Override
    public SamlUserAttributeMappings getUserAttributes() { throw new UnsupportedOperationException(); }

    @Override
    public SamlRoles_2 getRoles() { throw new UnsupportedOperationException(); }
  }
}
