/*
 * Describes SAML roles supplied by the identity provider, read from a single assertion attribute.
 * Values are immutable, built through the nested builder, and carry the Jackson type name
 * "external".
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("external")
public interface ExternalSamlRoles extends ImmutableValue<ExternalSamlRoles, ImmutableExternalSamlRoles, ImmutableExternalSamlRoles.ImmutableExternalSamlRolesBuilder>, SamlRoles {

    /**
     * This attribute has no default, so each value must name it.
     */
    @Tags(values = "Name of the SAML attribute holding role names")
    String getAttribute();

    interface Builder extends ImmutableBuilder<ExternalSamlRoles, ImmutableExternalSamlRoles.ImmutableExternalSamlRolesBuilder> {
    }
}
