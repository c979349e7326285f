package com.torronix.enterprise.config.model.model;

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
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.model.model.ImmutableSmtpAuthentication.SmtpAuthenticationBuilder;

/**
 * Immutable implementation of {@link EmailConfig_1}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableEmailConfig1.builder()}.
 */
@Generated(from = "EmailConfig_1", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class ImmutableEmailConfig1 implements EmailConfig_1 {
  private final EmailAddress_1 administratorAddress;
  private final EmailAddress_1 fromAddress;
  private final HostAndPort smtpServer;
  private final @Nullable SmtpAuthentication authentication;
  private final @Nullable SmtpTlsMode sslProtocol;

  private ImmutableEmailConfig1(
      EmailAddress_1 administratorAddress,
      EmailAddress_1 fromAddress,
      HostAndPort smtpServer,
      @Nullable SmtpAuthentication authentication,
      @Nullable SmtpTlsMode sslProtocol) {
    this.administratorAddress = administratorAddress;
    this.fromAddress = fromAddress;
    this.smtpServer = smtpServer;
    this.authentication = authentication;
    this.sslProtocol = sslProtocol;
  }

  /**
   * @return The value of the {@code administratorAddress} attribute
   */
  @Override
  @JsonProperty(value = "administratorAddress", required = true)
  public EmailAddress_1 getAdministratorAddress() {
    return administratorAddress;
  }

  /**
   * @return The value of the {@code fromAddress} attribute
   */
  @Override
  @JsonProperty(value = "fromAddress", required = true)
  public EmailAddress_1 getFromAddress() {
    return fromAddress;
  }

  /**
   * @return The value of the {@code smtpServer} attribute
   */
  @Override
  @JsonProperty(value = "smtpServer", required = true)
  public HostAndPort getSmtpServer() {
    return smtpServer;
  }

  /**
   * @return The value of the {@code authentication} attribute
   */
  @Override
  @JsonProperty("authentication")
  public Optional<SmtpAuthentication> getAuthentication() {
    return Optional.ofNullable(authentication);
  }

  /**
   * @return The value of the {@code sslProtocol} attribute
   */
  @Override
  @JsonProperty("sslProtocol")
  public Optional<SmtpTlsMode> getSslProtocol() {
    return Optional.ofNullable(sslProtocol);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EmailConfig_1#getAdministratorAddress() administratorAddress} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for administratorAddress
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEmailConfig1 withAdministratorAddress(EmailAddress_1 value) {
    if (this.administratorAddress == value) return this;
    EmailAddress_1 newValue = Objects.requireNonNull(value, "administratorAddress");
    return new ImmutableEmailConfig1(newValue, this.fromAddress, this.smtpServer, this.authentication, this.sslProtocol);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EmailConfig_1#getFromAddress() fromAddress} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fromAddress
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEmailConfig1 withFromAddress(EmailAddress_1 value) {
    if (this.fromAddress == value) return this;
    EmailAddress_1 newValue = Objects.requireNonNull(value, "fromAddress");
    return new ImmutableEmailConfig1(this.administratorAddress, newValue, this.smtpServer, this.authentication, this.sslProtocol);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link EmailConfig_1#getSmtpServer() smtpServer} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for smtpServer
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableEmailConfig1 withSmtpServer(HostAndPort value) {
    if (this.smtpServer == value) return this;
    HostAndPort newValue = Objects.requireNonNull(value, "smtpServer");
    return new ImmutableEmailConfig1(this.administratorAddress, this.fromAddress, newValue, this.authentication, this.sslProtocol);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EmailConfig_1#getAuthentication() authentication} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for authentication
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEmailConfig1 withAuthentication(SmtpAuthentication value) {
    @Nullable SmtpAuthentication newValue = Objects.requireNonNull(value, "authentication");
    if (this.authentication == newValue) return this;
    return new ImmutableEmailConfig1(this.administratorAddress, this.fromAddress, this.smtpServer, newValue, this.sslProtocol);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EmailConfig_1#getAuthentication() authentication} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for authentication
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEmailConfig1 withAuthentication(Optional<? extends SmtpAuthentication> optional) {
    @Nullable SmtpAuthentication value = optional.orElse(null);
    if (this.authentication == value) return this;
    return new ImmutableEmailConfig1(this.administratorAddress, this.fromAddress, this.smtpServer, value, this.sslProtocol);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link EmailConfig_1#getSslProtocol() sslProtocol} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of the same value by returning {@code this}.
   * @param value The value for sslProtocol
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEmailConfig1 withSslProtocol(SmtpTlsMode value) {
    @Nullable SmtpTlsMode newValue = Objects.requireNonNull(value, "sslProtocol");
    if (this.sslProtocol == newValue) return this;
    return new ImmutableEmailConfig1(this.administratorAddress, this.fromAddress, this.smtpServer, this.authentication, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link EmailConfig_1#getSslProtocol() sslProtocol} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for sslProtocol
   * @return A modified copy of {@code this} object
   */
  public final ImmutableEmailConfig1 withSslProtocol(Optional<? extends SmtpTlsMode> optional) {
    @Nullable SmtpTlsMode value = optional.orElse(null);
    if (this.sslProtocol == value) return this;
    return new ImmutableEmailConfig1(this.administratorAddress, this.fromAddress, this.smtpServer, this.authentication, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableEmailConfig1} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableEmailConfig1
        && equalTo((ImmutableEmailConfig1) another);
  }

  private boolean equalTo(ImmutableEmailConfig1 another) {
    return administratorAddress.equals(another.administratorAddress)
        && fromAddress.equals(another.fromAddress)
        && smtpServer.equals(another.smtpServer)
        && Objects.equals(authentication, another.authentication)
        && Objects.equals(sslProtocol, another.sslProtocol);
  }

  /**
   * Computes a hash code from attributes: {@code administratorAddress}, {@code fromAddress}, {@code smtpServer}, {@code authentication}, {@code sslProtocol}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + administratorAddress.hashCode();
    h += (h << 5) + fromAddress.hashCode();
    h += (h << 5) + smtpServer.hashCode();
    h += (h << 5) + Objects.hashCode(authentication);
    h += (h << 5) + Objects.hashCode(sslProtocol);
    return h;
  }

  /**
   * Prints the immutable value {@code EmailConfig_1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EmailConfig_1")
        .omitNullValues()
        .add("administratorAddress", administratorAddress)
        .add("fromAddress", fromAddress)
        .add("smtpServer", smtpServer)
        .add("authentication", authentication)
        .add("sslProtocol", sslProtocol)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "EmailConfig_1", generator = "Immutables")
  static final class EmailConfig1Json implements EmailConfig_1 {
    @JsonIgnore
    @Nullable
    EmailAddress_1 administratorAddress;
    @JsonIgnore
    @Nullable
    EmailAddress_1 fromAddress;
    @JsonIgnore
    @Nullable
    HostAndPort smtpServer;
    @JsonIgnore
    @Nullable
    Optional<SmtpAuthentication> authentication = Optional.empty();
    @JsonIgnore
    @Nullable
    Optional<SmtpTlsMode> sslProtocol = Optional.empty();

    @JsonProperty(value = "administratorAddress", required = true)
    public void setAdministratorAddress(EmailAddress_1 administratorAddress) {
      this.administratorAddress = administratorAddress;
    }
    @JsonProperty(value = "fromAddress", required = true)
    public void setFromAddress(EmailAddress_1 fromAddress) {
      this.fromAddress = fromAddress;
    }
    @JsonProperty(value = "smtpServer", required = true)
    public void setSmtpServer(HostAndPort smtpServer) {
      this.smtpServer = smtpServer;
    }
    @JsonProperty("authentication")
    public void setAuthentication(Optional<SmtpAuthentication> authentication) {
      this.authentication = authentication;
    }
    @JsonProperty("sslProtocol")
    public void setSslProtocol(Optional<SmtpTlsMode> sslProtocol) {
      this.sslProtocol = sslProtocol;
    }
    
    @Override
    public EmailAddress_1 getAdministratorAddress() { throw new UnsupportedOperationException(); }
    
    @Override
    public EmailAddress_1 getFromAddress() { throw new UnsupportedOperationException(); }
    
    @Override
    public HostAndPort getSmtpServer() { throw new UnsupportedOperationException(); }
    
    @Override
    public Optional<SmtpAuthentication> getAuthentication() { throw new UnsupportedOperationException(); }
    
    @Override
    public Optional<SmtpTlsMode> getSslProtocol() { throw new UnsupportedOperationException(); }

  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableEmailConfig1 fromJson(EmailConfig1Json json) {
    EmailConfig1Builder builder = builder();
    if (json.administratorAddress != null) {
      builder.withAdministratorAddress(json.administratorAddress);
    }
    if (json.fromAddress != null) {
      builder.withFromAddress(json.fromAddress);
    }
    if (json.smtpServer != null) {
      builder.withSmtpServer(json.smtpServer);
    }
    if (json.authentication != null) {
      builder.withAuthentication(json.authentication);
    }
    if (json.sslProtocol != null) {
      builder.withSslProtocol(json.sslProtocol);
    }
    return builder.build2();
  }

  /**
   * Creates an immutable copy of an {@link EmailConfig_1} value.
   * @param instance The instance to copy
   * @return {@code instance} itself if it is already immutable, otherwise a copied immutable instance
   */
  public static ImmutableEmailConfig1 copyOf(EmailConfig_1 instance) {
    if (instance instanceof ImmutableEmailConfig1) {
      return (ImmutableEmailConfig1) instance;
    }
    return builder().from(instance).build2();
  }

  /**
   * Creates a builder for {@link ImmutableEmailConfig1 ImmutableEmailConfig1}.
   * <pre>
   * ImmutableEmailConfig1.builder()
   *    .withAdministratorAddress(com.torronix.enterprise.config.model.model.EmailAddress_1) // required EmailAddress_1
   *    .withFromAddress(com.torronix.enterprise.config.model.model.EmailAddress_1) // required EmailAddress_1
   *    .withSmtpServer(com.torronix.enterprise.config.model.model.HostAndPort) // required HostAndPort
   *    .withAuthentication(com.torronix.enterprise.config.model.model.SmtpAuthentication) // optional SmtpAuthentication
   *    .withSslProtocol(com.torronix.enterprise.config.model.model.SmtpTlsMode) // optional SmtpTlsMode
   *    .build2();
   * </pre>
   * @return A new ImmutableEmailConfig1 builder
   */
  public static EmailConfig1Builder builder() {
    return new EmailConfig1Builder();
  }

  /**
   * Builds instances of type {@link ImmutableEmailConfig1 ImmutableEmailConfig1}.
   * Initialize attributes and then invoke the {@link #build2()} method to create an
   * immutable instance.
   * <p><em>{@code EmailConfig1Builder} is not thread-safe.</em>
   */
  @Generated(from = "EmailConfig_1", generator = "Immutables")
  public static final class EmailConfig1Builder
      implements EmailConfig_1.Builder {
    private static final long INIT_BIT_ADMINISTRATOR_ADDRESS = 0x1L;
    private static final long INIT_BIT_FROM_ADDRESS = 0x2L;
    private static final long INIT_BIT_SMTP_SERVER = 0x4L;
    private long initBits = 0x7L;

    private @Nullable EmailAddress_1 administratorAddress;
    private @Nullable EmailAddress_1 fromAddress;
    private @Nullable HostAndPort smtpServer;
    private @Nullable SmtpAuthenticationBuilder authenticationBuilder;
    private @Nullable SmtpTlsMode sslProtocol;

    private EmailConfig1Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.enterprise.config.model.model.EmailConfig_1} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final EmailConfig1Builder from(EmailConfig_1 instance) {
      Objects.requireNonNull(instance, "instance");
      withAdministratorAddress(instance.getAdministratorAddress());
      withFromAddress(instance.getFromAddress());
      withSmtpServer(instance.getSmtpServer());
      Optional<SmtpAuthentication> authenticationOptional = instance.getAuthentication();
      if (authenticationOptional.isPresent()) {
        withAuthentication(authenticationOptional);
      }
      Optional<SmtpTlsMode> sslProtocolOptional = instance.getSslProtocol();
      if (sslProtocolOptional.isPresent()) {
        withSslProtocol(sslProtocolOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link EmailConfig_1#getAdministratorAddress() administratorAddress} attribute.
     * @param administratorAddress The value for administratorAddress 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "administratorAddress", required = true)
    @CanIgnoreReturnValue 
    public final EmailConfig1Builder withAdministratorAddress(EmailAddress_1 administratorAddress) {
      this.administratorAddress = Objects.requireNonNull(administratorAddress, "administratorAddress");
      initBits &= ~INIT_BIT_ADMINISTRATOR_ADDRESS;
      return this;
    }

    /**
     * Initializes the value for the {@link EmailConfig_1#getFromAddress() fromAddress} attribute.
     * @param fromAddress The value for fromAddress 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "fromAddress", required = true)
    @CanIgnoreReturnValue 
    public final EmailConfig1Builder withFromAddress(EmailAddress_1 fromAddress) {
      this.fromAddress = Objects.requireNonNull(fromAddress, "fromAddress");
      initBits &= ~INIT_BIT_FROM_ADDRESS;
      return this;
    }

    /**
     * Initializes the value for the {@link EmailConfig_1#getSmtpServer() smtpServer} attribute.
     * @param smtpServer The value for smtpServer 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "smtpServer", required = true)
    @CanIgnoreReturnValue 
    public final EmailConfig1Builder withSmtpServer(HostAndPort smtpServer) {
      this.smtpServer = Objects.requireNonNull(smtpServer, "smtpServer");
      initBits &= ~INIT_BIT_SMTP_SERVER;
      return this;
    }

    /**
     * Initializes the optional value {@link EmailConfig_1#getAuthentication() authentication} to authentication.
     * @param authentication The value for authentication
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final EmailConfig1Builder withAuthentication(SmtpAuthentication authentication) {
      this.authenticationBuilder = ImmutableSmtpAuthentication.builder().from(Objects.requireNonNull(authentication, "authentication"));
      return this;
    }

    /**
     * Initializes the optional value {@link EmailConfig_1#getAuthentication() authentication} to authentication.
     * @param authentication The value for authentication
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("authentication")
    public final EmailConfig1Builder withAuthentication(Consumer<SmtpAuthenticationBuilder> authentication) {
      if (this.authenticationBuilder == null) {
        this.authenticationBuilder = ImmutableSmtpAuthentication.builder();
      }
      authentication.accept(authenticationBuilder);
      return this;
    }

    /**
     * Builds value for {@link EmailConfig_1#getAuthentication() authentication} from {@link ImmutableSmtpAuthentication.SmtpAuthenticationBuilder}.
     * @return {@link ImmutableSmtpAuthentication.SmtpAuthenticationBuilder} for the value
     */
    @JsonProperty("authentication")
    public final SmtpAuthenticationBuilder authenticationBuilder() {
      if (this.authenticationBuilder == null) {
        this.authenticationBuilder = ImmutableSmtpAuthentication.builder();
      }
      return this.authenticationBuilder;
    }

    /**
     * Initializes the optional value {@link EmailConfig_1#getAuthentication() authentication} to authentication.
     * @param authentication The value for authentication
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("authentication")
    @CanIgnoreReturnValue 
    public final EmailConfig1Builder withAuthentication(SmtpAuthenticationBuilder authentication) {
      this.authenticationBuilder = authentication;
      return this;
    }

    /**
     * Sets or replaces the optional value for {@link EmailConfig_1#getAuthentication() authentication} from {@link Optional}.
     * @param authentication The optional value for authentication
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("authentication")
    @CanIgnoreReturnValue 
    public final EmailConfig1Builder withAuthentication(Optional<? extends SmtpAuthentication> authentication) {
      this.authenticationBuilder = toAuthenticationBuilder(authentication.orElse(null));
      return this;
    }

    /**
     * Initializes the optional value {@link EmailConfig_1#getSslProtocol() sslProtocol} to sslProtocol.
     * @param sslProtocol The value for sslProtocol
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final EmailConfig1Builder withSslProtocol(SmtpTlsMode sslProtocol) {
      this.sslProtocol = Objects.requireNonNull(sslProtocol, "sslProtocol");
      return this;
    }

    /**
     * Initializes the optional value {@link EmailConfig_1#getSslProtocol() sslProtocol} to sslProtocol.
     * @param sslProtocol The value for sslProtocol
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("sslProtocol")
    @CanIgnoreReturnValue 
    public final EmailConfig1Builder withSslProtocol(Optional<? extends SmtpTlsMode> sslProtocol) {
      this.sslProtocol = sslProtocol.orElse(null);
      return this;
    }

    /**
     * Clears the builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public EmailConfig1Builder clear() {
      initBits = 0x7L;
      administratorAddress = null;
      fromAddress = null;
      smtpServer = null;
      authenticationBuilder = null;
      sslProtocol = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableEmailConfig1 ImmutableEmailConfig1}.
     * @return An immutable instance of EmailConfig_1
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableEmailConfig1 build2() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableEmailConfig1(administratorAddress, fromAddress, smtpServer, buildAuthentication(authenticationBuilder), sslProtocol);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ADMINISTRATOR_ADDRESS) != 0) attributes.add("administratorAddress");
      if ((initBits & INIT_BIT_FROM_ADDRESS) != 0) attributes.add("fromAddress");
      if ((initBits & INIT_BIT_SMTP_SERVER) != 0) attributes.add("smtpServer");
      return "Cannot build EmailConfig_1, some of required attributes are not set " + attributes;
    }

    private static @Nullable ImmutableSmtpAuthentication buildAuthentication(@Nullable SmtpAuthenticationBuilder builder) {
      return builder == null ? null : builder.build();
    }

    private static @Nullable ImmutableSmtpAuthentication buildAuthentication(@Nullable SmtpAuthentication instance) {
      return instance == null ? null : ImmutableSmtpAuthentication.builder().from(instance).build();
    }

    private static @Nullable SmtpAuthenticationBuilder toAuthenticationBuilder(@Nullable SmtpAuthentication instance) {
      return instance == null ? null : ImmutableSmtpAuthentication.builder().from(instance);
    }

    /**
     * Builds the instance through the generic builder interface; same as {@link #build2()}.
     * @return An immutable instance of EmailConfig_1
     */
    @Override
    public ImmutableEmailConfig1 build() {
      return build2();
    }
  }

  private static @Nullable ImmutableSmtpAuthentication buildAuthenticationBuilder(@Nullable SmtpAuthenticationBuilder builder) {
    return builder == null ? null : builder.build();
  }

  private static @Nullable ImmutableSmtpAuthentication buildAuthentication(@Nullable SmtpAuthentication instance) {
    return instance == null ? null : ImmutableSmtpAuthentication.builder().from(instance).build();
  }

  private static @Nullable SmtpAuthenticationBuilder toAuthenticationBuilder(@Nullable SmtpAuthentication instance) {
    return instance == null ? null : ImmutableSmtpAuthentication.builder().from(instance);
  }
}
