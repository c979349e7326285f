package com.torronix.enterprise.app.rpc.client;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torronix.enterprise.app.rpc.RpcDescriptor;
import com.torronix.enterprise.app.rpc.RpcRequestOptions;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Represents an RPC call against a service.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "RpcCall", generator = "Immutables")
@SuppressWarnings({"all", "Immutable"})
@SuppressFBWarnings
@Immutable
public final class ImmutableRpcCall<REQ, RES>
    implements RpcCall<REQ, RES> {
  private final URI baseAddress;
  private final RpcDescriptor<REQ, RES> descriptor;
  private final REQ request;
  private final @Nullable RpcRequestOptions token;
  private final boolean external;
  private final boolean noRetry;

  private ImmutableRpcCall(ImmutableRpcCallBuilder<REQ, RES> builder) {
    this.baseAddress = builder.baseAddress;
    this.descriptor = builder.descriptor;
    this.request = builder.request;
    this.token = builder.token;
    if (builder.isExternalSet()) {
      lazyAttributes.setExternal(builder.external);
    }
    if (builder.isNoRetrySet()) {
      lazyAttributes.setNoRetry(builder.noRetry);
    }
    this.external = lazyAttributes.getExternal();
    this.noRetry = lazyAttributes.getNoRetry();
    this.lazyAttributes = null;
  }

  private ImmutableRpcCall(
      URI baseAddress,
      RpcDescriptor<REQ, RES> descriptor,
      REQ request,
      @Nullable RpcRequestOptions token,
      boolean external,
      boolean noRetry) {
    this.baseAddress = baseAddress;
    this.descriptor = descriptor;
    this.request = request;
    this.token = token;
    this.external = external;
    this.noRetry = noRetry;
    this.lazyAttributes = null;
  }

  private transient volatile LazyAttributes lazyAttributes = new LazyAttributes();

  @Generated(from = "RpcCall", generator = "Immutables")
  private final class LazyAttributes {
    private byte externalState = 0;
    private boolean external;

    boolean getExternal() {
      if (externalState == -1)
        throw new IllegalStateException(cycleMessage());
      if (externalState == 0) {
        externalState = -1;
        this.external = ImmutableRpcCall.this.externalInitialize();
        externalState = 1;
      }
      return this.external;
    }

    void setExternal(boolean external) {
      this.external = external;
      externalState = 1;
    }

    private byte noRetryState = 0;
    private boolean noRetry;

    boolean getNoRetry() {
      if (noRetryState == -1)
        throw new IllegalStateException(cycleMessage());
      if (noRetryState == 0) {
        noRetryState = -1;
        this.noRetry = ImmutableRpcCall.this.noRetryInitialize();
        noRetryState = 1;
      }
      return this.noRetry;
    }

    void setNoRetry(boolean noRetry) {
      this.noRetry = noRetry;
      noRetryState = 1;
    }

    private String cycleMessage() {
      List<String> builder = new ArrayList<>();
      if (externalState == -1) builder.add("external");
      if (noRetryState == -1) builder.add("noRetry");
      return "Cannot build RpcCall, attribute initializers form cycle " + builder;
    }
  }

  private boolean externalInitialize() {
    return RpcCall.super.isExternal();
  }

  private boolean noRetryInitialize() {
    return RpcCall.super.isNoRetry();
  }

  @JsonProperty(value = "baseAddress", required = true)
  @Override
  public URI getBaseAddress() {
    return baseAddress;
  }

  @JsonProperty(value = "descriptor", required = true)
  @Override
  public RpcDescriptor<REQ, RES> getDescriptor() {
    return descriptor;
  }

  @JsonProperty(value = "request", required = true)
  @Override
  public REQ getRequest() {
    return request;
  }

  @JsonProperty("token")
  @Override
  public Optional<RpcRequestOptions> getToken() {
    return Optional.ofNullable(token);
  }

  @JsonProperty("external")
  @Override
  public boolean isExternal() {
    LazyAttributes attributes = lazyAttributes;
    return attributes != null
        ? attributes.getExternal()
        : this.external;
  }

  @JsonProperty("noRetry")
  @Override
  public boolean isNoRetry() {
    LazyAttributes attributes = lazyAttributes;
    return attributes != null
        ? attributes.getNoRetry()
        : this.noRetry;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RpcCall#getBaseAddress() baseAddress} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseAddress (not null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRpcCall<REQ, RES> withBaseAddress(URI value) {
    if (this.baseAddress == value) return this;
    URI newValue = Objects.requireNonNull(value, "baseAddress");
    return new ImmutableRpcCall<>(newValue, this.descriptor, this.request, this.token, this.external, this.noRetry);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RpcCall#getDescriptor() descriptor} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for descriptor (not null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRpcCall<REQ, RES> withDescriptor(RpcDescriptor<REQ, RES> value) {
    if (this.descriptor == value) return this;
    RpcDescriptor<REQ, RES> newValue = Objects.requireNonNull(value, "descriptor");
    return new ImmutableRpcCall<>(this.baseAddress, newValue, this.request, this.token, this.external, this.noRetry);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RpcCall#getRequest() request} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for request (not null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRpcCall<REQ, RES> withRequest(REQ value) {
    if (this.request == value) return this;
    REQ newValue = Objects.requireNonNull(value, "request");
    return new ImmutableRpcCall<>(this.baseAddress, this.descriptor, newValue, this.token, this.external, this.noRetry);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link RpcCall#getToken() token} attribute.
   * Shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for token
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRpcCall<REQ, RES> withToken(RpcRequestOptions value) {
    RpcRequestOptions newValue = Objects.requireNonNull(value, "token");
    if (this.token == newValue) return this;
    return new ImmutableRpcCall<>(this.baseAddress, this.descriptor, this.request, newValue, this.external, this.noRetry);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link RpcCall#getToken() token} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for token
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRpcCall<REQ, RES> withToken(Optional<? extends RpcRequestOptions> optional) {
    RpcRequestOptions value = optional.orElse(null);
    if (this.token == value) return this;
    return new ImmutableRpcCall<>(this.baseAddress, this.descriptor, this.request, value, this.external, this.noRetry);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RpcCall#isExternal() external} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for external
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRpcCall<REQ, RES> withExternal(boolean value) {
    if (this.external == value) return this;
    return new ImmutableRpcCall<>(this.baseAddress, this.descriptor, this.request, this.token, value, this.noRetry);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RpcCall#isNoRetry() noRetry} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for noRetry
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRpcCall<REQ, RES> withNoRetry(boolean value) {
    if (this.noRetry == value) return this;
    return new ImmutableRpcCall<>(this.baseAddress, this.descriptor, this.request, this.token, this.external, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRpcCall} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRpcCall<?, ?>
        && equalTo((ImmutableRpcCall<?, ?>) another);
  }

  private boolean equalTo(ImmutableRpcCall<?, ?> another) {
    return baseAddress.equals(another.baseAddress)
        && descriptor.equals(another.descriptor)
        && request.equals(another.request)
        && Objects.equals(token, another.token)
        && external == another.external
        && noRetry == another.noRetry;
  }

  /**
   * Computes a hash code from attributes: {@code baseAddress}, {@code descriptor}, {@code request}, {@code token}, {@code external}, {@code noRetry}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + baseAddress.hashCode();
    h += (h << 5) + descriptor.hashCode();
    h += (h << 5) + request.hashCode();
    h += (h << 5) + Objects.hashCode(token);
    h += (h << 5) + Booleans.hashCode(external);
    h += (h << 5) + Booleans.hashCode(noRetry);
    return h;
  }

  /**
   * Prints the immutable value {@code RpcCall} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RpcCall")
        .omitNullValues()
        .add("baseAddress", baseAddress)
        .add("descriptor", descriptor)
        .add("request", request)
        .add("token", token)
        .add("external", external)
        .add("noRetry", noRetry)
        .toString();
  }

  /**
   * Creates an immutable {@code RpcCall} instance from its JSON representation.
   * @param <REQ> generic parameter REQ
   * @param <RES> generic parameter RES
   * @param json The values read from JSON
   * @return An immutable RpcCall instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static <REQ, RES> ImmutableRpcCall<REQ, RES> fromJson(JsonRpcCall<REQ, RES> json) {
    ImmutableRpcCallBuilder<REQ, RES> builder = builder();
    if (json.baseAddress != null) {
      builder.setBaseAddress(json.baseAddress);
    }
    if (json.descriptor != null) {
      builder.setDescriptor(json.descriptor);
    }
    if (json.request != null) {
      builder.setRequest(json.request);
    }
    if (json.token != null) {
      builder.setToken(json.token);
    }
    if (json.externalSet) {
      builder.setExternal(json.external);
    }
    if (json.noRetrySet) {
      builder.setNoRetry(json.noRetry);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link RpcCall} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param <REQ> generic parameter REQ
   * @param <RES> generic parameter RES
   * @param instance The instance to copy
   * @return A copied immutable RpcCall instance
   */
  public static <REQ, RES> ImmutableRpcCall<REQ, RES> copyOf(RpcCall<REQ, RES> instance) {
    if (instance instanceof ImmutableRpcCall<?, ?>) {
      return (ImmutableRpcCall<REQ, RES>) instance;
    }
    return ImmutableRpcCall.<REQ, RES>builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRpcCall ImmutableRpcCall}.
   * <pre>
   * ImmutableRpcCall.&lt;REQ, RES&gt;builder()
   *    .setBaseAddress(URI) // required {@link RpcCall#getBaseAddress() baseAddress}
   *    .setDescriptor(com.torronix.enterprise.app.rpc.RpcDescriptor&lt;REQ, RES&gt;) // required {@link RpcCall#getDescriptor() descriptor}
   *    .setRequest(REQ) // required {@link RpcCall#getRequest() request}
   *    .setToken(RpcRequestOptions) // optional {@link RpcCall#getToken() token}
   *    .setExternal(boolean) // optional {@link RpcCall#isExternal() external}
   *    .setNoRetry(boolean) // optional {@link RpcCall#isNoRetry() noRetry}
   *    .build();
   * </pre>
   * @param <REQ> generic parameter REQ
   * @param <RES> generic parameter RES
   * @return A new ImmutableRpcCall builder
   */
  public static <REQ, RES> ImmutableRpcCallBuilder<REQ, RES> builder() {
    return new ImmutableRpcCallBuilder<>();
  }

  /**
   * Builds instances of type {@link ImmutableRpcCall ImmutableRpcCall}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ImmutableRpcCallBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "RpcCall", generator = "Immutables")
  public static final class ImmutableRpcCallBuilder<REQ, RES>
      implements RpcCall.FlagBuilder<REQ, RES> {
    private static final long INIT_BIT_BASE_ADDRESS = 0x1L;
    private static final long INIT_BIT_DESCRIPTOR = 0x2L;
    private static final long INIT_BIT_REQUEST = 0x4L;
    private static final long OPT_BIT_EXTERNAL = 0x1L;
    private static final long OPT_BIT_NO_RETRY = 0x2L;
    private long initBits = 0x7L;
    private long optBits;

    private @Nullable URI baseAddress;
    private @Nullable RpcDescriptor<REQ, RES> descriptor;
    private @Nullable REQ request;
    private @Nullable RpcRequestOptions token;
    private boolean external;
    private boolean noRetry;

    private ImmutableRpcCallBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RpcCall} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableRpcCallBuilder<REQ, RES> from(RpcCall<REQ, RES> instance) {
      Objects.requireNonNull(instance, "instance");
      setBaseAddress(instance.getBaseAddress());
      setDescriptor(instance.getDescriptor());
      setRequest(instance.getRequest());
      Optional<RpcRequestOptions> tokenOptional = instance.getToken();
      if (tokenOptional.isPresent()) {
        setToken(tokenOptional);
      }
      setExternal(instance.isExternal());
      setNoRetry(instance.isNoRetry());
      return this;
    }

    /**
     * Initializes the value for the {@link RpcCall#getBaseAddress() baseAddress} attribute.
     * @param baseAddress The value for baseAddress 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "baseAddress", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableRpcCallBuilder<REQ, RES> setBaseAddress(URI baseAddress) {
      this.baseAddress = Objects.requireNonNull(baseAddress, "baseAddress");
      initBits &= ~INIT_BIT_BASE_ADDRESS;
      return this;
    }

    /**
     * Initializes the value for the {@link RpcCall#getDescriptor() descriptor} attribute.
     * @param descriptor The value for descriptor 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "descriptor", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableRpcCallBuilder<REQ, RES> setDescriptor(RpcDescriptor<REQ, RES> descriptor) {
      this.descriptor = Objects.requireNonNull(descriptor, "descriptor");
      initBits &= ~INIT_BIT_DESCRIPTOR;
      return this;
    }

    /**
     * Initializes the value for the {@link RpcCall#getRequest() request} attribute.
     * @param request The value for request 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "request", required = true)
    @CanIgnoreReturnValue 
    public final ImmutableRpcCallBuilder<REQ, RES> setRequest(REQ request) {
      this.request = Objects.requireNonNull(request, "request");
      initBits &= ~INIT_BIT_REQUEST;
      return this;
    }

    /**
     * Initializes the value for the {@link RpcCall#getToken() token} attribute.
     * @param token The value for token
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableRpcCallBuilder<REQ, RES> setToken(RpcRequestOptions token) {
      this.token = Objects.requireNonNull(token, "token");
      return this;
    }

    /**
     * Initializes the optional value {@link RpcCall#getToken() token} to token.
     * @param token The value for token
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("token")
    @CanIgnoreReturnValue 
    public final ImmutableRpcCallBuilder<REQ, RES> setToken(Optional<? extends RpcRequestOptions> token) {
      this.token = token.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link RpcCall#isExternal() external} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link RpcCall#isExternal() external}.</em>
     * @param external The value for external 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("external")
    @CanIgnoreReturnValue 
    public final ImmutableRpcCallBuilder<REQ, RES> setExternal(boolean external) {
      this.external = external;
      optBits |= OPT_BIT_EXTERNAL;
      return this;
    }

    /**
     * Initializes the value for the {@link RpcCall#isNoRetry() noRetry} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link RpcCall#isNoRetry() noRetry}.</em>
     * @param noRetry The value for noRetry 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("noRetry")
    @CanIgnoreReturnValue 
    public final ImmutableRpcCallBuilder<REQ, RES> setNoRetry(boolean noRetry) {
      this.noRetry = noRetry;
      optBits |= OPT_BIT_NO_RETRY;
      return this;
    }

    /**
     * Clears the value of all attributes of the builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public ImmutableRpcCallBuilder<REQ, RES> clear() {
      initBits = 0x7L;
      optBits = 0;
      baseAddress = null;
      descriptor = null;
      request = null;
      token = null;
      external = false;
      noRetry = false;
      return this;
    }

    /**
     * @return {@code true} if attribute {@link RpcCall#isExternal() external} was set explicitly
     */
    private boolean isExternalSet() {
      return (optBits & OPT_BIT_EXTERNAL) != 0;
    }

    /**
     * @return {@code true} if attribute {@link RpcCall#isNoRetry() noRetry} was set explicitly
     */
    private boolean isNoRetrySet() {
      return (optBits & OPT_BIT_NO_RETRY) != 0;
    }

    /**
     * Builds a new {@link ImmutableRpcCall ImmutableRpcCall}.
     * @return An immutable instance of RpcCall
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRpcCall<REQ, RES> build() {
      if (initBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return new ImmutableRpcCall<>(this);
    }

    private String missingAttributesMessage() {
      List<String> builder = new ArrayList<>();
      if ((initBits & INIT_BIT_BASE_ADDRESS) != 0) builder.add("baseAddress");
      if ((initBits & INIT_BIT_DESCRIPTOR) != 0) builder.add("descriptor");
      if ((initBits & INIT_BIT_REQUEST) != 0) builder.add("request");
      return "Cannot build RpcCall, some of required attributes are not set " + builder;
    }
  }

  /**
   * Holds the attribute values read from JSON before an immutable instance is built from them.
   */
  @Deprecated 
  @JsonDeserialize 
  @Generated(from = "RpcCall", generator = "Immutables")
  static final class JsonRpcCall<REQ, RES>
      implements RpcCall<REQ, RES> {
    @JsonIgnore @Nullable URI baseAddress;
    @JsonIgnore @Nullable RpcDescriptor<REQ, RES> descriptor;
    @JsonIgnore @Nullable REQ request;
    @JsonIgnore @Nullable Optional<RpcRequestOptions> token = Optional.empty();
    @JsonIgnore boolean external;
    @JsonIgnore boolean noRetry;
    @JsonIgnore boolean externalSet;
    @JsonIgnore boolean noRetrySet;

    @JsonProperty(value = "baseAddress", required = true) 
    public void setBaseAddress(URI baseAddress) {
      this.baseAddress = baseAddress;
    }

    @JsonProperty(value = "descriptor", required = true) 
    public void setDescriptor(RpcDescriptor<REQ, RES> descriptor) {
      this.descriptor = descriptor;
    }

    @JsonProperty(value = "request", required = true) 
    public void setRequest(REQ request) {
      this.request = request;
    }

    @JsonProperty("token") 
    public void setToken(Optional<RpcRequestOptions> token) {
      this.token = token;
    }

    @JsonProperty("external") 
    public void setExternal(boolean external) {
      this.external = external;
      this.externalSet = true;
    }

    @JsonProperty("noRetry") 
    public void setNoRetry(boolean noRetry) {
      this.noRetry = noRetry;
      this.noRetrySet = true;
    }

    @Override
    public URI getBaseAddress() { throw new UnsupportedOperationException(); }

    @Override
    public RpcDescriptor<REQ, RES> getDescriptor() { throw new UnsupportedOperationException(); }

    @Override
    public REQ getRequest() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<RpcRequestOptions> getToken() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isExternal() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isNoRetry() { throw new UnsupportedOperationException(); }
  }
}
