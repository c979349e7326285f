/*
 * Declares a polymorphic identity-provider configuration: Jackson reads a JSON object's "type"
 * property to choose between the registered LdapExternalAuth and SamlExternalAuth subtypes, and
 * every variant exposes a display name. The nested Builder extends ValueHolder. Its ldap() and
 * saml() each hand builderFor what it needs to create, seed and finish one variant's generated
 * builder, and build() casts ValueHolder's result to ExternalAuth.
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
    @JsonSubTypes.Type(LdapExternalAuth.class),
    @JsonSubTypes.Type(SamlExternalAuth.class)
})
public interface ExternalAuth {

    @Tags(values = "Name of this identity provider configuration")
    String getDisplayName();

    final class Builder extends ValueHolder<ExternalAuth> {
        public Builder() {
        }

        public Builder(ExternalAuth original) {
            super(original);
        }

        /**
         * Note the key is ImmutableLdapExternalAuth.class, but saml() keys on the interface.
         * Existing values are merged in through from(ExternalAuth).
         */
        public ImmutableLdapExternalAuth.Builder ldap() {
            return builderFor(ImmutableLdapExternalAuth.class,
                ImmutableLdapExternalAuth.Builder.class,
                ImmutableLdapExternalAuth::builder,
                value -> ImmutableLdapExternalAuth.builder().from(value),
                ImmutableLdapExternalAuth.Builder::build);
        }

        /**
         * Passes builderFor the SamlExternalAuth interface as key, a fresh-builder factory, a
         * function that seeds a builder from an existing value with from(), and the build method.
         */
        public ImmutableSamlExternalAuth.Builder saml() {
            return builderFor(SamlExternalAuth.class,
                ImmutableSamlExternalAuth.Builder.class,
                ImmutableSamlExternalAuth::builder,
                auth -> ImmutableSamlExternalAuth.builder().from(auth),
                ImmutableSamlExternalAuth.Builder::build);
        }

        public ExternalAuth build() {
            // Throws ClassCastException if the held result is not an ExternalAuth.
            return (ExternalAuth) super.buildValue();
        }

        @Override
        public Object buildValue() {
            return build();
        }
    }
}
