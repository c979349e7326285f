/*
 * Root of the fourth set of LDAP role-source choices: Jackson reads the "type" property to choose
 * ExternalLdapRoles_3 or LocalLdapRoles_2. The nested Builder holds one LdapRoles_3 value and uses
 * builderFor to hand out an ImmutableExternalLdapRoles3 builder or a LocalLdapRoles2Value builder.
 * build returns the held value cast to LdapRoles_3.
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
        // Unlike the earlier role roots, the local choice here is LocalLdapRoles_2, whose defaults
        // are AccessRole values.
        @JsonSubTypes.Type(value = ExternalLdapRoles_3.class),
        @JsonSubTypes.Type(value = LocalLdapRoles_2.class)
})
public interface LdapRoles_3 {

    final class Builder extends ValueHolder<LdapRoles_3> {

        public Builder() {
        }

        public Builder(LdapRoles_3 original) {
            super(original);
        }

        /**
         * Passes builderFor the subtype class, the builder class, an empty-builder factory, a
         * copy-into-builder function, and the build method.
         */
        public ImmutableExternalLdapRoles3.ImmutableExternalLdapRolesBuilder asExternal() {
            return builderFor(
                    ExternalLdapRoles_3.class,
                    ImmutableExternalLdapRoles3.ImmutableExternalLdapRolesBuilder.class,
                    ImmutableExternalLdapRoles3::builder,
                    roles_ -> ImmutableExternalLdapRoles3.builder().from(roles_),
                    ImmutableExternalLdapRoles3.ImmutableExternalLdapRolesBuilder::build
            );
        }

        public LocalLdapRoles2Value.Builder asLocal() {
            return builderFor(
                    LocalLdapRoles_2.class,
                    LocalLdapRoles2Value.Builder.class,
                    LocalLdapRoles2Value::builder,
                    roles_ -> LocalLdapRoles2Value.builder().from(roles_),
                    LocalLdapRoles2Value.Builder::build
            );
        }

        /**
         * A null held value passes the cast, and any other type throws ClassCastException.
         */
        public LdapRoles_3 build() {
            return (LdapRoles_3) super.getValue();
        }

        @Override
        public Object buildValue() {
            return build();
        }

    }

}
