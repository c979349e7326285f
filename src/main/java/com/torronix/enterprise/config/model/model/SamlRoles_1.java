/*
 * A parallel SAML roles type with its own external and local subtypes, still chosen by the JSON
 * "type" property. Its builder follows the same ValueHolder pattern: pick a subtype builder, fill
 * it, and build returns the held SamlRoles_1.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.torronix.enterprise.builder.ValueHolder;
import com.torronix.obfuscation.KeepName;

@KeepName
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    property = "type"
)
@JsonSubTypes({
    @JsonSubTypes.Type(
        value = ExternalSamlRoles_1.class
    ),
    @JsonSubTypes.Type(
        value = LocalSamlRoles_1.class
    )
})
public interface SamlRoles_1 {
  // Extends ValueHolder typed to SamlRoles_1, so the subtype builders it hands out must finish
  // with a SamlRoles_1 value.
  final class SamlRolesVersion1Builder extends ValueHolder<SamlRoles_1> {
    public SamlRolesVersion1Builder() {
    }

    public SamlRolesVersion1Builder(final SamlRoles_1 value) {
      super(value);
    }

    /**
     * External values are built with ExternalSamlRolesData_1. An existing ExternalSamlRoles_1 is
     * copied into a new builder through from before editing.
     */
    public ExternalSamlRolesData_1.ExternalSamlRolesData_1Builder externalRoles() {
      return this.<ExternalSamlRoles_1, ExternalSamlRolesData_1.ExternalSamlRolesData_1Builder>builderFor(ExternalSamlRoles_1.class, ExternalSamlRolesData_1.ExternalSamlRolesData_1Builder.class, ExternalSamlRolesData_1::builder, (ExternalSamlRoles_1 p) -> ExternalSamlRolesData_1.builder().from(p), ExternalSamlRolesData_1.ExternalSamlRolesData_1Builder::build);
    }

    public LocalSamlDefaultRoles.Builder localRoles() {
      // Finishes with build(), so the held value becomes whatever LocalSamlDefaultRoles.Builder
      // produces.
      return this.<LocalSamlRoles_1, LocalSamlDefaultRoles.Builder>builderFor(LocalSamlRoles_1.class, LocalSamlDefaultRoles.Builder.class, LocalSamlDefaultRoles::builder, (LocalSamlRoles_1 p) -> LocalSamlDefaultRoles.builder().from(p), LocalSamlDefaultRoles.Builder::build);
    }

    /**
     * Casts the held value to SamlRoles_1. build delegates here, so both return the same value.
     */
    public SamlRoles_1 buildRoles() {
      return (SamlRoles_1) this.getValue();
    }

    @Override
    public SamlRoles_1 build() {
      return this.buildRoles();
    }
  }
}
