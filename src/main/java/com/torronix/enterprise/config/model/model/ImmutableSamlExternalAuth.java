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
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * SAML external authentication configuration.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "SamlExternalAuth", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableSamlExternalAuth implements SamlExternalAuth {
  private final String displayName; // Required
  private final BinaryData idpMetadata; // Required
  private final ImmutableSamlExternalAuthOptions options;
  private final ImmutableSamlUserAttributeMappings userAttributes;
  private final SamlRoles roles; // Required

  private ImmutableSamlExternalAuth(Builder builder) {
    this.displayName = builder.displayName;
    this.idpMetadata = builder.idpMetadata;
    this.roles = buildRoles(builder.rolesBuilder);
    if (builder.optionsBuilder != null) {
      initShim.setOptions(buildOptions(builder.optionsBuilder));
    }
    if (builder.userAttributesBuilder != null) {
      initShim.setUserAttributes(buildUserAttributes(builder.userAttributesBuilder));
    }
    this.options = initShim.initOptions();
    this.userAttributes = initShim.initUserAttributes();
    this.initShim = null;
  }

  private ImmutableSamlExternalAuth(
      String displayName,
      BinaryData idpMetadata,
      ImmutableSamlExternalAuthOptions options,
      ImmutableSamlUserAttributeMappings userAttributes,
      SamlRoles roles) {
    this.displayName = displayName;
    this.idpMetadata = idpMetadata;
    this.options = options;
    this.userAttributes = userAttributes;
    this.roles = roles;
    this.initShim = null;
  }

  private SamlExternalAuthOptions defaultOptions() {
    return SamlExternalAuth.super.getOptions();
  }

  private SamlUserAttributeMappings defaultUserAttributes() {
    return SamlExternalAuth.super.getUserAttributes();
  }

  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Resolves the defaulted attributes during construction and detects initializer cycles.
   */
  @Generated(from = "SamlExternalAuth", generator = "Immutables")
  private final class InitShim {
    private byte optionsState = STATE_UNINITIALIZED;
    private ImmutableSamlExternalAuthOptions options;

    ImmutableSamlExternalAuthOptions initOptions() {
      if (optionsState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (optionsState == STATE_UNINITIALIZED) {
        optionsState = STATE_IN_PROGRESS;
        this.options = toOptionsImpl(defaultOptions());
        optionsState = STATE_INITIALIZED;
      }
      return this.options;
    }

    void setOptions(ImmutableSamlExternalAuthOptions options) {
      this.options = options;
      optionsState = STATE_INITIALIZED;
    }

    private byte userAttributesState = STATE_UNINITIALIZED;
    private ImmutableSamlUserAttributeMappings userAttributes;

    ImmutableSamlUserAttributeMappings initUserAttributes() {
      if (userAttributesState == STATE_IN_PROGRESS) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (userAttributesState == STATE_UNINITIALIZED) {
        userAttributesState = STATE_IN_PROGRESS;
        this.userAttributes = toUserAttributesImpl(defaultUserAttributes());
        userAttributesState = STATE_INITIALIZED;
      }
      return this.userAttributes;
    }

    void setUserAttributes(ImmutableSamlUserAttributeMappings userAttributes) {
      this.userAttributes = userAttributes;
      userAttributesState = STATE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (optionsState == STATE_IN_PROGRESS) attributes.add("options");
      if (userAttributesState == STATE_IN_PROGRESS) attributes.add("userAttributes");
      return "Cannot build SamlExternalAuth, attribute initializers form cycle " + attributes;
    }
  }

  @JsonProperty(value = "displayName", required = true)
  @Override
  public String getDisplayName() {
    return displayName;
  }

  @JsonProperty(value = "idpMetadata", required = true)
  @Override
  public BinaryData getIdpMetadata() {
    return idpMetadata;
  }

  @JsonIgnore
  public ImmutableSamlExternalAuthOptions getOptionsValue() {
    InitShim initShim = this.initShim;
    return initShim != null ? initShim.initOptions() : this.options;
  }

  @JsonIgnore
  public ImmutableSamlUserAttributeMappings getUserAttributesValue() {
    InitShim initShim = this.initShim;
    return initShim != null ? initShim.initUserAttributes() : this.userAttributes;
  }

  @JsonProperty(value = "roles", required = true)
  @Override
  public SamlRoles getRoles() {
    return roles;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth#getDisplayName() displayName} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for displayName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSamlExternalAuth withDisplayName(String value) {
    String newValue = Objects.requireNonNull(value, "displayName");
    if (this.displayName.equals(newValue)) return this;
    return new ImmutableSamlExternalAuth(
        newValue,
        this.idpMetadata,
        this.options,
        this.userAttributes,
        this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth#getIdpMetadata() idpMetadata} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for idpMetadata
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSamlExternalAuth withIdpMetadata(BinaryData value) {
    if (this.idpMetadata == value) return this;
    BinaryData newValue = Objects.requireNonNull(value, "idpMetadata");
    return new ImmutableSamlExternalAuth(
        this.displayName,
        newValue,
        this.options,
        this.userAttributes,
        this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth#getOptions() options} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for options
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSamlExternalAuth withOptions(SamlExternalAuthOptions value) {
    if (this.options == value) return this;
    ImmutableSamlExternalAuthOptions newValue = ImmutableSamlExternalAuthOptions.builder().from(value).build();
    return new ImmutableSamlExternalAuth(
        this.displayName,
        this.idpMetadata,
        newValue,
        this.userAttributes,
        this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth#getUserAttributes() userAttributes} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for userAttributes
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSamlExternalAuth withUserAttributes(SamlUserAttributeMappings value) {
    if (this.userAttributes == value) return this;
    ImmutableSamlUserAttributeMappings newValue = ImmutableSamlUserAttributeMappings.builder().from(value).build();
    return new ImmutableSamlExternalAuth(
        this.displayName,
        this.idpMetadata,
        this.options,
        newValue,
        this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth#getRoles() roles} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for roles
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSamlExternalAuth withRoles(SamlRoles value) {
    if (this.roles == value) return this;
    SamlRoles newValue = Objects.requireNonNull(value, "roles");
    return new ImmutableSamlExternalAuth(
        this.displayName,
        this.idpMetadata,
        this.options,
        this.userAttributes,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSamlExternalAuth} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSamlExternalAuth
        && equalTo((ImmutableSamlExternalAuth) another);
  }

  private boolean equalTo(ImmutableSamlExternalAuth another) {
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
   * Prints the immutable value {@code SamlExternalAuth} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SamlExternalAuth")
        .omitNullValues()
        .add("displayName", displayName)
        .add("idpMetadata", idpMetadata)
        .add("options", options)
        .add("userAttributes", userAttributes)
        .add("roles", roles)
        .toString();
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method, for use by JSON-binding only
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSamlExternalAuth fromJson(JsonDelegate json) {
    Builder builder = builder();
    if (json.displayName != null) {
      builder.setDisplayName(json.displayName);
    }
    if (json.idpMetadata != null) {
      builder.setIdpMetadata(json.idpMetadata);
    }
    if (json.options != null) {
      builder.setOptions(json.options);
    }
    if (json.userAttributes != null) {
      builder.setUserAttributes(json.userAttributes);
    }
    if (json.roles != null) {
      builder.setRoles(json.roles);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link SamlExternalAuth} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SamlExternalAuth instance
   */
  public static ImmutableSamlExternalAuth copyOf(SamlExternalAuth instance) {
    if (instance instanceof ImmutableSamlExternalAuth) {
      return (ImmutableSamlExternalAuth) instance;
    }
    return ImmutableSamlExternalAuth.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSamlExternalAuth ImmutableSamlExternalAuth}.
   * <pre>
   * ImmutableSamlExternalAuth.builder()
   *    .setDisplayName(String) // required {@link SamlExternalAuth#getDisplayName() displayName}
   *    .setIdpMetadata(BinaryData) // required {@link SamlExternalAuth#getIdpMetadata() idpMetadata}
   *    .setOptions(SamlExternalAuthOptions) // optional {@link SamlExternalAuth#getOptions() options}
   *    .setUserAttributes(SamlUserAttributeMappings) // optional {@link SamlExternalAuth#getUserAttributes() userAttributes}
   *    .setRoles(SamlRoles) // required {@link SamlExternalAuth#getRoles() roles}
   *    .build();
   * </pre>
   * @return A new ImmutableSamlExternalAuth builder
   */
  public static ImmutableSamlExternalAuth.Builder builder() {
    return new ImmutableSamlExternalAuth.Builder();
  }

  @Nullable
  private static ImmutableSamlExternalAuthOptions buildOptions(@Nullable ImmutableSamlExternalAuthOptions.Builder optionsBuilder) {
    return optionsBuilder == null ? null : optionsBuilder.build();
  }

  @Nullable
  private static ImmutableSamlExternalAuthOptions toOptionsImpl(@Nullable SamlExternalAuthOptions options) {
    return options == null ? null : ImmutableSamlExternalAuthOptions.builder().from(options).build();
  }

  @Nullable
  private static ImmutableSamlExternalAuthOptions.Builder optionsBuilderOf(@Nullable SamlExternalAuthOptions options) {
    return options == null ? null : ImmutableSamlExternalAuthOptions.builder().from(options);
  }

  @Nullable
  private static ImmutableSamlUserAttributeMappings buildUserAttributes(@Nullable ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder) {
    return userAttributesBuilder == null ? null : userAttributesBuilder.build();
  }

  @Nullable
  private static ImmutableSamlUserAttributeMappings toUserAttributesImpl(@Nullable SamlUserAttributeMappings userAttributes) {
    return userAttributes == null ? null : ImmutableSamlUserAttributeMappings.builder().from(userAttributes).build();
  }

  @Nullable
  private static ImmutableSamlUserAttributeMappings.Builder userAttributesBuilderOf(@Nullable SamlUserAttributeMappings userAttributes) {
    return userAttributes == null ? null : ImmutableSamlUserAttributeMappings.builder().from(userAttributes);
  }

  @Nullable
  private static SamlRoles buildRoles(@Nullable SamlRoles.SamlRolesBuilder rolesBuilder) {
    return rolesBuilder == null ? null : rolesBuilder.build();
  }

  @Nullable
  private static SamlRoles toRolesImpl(@Nullable SamlRoles roles) {
    return roles == null ? null : new SamlRoles.SamlRolesBuilder(roles).build();
  }

  @Nullable
  private static SamlRoles.SamlRolesBuilder rolesBuilderOf(@Nullable SamlRoles roles) {
    return roles == null ? null : new SamlRoles.SamlRolesBuilder(roles);
  }

  @Override
  @JsonProperty("userAttributes")
  public SamlUserAttributeMappings getUserAttributes() {
    return getUserAttributesValue();
  }

  @Override
  @JsonProperty("options")
  public SamlExternalAuthOptions getOptions() {
    return getOptionsValue();
  }

  /**
   * Builds instances of type {@link ImmutableSamlExternalAuth ImmutableSamlExternalAuth}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe.</em>
   */
  @Generated(from = "SamlExternalAuth", generator = "Immutables")
  public static final class Builder implements SamlExternalAuth.Customizer {
    private static final long INIT_BIT_DISPLAY_NAME = 0x1L;
    private static final long INIT_BIT_IDP_METADATA = 0x2L;
    private static final long INIT_BIT_ROLES = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String displayName;
    private @Nullable BinaryData idpMetadata;
    private @Nullable ImmutableSamlExternalAuthOptions.Builder optionsBuilder;
    private @Nullable ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder;
    private @Nullable SamlRoles.SamlRolesBuilder rolesBuilder;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SamlExternalAuth} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder from(SamlExternalAuth instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExternalAuth} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(ExternalAuth instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      long bits = 0;
      if (object instanceof SamlExternalAuth) {
        SamlExternalAuth instance = (SamlExternalAuth) object;
        setOptions(instance.getOptions());
        setIdpMetadata(instance.getIdpMetadata());
        setUserAttributes(instance.getUserAttributes());
        if ((bits & 0x1L) == 0) {
          setDisplayName(instance.getDisplayName());
          bits |= 0x1L;
        }
        setRoles(instance.getRoles());
      }
      if (object instanceof ExternalAuth) {
        ExternalAuth instance = (ExternalAuth) object;
        if ((bits & 0x1L) == 0) {
          setDisplayName(instance.getDisplayName());
          bits |= 0x1L;
        }
      }
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth#getDisplayName() displayName} required attribute.
     * @param displayName The value for displayName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "displayName", required = true)
    @CanIgnoreReturnValue

    public final Builder setDisplayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      initBits &= ~INIT_BIT_DISPLAY_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth#getIdpMetadata() idpMetadata} required attribute.
     * @param idpMetadata The value for idpMetadata 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "idpMetadata", required = true)
    @CanIgnoreReturnValue

    public final Builder setIdpMetadata(BinaryData idpMetadata) {
      this.idpMetadata = Objects.requireNonNull(idpMetadata, "idpMetadata");
      initBits &= ~INIT_BIT_IDP_METADATA;
      return this;
    }

    /**
     * Initializes the optional value {@link SamlExternalAuth#getOptions() options} to options.
     * @param options The value for options
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("options")
    @CanIgnoreReturnValue

    public final Builder setOptions(SamlExternalAuthOptions options) {
      this.optionsBuilder = ImmutableSamlExternalAuthOptions.builder().from(toOptionsImpl(options));
      return this;
    }

    /**
     * Sets or replaces the optional value {@link SamlExternalAuth#getOptions() options} through its builder.
     * @param optionsConfigure The configure for options
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("options")

    public final  Builder configureOptions(Consumer<ImmutableSamlExternalAuthOptions.Builder> optionsConfigure) {
    if (optionsBuilder == null) {
      optionsBuilder = ImmutableSamlExternalAuthOptions.builder();
    }
    optionsConfigure.accept(optionsBuilder);
    return this;
  }

  /**
   * Returns accumulated builder for optional value of {@link SamlExternalAuth#getOptions() options} attribute.
   * @return Lastly built or new builder initialized with the value
   */
  @JsonProperty("options")
  public final ImmutableSamlExternalAuthOptions.Builder optionsBuilder() {
    if (optionsBuilder == null) {
      optionsBuilder = ImmutableSamlExternalAuthOptions.builder();
    }
      return optionsBuilder;
  }

    /**
     * Initializes the optional value {@link SamlExternalAuth#getOptions() options} to options.
     * @param options The value for options
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("options")
    @CanIgnoreReturnValue
    public final Builder setOptions(ImmutableSamlExternalAuthOptions.Builder options) {
      this.optionsBuilder = options;
      return this;
    }

    /**
     * Initializes the optional value {@link SamlExternalAuth#getUserAttributes() userAttributes} to userAttributes.
     * @param userAttributes The value for userAttributes
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("userAttributes")
    @CanIgnoreReturnValue

    public final Builder setUserAttributes(SamlUserAttributeMappings userAttributes) {
      this.userAttributesBuilder = ImmutableSamlUserAttributeMappings.builder().from(toUserAttributesImpl(userAttributes));
      return this;
    }

    /**
     * Sets or replaces the optional value {@link SamlExternalAuth#getUserAttributes() userAttributes} through its builder.
     * @param userAttributesConfigure The configure for userAttributes
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("userAttributes")

    public final  Builder configureUserAttributes(Consumer<ImmutableSamlUserAttributeMappings.Builder> userAttributesConfigure) {
    if (userAttributesBuilder == null) {
      userAttributesBuilder = ImmutableSamlUserAttributeMappings.builder();
    }
    userAttributesConfigure.accept(userAttributesBuilder);
    return this;
  }

  /**
   * Returns accumulated builder for optional value of {@link SamlExternalAuth#getUserAttributes() userAttributes} attribute.
   * @return Lastly built or new builder initialized with the value
   */
  @JsonProperty("userAttributes")
  public final ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder() {
    if (userAttributesBuilder == null) {
      userAttributesBuilder = ImmutableSamlUserAttributeMappings.builder();
    }
      return userAttributesBuilder;
  }

    /**
     * Initializes the optional value {@link SamlExternalAuth#getUserAttributes() userAttributes} to userAttributes.
     * @param userAttributes The value for userAttributes
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("userAttributes")
    @CanIgnoreReturnValue
    public final Builder setUserAttributes(ImmutableSamlUserAttributeMappings.Builder userAttributes) {
      this.userAttributesBuilder = userAttributes;
      return this;
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth#getRoles() roles} required attribute.
     * @param roles The value for roles 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue

    public final Builder setRoles(SamlRoles roles) {
      this.rolesBuilder = new SamlRoles.SamlRolesBuilder(Objects.requireNonNull(roles, "roles"));
      initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    /**
     * Sets or replaces the value for the {@link SamlExternalAuth#getRoles() roles} required attribute through its builder.
     * @param rolesConfigure The configure for roles
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)

    public final  Builder configureRoles(Consumer<SamlRoles.SamlRolesBuilder> rolesConfigure) {
    if (rolesBuilder == null) {
      rolesBuilder = new SamlRoles.SamlRolesBuilder();
    }
    initBits &= ~INIT_BIT_ROLES;
    rolesConfigure.accept(rolesBuilder);
    return this;
  }

  /**
   * Returns accumulated builder for the value of {@link SamlExternalAuth#getRoles() roles} attribute.
   * @return Lastly built or new builder initialized with the value
   */
  @JsonProperty(value = "roles", required = true)
  public final SamlRoles.SamlRolesBuilder rolesBuilder() {
    if (rolesBuilder == null) {
      rolesBuilder = new SamlRoles.SamlRolesBuilder();
    }
    initBits &= ~INIT_BIT_ROLES;
      return rolesBuilder;
  }

    /**
     * Initializes the value for the {@link SamlExternalAuth#getRoles() roles} required attribute.
     * @param roles The value for roles 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue
    public final Builder setRoles(SamlRoles.SamlRolesBuilder roles) {
      this.rolesBuilder = roles;
      this.initBits &=~INIT_BIT_ROLES;
      return this;
    }

    /**
     * Clears the builder and prepares it for reuse.
     * @return {@code this} builder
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
     * Builds a new {@link ImmutableSamlExternalAuth ImmutableSamlExternalAuth}.
     * @return An immutable instance of SamlExternalAuth
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableSamlExternalAuth build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableSamlExternalAuth(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_DISPLAY_NAME) != 0) attributes.add("displayName");
      if ((initBits & INIT_BIT_IDP_METADATA) != 0) attributes.add("idpMetadata");
      if ((initBits & INIT_BIT_ROLES) != 0) attributes.add("roles");
      return "Cannot build SamlExternalAuth, some of required attributes are not set " + attributes;
    }

    @Nullable
    private static ImmutableSamlExternalAuthOptions buildOptions(@Nullable ImmutableSamlExternalAuthOptions.Builder optionsBuilder) {
      return optionsBuilder == null ? null : optionsBuilder.build();
    }

    @Nullable
    private static ImmutableSamlExternalAuthOptions toOptionsImpl(@Nullable SamlExternalAuthOptions options) {
      return options == null ? null : ImmutableSamlExternalAuthOptions.builder().from(options).build();
    }

    @Nullable
    private static ImmutableSamlExternalAuthOptions.Builder optionsBuilderOf(@Nullable SamlExternalAuthOptions options) {
      return options == null ? null : ImmutableSamlExternalAuthOptions.builder().from(options);
    }

    @Nullable
    private static ImmutableSamlUserAttributeMappings buildUserAttributes(@Nullable ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder) {
      return userAttributesBuilder == null ? null : userAttributesBuilder.build();
    }

    @Nullable
    private static ImmutableSamlUserAttributeMappings toUserAttributesImpl(@Nullable SamlUserAttributeMappings userAttributes) {
      return userAttributes == null ? null : ImmutableSamlUserAttributeMappings.builder().from(userAttributes).build();
    }

    @Nullable
    private static ImmutableSamlUserAttributeMappings.Builder userAttributesBuilderOf(@Nullable SamlUserAttributeMappings userAttributes) {
      return userAttributes == null ? null : ImmutableSamlUserAttributeMappings.builder().from(userAttributes);
    }

    @Nullable
    private static SamlRoles buildRoles(@Nullable SamlRoles.SamlRolesBuilder rolesBuilder) {
      return rolesBuilder == null ? null : rolesBuilder.build();
    }

    @Nullable
    private static SamlRoles toRolesImpl(@Nullable SamlRoles roles) {
      return roles == null ? null : new SamlRoles.SamlRolesBuilder(roles).build();
    }

    @Nullable
    private static SamlRoles.SamlRolesBuilder rolesBuilderOf(@Nullable SamlRoles roles) {
      return roles == null ? null : new SamlRoles.SamlRolesBuilder(roles);
    }

    @Override public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * This bean is used by the deserialization layer.
   * It supports {@link ImmutableSamlExternalAuth}.
   * @see ImmutableSamlExternalAuth#fromJson
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "SamlExternalAuth", generator = "Immutables")
  static final class JsonDelegate implements SamlExternalAuth {
    @JsonIgnore @Nullable String displayName;
    @JsonIgnore @Nullable BinaryData idpMetadata;
    @JsonIgnore @Nullable SamlExternalAuthOptions options;
    @JsonIgnore @Nullable SamlUserAttributeMappings userAttributes;
    @JsonIgnore @Nullable SamlRoles roles;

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
    public void setRoles(SamlRoles roles) {
      this.roles = roles;
    }
    @Override public String getDisplayName() { throw new UnsupportedOperationException(); }
    @Override public BinaryData getIdpMetadata() { throw new UnsupportedOperationException(); }
    @Override public SamlExternalAuthOptions getOptions() { throw new UnsupportedOperationException(); }
    @Override public SamlUserAttributeMappings getUserAttributes() { throw new UnsupportedOperationException(); }
    @Override public SamlRoles getRoles() { throw new UnsupportedOperationException(); }
  }
}
