package com.torronix.ratpack.syntherror;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import com.torronix.enterprise.builder.ImmutableValue;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link SyntheticErrorConfig}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableSyntheticErrorConfig.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "SyntheticErrorConfig", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ImmutableSyntheticErrorConfig implements SyntheticErrorConfig {
  private final ImmutableMap<String, Integer> statusCodes;
  private final boolean throwException;

  @SuppressWarnings("Immutable")
  private transient volatile ImmutableSyntheticErrorConfig.AttributeInitializer attributes;

  private static final byte IN_PROGRESS = -1;
  private static final byte UNSET = 0;
  private static final byte SET = 1;

  private ImmutableSyntheticErrorConfig() {
    this.attributes = new ImmutableSyntheticErrorConfig.AttributeInitializer();
    this.statusCodes = attributes.computeStatusCodes();
    this.throwException = attributes.computeThrowException();
    this.attributes = null;
  }

  private ImmutableSyntheticErrorConfig(ImmutableSyntheticErrorConfigBuilder builder) {
    this.attributes = new ImmutableSyntheticErrorConfig.AttributeInitializer();
    if (builder.statusCodesSet()) {
      attributes.setStatusCodes(builder.statusCodesBuilder.build());
    }
    if (builder.throwExceptionSet()) {
      attributes.setThrowException(builder.throwException);
    }
    this.statusCodes = attributes.computeStatusCodes();
    this.throwException = attributes.computeThrowException();
    this.attributes = null;
  }

  private ImmutableSyntheticErrorConfig(ImmutableMap<String, Integer> statusCodes, boolean throwException) {
    this.statusCodes = statusCodes;
    this.throwException = throwException;
    this.attributes = null;
  }

  private Map<String, Integer> defaultStatusCodes() {
    return SyntheticErrorConfig.super.getStatusCodes();
  }

  private boolean defaultThrowException() {
    return SyntheticErrorConfig.super.isThrowException();
  }

  /**
   * @return An immutable map containing statusCodes entries
   */
  @JsonProperty("statusCodes")
  public ImmutableMap<String, Integer> immutableStatusCodes() {
    ImmutableSyntheticErrorConfig.AttributeInitializer attributes = this.attributes;
    return attributes != null
        ? attributes.computeStatusCodes()
        : this.statusCodes;
  }

  /**
   * @return The value of the {@code throwException} attribute
   */
  @JsonProperty("throwException")
  @Override
  public boolean isThrowException() {
    ImmutableSyntheticErrorConfig.AttributeInitializer attributes = this.attributes;
    return attributes != null
        ? attributes.computeThrowException()
        : this.throwException;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link SyntheticErrorConfig#getStatusCodes() statusCodes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries for the statusCodes map
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSyntheticErrorConfig withStatusCodes(Map<String, ? extends Integer> entries) {
    if (this.statusCodes == entries) return this;
    ImmutableMap<String, Integer> newValue = ImmutableMap.copyOf(entries);
    return internInstance(new ImmutableSyntheticErrorConfig(newValue, this.throwException));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SyntheticErrorConfig#isThrowException() throwException} attribute.
   * A shallow reference equality check is used on primitive value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for throwException
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSyntheticErrorConfig withThrowException(boolean value) {
    if (this.throwException == value) return this;
    return internInstance(new ImmutableSyntheticErrorConfig(this.statusCodes, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSyntheticErrorConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSyntheticErrorConfig
        && sameAs((ImmutableSyntheticErrorConfig) another);
  }

  private boolean sameAs(ImmutableSyntheticErrorConfig another) {
    return statusCodes.equals(another.statusCodes)
        && throwException == another.throwException;
  }

  /**
   * Computes a hash code from attributes: {@code statusCodes}, {@code throwException}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + statusCodes.hashCode();
    h += (h << 5) + Booleans.hashCode(throwException);
    return h;
  }

  /**
   * Prints the immutable value {@code SyntheticErrorConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SyntheticErrorConfig")
        .omitNullValues()
        .add("statusCodes", statusCodes)
        .add("throwException", throwException)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableSyntheticErrorConfig fromJson(JsonSyntheticErrorConfig json) {
    ImmutableSyntheticErrorConfigBuilder builder = ImmutableSyntheticErrorConfig.builder();
    if (json.hasStatusCodes) {
      builder.putAllStatusCodes(json.statusCodes);
    }
    if (json.hasThrowException) {
      builder.throwException(json.throwException);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of the {@link SyntheticErrorConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SyntheticErrorConfig instance
   */
  public static ImmutableSyntheticErrorConfig copyOf(SyntheticErrorConfig instance) {
    if (instance instanceof ImmutableSyntheticErrorConfig) {
      return (ImmutableSyntheticErrorConfig) instance;
    }
    return ImmutableSyntheticErrorConfig.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSyntheticErrorConfig ImmutableSyntheticErrorConfig}.
   * <pre>
   * ImmutableSyntheticErrorConfig.builder()
   *    .putStatusCode|putAllStatusCodes(String =&gt; int) // {@link SyntheticErrorConfig#getStatusCodes() statusCodes} mappings
   *    .throwException(boolean) // optional {@link SyntheticErrorConfig#isThrowException() throwException}
   *    .build();
   * </pre>
   * @return A new ImmutableSyntheticErrorConfig builder
   */
  public static ImmutableSyntheticErrorConfigBuilder builder() {
    return new ImmutableSyntheticErrorConfigBuilder();
  }

  /**
   * @return An immutable map containing statusCodes entries
   */
    @Override
  @JsonProperty("statusCodes")
  public Map getStatusCodes() {
    return immutableStatusCodes();
  }

  @Generated(from = "SyntheticErrorConfig", generator = "Immutables")
  private final class AttributeInitializer {
    private byte statusCodesState;
    private ImmutableMap<String, Integer> statusCodesValue;

    AttributeInitializer() {
      this.statusCodesState = UNSET;
    }

    ImmutableMap<String, Integer> computeStatusCodes() {
      if (statusCodesState == IN_PROGRESS) throw new IllegalStateException(cycleMessage());
      if (statusCodesState == UNSET) {
        statusCodesState = IN_PROGRESS;
        this.statusCodesValue = ImmutableMap.<String, Integer>copyOf(ImmutableSyntheticErrorConfig.this.defaultStatusCodes());
        statusCodesState = SET;
      }
      return statusCodesValue;
    }

    void setStatusCodes(ImmutableMap<String, Integer> statusCodesValue) {
      this.statusCodesValue = statusCodesValue;
      statusCodesState = SET;
    }

    private byte throwExceptionState;
    private boolean throwExceptionValue;

    boolean computeThrowException() {
      if (throwExceptionState == IN_PROGRESS) throw new IllegalStateException(cycleMessage());
      if (throwExceptionState == UNSET) {
        throwExceptionState = IN_PROGRESS;
        this.throwExceptionValue = ImmutableSyntheticErrorConfig.this.defaultThrowException();
        throwExceptionState = SET;
      }
      return throwExceptionValue;
    }

    void setThrowException(boolean throwExceptionValue) {
      this.throwExceptionValue = throwExceptionValue;
      throwExceptionState = SET;
    }

    private String cycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (statusCodesState == IN_PROGRESS) attributes.add("statusCodes");
      if (throwExceptionState == IN_PROGRESS) attributes.add("throwException");
      return "Cannot build SyntheticErrorConfig, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * Builds instances of type {@link ImmutableSyntheticErrorConfig ImmutableSyntheticErrorConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ImmutableSyntheticErrorConfigBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "SyntheticErrorConfig", generator = "Immutables")
  public static final class ImmutableSyntheticErrorConfigBuilder implements SyntheticErrorConfigBuilder {
    private static final long STATUS_CODES_SET = 0x1L;
    private static final long THROW_EXCEPTION_SET = 0x2L;
    private long initBits = 0x0L;

    private ImmutableMap.Builder<String, Integer> statusCodesBuilder = ImmutableMap.builder();
    private boolean throwException;

    private ImmutableSyntheticErrorConfigBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code com.torronix.ratpack.syntherror.SyntheticErrorConfig} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final ImmutableSyntheticErrorConfigBuilder from(SyntheticErrorConfig instance) {
      Objects.requireNonNull(instance, "instance");
      putAllStatusCodes(instance.getStatusCodes());
      throwException(instance.isThrowException());
      return this;
    }

    /**
     * Put one entry to the {@link SyntheticErrorConfig#getStatusCodes() statusCodes} map.
     * Nulls are not permitted
     * @param key The key in the statusCodes map
     * @param value The associated value in the statusCodes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableSyntheticErrorConfigBuilder putStatusCode(String key, int value) {
      statusCodesBuilder.put(key, value);
      initBits |= STATUS_CODES_SET;
      return this;
    }

    /**
     * Put one entry to the {@link SyntheticErrorConfig#getStatusCodes() statusCodes} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableSyntheticErrorConfigBuilder putStatusCodeEntry(Map.Entry<String, ? extends Integer> entry) {
      statusCodesBuilder.put(entry);
      initBits |= STATUS_CODES_SET;
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link SyntheticErrorConfig#getStatusCodes() statusCodes} map. Nulls are not permitted
     * @param entries The entries that will be added to the statusCodes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("statusCodes")
    public final ImmutableSyntheticErrorConfigBuilder statusCodes(Map<String, ? extends Integer> entries) {
      statusCodesBuilder = ImmutableMap.builder();
      initBits |= STATUS_CODES_SET;
      return putAllStatusCodes(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link SyntheticErrorConfig#getStatusCodes() statusCodes} map. Nulls are not permitted
     * @param entries The entries that will be added to the statusCodes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableSyntheticErrorConfigBuilder putAllStatusCodes(Map<String, ? extends Integer> entries) {
      statusCodesBuilder.putAll(entries);
      initBits |= STATUS_CODES_SET;
      return this;
    }

    /**
     * Initializes the value for the {@link SyntheticErrorConfig#isThrowException() throwException} attribute.
     * @param throwException The value for throwException 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("throwException")
    public final ImmutableSyntheticErrorConfigBuilder throwException(boolean throwException) {
      this.throwException = throwException;
      initBits |= THROW_EXCEPTION_SET;
      return this;
    }

    /** Resets the builder to its initial state */
    @CanIgnoreReturnValue 
    public ImmutableSyntheticErrorConfigBuilder clear() {
      initBits = 0;
      statusCodesBuilder = ImmutableMap.builder();
      throwException = false;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSyntheticErrorConfig ImmutableSyntheticErrorConfig}.
     * @return An immutable instance of SyntheticErrorConfig
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ImmutableSyntheticErrorConfig build() {
      return ImmutableSyntheticErrorConfig.internInstance(new ImmutableSyntheticErrorConfig(this));
    }

    private boolean statusCodesSet() {
      return (initBits & STATUS_CODES_SET) != 0;
    }

    private boolean throwExceptionSet() {
      return (initBits & THROW_EXCEPTION_SET) != 0;
    }

    @Override
    public ImmutableValue buildValue() {
      return build();
    }
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "SyntheticErrorConfig", generator = "Immutables")
  static final class JsonSyntheticErrorConfig implements SyntheticErrorConfig {
    @JsonIgnore
    @Nullable
    Map<String, Integer> statusCodes = ImmutableMap.of();
    @JsonIgnore
    boolean hasStatusCodes;

    @JsonIgnore
    boolean hasThrowException;
    @JsonIgnore
    boolean throwException;

    @JsonProperty("statusCodes")
    public void setStatusCodes(Map<String, Integer> statusCodes) {
      this.statusCodes = statusCodes;
      this.hasStatusCodes = null != statusCodes;
    }

    @JsonProperty("throwException")
    public void setThrowException(boolean throwException) {
      this.throwException = throwException;
      this.hasThrowException = true;
    }

    @Override
    public Map<String, Integer> getStatusCodes() {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isThrowException() { throw new UnsupportedOperationException(); }
  }

  private static final ImmutableSyntheticErrorConfig DEFAULT_INSTANCE = internInstance(new ImmutableSyntheticErrorConfig());
  
  public static ImmutableSyntheticErrorConfig getDefault() {
    return DEFAULT_INSTANCE;
  }
  
  private static ImmutableSyntheticErrorConfig internInstance(ImmutableSyntheticErrorConfig instance) {
    return ImmutableSyntheticErrorConfig.DEFAULT_INSTANCE != null && ImmutableSyntheticErrorConfig.DEFAULT_INSTANCE.sameAs(instance) ? ImmutableSyntheticErrorConfig.DEFAULT_INSTANCE : instance;
  }
}
