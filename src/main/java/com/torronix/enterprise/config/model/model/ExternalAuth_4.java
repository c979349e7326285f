/*
 * Models a choice between LDAP and SAML identity provider settings, with Jackson picking the
 * concrete type from a "type" property. The nested holder keeps one chosen value and offers one
 * builder entry point per option. Each entry point passes builderFor the target class, the builder
 * class, a factory for an empty builder, a function that seeds a builder from an existing value,
 * and the build step. build returns the held value as it is.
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
        // The "type" value in the input must equal the type name of one of these two subtypes for
        // Jackson to pick it.
        @JsonSubTypes.Type(value = LdapExternalAuth_4.class),
        @JsonSubTypes.Type(value = SamlExternalAuth_2.class)
})
public interface ExternalAuth_4 {

    @Tags(values = "Name of this identity provider configuration")
    String getDisplayName();

    final class ExternalAuthChoice extends ValueHolder<ExternalAuth_4> {
        public ExternalAuthChoice() {
        }

        public ExternalAuthChoice(ExternalAuth_4 original) {
            super(original);
        }

        /**
         * The LDAP builder class here is the one nested in ImmutableLdapExternalAuth3, and the
         * copy function starts a new builder and fills it from an existing value via from.
         */
        public ImmutableLdapExternalAuth3.LdapExternalAuthBuilder ldapOption() {
            return builderFor(ImmutableLdapExternalAuth3.class, ImmutableLdapExternalAuth3.LdapExternalAuthBuilder.class, ImmutableLdapExternalAuth3::builder, auth -> ImmutableLdapExternalAuth3.builder().from(auth), ImmutableLdapExternalAuth3.LdapExternalAuthBuilder::build);
        }

        public ImmutableSamlExternalAuth3.Builder samlOption() {
            return builderFor(SamlExternalAuth_2.class, ImmutableSamlExternalAuth3.Builder.class, ImmutableSamlExternalAuth3::builder, auth -> ImmutableSamlExternalAuth3.builder().from(auth), ImmutableSamlExternalAuth3.Builder::build);
        }

        public ExternalAuth_4 getOption() {
            return (ExternalAuth_4) super.getValue();
        }

        @Override
        public ExternalAuth_4 build() {
            return getOption();
        }
    }
}
