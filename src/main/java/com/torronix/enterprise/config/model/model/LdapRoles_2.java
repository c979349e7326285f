/*
 * Root of the third set of LDAP role-source choices: Jackson reads the "type" property to choose
 * ExternalLdapRoles_2 or LocalLdapRoles_1. The nested Builder holds one LdapRoles_2 value and uses
 * builderFor to hand out an ExternalLdapRolesBuilder builder or a LocalLdapDefaultRoles builder.
 * build returns the held value cast to LdapRoles_2.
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
        // Shares LocalLdapRoles_1 with LdapRoles_1, so in both hierarchies "local" reads into the
        // same type.
        @JsonSubTypes.Type(value = ExternalLdapRoles_2.class),
        @JsonSubTypes.Type(value = LocalLdapRoles_1.class)
})
public interface LdapRoles_2 {

    final class Builder extends ValueHolder<LdapRoles_2> {

        public Builder() {
        }

        public Builder(LdapRoles_2 original) {
            super(original);
        }

        /**
         * Passes builderFor the subtype class, the builder class, an empty-builder factory, a
         * copy-into-builder function, and the build method.
         */
        public ExternalLdapRolesBuilder.Builder asExternal() {
            return builderFor(
                    ExternalLdapRoles_2.class,
                    ExternalLdapRolesBuilder.Builder.class,
                    ExternalLdapRolesBuilder::builder,
                    roles_ -> ExternalLdapRolesBuilder.builder().from(roles_),
                    ExternalLdapRolesBuilder.Builder::build
            );
        }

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
         * A null held value passes the cast, and any other type throws ClassCastException.
         */
        public LdapRoles_2 build() {
            return (LdapRoles_2) super.getValue();
        }

        @Override
        public Object buildValue() {
            return build();
        }

    }

}
