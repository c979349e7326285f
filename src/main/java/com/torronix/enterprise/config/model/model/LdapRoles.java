/*
 * Root of the LDAP role-source choices: Jackson reads the "type" property to choose
 * ExternalLdapRoles or LocalLdapRoles. The nested Builder holds one LdapRoles value and uses
 * ValueHolder's builderFor to hand out a subtype builder through asExternal or asLocal. build
 * returns the held value cast to LdapRoles.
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
        @JsonSubTypes.Type(value = ExternalLdapRoles.class),
        @JsonSubTypes.Type(value = LocalLdapRoles.class)
})
public interface LdapRoles {

    final class Builder extends ValueHolder<LdapRoles> {

        public Builder() {
        }

        public Builder(LdapRoles original) {
            super(original);
        }

        /**
         * Passes builderFor the subtype class, the builder class, a factory for an empty builder,
         * a function that copies an existing roles value into a new builder, and the builder's
         * build method.
         */
        public ImmutableExternalLdapRoles.ExternalLdapRolesBuilder asExternal() {
            return builderFor(
                    ExternalLdapRoles.class,
                    ImmutableExternalLdapRoles.ExternalLdapRolesBuilder.class,
                    ImmutableExternalLdapRoles::builder,
                    roles -> ImmutableExternalLdapRoles.builder().from(roles),
                    ImmutableExternalLdapRoles.ExternalLdapRolesBuilder::build
            );
        }

        public LocalLdapRolesValue.Builder asLocal() {
            return builderFor(
                    LocalLdapRoles.class,
                    LocalLdapRolesValue.Builder.class,
                    LocalLdapRolesValue::builder,
                    roles -> LocalLdapRolesValue.builder().from(roles),
                    LocalLdapRolesValue.Builder::build
            );
        }

        /**
         * Casting passes a null held value through as null, and a held value of another type
         * throws ClassCastException.
         */
        public LdapRoles build() {
            return (LdapRoles) super.getValue();
        }

        @Override
        public Object buildValue() {
            return build();
        }

    }

}
