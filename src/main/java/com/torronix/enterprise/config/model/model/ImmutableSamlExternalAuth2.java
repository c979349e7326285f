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

/**
 * See {@link SamlExternalAuth_1}.
 */
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Generated(from = "SamlExternalAuth_1", generator = "Immutables")
@CheckReturnValue
@Immutable
public final class ImmutableSamlExternalAuth2
    implements SamlExternalAuth_1 {
  private final String displayName;
  private final BinaryData idpMetadata;
  private final ImmutableSamlExternalAuthOptions options;
  private final ImmutableSamlUserAttributeMappings userAttributes;
  private final SamlRoles_1 roles;
  private static final byte STATE_IN_PROGRESS = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private ImmutableSamlExternalAuth2(ImmutableSamlExternalAuth2.Builder builder) {
    this.displayName = builder.displayName;
    this.idpMetadata = builder.idpMetadata;
    this.roles = buildRoles(builder.rolesBuilder);
    if (builder.optionsBuilder != null) {
      initializer.setOptions(buildOptions(builder.optionsBuilder));
    }
    if (builder.userAttributesBuilder != null) {
      initializer.setUserAttributes(buildUserAttributes(builder.userAttributesBuilder));
    }
    this.options = initializer.initOptions();
    this.userAttributes = initializer.initUserAttributes();
    this.initializer = null;
  }

  private ImmutableSamlExternalAuth2(
      String displayName,
      BinaryData idpMetadata,
      ImmutableSamlExternalAuthOptions options,
      ImmutableSamlUserAttributeMappings userAttributes,
      SamlRoles_1 roles) {
    this.displayName = displayName;
    this.idpMetadata = idpMetadata;
    this.options = options;
    this.userAttributes = userAttributes;
    this.roles = roles;
    this.initializer = null;
  }

  private SamlExternalAuthOptions defaultOptions() {
    return SamlExternalAuth_1.super.getOptions();
  }

  private SamlUserAttributeMappings defaultUserAttributes() {
    return SamlExternalAuth_1.super.getUserAttributes();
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
  public ImmutableSamlExternalAuthOptions getImmutableOptions() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null ? initializer.initOptions() : options;
  }

  /**
   * @return The value of the {@code userAttributes} attribute
   */
  @JsonIgnore
  public ImmutableSamlUserAttributeMappings getImmutableUserAttributes() {
    AttributeInitializer initializer = this.initializer;
    return initializer != null ? initializer.initUserAttributes() : userAttributes;
  }

  /**
   * @return The value of the {@code roles} attribute
   */
  @JsonProperty(value = "roles", required = true)
  @Override
  public SamlRoles_1 getRoles() {
    return roles;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth_1#getDisplayName() displayName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for displayName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSamlExternalAuth2 withDisplayName(String value) {
    String newValue = Objects.requireNonNull(value, "displayName");
    if (this.displayName.equals(newValue)) return this;
    return new ImmutableSamlExternalAuth2(newValue, this.idpMetadata, this.options, this.userAttributes, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth_1#getIdpMetadata() idpMetadata} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for idpMetadata
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSamlExternalAuth2 withIdpMetadata(BinaryData value) {
    if (this.idpMetadata == value) return this;
    BinaryData newValue = Objects.requireNonNull(value, "idpMetadata");
    return new ImmutableSamlExternalAuth2(this.displayName, newValue, this.options, this.userAttributes, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth_1#getOptions() options} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for options
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSamlExternalAuth2 withOptions(SamlExternalAuthOptions value) {
    if (this.options == value) return this;
    ImmutableSamlExternalAuthOptions newValue = ImmutableSamlExternalAuthOptions.builder().from(value).build();
    return new ImmutableSamlExternalAuth2(this.displayName, this.idpMetadata, newValue, this.userAttributes, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth_1#getUserAttributes() userAttributes} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for userAttributes
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSamlExternalAuth2 withUserAttributes(SamlUserAttributeMappings value) {
    if (this.userAttributes == value) return this;
    ImmutableSamlUserAttributeMappings newValue = ImmutableSamlUserAttributeMappings.builder().from(value).build();
    return new ImmutableSamlExternalAuth2(this.displayName, this.idpMetadata, this.options, newValue, this.roles);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SamlExternalAuth_1#getRoles() roles} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for roles
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSamlExternalAuth2 withRoles(SamlRoles_1 value) {
    if (this.roles == value) return this;
    SamlRoles_1 newValue = Objects.requireNonNull(value, "roles");
    return new ImmutableSamlExternalAuth2(this.displayName, this.idpMetadata, this.options, this.userAttributes, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSamlExternalAuth2} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSamlExternalAuth2
        && equalTo((ImmutableSamlExternalAuth2) another);
  }

  private boolean equalTo(ImmutableSamlExternalAuth2 another) {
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
   * Prints the immutable value {@code SamlExternalAuth_1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SamlExternalAuth_1")
        .omitNullValues()
        .add("displayName", displayName)
        .add("idpMetadata", idpMetadata)
        .add("options", options)
        .add("userAttributes", userAttributes)
        .add("roles", roles)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em> binding
   */
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Deprecated
  @Generated(from = "SamlExternalAuth_1", generator = "Immutables")
  static final class JsonDelegate implements SamlExternalAuth_1 {
    @JsonIgnore
    @Nullable String displayName;
    @JsonIgnore
    @Nullable BinaryData idpMetadata;
    @JsonIgnore
    @Nullable SamlExternalAuthOptions options;
    @JsonIgnore
    @Nullable SamlUserAttributeMappings userAttributes;
    @JsonIgnore
    @Nullable SamlRoles_1 roles;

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
    public void setRoles(SamlRoles_1 roles) {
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
    public SamlRoles_1 getRoles() { throw new UnsupportedOperationException(); }
  }

  /**
   * Creates an instance from the values read by the JSON delegate.
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em> binding
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSamlExternalAuth2 fromJson(JsonDelegate json) {
    ImmutableSamlExternalAuth2.Builder builder = ImmutableSamlExternalAuth2.builder();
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
   * Computes the default values of {@code options} and {@code userAttributes} during construction
   * and reports a cycle if an initializer is re-entered.
   */
  @Generated(from = "SamlExternalAuth_1", generator = "Immutables")
  private final class AttributeInitializer {

    void setOptions(ImmutableSamlExternalAuthOptions options) {
      this.options = options;
      optionsState = STATE_INITIALIZED;
    }

    private byte optionsState = STATE_UNINITIALIZED;
    private @Nullable ImmutableSamlExternalAuthOptions options;

    ImmutableSamlExternalAuthOptions initOptions() {
      if (optionsState == STATE_IN_PROGRESS) throw new IllegalStateException(describeInitCycle());
      if (optionsState == STATE_UNINITIALIZED) {
        optionsState = STATE_IN_PROGRESS;
        options = toOptions(defaultOptions());
        optionsState = STATE_INITIALIZED;
      }
      return options;
    }

    void setUserAttributes(ImmutableSamlUserAttributeMappings userAttributes) {
      this.userAttributes = userAttributes;
      userAttributesState = STATE_INITIALIZED;
    }

    private byte userAttributesState = STATE_UNINITIALIZED;
    private @Nullable ImmutableSamlUserAttributeMappings userAttributes;

    ImmutableSamlUserAttributeMappings initUserAttributes() {
      if (userAttributesState == STATE_IN_PROGRESS) throw new IllegalStateException(describeInitCycle());
      if (userAttributesState == STATE_UNINITIALIZED) {
        userAttributesState = STATE_IN_PROGRESS;
        userAttributes = toUserAttributes(defaultUserAttributes());
        userAttributesState = STATE_INITIALIZED;
      }
      return userAttributes;
    }

    private String describeInitCycle() {
      List<String> errors = new ArrayList<>();
      if (optionsState == STATE_IN_PROGRESS) errors.add("options");
      if (userAttributesState == STATE_IN_PROGRESS) errors.add("userAttributes");
      return "Cannot build SamlExternalAuth_1, attribute initializers form cycle " + errors;
    }
  }
  private transient volatile AttributeInitializer initializer = new AttributeInitializer();

  /**
   * Creates an immutable copy of a {@link SamlExternalAuth_1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SamlExternalAuth_1 instance
   */
  public static ImmutableSamlExternalAuth2 copyOf(SamlExternalAuth_1 instance) {
    if (instance instanceof ImmutableSamlExternalAuth2) {
      return (ImmutableSamlExternalAuth2) instance;
    }
    return ImmutableSamlExternalAuth2.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSamlExternalAuth2}.
   * <pre>
   * ImmutableSamlExternalAuth2.builder()
   *    .setDisplayName(String) // required {@link SamlExternalAuth_1#getDisplayName() displayName}
   *    .setIdpMetadata(com.torronix.enterprise.config.model.model.BinaryData) // required {@link SamlExternalAuth_1#getIdpMetadata() idpMetadata}
   *    .setOptions(com.torronix.enterprise.config.model.model.SamlExternalAuthOptions) // {@link SamlExternalAuth_1#getOptions() options} optional, default applied if not set
   *    .setUserAttributes(com.torronix.enterprise.config.model.model.SamlUserAttributeMappings) // {@link SamlExternalAuth_1#getUserAttributes() userAttributes} optional, default applied if not set
   *    .setRoles(com.torronix.enterprise.config.model.model.SamlRoles_1) // required {@link SamlExternalAuth_1#getRoles() roles}
   *    .build();
   * </pre>
   * @return A new ImmutableSamlExternalAuth2 builder
   */
  public static ImmutableSamlExternalAuth2.Builder builder() {
    return new ImmutableSamlExternalAuth2.Builder();
  }

  private static @Nullable ImmutableSamlExternalAuthOptions buildOptions(@Nullable ImmutableSamlExternalAuthOptions.Builder builder) {
    return builder != null ? builder.build() : null;
  }

  private static @Nullable ImmutableSamlExternalAuthOptions toOptions(@Nullable SamlExternalAuthOptions instance) {
    return instance != null ? ImmutableSamlExternalAuthOptions.builder().from(instance).build() : null;
  }

  private static @Nullable ImmutableSamlExternalAuthOptions.Builder toOptionsBuilder(@Nullable SamlExternalAuthOptions instance) {
    return instance != null ? ImmutableSamlExternalAuthOptions.builder().from(instance) : null;
  }

  private static @Nullable ImmutableSamlUserAttributeMappings buildUserAttributes(@Nullable ImmutableSamlUserAttributeMappings.Builder builder) {
    return builder != null ? builder.build() : null;
  }

  private static @Nullable ImmutableSamlUserAttributeMappings toUserAttributes(@Nullable SamlUserAttributeMappings instance) {
    return instance != null ? ImmutableSamlUserAttributeMappings.builder().from(instance).build() : null;
  }

  private static @Nullable ImmutableSamlUserAttributeMappings.Builder toUserAttributesBuilder(@Nullable SamlUserAttributeMappings instance) {
    return instance != null ? ImmutableSamlUserAttributeMappings.builder().from(instance) : null;
  }

  private static @Nullable SamlRoles_1 buildRoles(@Nullable SamlRoles_1.SamlRolesVersion1Builder builder) {
    return builder != null ? builder.build() : null;
  }

  private static @Nullable SamlRoles_1 copyRoles(@Nullable SamlRoles_1 instance) {
    return instance != null ? new SamlRoles_1.SamlRolesVersion1Builder(instance).build() : null;
  }

  private static @Nullable SamlRoles_1.SamlRolesVersion1Builder toRolesBuilder(@Nullable SamlRoles_1 instance) {
    return instance != null ? new SamlRoles_1.SamlRolesVersion1Builder(instance) : null;
  }

  /**
   * @return The value of the {@code userAttributes} attribute
   */
  @Override
  @JsonProperty("userAttributes")
  public SamlUserAttributeMappings getUserAttributes() {
    return getImmutableUserAttributes();
  }

  /**
   * @return The value of the {@code options} attribute
   */
  @Override
  @JsonProperty("options")
  public SamlExternalAuthOptions getOptions() {
    return getImmutableOptions();
  }

  /**
   * Builds instances of type {@link ImmutableSamlExternalAuth2}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SamlExternalAuth_1", generator = "Immutables")
  public static final class Builder
      implements SamlExternalAuth_1.Customizer {
    private static final long INIT_BIT_DISPLAY_NAME = 0x1L;
    private static final long INIT_BIT_IDP_METADATA = 0x2L;
    private static final long INIT_BIT_ROLES = 0x4L;
    private long initBits = 0x7L;

    private @Nullable String displayName;
    private @Nullable BinaryData idpMetadata;
    @Nullable
    private ImmutableSamlExternalAuthOptions.Builder optionsBuilder;
    @Nullable
    private ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder;
    @Nullable
    private SamlRoles_1.SamlRolesVersion1Builder rolesBuilder;

    private Builder() {
    }

    /**
     * {@return {@code this} builder for chained invocation}
     * @see ImmutableSamlExternalAuth2#builder()
     */
    @CanIgnoreReturnValue
    public final ImmutableSamlExternalAuth2.Builder from(ExternalAuth_3 instance) {
      Objects.requireNonNull(instance, "instance");
      copyFrom((Object) instance);
      return this;
    }

    /**
     * {@return {@code this} builder for chained invocation}
     * @see ImmutableSamlExternalAuth2#builder()
     */
    @CanIgnoreReturnValue
    public final ImmutableSamlExternalAuth2.Builder from(ExternalAuth_1 instance) {
      Objects.requireNonNull(instance, "instance");
      copyFrom((Object) instance);
      return this;
    }

    /**
     * {@return {@code this} builder for chained invocation}
     * @see ImmutableSamlExternalAuth2#builder()
     */
    @CanIgnoreReturnValue
    public final ImmutableSamlExternalAuth2.Builder from(ExternalAuth_2 instance) {
      Objects.requireNonNull(instance, "instance");
      copyFrom((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.enterprise.config.model.model.SamlExternalAuth_1} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * {@return {@code this} builder for chained invocation}
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableSamlExternalAuth2.Builder from(SamlExternalAuth_1 instance) {
      Objects.requireNonNull(instance, "instance");
      copyFrom((Object) instance);
      return this;
    }

    private void copyFrom(Object object) {
      long bits = 0;
      if (object instanceof ExternalAuth_3 ext3 && (bits & INIT_BIT_DISPLAY_NAME) == 0) {
        setDisplayName(ext3.getDisplayName());
        bits |= INIT_BIT_DISPLAY_NAME;
      }
      if (object instanceof ExternalAuth_1 ext1 && (bits & INIT_BIT_DISPLAY_NAME) == 0) {
        setDisplayName(ext1.getDisplayName());
        bits |= INIT_BIT_DISPLAY_NAME;
      }
      if (object instanceof ExternalAuth_2 ext2 && (bits & INIT_BIT_DISPLAY_NAME) == 0) {
        setDisplayName(ext2.getDisplayName());
        bits |= INIT_BIT_DISPLAY_NAME;
      }
      if (object instanceof SamlExternalAuth_1 saml) {
        setOptions(saml.getOptions());
        setIdpMetadata(saml.getIdpMetadata());
        setUserAttributes(saml.getUserAttributes());
        if ((bits & INIT_BIT_DISPLAY_NAME) == 0) {
          setDisplayName(saml.getDisplayName());
          bits |= INIT_BIT_DISPLAY_NAME;
        }
        setRoles(saml.getRoles());
      }
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth_1#getDisplayName() displayName} attribute.
     * @param displayName The value for displayName 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "displayName", required = true)
    @CanIgnoreReturnValue
    public final ImmutableSamlExternalAuth2.Builder setDisplayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      initBits &= ~INIT_BIT_DISPLAY_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth_1#getIdpMetadata() idpMetadata} attribute.
     * @param idpMetadata The value for idpMetadata 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "idpMetadata", required = true)
    @CanIgnoreReturnValue
    public final ImmutableSamlExternalAuth2.Builder setIdpMetadata(BinaryData idpMetadata) {
      this.idpMetadata = Objects.requireNonNull(idpMetadata, "idpMetadata");
      initBits &= ~INIT_BIT_IDP_METADATA;
      return this;
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth_1#getOptions() options} attribute.
     * @param options The value for options 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("options")
    @CanIgnoreReturnValue
    public final ImmutableSamlExternalAuth2.Builder setOptions(SamlExternalAuthOptions options) {
      this.optionsBuilder = ImmutableSamlExternalAuthOptions.builder().from(toOptions(options));
      return this;
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth_1#getOptions() options} attribute with configuration function.
     * @param configureOptions The configuration to accept for options
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("options")
    public final ImmutableSamlExternalAuth2.Builder configureOptions(Consumer<ImmutableSamlExternalAuthOptions.Builder> configureOptions) {
      if (this.optionsBuilder == null) {
        this.optionsBuilder = ImmutableSamlExternalAuthOptions.builder();
      }
      configureOptions.accept(this.optionsBuilder);
      return this;
    }

    /**
     * Gets the {@link ImmutableSamlExternalAuthOptions.Builder} for the {@link SamlExternalAuth_1#getOptions() options} attribute, initialized with
     * current value of this attribute if any.
     * @return non-null instance of {@link ImmutableSamlExternalAuthOptions.Builder}
     */
    @JsonProperty("options")
    public final ImmutableSamlExternalAuthOptions.Builder optionsBuilder() {
      if (this.optionsBuilder == null) {
        this.optionsBuilder = ImmutableSamlExternalAuthOptions.builder();
      }
      return this.optionsBuilder;
    }

    /**
     * Copiable initializer for {@link SamlExternalAuth_1#getOptions() options}.
     * @param optionsBuilder The copiable initializer value for options
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("options")
    @CanIgnoreReturnValue
    public final ImmutableSamlExternalAuth2.Builder setOptions(ImmutableSamlExternalAuthOptions.Builder optionsBuilder) {
      this.optionsBuilder = optionsBuilder;
      return this;
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth_1#getUserAttributes() userAttributes} attribute.
     * @param userAttributes The value for userAttributes 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("userAttributes")
    @CanIgnoreReturnValue
    public final ImmutableSamlExternalAuth2.Builder setUserAttributes(SamlUserAttributeMappings userAttributes) {
      this.userAttributesBuilder = ImmutableSamlUserAttributeMappings.builder().from(toUserAttributes(userAttributes));
      return this;
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth_1#getUserAttributes() userAttributes} attribute with configuration function.
     * @param configureUserAttributes The configuration to accept for userAttributes
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("userAttributes")
    public final ImmutableSamlExternalAuth2.Builder configureUserAttributes(Consumer<ImmutableSamlUserAttributeMappings.Builder> configureUserAttributes) {
      if (this.userAttributesBuilder == null) {
        this.userAttributesBuilder = ImmutableSamlUserAttributeMappings.builder();
      }
      configureUserAttributes.accept(this.userAttributesBuilder);
      return this;
    }

    /**
     * Gets the {@link ImmutableSamlUserAttributeMappings.Builder} for the {@link SamlExternalAuth_1#getUserAttributes() userAttributes} attribute, initialized with
     * current value of this attribute if any.
     * @return non-null instance of {@link ImmutableSamlUserAttributeMappings.Builder}
     */
    @JsonProperty("userAttributes")
    public final ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder() {
      if (this.userAttributesBuilder == null) {
        this.userAttributesBuilder = ImmutableSamlUserAttributeMappings.builder();
      }
      return this.userAttributesBuilder;
    }

    /**
     * Copiable initializer for {@link SamlExternalAuth_1#getUserAttributes() userAttributes}.
     * @param userAttributesBuilder The copiable initializer value for userAttributes
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("userAttributes")
    @CanIgnoreReturnValue
    public final ImmutableSamlExternalAuth2.Builder setUserAttributes(ImmutableSamlUserAttributeMappings.Builder userAttributesBuilder) {
      this.userAttributesBuilder = userAttributesBuilder;
      return this;
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth_1#getRoles() roles} attribute.
     * @param roles The value for roles 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue
    public final ImmutableSamlExternalAuth2.Builder setRoles(SamlRoles_1 roles) {
      this.rolesBuilder = new SamlRoles_1.SamlRolesVersion1Builder(Objects.requireNonNull(roles, "roles"));
      initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    /**
     * Initializes the value for the {@link SamlExternalAuth_1#getRoles() roles} attribute with configuration function.
     * @param configureRoles The configuration to accept for roles
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    public final ImmutableSamlExternalAuth2.Builder configureRoles(Consumer<SamlRoles_1.SamlRolesVersion1Builder> configureRoles) {
      if (this.rolesBuilder == null) {
        this.rolesBuilder = new SamlRoles_1.SamlRolesVersion1Builder();
      }
      initBits &= ~INIT_BIT_ROLES;
      configureRoles.accept(this.rolesBuilder);
      return this;
    }

    /**
     * Gets the {@link SamlRoles_1.SamlRolesVersion1Builder} for the {@link SamlExternalAuth_1#getRoles() roles} attribute, initialized with
     * current value of this attribute if any.
     * @return non-null instance of {@link SamlRoles_1.SamlRolesVersion1Builder}
     */
    @JsonProperty(value = "roles", required = true)
    public final SamlRoles_1.SamlRolesVersion1Builder rolesBuilder() {
      if (this.rolesBuilder == null) {
        this.rolesBuilder = new SamlRoles_1.SamlRolesVersion1Builder();
      }
      initBits &= ~INIT_BIT_ROLES;
      return this.rolesBuilder;
    }

    /**
     * Copiable initializer for {@link SamlExternalAuth_1#getRoles() roles}.
     * @param rolesBuilder The copiable initializer value for roles
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "roles", required = true)
    @CanIgnoreReturnValue
    public final ImmutableSamlExternalAuth2.Builder setRoles(SamlRoles_1.SamlRolesVersion1Builder rolesBuilder) {
      this.rolesBuilder = rolesBuilder;
      initBits &= ~INIT_BIT_ROLES;
      return this;
    }

    /**
     * Clears the builder, reverting a state to be like what it was when it was created.
     * {@return {@code this} builder for chained invocation}
     */
    @CanIgnoreReturnValue
    public ImmutableSamlExternalAuth2.Builder clear() {
      initBits = 0x7L;
      displayName = null;
      idpMetadata = null;
      optionsBuilder = null;
      userAttributesBuilder = null;
      rolesBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSamlExternalAuth2}.
     * @return An immutable instance of SamlExternalAuth_1
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableSamlExternalAuth2 build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return new ImmutableSamlExternalAuth2(this);
    }

    private String missingAttributesMessage() {
      List<String> missing = new ArrayList<>();
      if ((initBits & INIT_BIT_DISPLAY_NAME) != 0) missing.add("displayName");
      if ((initBits & INIT_BIT_IDP_METADATA) != 0) missing.add("idpMetadata");
      if ((initBits & INIT_BIT_ROLES) != 0) missing.add("roles");
      return "Cannot build SamlExternalAuth_1, some of required attributes are not set " + missing;
    }

    private static @Nullable ImmutableSamlExternalAuthOptions buildOptions(@Nullable ImmutableSamlExternalAuthOptions.Builder builder) {
      return builder != null ? builder.build() : null;
    }

    private static @Nullable ImmutableSamlExternalAuthOptions toOptions(@Nullable SamlExternalAuthOptions instance) {
      return instance != null ? ImmutableSamlExternalAuthOptions.builder().from(instance).build() : null;
    }

    private static @Nullable ImmutableSamlExternalAuthOptions.Builder toOptionsBuilder(@Nullable SamlExternalAuthOptions instance) {
      return instance != null ? ImmutableSamlExternalAuthOptions.builder().from(instance) : null;
    }

    private static @Nullable ImmutableSamlUserAttributeMappings buildUserAttributes(@Nullable ImmutableSamlUserAttributeMappings.Builder builder) {
      return builder != null ? builder.build() : null;
    }

    private static @Nullable ImmutableSamlUserAttributeMappings toUserAttributes(@Nullable SamlUserAttributeMappings instance) {
      return instance != null ? ImmutableSamlUserAttributeMappings.builder().from(instance).build() : null;
    }

    private static @Nullable ImmutableSamlUserAttributeMappings.Builder toUserAttributesBuilder(@Nullable SamlUserAttributeMappings instance) {
      return instance != null ? ImmutableSamlUserAttributeMappings.builder().from(instance) : null;
    }

    private static @Nullable SamlRoles_1 buildRoles(@Nullable SamlRoles_1.SamlRolesVersion1Builder builder) {
      return builder != null ? builder.build() : null;
    }

    private static @Nullable SamlRoles_1 copyRoles(@Nullable SamlRoles_1 instance) {
      return instance != null ? new SamlRoles_1.SamlRolesVersion1Builder(instance).build() : null;
    }

    private static @Nullable SamlRoles_1.SamlRolesVersion1Builder toRolesBuilder(@Nullable SamlRoles_1 instance) {
      return instance != null ? new SamlRoles_1.SamlRolesVersion1Builder(instance) : null;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
