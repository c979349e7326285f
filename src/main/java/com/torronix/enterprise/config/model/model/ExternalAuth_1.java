/*
 * Declares a polymorphic identity-provider configuration whose JSON "type" property selects
 * LdapExternalAuth_1 or SamlExternalAuth_1, both of which expose a display name. The nested
 * Builder extends ValueHolder. Its ldap() and saml() each give builderFor the variant's interface
 * as key, a factory for a fresh generated builder, a function that seeds one from an existing
 * value, and the build method. Its build() casts ValueHolder's result to ExternalAuth_1.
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
    @JsonSubTypes.Type(LdapExternalAuth_1.class),
    @JsonSubTypes.Type(SamlExternalAuth_1.class)
})
public interface ExternalAuth_1 {

    @Tags(values = "Name of this identity provider configuration")
    String getDisplayName();

    final class Builder extends ValueHolder<ExternalAuth_1> {
        public Builder() {
        }

        public Builder(ExternalAuth_1 original) {
            super(original);
        }

        public ImmutableLdapExternalAuth2.ImmutableLdapExternalAuthBuilder ldap() {
            return builderFor(LdapExternalAuth_1.class,
                ImmutableLdapExternalAuth2.ImmutableLdapExternalAuthBuilder.class,
                ImmutableLdapExternalAuth2::builder,
                auth -> ImmutableLdapExternalAuth2.builder().from(auth),
                ImmutableLdapExternalAuth2.ImmutableLdapExternalAuthBuilder::build);
        }

        public ImmutableSamlExternalAuth2.Builder saml() {
            return builderFor(SamlExternalAuth_1.class,
                ImmutableSamlExternalAuth2.Builder.class,
                ImmutableSamlExternalAuth2::builder,
                auth -> ImmutableSamlExternalAuth2.builder().from(auth),
                ImmutableSamlExternalAuth2.Builder::build);
        }

        public ExternalAuth_1 build() {
            // A held result that is not an ExternalAuth_1 fails this cast with ClassCastException.
            return (ExternalAuth_1) super.buildValue();
        }

        @Override
        public Object buildValue() {
            return build();
        }
    }
}
