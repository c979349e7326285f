/*
 * Root of the second set of LDAP role-source choices: Jackson reads the "type" property to choose
 * ExternalLdapRoles_1 or LocalLdapRoles_1. The nested Builder holds one LdapRoles_1 value and uses
 * builderFor to hand out either an ImmutableExternalLdapRoles2 builder or a LocalLdapDefaultRoles
 * builder. build returns the held value cast to LdapRoles_1.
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
        @JsonSubTypes.Type(value = ExternalLdapRoles_1.class),
        @JsonSubTypes.Type(value = LocalLdapRoles_1.class)
})
public interface LdapRoles_1 {

    final class Builder extends ValueHolder<LdapRoles_1> {

        public Builder() {
        }

        public Builder(LdapRoles_1 original) {
            super(original);
        }

        /**
         * Passes builderFor the subtype class, the builder class, an empty-builder factory, a
         * copy-into-builder function, and the build method.
         */
        public ImmutableExternalLdapRoles2.ExternalLdapRolesBuilder asExternal() {
            return builderFor(
                    ExternalLdapRoles_1.class,
                    ImmutableExternalLdapRoles2.ExternalLdapRolesBuilder.class,
                    ImmutableExternalLdapRoles2::builder,
                    roles_ -> ImmutableExternalLdapRoles2.builder().from(roles_),
                    ImmutableExternalLdapRoles2.ExternalLdapRolesBuilder::build
            );
        }

        /**
         * LocalLdapRoles_1 also implements LdapRoles_2, so this local type and its builder serve
         * both role hierarchies.
         */
        public LocalLdapDefaultRoles.Builder asLocal() {
            return builderFor(
                    LocalLdapRoles_1.class,
                    LocalLdapDefaultRoles.Builder.class,
                    LocalLdapDefaultRoles::builder,
                    roles_ -> LocalLdapDefaultRoles.builder().from(roles_),
                    LocalLdapDefaultRoles.Builder::build
            );
        }

        /**
         * A null held value passes the cast as null, and any other type throws ClassCastException.
         */
        public LdapRoles_1 build() {
            return (LdapRoles_1) super.getValue();
        }

        @Override
        public Object buildValue() {
            return build();
        }

    }

}
