/*
 * Models a choice between LDAP and SAML identity provider settings, which Jackson reads and writes
 * polymorphically by choosing the concrete type from a "type" property. The nested holder keeps
 * one chosen value. Each option method hands builderFor the concrete class, a factory for an empty
 * builder, a function that seeds a builder from an existing value, and the build step. build
 * returns whatever value the holder currently keeps.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.torronix.enterprise.builder.ValueHolder;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

@Keep
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
        // Jackson matches the "type" value against the type name that each listed subtype
        // declares, so a type left out of this list cannot be read back.
        @JsonSubTypes.Type(value = LdapExternalAuth_3.class),
        @JsonSubTypes.Type(value = SamlExternalAuth_1.class)
})
public interface ExternalAuth_3 {

    @Tags(values = "Name of this identity provider configuration")
    String getDisplayName();

    final class ExternalAuthChoice extends ValueHolder<ExternalAuth_3> {
        public ExternalAuthChoice() {
        }

        public ExternalAuthChoice(ExternalAuth_3 original) {
            super(original);
        }

        public LdapExternalAuthBuilder.Builder ldapOption() {
            return builderFor(LdapExternalAuthBuilder.class, LdapExternalAuthBuilder.Builder.class, LdapExternalAuthBuilder::builder, auth -> LdapExternalAuthBuilder.builder().from(auth), LdapExternalAuthBuilder.Builder::build);
        }

        public ImmutableSamlExternalAuth2.Builder samlOption() {
            return builderFor(ImmutableSamlExternalAuth2.class, ImmutableSamlExternalAuth2.Builder.class, ImmutableSamlExternalAuth2::builder, auth -> ImmutableSamlExternalAuth2.builder().from(auth), ImmutableSamlExternalAuth2.Builder::build);
        }

        public ExternalAuth_3 getOption() {
            return (ExternalAuth_3) super.getValue();
        }

        @Override
        public ExternalAuth_3 build() {
            // Returns the held value unchanged, so building adds no checks beyond those the option
            // builders applied.
            return getOption();
        }
    }
}
