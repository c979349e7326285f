/*
 * Defines a SAML roles setting with two subtypes, external and local, which Jackson tells apart by
 * a "type" name property. The nested builder keeps one SamlRoles value in a ValueHolder and hands
 * out a builder for whichever subtype the caller picks. Its build returns the held value.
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
        value = ExternalSamlRoles.class
    ),
    @JsonSubTypes.Type(
        value = LocalSamlRoles.class
    )
})
public interface SamlRoles {
  final class SamlRolesBuilder extends ValueHolder<SamlRoles> {
    public SamlRolesBuilder() {
    }

    public SamlRolesBuilder(final SamlRoles value) {
      super(value);
    }

    /**
     * Passes builderFor the subtype class, its builder class, a factory for a fresh builder, a
     * factory that copies an existing value in with from, and the finishing build step.
     */
    public ImmutableExternalSamlRoles.ImmutableExternalSamlRolesBuilder externalRoles() {
      return this.<ExternalSamlRoles, ImmutableExternalSamlRoles.ImmutableExternalSamlRolesBuilder>builderFor(ExternalSamlRoles.class, ImmutableExternalSamlRoles.ImmutableExternalSamlRolesBuilder.class, ImmutableExternalSamlRoles::builder, (ExternalSamlRoles p) -> ImmutableExternalSamlRoles.builder().from(p), ImmutableExternalSamlRoles.ImmutableExternalSamlRolesBuilder::build);
    }

    public ConfigOptionDb.Builder localRoles() {
      return this.<LocalSamlRoles, ConfigOptionDb.Builder>builderFor(LocalSamlRoles.class, ConfigOptionDb.Builder.class, ConfigOptionDb::builder, (LocalSamlRoles p) -> ConfigOptionDb.builder().from(p), ConfigOptionDb.Builder::build);
    }

    /**
     * build delegates here, so the two always return the same value.
     */
    public SamlRoles buildRoles() {
      return (SamlRoles) this.getValue();
    }

    @Override
    public SamlRoles build() {
      return this.buildRoles();
    }
  }
}
