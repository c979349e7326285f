package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@Generated(from = "WorkloadIdentityRule", generator = "Immutables")
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class ImmutableWorkloadIdentityRule implements WorkloadIdentityRule {
  private final String issuer;
  private final String audience;
  private final ImmutableSet<String> roles;
  private final ImmutableSet<String> projectGroups;
  private final @Nullable String rolesClaim;
  private final @Nullable String projectGroupsClaim;
  private final ImmutableMap<String, ClaimRequirement> claimRequirements;
  private final @Nullable TrustPreference universalCacheReadIsolationLevel;
  private final @Nullable TrustLevel universalCacheWriteIsolationLevel;

  private ImmutableWorkloadIdentityRule(
      String issuer,
      String audience,
      ImmutableSet<String> roles,
      ImmutableSet<String> projectGroups,
      @Nullable String rolesClaim,
      @Nullable String projectGroupsClaim,
      ImmutableMap<String, ClaimRequirement> claimRequirements,
      @Nullable TrustPreference universalCacheReadIsolationLevel,
      @Nullable TrustLevel universalCacheWriteIsolationLevel) {
    this.issuer = issuer;
    this.audience = audience;
    this.roles = roles;
    this.projectGroups = projectGroups;
    this.rolesClaim = rolesClaim;
    this.projectGroupsClaim = projectGroupsClaim;
    this.claimRequirements = claimRequirements;
    this.universalCacheReadIsolationLevel = universalCacheReadIsolationLevel;
    this.universalCacheWriteIsolationLevel = universalCacheWriteIsolationLevel;
  }

  /**
   * @return The value of the {@code issuer} attribute
   */
  @JsonProperty(value = "issuer", required = true)
  @Override
  public String getIssuer() {
    return issuer;
  }

  /**
   * @return The value of the {@code audience} attribute
   */
  @JsonProperty(value = "audience", required = true)
  @Override
  public String getAudience() {
    return audience;
  }

  /**
   * @return An immutable set of the {@code roles} attribute
   */
  @JsonProperty("roles")
  public ImmutableSet<String> immutableRoles() {
    return roles;
  }

  /**
   * @return An immutable set of the {@code projectGroups} attribute
   */
  @JsonProperty("projectGroups")
  public ImmutableSet<String> immutableProjectGroups() {
    return projectGroups;
  }

  /**
   * @return The value of the {@code rolesClaim} attribute
   */
  @JsonProperty("rolesClaim")
  @Override
  public Optional<String> getRolesClaim() {
    return Optional.ofNullable(rolesClaim);
  }

  /**
   * @return The value of the {@code projectGroupsClaim} attribute
   */
  @JsonProperty("projectGroupsClaim")
  @Override
  public Optional<String> getProjectGroupsClaim() {
    return Optional.ofNullable(projectGroupsClaim);
  }

  /**
   * @return An immutable map of the {@code claimRequirements} attribute
   */
  @JsonProperty("claimRequirements")
  public ImmutableMap<String, ClaimRequirement> immutableClaimRequirements() {
    return claimRequirements;
  }

  /**
   * @return The value of the {@code universalCacheReadIsolationLevel} attribute
   */
  @JsonProperty("universalCacheReadIsolationLevel")
  @Override
  public Optional<TrustPreference> getUniversalCacheReadIsolationLevel() {
    return Optional.ofNullable(universalCacheReadIsolationLevel);
  }

  /**
   * @return The value of the {@code universalCacheWriteIsolationLevel} attribute
   */
  @JsonProperty("universalCacheWriteIsolationLevel")
  @Override
  public Optional<TrustLevel> getUniversalCacheWriteIsolationLevel() {
    return Optional.ofNullable(universalCacheWriteIsolationLevel);
  }

  /**
   * Copy the current immutable object with a value for the {@link WorkloadIdentityRule#getIssuer() issuer} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for the {@code issuer} attribute
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withIssuer(String value) {
    String newValue = Objects.requireNonNull(value, "issuer");
    if (this.issuer.equals(newValue)) return this;
    return validate(new ImmutableWorkloadIdentityRule(
        newValue,
        this.audience,
        this.roles,
        this.projectGroups,
        this.rolesClaim,
        this.projectGroupsClaim,
        this.claimRequirements,
        this.universalCacheReadIsolationLevel,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with a value for the {@link WorkloadIdentityRule#getAudience() audience} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for the {@code audience} attribute
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withAudience(String value) {
    String newValue = Objects.requireNonNull(value, "audience");
    if (this.audience.equals(newValue)) return this;
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        newValue,
        this.roles,
        this.projectGroups,
        this.rolesClaim,
        this.projectGroupsClaim,
        this.claimRequirements,
        this.universalCacheReadIsolationLevel,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with elements that replace the content of the {@link WorkloadIdentityRule#getRoles() roles} set.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withRoles(String... elements) {
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        newValue,
        this.projectGroups,
        this.rolesClaim,
        this.projectGroupsClaim,
        this.claimRequirements,
        this.universalCacheReadIsolationLevel,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with elements that replace the content of the {@link WorkloadIdentityRule#getRoles() roles} set.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param elements An iterable of roles elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withRoles(Iterable<String> elements) {
    if (this.roles == elements) return this;
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        newValue,
        this.projectGroups,
        this.rolesClaim,
        this.projectGroupsClaim,
        this.claimRequirements,
        this.universalCacheReadIsolationLevel,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with elements that replace the content of the {@link WorkloadIdentityRule#getProjectGroups() projectGroups} set.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withProjectGroups(String... elements) {
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        this.roles,
        newValue,
        this.rolesClaim,
        this.projectGroupsClaim,
        this.claimRequirements,
        this.universalCacheReadIsolationLevel,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with elements that replace the content of the {@link WorkloadIdentityRule#getProjectGroups() projectGroups} set.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param elements An iterable of projectGroups elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withProjectGroups(Iterable<String> elements) {
    if (this.projectGroups == elements) return this;
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        this.roles,
        newValue,
        this.rolesClaim,
        this.projectGroupsClaim,
        this.claimRequirements,
        this.universalCacheReadIsolationLevel,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with a value for the {@link WorkloadIdentityRule#getRolesClaim() rolesClaim} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for the {@code rolesClaim} attribute
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withRolesClaim(String value) {
    String newValue = Objects.requireNonNull(value, "rolesClaim");
    if (Objects.equals(this.rolesClaim, newValue)) return this;
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        this.roles,
        this.projectGroups,
        newValue,
        this.projectGroupsClaim,
        this.claimRequirements,
        this.universalCacheReadIsolationLevel,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with a value for an {@link Optional} {@link WorkloadIdentityRule#getRolesClaim() rolesClaim} attribute.
   * A simple reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional A value for {@code rolesClaim}
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withRolesClaim(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.rolesClaim, value)) return this;
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        this.roles,
        this.projectGroups,
        value,
        this.projectGroupsClaim,
        this.claimRequirements,
        this.universalCacheReadIsolationLevel,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with a value for the {@link WorkloadIdentityRule#getProjectGroupsClaim() projectGroupsClaim} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for the {@code projectGroupsClaim} attribute
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withProjectGroupsClaim(String value) {
    String newValue = Objects.requireNonNull(value, "projectGroupsClaim");
    if (Objects.equals(this.projectGroupsClaim, newValue)) return this;
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        this.roles,
        this.projectGroups,
        this.rolesClaim,
        newValue,
        this.claimRequirements,
        this.universalCacheReadIsolationLevel,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with a value for an {@link Optional} {@link WorkloadIdentityRule#getProjectGroupsClaim() projectGroupsClaim} attribute.
   * A simple reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional A value for {@code projectGroupsClaim}
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withProjectGroupsClaim(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.projectGroupsClaim, value)) return this;
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        this.roles,
        this.projectGroups,
        this.rolesClaim,
        value,
        this.claimRequirements,
        this.universalCacheReadIsolationLevel,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with entries that replace the content of the {@link WorkloadIdentityRule#getClaimRequirements() claimRequirements} map.
   * If the replacing map is an {@code ImmutableMap}, it will be used “as is” (no defensive copy).
   * @param entries The entries to be added to the {@link WorkloadIdentityRule#getClaimRequirements() claimRequirements} map
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withClaimRequirements(Map<String, ? extends ClaimRequirement> entries) {
    if (this.claimRequirements == entries) return this;
    ImmutableMap<String, ClaimRequirement> newValue = ImmutableMap.copyOf(entries);
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        this.roles,
        this.projectGroups,
        this.rolesClaim,
        this.projectGroupsClaim,
        newValue,
        this.universalCacheReadIsolationLevel,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with a value for the {@link WorkloadIdentityRule#getUniversalCacheReadIsolationLevel() universalCacheReadIsolationLevel} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for the {@code universalCacheReadIsolationLevel} attribute
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withUniversalCacheReadIsolationLevel(TrustPreference value) {
    TrustPreference newValue = Objects.requireNonNull(value, "universalCacheReadIsolationLevel");
    if (this.universalCacheReadIsolationLevel == newValue) return this;
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        this.roles,
        this.projectGroups,
        this.rolesClaim,
        this.projectGroupsClaim,
        this.claimRequirements,
        newValue,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with a value for an {@link Optional} {@link WorkloadIdentityRule#getUniversalCacheReadIsolationLevel() universalCacheReadIsolationLevel} attribute.
   * A simple reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional A value for {@code universalCacheReadIsolationLevel}
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withUniversalCacheReadIsolationLevel(Optional<? extends TrustPreference> optional) {
    TrustPreference value = optional.orElse(null);
    if (this.universalCacheReadIsolationLevel == value) return this;
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        this.roles,
        this.projectGroups,
        this.rolesClaim,
        this.projectGroupsClaim,
        this.claimRequirements,
        value,
        this.universalCacheWriteIsolationLevel));
  }

  /**
   * Copy the current immutable object with a value for the {@link WorkloadIdentityRule#getUniversalCacheWriteIsolationLevel() universalCacheWriteIsolationLevel} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for the {@code universalCacheWriteIsolationLevel} attribute
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withUniversalCacheWriteIsolationLevel(TrustLevel value) {
    TrustLevel newValue = Objects.requireNonNull(value, "universalCacheWriteIsolationLevel");
    if (this.universalCacheWriteIsolationLevel == newValue) return this;
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        this.roles,
        this.projectGroups,
        this.rolesClaim,
        this.projectGroupsClaim,
        this.claimRequirements,
        this.universalCacheReadIsolationLevel,
        newValue));
  }

  /**
   * Copy the current immutable object with a value for an {@link Optional} {@link WorkloadIdentityRule#getUniversalCacheWriteIsolationLevel() universalCacheWriteIsolationLevel} attribute.
   * A simple reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional A value for {@code universalCacheWriteIsolationLevel}
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWorkloadIdentityRule withUniversalCacheWriteIsolationLevel(Optional<? extends TrustLevel> optional) {
    TrustLevel value = optional.orElse(null);
    if (this.universalCacheWriteIsolationLevel == value) return this;
    return validate(new ImmutableWorkloadIdentityRule(
        this.issuer,
        this.audience,
        this.roles,
        this.projectGroups,
        this.rolesClaim,
        this.projectGroupsClaim,
        this.claimRequirements,
        this.universalCacheReadIsolationLevel,
        value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWorkloadIdentityRule} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWorkloadIdentityRule
        && equalTo((ImmutableWorkloadIdentityRule) another);
  }

  private boolean equalTo(ImmutableWorkloadIdentityRule another) {
    return issuer.equals(another.issuer)
        && audience.equals(another.audience)
        && roles.equals(another.roles)
        && projectGroups.equals(another.projectGroups)
        && Objects.equals(rolesClaim, another.rolesClaim)
        && Objects.equals(projectGroupsClaim, another.projectGroupsClaim)
        && claimRequirements.equals(another.claimRequirements)
        && Objects.equals(universalCacheReadIsolationLevel, another.universalCacheReadIsolationLevel)
        && Objects.equals(universalCacheWriteIsolationLevel, another.universalCacheWriteIsolationLevel);
  }

  /**
   * Computes a hash code from attributes: {@code issuer}, {@code audience}, {@code roles}, {@code projectGroups}, {@code rolesClaim}, {@code projectGroupsClaim}, {@code claimRequirements}, {@code universalCacheReadIsolationLevel}, {@code universalCacheWriteIsolationLevel}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + issuer.hashCode();
    h += (h << 5) + audience.hashCode();
    h += (h << 5) + roles.hashCode();
    h += (h << 5) + projectGroups.hashCode();
    h += (h << 5) + Objects.hashCode(rolesClaim);
    h += (h << 5) + Objects.hashCode(projectGroupsClaim);
    h += (h << 5) + claimRequirements.hashCode();
    h += (h << 5) + Objects.hashCode(universalCacheReadIsolationLevel);
    h += (h << 5) + Objects.hashCode(universalCacheWriteIsolationLevel);
    return h;
  }

  /**
   * Prints the immutable value {@code WorkloadIdentityRule} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WorkloadIdentityRule")
        .omitNullValues()
        .add("issuer", issuer)
        .add("audience", audience)
        .add("roles", roles)
        .add("projectGroups", projectGroups)
        .add("rolesClaim", rolesClaim)
        .add("projectGroupsClaim", projectGroupsClaim)
        .add("claimRequirements", claimRequirements)
        .add("universalCacheReadIsolationLevel", universalCacheReadIsolationLevel)
        .add("universalCacheWriteIsolationLevel", universalCacheWriteIsolationLevel)
        .toString();
  }

  /**
   * Jackson delegating creator: builds an instance from the values collected in a {@link JsonDelegate}.
   * @param json The deserialized delegate
   * @return An immutable WorkloadIdentityRule instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableWorkloadIdentityRule fromJson(JsonDelegate json) {
    Builder builder = builder();
    if (json.issuer != null) {
      builder.issuer(json.issuer);
    }
    if (json.audience != null) {
      builder.audience(json.audience);
    }
    if (json.roles != null) {
      builder.addAllRoles(json.roles);
    }
    if (json.projectGroups != null) {
      builder.addAllProjectGroups(json.projectGroups);
    }
    if (json.rolesClaim != null) {
      builder.rolesClaim(json.rolesClaim);
    }
    if (json.projectGroupsClaim != null) {
      builder.projectGroupsClaim(json.projectGroupsClaim);
    }
    if (json.claimRequirements != null) {
      builder.putAllClaimRequirements(json.claimRequirements);
    }
    if (json.universalCacheReadIsolationLevel != null) {
      builder.universalCacheReadIsolationLevel(json.universalCacheReadIsolationLevel);
    }
    if (json.universalCacheWriteIsolationLevel != null) {
      builder.universalCacheWriteIsolationLevel(json.universalCacheWriteIsolationLevel);
    }
    return builder.build();
  }

  private static ImmutableWorkloadIdentityRule validate(ImmutableWorkloadIdentityRule instance) {
    instance.checkClaimNamesNotBlank();
    instance.checkTrustedIsolation();
    instance.checkClaimNameLength();
    instance.checkAudienceLength();
    instance.checkAudienceNotBlank();
    instance.issuerLength();
    instance.checkIssuerNotBlank();
    instance.checkProjectGroupsClaim();
    instance.checkRolesClaim();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link WorkloadIdentityRule} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable WorkloadIdentityRule instance
   */
  public static ImmutableWorkloadIdentityRule copyOf(WorkloadIdentityRule instance) {
    if (instance instanceof ImmutableWorkloadIdentityRule) {
      return (ImmutableWorkloadIdentityRule) instance;
    }
    return ImmutableWorkloadIdentityRule.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableWorkloadIdentityRule ImmutableWorkloadIdentityRule}.
   * <pre>
   * ImmutableWorkloadIdentityRule.builder()
   *    .issuer(String) // required {@link WorkloadIdentityRule#getIssuer() issuer}
   *    .audience(String) // required {@link WorkloadIdentityRule#getAudience() audience}
   *    .addRoles|addAllRoles(String) // {@link WorkloadIdentityRule#getRoles() roles} set
   *    .addProjectGroups|addAllProjectGroups(String) // {@link WorkloadIdentityRule#getProjectGroups() projectGroups} set
   *    .rolesClaim(String) // optional {@link WorkloadIdentityRule#getRolesClaim() rolesClaim}
   *    .projectGroupsClaim(String) // optional {@link WorkloadIdentityRule#getProjectGroupsClaim() projectGroupsClaim}
   *    .putClaimRequirements|putAllClaimRequirements(String =&gt; ClaimRequirement) // {@link WorkloadIdentityRule#getClaimRequirements() claimRequirements} map
   *    .universalCacheReadIsolationLevel(com.torronix.enterprise.config.model.model.TrustPreference) // optional {@link WorkloadIdentityRule#getUniversalCacheReadIsolationLevel() universalCacheReadIsolationLevel}
   *    .universalCacheWriteIsolationLevel(com.torronix.enterprise.config.model.model.TrustLevel) // optional {@link WorkloadIdentityRule#getUniversalCacheWriteIsolationLevel() universalCacheWriteIsolationLevel}
   *    .build();
   * </pre>
   * @return A new ImmutableWorkloadIdentityRule builder
   */
  public static ImmutableWorkloadIdentityRule.Builder builder() {
    return new ImmutableWorkloadIdentityRule.Builder();
  }

  @Override
  @JsonProperty("claimRequirements")
  public Map<String, ClaimRequirement> getClaimRequirements() {
    return immutableClaimRequirements();
  }

  @Override
  @JsonProperty("projectGroups")
  public Set<String> getProjectGroups() {
    return immutableProjectGroups();
  }

  @Override
  @JsonProperty("roles")
  public Set<String> getRoles() {
    return immutableRoles();
  }

  /**
   * Builds instances of type {@link ImmutableWorkloadIdentityRule ImmutableWorkloadIdentityRule}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "WorkloadIdentityRule", generator = "Immutables")
  public static final class Builder implements WorkloadIdentityRule.WorkloadIdentityRuleBuilder {
    private static final long INIT_BIT_ISSUER = 0x1L;
    private static final long INIT_BIT_AUDIENCE = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String issuer;
    private @Nullable String audience;
    private ImmutableSet.Builder<String> rolesBuilder = ImmutableSet.builder();
    private ImmutableSet.Builder<String> projectGroupsBuilder = ImmutableSet.builder();
    private @Nullable String rolesClaim;
    private @Nullable String projectGroupsClaim;
    private ImmutableMap.Builder<String, ClaimRequirement> claimRequirementsBuilder = ImmutableMap.builder();
    private @Nullable TrustPreference universalCacheReadIsolationLevel;
    private @Nullable TrustLevel universalCacheWriteIsolationLevel;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code WorkloadIdentityRule} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder from(WorkloadIdentityRule instance) {
      Objects.requireNonNull(instance, "instance");
      issuer(instance.getIssuer());
      audience(instance.getAudience());
      addAllRoles(instance.getRoles());
      addAllProjectGroups(instance.getProjectGroups());
      Optional<String> rolesClaimOptional = instance.getRolesClaim();
      if (rolesClaimOptional.isPresent()) {
        rolesClaim(rolesClaimOptional);
      }
      Optional<String> projectGroupsClaimOptional = instance.getProjectGroupsClaim();
      if (projectGroupsClaimOptional.isPresent()) {
        projectGroupsClaim(projectGroupsClaimOptional);
      }
      putAllClaimRequirements(instance.getClaimRequirements());
      Optional<TrustPreference> universalCacheReadIsolationLevelOptional = instance.getUniversalCacheReadIsolationLevel();
      if (universalCacheReadIsolationLevelOptional.isPresent()) {
        universalCacheReadIsolationLevel(universalCacheReadIsolationLevelOptional);
      }
      Optional<TrustLevel> universalCacheWriteIsolationLevelOptional = instance.getUniversalCacheWriteIsolationLevel();
      if (universalCacheWriteIsolationLevelOptional.isPresent()) {
        universalCacheWriteIsolationLevel(universalCacheWriteIsolationLevelOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link WorkloadIdentityRule#getIssuer() issuer} attribute.
     * @param issuer The value for issuer 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "issuer", required = true)
    @CanIgnoreReturnValue
    public final Builder issuer(String issuer) {
      this.issuer = Objects.requireNonNull(issuer, "issuer");
      initBits &= ~INIT_BIT_ISSUER;
      return this;
    }

    /**
     * Initializes the value for the {@link WorkloadIdentityRule#getAudience() audience} attribute.
     * @param audience The value for audience 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "audience", required = true)
    @CanIgnoreReturnValue
    public final Builder audience(String audience) {
      this.audience = Objects.requireNonNull(audience, "audience");
      initBits &= ~INIT_BIT_AUDIENCE;
      return this;
    }

    /**
     * Adds one element to {@link WorkloadIdentityRule#getRoles() roles} set.
     * @param element A roles element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addRole(String element) {
      this.rolesBuilder.add(element);
      return this;
    }

    /**
     * Adds elements to {@link WorkloadIdentityRule#getRoles() roles} set.
     * @param elements An array of roles elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addRoles(String... elements) {
      this.rolesBuilder.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link WorkloadIdentityRule#getRoles() roles} set.
     * @param elements An iterable of roles elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("roles")
    @CanIgnoreReturnValue 
    public final Builder roles(Iterable<String> elements) {
      this.rolesBuilder = ImmutableSet.builder();
      return addAllRoles(elements);
    }

    /**
     * Adds elements to {@link WorkloadIdentityRule#getRoles() roles} set.
     * @param elements An iterable of roles elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllRoles(Iterable<String> elements) {
      this.rolesBuilder.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link WorkloadIdentityRule#getProjectGroups() projectGroups} set.
     * @param element A projectGroups element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addProjectGroup(String element) {
      this.projectGroupsBuilder.add(element);
      return this;
    }

    /**
     * Adds elements to {@link WorkloadIdentityRule#getProjectGroups() projectGroups} set.
     * @param elements An array of projectGroups elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addProjectGroups(String... elements) {
      this.projectGroupsBuilder.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link WorkloadIdentityRule#getProjectGroups() projectGroups} set.
     * @param elements An iterable of projectGroups elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectGroups")
    @CanIgnoreReturnValue 
    public final Builder projectGroups(Iterable<String> elements) {
      this.projectGroupsBuilder = ImmutableSet.builder();
      return addAllProjectGroups(elements);
    }

    /**
     * Adds elements to {@link WorkloadIdentityRule#getProjectGroups() projectGroups} set.
     * @param elements An iterable of projectGroups elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllProjectGroups(Iterable<String> elements) {
      this.projectGroupsBuilder.addAll(elements);
      return this;
    }

    /**
     * Initializes the optional value {@link WorkloadIdentityRule#getRolesClaim() rolesClaim} to rolesClaim.
     * @param rolesClaim The value for rolesClaim
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder rolesClaim(String rolesClaim) {
      this.rolesClaim = Objects.requireNonNull(rolesClaim, "rolesClaim");
      return this;
    }

    /**
     * Initializes the optional value {@link WorkloadIdentityRule#getRolesClaim() rolesClaim} to rolesClaim.
     * @param rolesClaim The value for rolesClaim
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("rolesClaim")
    @CanIgnoreReturnValue 
    public final Builder rolesClaim(Optional<String> rolesClaim) {
      this.rolesClaim = rolesClaim.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link WorkloadIdentityRule#getProjectGroupsClaim() projectGroupsClaim} to projectGroupsClaim.
     * @param projectGroupsClaim The value for projectGroupsClaim
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder projectGroupsClaim(String projectGroupsClaim) {
      this.projectGroupsClaim = Objects.requireNonNull(projectGroupsClaim, "projectGroupsClaim");
      return this;
    }

    /**
     * Initializes the optional value {@link WorkloadIdentityRule#getProjectGroupsClaim() projectGroupsClaim} to projectGroupsClaim.
     * @param projectGroupsClaim The value for projectGroupsClaim
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("projectGroupsClaim")
    @CanIgnoreReturnValue 
    public final Builder projectGroupsClaim(Optional<String> projectGroupsClaim) {
      this.projectGroupsClaim = projectGroupsClaim.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link WorkloadIdentityRule#getClaimRequirements() claimRequirements} map.
     * @param key The key in the claimRequirements map
     * @param value The associated value in the claimRequirements map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putClaimRequirement(String key, ClaimRequirement value) {
      this.claimRequirementsBuilder.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link WorkloadIdentityRule#getClaimRequirements() claimRequirements} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putClaimRequirement(Map.Entry<String, ? extends ClaimRequirement> entry) {
      this.claimRequirementsBuilder.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link WorkloadIdentityRule#getClaimRequirements() claimRequirements} map. Nulls are not permitted
     * @param entries The entries that will be added to the claimRequirements map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("claimRequirements")
    @CanIgnoreReturnValue 
    public final Builder claimRequirements(Map<String, ? extends ClaimRequirement> entries) {
      this.claimRequirementsBuilder = ImmutableMap.builder();
      return putAllClaimRequirements(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link WorkloadIdentityRule#getClaimRequirements() claimRequirements} map. Nulls are not permitted
     * @param entries The entries that will be added to the claimRequirements map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllClaimRequirements(Map<String, ? extends ClaimRequirement> entries) {
      this.claimRequirementsBuilder.putAll(entries);
      return this;
    }

    /**
     * Initializes the optional value {@link WorkloadIdentityRule#getUniversalCacheReadIsolationLevel() universalCacheReadIsolationLevel} to universalCacheReadIsolationLevel.
     * @param universalCacheReadIsolationLevel The value for universalCacheReadIsolationLevel
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder universalCacheReadIsolationLevel(TrustPreference universalCacheReadIsolationLevel) {
      this.universalCacheReadIsolationLevel = Objects.requireNonNull(universalCacheReadIsolationLevel, "universalCacheReadIsolationLevel");
      return this;
    }

    /**
     * Initializes the optional value {@link WorkloadIdentityRule#getUniversalCacheReadIsolationLevel() universalCacheReadIsolationLevel} to universalCacheReadIsolationLevel.
     * @param universalCacheReadIsolationLevel The value for universalCacheReadIsolationLevel
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("universalCacheReadIsolationLevel")
    @CanIgnoreReturnValue 
    public final Builder universalCacheReadIsolationLevel(Optional<? extends TrustPreference> universalCacheReadIsolationLevel) {
      this.universalCacheReadIsolationLevel = universalCacheReadIsolationLevel.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link WorkloadIdentityRule#getUniversalCacheWriteIsolationLevel() universalCacheWriteIsolationLevel} to universalCacheWriteIsolationLevel.
     * @param universalCacheWriteIsolationLevel The value for universalCacheWriteIsolationLevel
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder universalCacheWriteIsolationLevel(TrustLevel universalCacheWriteIsolationLevel) {
      this.universalCacheWriteIsolationLevel = Objects.requireNonNull(universalCacheWriteIsolationLevel, "universalCacheWriteIsolationLevel");
      return this;
    }

    /**
     * Initializes the optional value {@link WorkloadIdentityRule#getUniversalCacheWriteIsolationLevel() universalCacheWriteIsolationLevel} to universalCacheWriteIsolationLevel.
     * @param universalCacheWriteIsolationLevel The value for universalCacheWriteIsolationLevel
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("universalCacheWriteIsolationLevel")
    @CanIgnoreReturnValue 
    public final Builder universalCacheWriteIsolationLevel(Optional<? extends TrustLevel> universalCacheWriteIsolationLevel) {
      this.universalCacheWriteIsolationLevel = universalCacheWriteIsolationLevel.orElse(null);
      return this;
    }

    /**
     * Clears the value of all attributes of this builder.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public Builder clear() {
      initBits = 0x3L;
      issuer = null;
      audience = null;
      rolesBuilder = ImmutableSet.builder();
      projectGroupsBuilder = ImmutableSet.builder();
      rolesClaim = null;
      projectGroupsClaim = null;
      claimRequirementsBuilder = ImmutableMap.builder();
      universalCacheReadIsolationLevel = null;
      universalCacheWriteIsolationLevel = null;
      return this;
    }

    /**
     * Builds a new {@link ImmutableWorkloadIdentityRule ImmutableWorkloadIdentityRule}.
     * @return An immutable instance of WorkloadIdentityRule
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableWorkloadIdentityRule build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableWorkloadIdentityRule.validate(new ImmutableWorkloadIdentityRule(
          issuer, 
          audience, 
          rolesBuilder.build(), 
          projectGroupsBuilder.build(), 
          rolesClaim, 
          projectGroupsClaim, 
          claimRequirementsBuilder.build(), 
          universalCacheReadIsolationLevel, 
          universalCacheWriteIsolationLevel));
    }

    @Override
    public com.torronix.enterprise.builder.ImmutableValue buildValue() {
      return build();
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ISSUER) != 0) attributes.add("issuer");
      if ((initBits & INIT_BIT_AUDIENCE) != 0) attributes.add("audience");
      return "Cannot build WorkloadIdentityRule, some of required attributes are not set " + attributes;
    }
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "WorkloadIdentityRule", generator = "Immutables")
  static final class JsonDelegate implements WorkloadIdentityRule {
    @JsonIgnore @Nullable String issuer;
    @JsonIgnore @Nullable String audience;
    @JsonIgnore @Nullable Set<String> roles = ImmutableSet.of();
    @JsonIgnore @Nullable Set<String> projectGroups = ImmutableSet.of();
    @JsonIgnore @Nullable Optional<String> rolesClaim = Optional.empty();
    @JsonIgnore @Nullable Optional<String> projectGroupsClaim = Optional.empty();
    @JsonIgnore @Nullable Map<String, ClaimRequirement> claimRequirements = ImmutableMap.of();
    @JsonIgnore @Nullable Optional<TrustPreference> universalCacheReadIsolationLevel = Optional.empty();
    @JsonIgnore @Nullable Optional<TrustLevel> universalCacheWriteIsolationLevel = Optional.empty();

    @JsonProperty(value = "issuer", required = true)
    public void setIssuer(String issuer) {
      this.issuer = issuer;
    }

    @JsonProperty(value = "audience", required = true)
    public void setAudience(String audience) {
      this.audience = audience;
    }

    @JsonProperty("roles")
    public void setRoles(Set<String> roles) {
      this.roles = roles;
    }

    @JsonProperty("projectGroups")
    public void setProjectGroups(Set<String> projectGroups) {
      this.projectGroups = projectGroups;
    }

    @JsonProperty("rolesClaim")
    public void setRolesClaim(Optional<String> rolesClaim) {
      this.rolesClaim = rolesClaim;
    }

    @JsonProperty("projectGroupsClaim")
    public void setProjectGroupsClaim(Optional<String> projectGroupsClaim) {
      this.projectGroupsClaim = projectGroupsClaim;
    }

    @JsonProperty("claimRequirements")
    public void setClaimRequirements(Map<String, ClaimRequirement> claimRequirements) {
      this.claimRequirements = claimRequirements;
    }

    @JsonProperty("universalCacheReadIsolationLevel")
    public void setUniversalCacheReadIsolationLevel(Optional<TrustPreference> universalCacheReadIsolationLevel) {
      this.universalCacheReadIsolationLevel = universalCacheReadIsolationLevel;
    }

    @JsonProperty("universalCacheWriteIsolationLevel")
    public void setUniversalCacheWriteIsolationLevel(Optional<TrustLevel> universalCacheWriteIsolationLevel) {
      this.universalCacheWriteIsolationLevel = universalCacheWriteIsolationLevel;
    }

    @Override public String getIssuer() { throw new UnsupportedOperationException(); }
    @Override public String getAudience() { throw new UnsupportedOperationException(); }
    @Override public Set<String> getRoles() { throw new UnsupportedOperationException(); }
    @Override public Set<String> getProjectGroups() { throw new UnsupportedOperationException(); }
    @Override public Optional<String> getRolesClaim() { throw new UnsupportedOperationException(); }
    @Override public Optional<String> getProjectGroupsClaim() { throw new UnsupportedOperationException(); }
    @Override public Map<String, ClaimRequirement> getClaimRequirements() { throw new UnsupportedOperationException(); }
    @Override public Optional<TrustPreference> getUniversalCacheReadIsolationLevel() { throw new UnsupportedOperationException(); }
    @Override public Optional<TrustLevel> getUniversalCacheWriteIsolationLevel() { throw new UnsupportedOperationException(); }
  }
}
