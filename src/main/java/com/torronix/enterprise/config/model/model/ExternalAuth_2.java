/*
 * Declares a polymorphic identity-provider configuration whose JSON "type" property selects
 * LdapExternalAuth_2 or SamlExternalAuth_1; the SAML variant shares its type and builder with
 * ExternalAuth_1. The nested Builder extends ValueHolder. Its ldap() and saml() supply builderFor
 * with a key class, a fresh-builder factory, a from()-based seeding function and the build method
 * of their generated builder. Its build() casts ValueHolder's result to ExternalAuth_2.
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
    @JsonSubTypes.Type(LdapExternalAuth_2.class),
    @JsonSubTypes.Type(SamlExternalAuth_1.class)
})
public interface ExternalAuth_2 {

    @Tags(values = "Name of this identity provider configuration")
    String getDisplayName();

    final class Builder extends ValueHolder<ExternalAuth_2> {
        public Builder() {
        }

        public Builder(ExternalAuth_2 original) {
            super(original);
        }

        /**
         * Unlike saml(), this is keyed by the generated ImmutableLdapExternalAuth_2.class rather
         * than an interface.
         */
        public ImmutableLdapExternalAuth_2.Builder ldap() {
            return builderFor(ImmutableLdapExternalAuth_2.class,
                ImmutableLdapExternalAuth_2.Builder.class,
                ImmutableLdapExternalAuth_2::builder,
                value -> ImmutableLdapExternalAuth_2.builder().from(value),
                ImmutableLdapExternalAuth_2.Builder::build);
        }

        /**
         * Uses the same arguments as ExternalAuth_1.saml(), so both holders produce
         * ImmutableSamlExternalAuth2 values.
         */
        public ImmutableSamlExternalAuth2.Builder saml() {
            return builderFor(SamlExternalAuth_1.class,
                ImmutableSamlExternalAuth2.Builder.class,
                ImmutableSamlExternalAuth2::builder,
                auth -> ImmutableSamlExternalAuth2.builder().from(auth),
                ImmutableSamlExternalAuth2.Builder::build);
        }

        public ExternalAuth_2 build() {
            // Fails with ClassCastException if the held result is not an ExternalAuth_2; the
            // override below relies on this super call to avoid recursion.
            return (ExternalAuth_2) super.buildValue();
        }

        @Override
        public Object buildValue() {
            return build();
        }
    }
}
