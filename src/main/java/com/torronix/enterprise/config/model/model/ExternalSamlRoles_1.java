/*
 * Describes SAML roles supplied by the identity provider: one attribute carries the role names,
 * and optional mappings link predefined roles to the provider's role names. Values are built
 * through ExternalSamlRolesData_1's builder and carry the Jackson type name "external".
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

/**
 * External role management
 */
@Keep
@DefaultRuntimeValueStyle
@JsonTypeName("external")
public interface ExternalSamlRoles_1 extends ImmutableValue<ExternalSamlRoles_1, ExternalSamlRolesData_1, ExternalSamlRolesData_1.ExternalSamlRolesData_1Builder>, SamlRoles_1 {

    @Tags(values = "Name of the SAML attribute holding role names")
    String getAttribute();

    @Tags(values = "Mappings between predefined Develocity roles and identity provider role names")
    default ExternalAuthRoleMappings_1 getMappings() {
        // Returns the shared default instance when no mappings are configured.
        return ExternalAuthRoleMappingsData_1.defaultInstance();
    }

    interface Builder extends ImmutableBuilder<ExternalSamlRoles_1, ExternalSamlRolesData_1.ExternalSamlRolesData_1Builder> {
    }
}
