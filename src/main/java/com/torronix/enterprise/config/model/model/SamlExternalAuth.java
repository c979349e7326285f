/*
 * Describes the settings for a SAML identity provider as an immutable value,
 * ImmutableSamlExternalAuth, which also serves as an ExternalAuth. Jackson writes it under the
 * type name "saml" with "type" and "displayName" first. The metadata and SamlRoles getters are
 * abstract and need values. Options and user attribute mappings fall back to the default options
 * instance and to empty mappings.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

@SuppressWarnings({"WeakerAccess"})
@Keep
@DefaultRuntimeValueStyle
@JsonTypeName(value = "saml")
@JsonPropertyOrder(value = {"type", "displayName"})
public interface SamlExternalAuth extends ImmutableValue<SamlExternalAuth, ImmutableSamlExternalAuth, ImmutableSamlExternalAuth.Builder>, ExternalAuth {

    @Tags(values = "SAML metadata that describes this identity provider")
    public abstract BinaryData getIdpMetadata();

    @Tags(values = "Groups all options and is only necessary when one or more needs to be enabled")
    public default SamlExternalAuthOptions getOptions() {
        return ImmutableSamlExternalAuthOptions.defaultInstance();
    }

    @Tags(values = "Describes how user attributes are mapped")
    public default SamlUserAttributeMappings getUserAttributes() {
        return ImmutableSamlUserAttributeMappings.empty();
    }

    @Tags(values = "Holds information when the identity provider manages roles")
    public abstract SamlRoles getRoles();

    // Binds ImmutableBuilder to this type and to ImmutableSamlExternalAuth.Builder.
    public interface Customizer extends ImmutableBuilder<SamlExternalAuth, ImmutableSamlExternalAuth.Builder> {}
}
