/*
 * A parallel SAML roles type whose JSON "type" property selects ExternalSamlRoles_2 or
 * LocalSamlRoles_2. The nested builder holds one SamlRoles_2 value in a ValueHolder. externalRoles
 * or localRoles returns a builder for that subtype, and build returns whatever value is held.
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
        value = ExternalSamlRoles_2.class
    ),
    @JsonSubTypes.Type(
        value = LocalSamlRoles_2.class
    )
})
public interface SamlRoles_2 {
  final class SamlRolesVersion2Builder extends ValueHolder<SamlRoles_2> {
    public SamlRolesVersion2Builder() {
    }

    public SamlRolesVersion2Builder(final SamlRoles_2 value) {
      super(value);
    }

    /**
     * The third argument starts an empty ExternalSamlRolesData_2 builder. The fourth copies an
     * existing ExternalSamlRoles_2 into a new builder with from.
     */
    public ExternalSamlRolesData_2.ExternalSamlRolesData_2Builder externalRoles() {
      return this.<ExternalSamlRoles_2, ExternalSamlRolesData_2.ExternalSamlRolesData_2Builder>builderFor(ExternalSamlRoles_2.class, ExternalSamlRolesData_2.ExternalSamlRolesData_2Builder.class, ExternalSamlRolesData_2::builder, (ExternalSamlRoles_2 p) -> ExternalSamlRolesData_2.builder().from(p), ExternalSamlRolesData_2.ExternalSamlRolesData_2Builder::build);
    }

    public ImmutableLocalSamlRoles.Builder localRoles() {
      // Like the external accessor, this one finishes with build.
      return this.<LocalSamlRoles_2, ImmutableLocalSamlRoles.Builder>builderFor(LocalSamlRoles_2.class, ImmutableLocalSamlRoles.Builder.class, ImmutableLocalSamlRoles::builder, (LocalSamlRoles_2 p) -> ImmutableLocalSamlRoles.builder().from(p), ImmutableLocalSamlRoles.Builder::build);
    }

    /**
     * Casts the held value to SamlRoles_2. build delegates here, so both return the same value.
     */
    public SamlRoles_2 buildRoles() {
      return (SamlRoles_2) this.getValue();
    }

    @Override
    public SamlRoles_2 build() {
      return this.buildRoles();
    }
  }
}
