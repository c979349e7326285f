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
  // Builder over the two role kinds; the value it holds is whichever kind was last selected
  // through one of the accessors below.
  final class SamlRolesBuilder extends ValueHolder {
    public SamlRolesBuilder() {
    }

    public SamlRolesBuilder(final SamlRoles value) {
      super(value);
    }

    public ImmutableExternalSamlRoles.Builder externalRoles() {
      // Reuses the held value when it is already external, seeding a fresh builder from it;
      // otherwise it starts empty.
      return this.<ExternalSamlRoles, ImmutableExternalSamlRoles.Builder>builderFor(ExternalSamlRoles.class, ImmutableExternalSamlRoles.Builder.class, ImmutableExternalSamlRoles::builder, (ExternalSamlRoles p) -> ImmutableExternalSamlRoles.builder().from(p), ImmutableExternalSamlRoles.Builder::build);
    }

    /**
     * The local-roles builder here is ConfigOptionDb.Builder, not a builder named after
     * LocalSamlRoles.
     */
    public ConfigOptionDb.Builder localRoles() {
      return this.<LocalSamlRoles, ConfigOptionDb.Builder>builderFor(LocalSamlRoles.class, ConfigOptionDb.Builder.class, ConfigOptionDb::builder, (LocalSamlRoles p) -> ConfigOptionDb.builder().from(p), ConfigOptionDb.Builder::build);
    }

    /**
     * The cast fails if the held value is not a SamlRoles.
     */
    public SamlRoles buildRoles() {
      return (SamlRoles) this.getValue();
    }

    @Override
    public Object build() {
      return this.buildRoles();
    }
  }
}
