package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link WorkloadIdentity}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableWorkloadIdentity.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "WorkloadIdentity", generator = "Immutables")
@SuppressWarnings({"all", "unchecked", "CheckReturnValue", "PMD.GuardLogStatement", "PMD.JUnitTestsShouldIncludeAssert", "PMD.UnnecessaryFullyQualifiedName", "PMD.UnnecessaryLocalBeforeReturn"})
@SuppressFBWarnings
@Immutable
public final class ImmutableWorkloadIdentity
    implements WorkloadIdentity {
  private final ImmutableMap<String, WorkloadIdentityRule> rules;
  private static final ImmutableWorkloadIdentity defaultInstance = intern(new ImmutableWorkloadIdentity());

  private ImmutableWorkloadIdentity() {
    this.rules = ImmutableMap.copyOf(WorkloadIdentity.super.getRules());
  }

  private ImmutableWorkloadIdentity(Builder builder) {
    this.rules = builder.isRulesSet()
        ? builder.rulesBuilder.build()
        : ImmutableMap.copyOf(WorkloadIdentity.super.getRules());
  }

  private ImmutableWorkloadIdentity(ImmutableMap<String, WorkloadIdentityRule> rules) {
    this.rules = rules;
  }

  /**
   * Returns the immutable map of workload identity rules.
   * @return An immutable map containing the rules.
   */
  @JsonProperty("rules")
  @JsonPropertyOrder(alphabetic = true)
  public ImmutableMap<String, WorkloadIdentityRule> rulesMap() {
    return rules;
  }

  /**
   * Copy the current immutable object by replacing the {@link #rulesMap() rules} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries for the rules map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWorkloadIdentity withRules(Map<String, ? extends WorkloadIdentityRule> entries) {
    if (this.rules == entries) return this;
    ImmutableMap<String, WorkloadIdentityRule> newValue = ImmutableMap.copyOf(entries);
    return intern(new ImmutableWorkloadIdentity(newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWorkloadIdentity} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWorkloadIdentity
        && isEqualTo((ImmutableWorkloadIdentity) another);
  }

  private boolean isEqualTo(ImmutableWorkloadIdentity another) {
    return rules.equals(another.rules);
  }

  /**
   * Computes a hash code from attributes: {@code rules}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + rules.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code WorkloadIdentity} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WorkloadIdentity")
        .omitNullValues()
        .add("rules", rules)
        .toString();
  }

  /**
   * Reads an immutable object from its JSON representation.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableWorkloadIdentity fromJson(JsonDelegate json) {
    Builder builder = builder();
    if (json.rulesSet) {
      builder.putAllRules(json.rules);
    }
    return builder.build();
  }

  /**
   * @return The default instance of {@code WorkloadIdentity}, with all attributes set to the defaults.
   * An equal immutable object may have been created.
   */
  public static ImmutableWorkloadIdentity defaultInstance() {
    return defaultInstance;
  }

  @SuppressWarnings("unchecked")
  private static ImmutableWorkloadIdentity intern(ImmutableWorkloadIdentity instance) {
    instance.checkRuleIdLength();
    instance.checkRuleIdNotBlank();
    return defaultInstance != null && defaultInstance.isEqualTo(instance) ? defaultInstance : instance;
  }

  /**
   * Create an immutable copy of a {@link WorkloadIdentity} instance. A shallow copy is done.
   * If an instance if the instance to copy is an instance of {@code ImmutableWorkloadIdentity} it is returned unchanged.
   * This is a "shallow" copy, meaning that any contained mutable types will have the same references in both the source and result.
   * @param instance The instance to copy
   * @return A shallow-copied equal value
   */
  public static ImmutableWorkloadIdentity copyOf(WorkloadIdentity instance) {
    if (instance instanceof ImmutableWorkloadIdentity) {
      return (ImmutableWorkloadIdentity) instance;
    }
    return ImmutableWorkloadIdentity.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableWorkloadIdentity ImmutableWorkloadIdentity}.
   * <pre>
   * ImmutableWorkloadIdentity.builder()
   *    .putRule|putAllRules(String =&gt; com.torronix.enterprise.config.model.model.WorkloadIdentityRule) // {@link WorkloadIdentity#getRules() rules} map mappings
   *    .build();
   * </pre>
   * @return A new ImmutableWorkloadIdentity builder
   */
  public static ImmutableWorkloadIdentity.Builder builder() {
    return new ImmutableWorkloadIdentity.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableWorkloadIdentity ImmutableWorkloadIdentity}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ImmutableWorkloadIdentity.Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "WorkloadIdentity", generator = "Immutables")
  public static final class Builder implements WorkloadIdentity.WorkloadIdentityBuilder {
    private static final long INIT_BIT_RULES = 0x1L;
    private long initBits;

    private ImmutableMap.Builder<String, WorkloadIdentityRule> rulesBuilder = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code WorkloadIdentity} instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(WorkloadIdentity instance) {
      Objects.requireNonNull(instance, "instance");
      putAllRules(instance.getRules());
      return this;
    }

    /**
     * Put one entry to the {@link WorkloadIdentity#getRules() rules} map.
     * @param key The key in the rules map
     * @param value The associated value in the rules map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putRule(String key, WorkloadIdentityRule value) {
      this.rulesBuilder.put(key, value);
      initBits |= INIT_BIT_RULES;
      return this;
    }

    /**
     * Put one entry to the {@link WorkloadIdentity#getRules() rules} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putRule(Map.Entry<String, ? extends WorkloadIdentityRule> entry) {
      this.rulesBuilder.put(entry);
      initBits |= INIT_BIT_RULES;
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link WorkloadIdentity#getRules() rules} map. Nulls are not permitted
     * @param entries The entries that will be added to the rules map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("rules")
    @JsonPropertyOrder(alphabetic = true)
    @CanIgnoreReturnValue 
    public final Builder setRules(Map<String, ? extends WorkloadIdentityRule> entries) {
      this.rulesBuilder = ImmutableMap.builder();
      initBits |= INIT_BIT_RULES;
      return putAllRules(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link WorkloadIdentity#getRules() rules} map. Nulls are not permitted
     * @param entries The entries that will be added to the rules map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllRules(Map<String, ? extends WorkloadIdentityRule> entries) {
      this.rulesBuilder.putAll(entries);
      initBits |= INIT_BIT_RULES;
      return this;
    }

    /**
     * Clears the value of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public Builder clear() {
      initBits = 0L;
      rulesBuilder = ImmutableMap.builder();
      return this;
    }

    /**
     * Builds a new {@link ImmutableWorkloadIdentity ImmutableWorkloadIdentity}.
     * @return An immutable instance of WorkloadIdentity
     */
    public ImmutableWorkloadIdentity build() {
      return ImmutableWorkloadIdentity.intern(new ImmutableWorkloadIdentity(this));
    }

    private boolean isRulesSet() {
      return (initBits & INIT_BIT_RULES) != 0;
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }
  }

  /**
   * Returns the immutable map of workload identity rules.
   * @return An immutable map containing the rules.
   */
  @Override
  @JsonProperty("rules")
  @JsonPropertyOrder(alphabetic = true)
  public Map getRules() {
    return rulesMap();
  }

  /**
   * Json wrapping object.
   * @see #fromJson(JsonDelegate)
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "WorkloadIdentity", generator = "Immutables")
  static final class JsonDelegate
      implements WorkloadIdentity {
    @Nullable
    @JsonIgnore
    Map<String, WorkloadIdentityRule> rules = ImmutableMap.of();
    
    @JsonIgnore
    boolean rulesSet;

    @JsonProperty("rules")
    @JsonPropertyOrder(alphabetic = true)
    public void setRules(Map<String, WorkloadIdentityRule> rules) {
      this.rules = rules;
      this.rulesSet = null != rules;
    }

    @Override
    public Map<String, WorkloadIdentityRule> getRules() {
      throw new UnsupportedOperationException();
    }
  }
}
