/*
 * One workload identity rule holds the issuer and audience a token must carry and the roles and
 * project groups it grants. It also holds optional claims whose values grant more, further claim
 * requirements, and Universal Cache read and write isolation levels. Each Value.Check method runs
 * when the value is built and throws on a rule that breaks its limit, so a failing rule is not
 * returned.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.config.model.role.ValueTooLongException;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.immutables.value.Value;

@KeepNameAndProperties
@DefaultRuntimeValueStyle
public interface WorkloadIdentityRule extends ImmutableValue<WorkloadIdentityRule, ImmutableWorkloadIdentityRule, ImmutableWorkloadIdentityRule.Builder> {

  /**
   * Length limits for issuer and audience, used by issuerLength and checkAudienceLength below.
   */
  int ISSUER_MAX_LENGTH = 2048;

  int AUDIENCE_MAX_LENGTH = 2048;

  int ID_MAX_LENGTH = 256;

  @Tags("The issuer (`iss` claim) that tokens presented for this workload identity rule must be issued by")
  String getIssuer();

  @Tags("The audience (`aud` claim) that tokens presented for this workload identity rule must be issued for")
  String getAudience();

  @Tags("Role config ids to grant to a token that matches this workload identity rule")
  Set<String> getRoles();

  @Tags("Project group config ids to grant to a token that matches this workload identity rule")
  Set<String> getProjectGroups();

  @Tags("A claim whose values are matched against roles' identity provider attribute values to additionally grant those roles")
  Optional<String> getRolesClaim();

  @Tags("A claim whose values are matched against project groups' identity provider attribute values to additionally grant those project groups")
  Optional<String> getProjectGroupsClaim();

  @Tags("Additional claims a token must satisfy to match this workload identity rule")
  Map<String, ClaimRequirement> getClaimRequirements();

  @Tags("The Universal Cache read isolation level to apply to a token that matches this workload identity rule")
  Optional<TrustPreference> getUniversalCacheReadIsolationLevel();

  @Tags("The Universal Cache write isolation level to apply to a token that matches this workload identity rule")
  Optional<TrustLevel> getUniversalCacheWriteIsolationLevel();

  @Value.Check
  default void checkRolesClaim() {
    // Empty passes, but a present value must have visible text: Optional.of(" ") fails and
    // Optional.of("roles") passes.
    Preconditions2.check(getRolesClaim().isEmpty() || !getRolesClaim().get().isBlank(), () -> "rolesClaim must not be blank - use Optional.empty for no mapping.");
  }

  @Value.Check
  default void checkProjectGroupsClaim() {
    // Same rule as rolesClaim, applied to the project groups claim.
    Preconditions2.check(getProjectGroupsClaim().isEmpty() || !getProjectGroupsClaim().get().isBlank(), () -> "projectGroupsClaim must not be blank - use Optional.empty for no mapping.");
  }

  @Value.Check
  default void checkIssuerNotBlank() {
    // Blank means empty or whitespace-only. The length limit is checked separately by
    // issuerLength.
    Preconditions2.check(!getIssuer().isBlank(), () -> "issuer must not be blank.");
  }

  @Value.Check
  default void issuerLength() {
    // A 2049-character issuer throws ValueTooLongException naming the limit 2048 and the actual
    // length.
    if (getIssuer().length() > ISSUER_MAX_LENGTH) {
      throw new ValueTooLongException("Workload identity rule", "issuer", ISSUER_MAX_LENGTH, getIssuer().length());
    }
  }

  @Value.Check
  default void checkAudienceNotBlank() {
    Preconditions2.check(!getAudience().isBlank(), () -> "audience must not be blank.");
  }

  @Value.Check
  default void checkAudienceLength() {
    // Same as the issuer check: 2048 characters pass and 2049 throw.
    if (getAudience().length() > AUDIENCE_MAX_LENGTH) {
      throw new ValueTooLongException("Workload identity rule", "audience", AUDIENCE_MAX_LENGTH, getAudience().length());
    }
  }

  @Value.Check
  default void checkClaimNameLength() {
    // Each claim name in the requirements map may have at most 512 characters, and an empty map
    // passes.
    getClaimRequirements().keySet().forEach(claimName -> {
      if (claimName.length() > 512) {
        throw new ValueTooLongException("Claim requirement", "claimName", 512, claimName.length());
      }
    });
  }

  @Value.Check
  default void checkTrustedIsolation() {
    // Fails only when write is TRUSTED and read is PREFER_TRUSTED. orElse(null) turns an unset
    // level into null, which equals neither constant, so any rule with either level absent passes;
    // a TRUSTED write with no read level passes too.
    Preconditions2.check(
        getUniversalCacheWriteIsolationLevel().orElse(null) != TrustLevel.TRUSTED
            || getUniversalCacheReadIsolationLevel().orElse(null) != TrustPreference.PREFER_TRUSTED,
        () -> "A trusted write isolation level must not be combined with a preferTrusted read isolation level, because the workload could then "
            + "read untrusted content and write it back as trusted."
    );
  }

  @Value.Check
  default void checkClaimNamesNotBlank() {
    // Every key is checked, and an empty map passes.
    getClaimRequirements().keySet().forEach(key ->
        Preconditions2.check(!key.isBlank(), () -> "Claim requirement claimName must not be blank.")
    );
  }



  interface WorkloadIdentityRuleBuilder
      extends ImmutableBuilder<WorkloadIdentityRule, ImmutableWorkloadIdentityRule.Builder> {}
}
