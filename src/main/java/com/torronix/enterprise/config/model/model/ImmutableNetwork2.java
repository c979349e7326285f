package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import com.torronix.enterprise.builder.ImmutableValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link Network_2}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableNetwork2.builder()}.
 */
@Generated(from = "Network_2", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class ImmutableNetwork2 implements Network_2 {
  private final @Nullable X509CertificateSet additionalTrust;
  private final @Nullable X509CertificateSet additionalAgentTrust;
  private final @Nullable HttpProxyConfig proxy;

  private ImmutableNetwork2(
      @Nullable X509CertificateSet additionalTrust, 
      @Nullable X509CertificateSet additionalAgentTrust, 
      @Nullable HttpProxyConfig proxy) {
    this.additionalTrust = additionalTrust;
    this.additionalAgentTrust = additionalAgentTrust;
    this.proxy = proxy;
  }

  /**
   * Returns the value of the {@code additionalTrust} attribute.
   * @return an optional containing {@code X509CertificateSet}.
   */
  @Override
  @JsonProperty("additionalTrust")
  public Optional<X509CertificateSet> getAdditionalTrust() {
    return Optional.ofNullable(additionalTrust);
  }

  /**
   * Returns the value of the {@code additionalAgentTrust} attribute.
   * @return an optional containing {@code X509CertificateSet}.
   */
  @Override
  @JsonProperty("additionalAgentTrust")
  public Optional<X509CertificateSet> getAdditionalAgentTrust() {
    return Optional.ofNullable(additionalAgentTrust);
  }

  /**
   * Returns the value of the {@code proxy} attribute.
   * @return an optional containing {@code HttpProxyConfig}.
   */
  @Override
  @JsonProperty("proxy")
  public Optional<HttpProxyConfig> getProxy() {
    return Optional.ofNullable(proxy);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link Network_2#getAdditionalTrust() additionalTrust} attribute.
   * @param value The value for additionalTrust
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetwork2 withAdditionalTrust(X509CertificateSet value) {
    X509CertificateSet newValue = Objects.requireNonNull(value, "additionalTrust");
    if (this.additionalTrust == newValue) return this;
    return new ImmutableNetwork2(newValue, this.additionalAgentTrust, this.proxy);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Network_2#getAdditionalTrust() additionalTrust} attribute.
   * A reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for additionalTrust
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetwork2 withAdditionalTrust(Optional<? extends X509CertificateSet> optional) {
    @Nullable X509CertificateSet value = optional.orElse(null);
    if (this.additionalTrust == value) return this;
    return new ImmutableNetwork2(value, this.additionalAgentTrust, this.proxy);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link Network_2#getAdditionalAgentTrust() additionalAgentTrust} attribute.
   * @param value The value for additionalAgentTrust
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetwork2 withAdditionalAgentTrust(X509CertificateSet value) {
    X509CertificateSet newValue = Objects.requireNonNull(value, "additionalAgentTrust");
    if (this.additionalAgentTrust == newValue) return this;
    return new ImmutableNetwork2(this.additionalTrust, newValue, this.proxy);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Network_2#getAdditionalAgentTrust() additionalAgentTrust} attribute.
   * A reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for additionalAgentTrust
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetwork2 withAdditionalAgentTrust(Optional<? extends X509CertificateSet> optional) {
    @Nullable X509CertificateSet value = optional.orElse(null);
    if (this.additionalAgentTrust == value) return this;
    return new ImmutableNetwork2(this.additionalTrust, value, this.proxy);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link Network_2#getProxy() proxy} attribute.
   * @param value The value for proxy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetwork2 withProxy(HttpProxyConfig value) {
    HttpProxyConfig newValue = Objects.requireNonNull(value, "proxy");
    if (this.proxy == newValue) return this;
    return new ImmutableNetwork2(this.additionalTrust, this.additionalAgentTrust, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Network_2#getProxy() proxy} attribute.
   * A reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for proxy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableNetwork2 withProxy(Optional<? extends HttpProxyConfig> optional) {
    @Nullable HttpProxyConfig value = optional.orElse(null);
    if (this.proxy == value) return this;
    return new ImmutableNetwork2(this.additionalTrust, this.additionalAgentTrust, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNetwork2} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNetwork2
        && equalTo((ImmutableNetwork2) another);
  }

  private boolean equalTo(ImmutableNetwork2 another) {
    return Objects.equals(additionalTrust, another.additionalTrust)
        && Objects.equals(additionalAgentTrust, another.additionalAgentTrust)
        && Objects.equals(proxy, another.proxy);
  }

  /**
   * Computes a hash code from attributes: {@code additionalTrust}, {@code additionalAgentTrust}, {@code proxy}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(additionalTrust);
    h += (h << 5) + Objects.hashCode(additionalAgentTrust);
    h += (h << 5) + Objects.hashCode(proxy);
    return h;
  }

  /**
   * Prints the immutable value {@code Network_2} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Network_2")
        .omitNullValues()
        .add("additionalTrust", additionalTrust)
        .add("additionalAgentTrust", additionalAgentTrust)
        .add("proxy", proxy)
        .toString();
  }

  /**
   * Construct a modifiable JSON mapper for {@link Network_2}.
   * Please, note that adapter is not intended to be used for other than Json deserialization purpose.
   */
  @Generated(from = "Network_2", generator = "Immutables")
  @JsonDeserialize
  @Deprecated
  static final class JsonNetwork implements Network_2 {
    @JsonIgnore
    @Nullable Optional<X509CertificateSet> additionalTrust = Optional.empty();
    @JsonIgnore
    @Nullable Optional<X509CertificateSet> additionalAgentTrust = Optional.empty();
    @JsonIgnore
    @Nullable Optional<HttpProxyConfig> proxy = Optional.empty();
    @JsonProperty("additionalTrust")
    public void setAdditionalTrust(Optional<X509CertificateSet> additionalTrust) {
      this.additionalTrust = additionalTrust;
    }
    @JsonProperty("additionalAgentTrust")
    public void setAdditionalAgentTrust(Optional<X509CertificateSet> additionalAgentTrust) {
      this.additionalAgentTrust = additionalAgentTrust;
    }
    @JsonProperty("proxy")
    public void setProxy(Optional<HttpProxyConfig> proxy) {
      this.proxy = proxy;
    }
    @Override
    public Optional<X509CertificateSet> getAdditionalTrust() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<X509CertificateSet> getAdditionalAgentTrust() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<HttpProxyConfig> getProxy() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type for modifiable data structures
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableNetwork2 fromJson(JsonNetwork json) {
    NetworkBuilder builder = ImmutableNetwork2.builder();
    if (json.additionalTrust != null) {
      builder.additionalTrust(json.additionalTrust);
    }
    if (json.additionalAgentTrust != null) {
      builder.additionalAgentTrust(json.additionalAgentTrust);
    }
    if (json.proxy != null) {
      builder.proxy(json.proxy);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link Network_2} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Network_2 instance
   */
  public static ImmutableNetwork2 copyOf(Network_2 instance) {
    if (instance instanceof ImmutableNetwork2) {
      return (ImmutableNetwork2) instance;
    }
    return ImmutableNetwork2.builder()
        .mergeFrom(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableNetwork2 ImmutableNetwork2}.
   * <pre>
   * ImmutableNetwork2.builder()
   *    .additionalTrust(java.util.Optional&amp;lt;com.torronix.enterprise.config.model.model.X509CertificateSet&amp;gt;) // optional {@link Network_2#getAdditionalTrust() additionalTrust}
   *    .additionalAgentTrust(java.util.Optional&amp;lt;com.torronix.enterprise.config.model.model.X509CertificateSet&amp;gt;) // optional {@link Network_2#getAdditionalAgentTrust() additionalAgentTrust}
   *    .proxy(com.torronix.enterprise.config.model.model.HttpProxyConfig) // optional {@link Network_2#getProxy() proxy}
   *    .build();
   * </pre>
   * @return A new ImmutableNetwork2 builder
   */
  public static NetworkBuilder builder() {
    return new NetworkBuilder();
  }

  /**
   * Builds instances of type {@link ImmutableNetwork2 ImmutableNetwork2}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code NetworkBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Network_2", generator = "Immutables")
  public static final class NetworkBuilder implements Network_2.Builder {
    private @Nullable X509CertificateSet additionalTrust;
    private @Nullable X509CertificateSet additionalAgentTrust;
    private @Nullable HttpProxyConfigData.HttpProxyConfigBuilder proxyBuilder;

    private NetworkBuilder() {}

    /**
     * Fill a builder with attribute values from the provided {@code Network_2} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final NetworkBuilder from(Network_2 instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<X509CertificateSet> additionalTrustOptional = instance.getAdditionalTrust();
      if (additionalTrustOptional.isPresent()) {
        additionalTrust(additionalTrustOptional);
      }
      Optional<X509CertificateSet> additionalAgentTrustOptional = instance.getAdditionalAgentTrust();
      if (additionalAgentTrustOptional.isPresent()) {
        additionalAgentTrust(additionalAgentTrustOptional);
      }
      Optional<HttpProxyConfig> proxyOptional = instance.getProxy();
      if (proxyOptional.isPresent()) {
        proxy(proxyOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Network_2#getAdditionalTrust() additionalTrust} attribute.
     * @param additionalTrust The value for additionalTrust 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkBuilder additionalTrust(X509CertificateSet additionalTrust) {
      this.additionalTrust = Objects.requireNonNull(additionalTrust, "additionalTrust");
      return this;
    }

    /**
     * Initializes the optional value {@link Network_2#getAdditionalTrust() additionalTrust} to additionalTrust.
     * @param additionalTrust The value for additionalTrust
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("additionalTrust")
    @CanIgnoreReturnValue 
    public final NetworkBuilder additionalTrust(Optional<? extends X509CertificateSet> additionalTrust) {
      this.additionalTrust = additionalTrust.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link Network_2#getAdditionalAgentTrust() additionalAgentTrust} attribute.
     * @param additionalAgentTrust The value for additionalAgentTrust 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkBuilder additionalAgentTrust(X509CertificateSet additionalAgentTrust) {
      this.additionalAgentTrust = Objects.requireNonNull(additionalAgentTrust, "additionalAgentTrust");
      return this;
    }

    /**
     * Initializes the optional value {@link Network_2#getAdditionalAgentTrust() additionalAgentTrust} to additionalAgentTrust.
     * @param additionalAgentTrust The value for additionalAgentTrust
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("additionalAgentTrust")
    @CanIgnoreReturnValue 
    public final NetworkBuilder additionalAgentTrust(Optional<? extends X509CertificateSet> additionalAgentTrust) {
      this.additionalAgentTrust = additionalAgentTrust.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link Network_2#getProxy() proxy} attribute.
     * @param proxy The value for proxy 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final NetworkBuilder proxy(HttpProxyConfig proxy) {
      this.proxyBuilder = HttpProxyConfigData.builder().mergeFrom(Objects.requireNonNull(proxy, "proxy"));
      return this;
    }

    /**
     * Configures the {@link Network_2#getProxy() proxy} attribute through its builder.
     * @param proxyBuilderConfigurator The configurator of the builder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("proxy")
    public final NetworkBuilder proxy(Consumer<HttpProxyConfigData.HttpProxyConfigBuilder> proxyBuilderConfigurator) {
      if (this.proxyBuilder == null) {
        this.proxyBuilder = HttpProxyConfigData.builder();
      }
      proxyBuilderConfigurator.accept(proxyBuilder);
      return this;
    }

    /**
     * Provides the builder for the {@link Network_2#getProxy() proxy} attribute, creating it if needed.
     * @return the builder of the proxy attribute
     */
    @JsonProperty("proxy")
    public final HttpProxyConfigData.HttpProxyConfigBuilder proxyBuilder() {
      if (this.proxyBuilder == null) {
        this.proxyBuilder = HttpProxyConfigData.builder();
      }
      return this.proxyBuilder;
    }

    /**
     * Initializes the value for the {@link Network_2#getProxy() proxy} attribute.
     * @param proxyBuilder The builder representing value for proxy 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("proxy")
    @CanIgnoreReturnValue 
    public final NetworkBuilder proxy(HttpProxyConfigData.HttpProxyConfigBuilder proxyBuilder) {
      this.proxyBuilder = proxyBuilder;
      return this;
    }

    /**
     * Initializes the optional value {@link Network_2#getProxy() proxy} to proxy.
     * @param proxy The value for proxy
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("proxy")
    @CanIgnoreReturnValue 
    public final NetworkBuilder proxy(Optional<? extends HttpProxyConfig> proxy) {
      this.proxyBuilder = proxy.isPresent() ? toBuilder(proxy.get()) : null;
      return this;
    }

    /**
     * Clears the values of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public NetworkBuilder clear() {
      this.additionalTrust = null;
      this.additionalAgentTrust = null;
      this.proxyBuilder = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableNetwork2 ImmutableNetwork2}.
     * @return An immutable instance of Network_2
     */
    public ImmutableNetwork2 build() {
      return new ImmutableNetwork2(this.additionalTrust, this.additionalAgentTrust, toData(this.proxyBuilder));
    }

    @Nullable
    private static HttpProxyConfigData toData(@Nullable HttpProxyConfigData.HttpProxyConfigBuilder builder) {
    return builder == null ? null : builder.build();
  }

    @Nullable
    private static HttpProxyConfigData toData(@Nullable HttpProxyConfig value) {
    return value == null ? null : HttpProxyConfigData.builder().mergeFrom(value).build();
  }

    @Nullable
    private static HttpProxyConfigData.HttpProxyConfigBuilder toBuilder(@Nullable HttpProxyConfig value) {
    return value == null ? null : HttpProxyConfigData.builder().mergeFrom(value);
  }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  @Nullable
  private static HttpProxyConfigData toData(@Nullable HttpProxyConfigData.HttpProxyConfigBuilder builder)
  {
    return builder == null ? null : builder.build();
  }

  @Nullable
  private static HttpProxyConfigData toData(@Nullable HttpProxyConfig value)
  {
    return value == null ? null : HttpProxyConfigData.builder().mergeFrom(value).build();
  }

  @Nullable
  private static HttpProxyConfigData.HttpProxyConfigBuilder toBuilder(@Nullable HttpProxyConfig value)
  {
    return value == null ? null : HttpProxyConfigData.builder().mergeFrom(value);
  }
}
