/*
 * Immutable set of workload identity rules keyed by rule id. Checks annotated with Value.Check run
 * when the value is built and reject ids longer than 256 characters or blank ones.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.config.model.role.ValueTooLongException;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.Map;

import org.immutables.value.Value;

@KeepNameAndProperties
@RuntimeValueStyle
public interface WorkloadIdentity extends ImmutableValue<WorkloadIdentity, ImmutableWorkloadIdentity, ImmutableWorkloadIdentity.Builder> {

  @JsonPropertyOrder(alphabetic = true)
  @Tags("The workload identity rules that match an OIDC token's claims to Develocity roles and project groups")
  default Map<String, WorkloadIdentityRule> getRules() {
    return Map.of();
  }

  @Value.Check
  default void checkRuleIdLength() {
    // An empty map passes, as forEach visits no key.
    getRules().keySet().forEach(key -> {
      // A 257-character id throws ValueTooLongException with limit 256 and actual length 257.
      if (key.length() > 256) {
        throw new ValueTooLongException("Workload identity rule", "id", 256, key.length());
      }
    });
  }

  @Value.Check
  default void checkRuleIdNotBlank() {
    getRules().keySet().forEach(key -> {
      // isBlank treats empty and whitespace-only ids alike, so "" and "  " both fail.
      if (key.isBlank()) {
        throw new IllegalStateException("Workload identity rule id must not be blank.");
      }
    });
  }



  interface WorkloadIdentityBuilder extends ImmutableBuilder<WorkloadIdentity, ImmutableWorkloadIdentity.Builder> {}
}
