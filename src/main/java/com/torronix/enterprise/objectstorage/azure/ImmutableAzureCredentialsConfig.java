package com.torronix.enterprise.objectstorage.azure;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import com.torronix.enterprise.builder.ImmutableValue;

/**
 * Immutable implementation of {@link AzureCredentialsConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableAzureCredentialsConfig.builder()}.
 */
@Generated(from = "AzureCredentialsConfig", generator = "Immutables")
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class ImmutableAzureCredentialsConfig implements AzureCredentialsConfig {
  @Nullable
  private final String accountName;
  @Nullable
  private final String accountKey;
  @Nullable
  private final String connectionString;
  private final String endpointSuffix;
  private final AzureAuthMode type;
  private final transient Optional<String> buildBlobEndpoint;
  private final transient Optional<String> buildConnectionString;
  private static final byte STATE_INITIALIZING = -1;
  private static final byte STATE_UNINITIALIZED = 0;
  private static final byte STATE_INITIALIZED = 1;

  private ImmutableAzureCredentialsConfig(ImmutableAzureCredentialsConfig.Builder builder) {
    this.accountName = builder.accountName;
    this.accountKey = builder.accountKey;
    this.connectionString = builder.connectionString;
    this.type = builder.type;
    if (builder.endpointSuffix != null) {
      attributes.initEndpointSuffix(builder.endpointSuffix);
    }
    this.endpointSuffix = attributes.getEndpointSuffix();
    this.buildBlobEndpoint = attributes.getBuildBlobEndpoint();
    this.buildConnectionString = attributes.getBuildConnectionString();
    attributes = null;
  }

  private ImmutableAzureCredentialsConfig(
      @Nullable String accountName,
      @Nullable String accountKey,
      @Nullable String connectionString,
      String endpointSuffix,
      AzureAuthMode type) {
    this.accountName = accountName;
    this.accountKey = accountKey;
    this.connectionString = connectionString;
    attributes.initEndpointSuffix(endpointSuffix);
    this.type = type;
    this.endpointSuffix = attributes.getEndpointSuffix();
    this.buildBlobEndpoint = attributes.getBuildBlobEndpoint();
    this.buildConnectionString = attributes.getBuildConnectionString();
    attributes = null;
  }

  /** Lazy attribute initialization */
  private transient volatile LazyAttributes attributes = new LazyAttributes();

  @Generated(from = "AzureCredentialsConfig", generator = "Immutables")
  private final class LazyAttributes {
    private byte endpointSuffixState = STATE_UNINITIALIZED;
    private String endpointSuffix;

    String getEndpointSuffix() {
      if (endpointSuffixState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (endpointSuffixState == STATE_UNINITIALIZED) {
        endpointSuffixState = STATE_INITIALIZING;
        this.endpointSuffix = Objects.requireNonNull(defaultEndpointSuffix(), "endpointSuffix");
        endpointSuffixState = STATE_INITIALIZED;
      }
      return this.endpointSuffix;
    }

    void initEndpointSuffix(String endpointSuffix) {
      this.endpointSuffix = endpointSuffix;
      endpointSuffixState = STATE_INITIALIZED;
    }

    private byte blobEndpointState = STATE_UNINITIALIZED;
    private Optional<String> buildBlobEndpoint;

    Optional<String> getBuildBlobEndpoint() {
      if (blobEndpointState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (blobEndpointState == STATE_UNINITIALIZED) {
        blobEndpointState = STATE_INITIALIZING;
        this.buildBlobEndpoint = Objects.requireNonNull(defaultBuildBlobEndpoint(), "buildBlobEndpoint");
        blobEndpointState = STATE_INITIALIZED;
      }
      return this.buildBlobEndpoint;
    }

    private byte connectionStringState = STATE_UNINITIALIZED;
    private Optional<String> buildConnectionString;

    Optional<String> getBuildConnectionString() {
      if (connectionStringState == STATE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (connectionStringState == STATE_UNINITIALIZED) {
        connectionStringState = STATE_INITIALIZING;
        this.buildConnectionString = Objects.requireNonNull(defaultBuildConnectionString(), "buildConnectionString");
        connectionStringState = STATE_INITIALIZED;
      }
      return this.buildConnectionString;
    }

    private String formatInitCycleMessage() {
      List<String> builder = new ArrayList<>();
      if (endpointSuffixState == STATE_INITIALIZING) builder.add("endpointSuffix");
      if (blobEndpointState == STATE_INITIALIZING) builder.add("buildBlobEndpoint");
      if (connectionStringState == STATE_INITIALIZING) builder.add("buildConnectionString");
      return "Cannot build AzureCredentialsConfig, attribute initializers form cycle " + builder;
    }
  }

  private String defaultEndpointSuffix() {
    return AzureCredentialsConfig.super.endpointSuffix();
  }

  private Optional<String> defaultBuildBlobEndpoint() {
    return AzureCredentialsConfig.super.blobEndpoint();
  }

  private Optional<String> defaultBuildConnectionString() {
    return AzureCredentialsConfig.super.derivedConnectionString();
  }

  @Override
  @JsonProperty("accountName")
  public Optional<String> accountName() {
    return Optional.ofNullable(accountName);
  }

  @Override
  @JsonProperty("accountKey")
  public Optional<String> accountKey() {
    return Optional.ofNullable(accountKey);
  }

  @Override
  @JsonProperty("connectionString")
  public Optional<String> connectionString() {
    return Optional.ofNullable(connectionString);
  }

  @Override
  @JsonProperty("endpointSuffix")
  public String endpointSuffix() {
    LazyAttributes attributes = this.attributes;
    return attributes != null
        ? attributes.getEndpointSuffix()
        : this.endpointSuffix;
  }

  @Override
  @JsonProperty(value = "type", required = true)
  public AzureAuthMode credentialsType() {
    return type;
  }

  @Override
  @JsonProperty("buildBlobEndpoint")
  public Optional<String> blobEndpoint() {
    LazyAttributes attributes = this.attributes;
    return attributes != null
        ? attributes.getBuildBlobEndpoint()
        : this.buildBlobEndpoint;
  }

  @Override
  @JsonProperty("buildConnectionString")
  public Optional<String> derivedConnectionString() {
    LazyAttributes attributes = this.attributes;
    return attributes != null
        ? attributes.getBuildConnectionString()
        : this.buildConnectionString;
  }

  /**
   * Construct a modified copy of the current object by setting a value for the {@link #accountName accountName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for accountName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureCredentialsConfig withAccountName(String value) {
    String newValue = Objects.requireNonNull(value, "accountName");
    if (Objects.equals(this.accountName, newValue)) return this;
    return validate(new ImmutableAzureCredentialsConfig(newValue, this.accountKey, this.connectionString, this.endpointSuffix, this.type));
  }

  /**
   * Construct a modified copy of the current object by setting a value for the {@link #accountName accountName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for accountName
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureCredentialsConfig withAccountName(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.accountName, value)) return this;
    return validate(new ImmutableAzureCredentialsConfig(value, this.accountKey, this.connectionString, this.endpointSuffix, this.type));
  }

  /**
   * Construct a modified copy of the current object by setting a value for the {@link #accountKey accountKey} attribute.
   * @param value The value for accountKey
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureCredentialsConfig withAccountKey(String value) {
    String newValue = Objects.requireNonNull(value, "accountKey");
    if (Objects.equals(this.accountKey, newValue)) return this;
    return validate(new ImmutableAzureCredentialsConfig(this.accountName, newValue, this.connectionString, this.endpointSuffix, this.type));
  }

  /**
   * Construct a modified copy of the current object by setting a value for the {@link #accountKey accountKey} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for accountKey
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureCredentialsConfig withAccountKey(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.accountKey, value)) return this;
    return validate(new ImmutableAzureCredentialsConfig(this.accountName, value, this.connectionString, this.endpointSuffix, this.type));
  }

  /**
   * Construct a modified copy of the current object by setting a value for the {@link #connectionString connectionString} attribute.
   * @param value The value for connectionString
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureCredentialsConfig withConnectionString(String value) {
    String newValue = Objects.requireNonNull(value, "connectionString");
    if (Objects.equals(this.connectionString, newValue)) return this;
    return validate(new ImmutableAzureCredentialsConfig(this.accountName, this.accountKey, newValue, this.endpointSuffix, this.type));
  }

  /**
   * Construct a modified copy of the current object by setting a value for the {@link #connectionString connectionString} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for connectionString
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureCredentialsConfig withConnectionString(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.connectionString, value)) return this;
    return validate(new ImmutableAzureCredentialsConfig(this.accountName, this.accountKey, value, this.endpointSuffix, this.type));
  }

  /**
   * Construct a modified copy of the current object by setting a value for the {@link #endpointSuffix endpointSuffix} attribute.
   * @param value The value for endpointSuffix
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureCredentialsConfig withEndpointSuffix(String value) {
    String newValue = Objects.requireNonNull(value, "endpointSuffix");
    if (this.endpointSuffix.equals(newValue)) return this;
    return validate(new ImmutableAzureCredentialsConfig(this.accountName, this.accountKey, this.connectionString, newValue, this.type));
  }

  /**
   * Construct a modified copy of the current object by setting a value for the {@link #credentialsType type} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAzureCredentialsConfig withType(AzureAuthMode value) {
    AzureAuthMode newValue = Objects.requireNonNull(value, "type");
    if (this.type == newValue) return this;
    return validate(new ImmutableAzureCredentialsConfig(this.accountName, this.accountKey, this.connectionString, this.endpointSuffix, newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAzureCredentialsConfig
        && isEqualTo((ImmutableAzureCredentialsConfig) another);
  }

  private boolean isEqualTo(ImmutableAzureCredentialsConfig another) {
    return Objects.equals(accountName, another.accountName)
        && Objects.equals(accountKey, another.accountKey)
        && Objects.equals(connectionString, another.connectionString)
        && endpointSuffix.equals(another.endpointSuffix)
        && type.equals(another.type)
        && buildBlobEndpoint.equals(another.buildBlobEndpoint)
        && buildConnectionString.equals(another.buildConnectionString);
  }

  /**
   * Computes a hash code from attributes: {@code accountName}, {@code accountKey}, {@code connectionString}, {@code endpointSuffix}, {@code type}, {@code buildBlobEndpoint}, {@code buildConnectionString}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(accountName);
    h += (h << 5) + Objects.hashCode(accountKey);
    h += (h << 5) + Objects.hashCode(connectionString);
    h += (h << 5) + endpointSuffix.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + buildBlobEndpoint.hashCode();
    h += (h << 5) + buildConnectionString.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AzureCredentialsConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AzureCredentialsConfig")
        .omitNullValues()
        .add("accountName", accountName)
        .add("accountKey", accountKey == null ? null : "****")
        .add("connectionString", connectionString == null ? null : "****")
        .add("endpointSuffix", endpointSuffix)
        .add("type", type)
        .add("buildBlobEndpoint", buildBlobEndpoint)
        .add("buildConnectionString", buildConnectionString.map(s -> "****"))
        .toString();
  }

  /**
   * Used internally and strictly only for the purpose of deserialization and conversion
   * to a corresponding immutable type that should be used. This type could not be used directly.
   * @deprecated This type exists for deserialization purposes only.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AzureCredentialsConfig", generator = "Immutables")
  static final class JsonDelegate implements AzureCredentialsConfig {
    @JsonIgnore
    @Nullable Optional<String> accountName = Optional.empty();
    @JsonIgnore
    @Nullable Optional<String> accountKey = Optional.empty();
    @JsonIgnore
    @Nullable Optional<String> connectionString = Optional.empty();
    @JsonIgnore
    @Nullable String endpointSuffix;
    @JsonIgnore
    @Nullable AzureAuthMode type;

    @JsonProperty("accountName")
    public void setAccountName(Optional<String> accountName) {
      this.accountName = accountName;
    }

    @JsonProperty("accountKey")
    public void setAccountKey(Optional<String> accountKey) {
      this.accountKey = accountKey;
    }

    @JsonProperty("connectionString")
    public void setConnectionString(Optional<String> connectionString) {
      this.connectionString = connectionString;
    }

    @JsonProperty("endpointSuffix")
    public void setEndpointSuffix(String endpointSuffix) {
      this.endpointSuffix = endpointSuffix;
    }

    @JsonProperty(value = "type", required = true)
    public void setType(AzureAuthMode type) {
      this.type = type;
    }

    @Override
    public Optional<String> accountName() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> accountKey() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> connectionString() { throw new UnsupportedOperationException(); }

    @Override
    public String endpointSuffix() { throw new UnsupportedOperationException(); }

    @Override
    public AzureAuthMode credentialsType() { throw new UnsupportedOperationException(); }

    @JsonIgnore
    @Override
    public Optional<String> blobEndpoint() { throw new UnsupportedOperationException(); }

    @JsonIgnore
    @Override
    public Optional<String> derivedConnectionString() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This creator is only used for Jackson deserialization
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAzureCredentialsConfig fromJson(JsonDelegate json) {
    ImmutableAzureCredentialsConfig.Builder builder = ImmutableAzureCredentialsConfig.builder();
    if (json.accountName != null) {
      builder.accountName(json.accountName);
    }
    if (json.accountKey != null) {
      builder.accountKey(json.accountKey);
    }
    if (json.connectionString != null) {
      builder.connectionString(json.connectionString);
    }
    if (json.endpointSuffix != null) {
      builder.endpointSuffix(json.endpointSuffix);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    return builder.build();
  }

  private static ImmutableAzureCredentialsConfig validate(ImmutableAzureCredentialsConfig instance) {
    return (ImmutableAzureCredentialsConfig) instance.validate();
  }

  /**
   * Creates an immutable copy of a {@link AzureCredentialsConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AzureCredentialsConfig instance
   */
  public static ImmutableAzureCredentialsConfig copyOf(AzureCredentialsConfig instance) {
    if (instance instanceof ImmutableAzureCredentialsConfig) {
      return (ImmutableAzureCredentialsConfig) instance;
    }
    return ImmutableAzureCredentialsConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAzureCredentialsConfig ImmutableAzureCredentialsConfig}.
   * <pre>
   * ImmutableAzureCredentialsConfig.builder()
   *    .accountName(String) // optional {@link AzureCredentialsConfig#accountName() accountName}
   *    .accountKey(String) // optional {@link AzureCredentialsConfig#accountKey() accountKey}
   *    .connectionString(String) // optional {@link AzureCredentialsConfig#connectionString() connectionString}
   *    .endpointSuffix(String) // optional {@link AzureCredentialsConfig#endpointSuffix() endpointSuffix}
   *    .type(com.torronix.enterprise.objectstorage.azure.AzureAuthMode) // required {@link AzureCredentialsConfig#credentialsType() type}
   *    .build();
   * </pre>
   * @return A new ImmutableAzureCredentialsConfig builder
   */
  public static ImmutableAzureCredentialsConfig.Builder builder() {
    return new ImmutableAzureCredentialsConfig.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAzureCredentialsConfig ImmutableAzureCredentialsConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AzureCredentialsConfig", generator = "Immutables")
  public static final class Builder implements AzureCredentialsConfig.AzureCredentialsConfigSpec {
    private static final long INIT_BIT_TYPE = 1L;
    private long initBits = 0x1L;

    private @Nullable String accountName;
    private @Nullable String accountKey;
    private @Nullable String connectionString;
    private @Nullable String endpointSuffix;
    private @Nullable AzureAuthMode type;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.enterprise.objectstorage.azure.AzureCredentialsConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final ImmutableAzureCredentialsConfig.Builder from(AzureCredentialsConfig instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> accountNameOptional = instance.accountName();
      if (accountNameOptional.isPresent()) {
        accountName(accountNameOptional);
      }
      Optional<String> accountKeyOptional = instance.accountKey();
      if (accountKeyOptional.isPresent()) {
        accountKey(accountKeyOptional);
      }
      Optional<String> connectionStringOptional = instance.connectionString();
      if (connectionStringOptional.isPresent()) {
        connectionString(connectionStringOptional);
      }
      endpointSuffix(instance.endpointSuffix());
      type(instance.credentialsType());
      return this;
    }

    /**
     * Initializes the value for the {@link AzureCredentialsConfig#accountName() accountName} attribute.
     * @param accountName The value for accountName
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableAzureCredentialsConfig.Builder accountName(String accountName) {
      this.accountName = Objects.requireNonNull(accountName, "accountName");
      return this;
    }

    /**
     * Initializes the optional value {@link AzureCredentialsConfig#accountName() accountName} to accountName.
     * @param accountName The value for accountName
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("accountName")
    public final ImmutableAzureCredentialsConfig.Builder accountName(Optional<String> accountName) {
      this.accountName = accountName.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AzureCredentialsConfig#accountKey() accountKey} attribute.
     * @param accountKey The value for accountKey
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableAzureCredentialsConfig.Builder accountKey(String accountKey) {
      this.accountKey = Objects.requireNonNull(accountKey, "accountKey");
      return this;
    }

    /**
     * Initializes the optional value {@link AzureCredentialsConfig#accountKey() accountKey} to accountKey.
     * @param accountKey The value for accountKey
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("accountKey")
    public final ImmutableAzureCredentialsConfig.Builder accountKey(Optional<String> accountKey) {
      this.accountKey = accountKey.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AzureCredentialsConfig#connectionString() connectionString} attribute.
     * @param connectionString The value for connectionString
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableAzureCredentialsConfig.Builder connectionString(String connectionString) {
      this.connectionString = Objects.requireNonNull(connectionString, "connectionString");
      return this;
    }

    /**
     * Initializes the optional value {@link AzureCredentialsConfig#connectionString() connectionString} to connectionString.
     * @param connectionString The value for connectionString
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("connectionString")
    public final ImmutableAzureCredentialsConfig.Builder connectionString(Optional<String> connectionString) {
      this.connectionString = connectionString.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AzureCredentialsConfig#endpointSuffix() endpointSuffix} attribute.
     * @param endpointSuffix The value for endpointSuffix 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("endpointSuffix")
    public final ImmutableAzureCredentialsConfig.Builder endpointSuffix(String endpointSuffix) {
      this.endpointSuffix = Objects.requireNonNull(endpointSuffix, "endpointSuffix");
      return this;
    }

    /**
     * Initializes the value for the {@link AzureCredentialsConfig#credentialsType() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty(value = "type", required = true)
    public final ImmutableAzureCredentialsConfig.Builder type(AzureAuthMode type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~0x1L;
      return this;
    }

    /**
     * Clears the builder
     */
    @CanIgnoreReturnValue
    public ImmutableAzureCredentialsConfig.Builder clear() {
      initBits = 0x1L;
      accountName = null;
      accountKey = null;
      connectionString = null;
      endpointSuffix = null;
      type = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAzureCredentialsConfig ImmutableAzureCredentialsConfig}.
     * @return An immutable instance of AzureCredentialsConfig
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableAzureCredentialsConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableAzureCredentialsConfig.validate(new ImmutableAzureCredentialsConfig(this));
    }

    private String formatRequiredAttributesMessage() {
      List<String> builder = new ArrayList<>();
      if ((initBits & 0x1L) != 0) builder.add("type");
      return "Cannot build AzureCredentialsConfig, some of required attributes are not set " + builder;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }
}
