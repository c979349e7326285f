/*
 * Describes SAML roles read from one assertion attribute, plus mappings between predefined roles
 * and the identity provider's role names. This variant uses the unsuffixed
 * ExternalAuthRoleMappings type, builds through ExternalSamlRolesData_2's builder, and is tagged
 * "external" for Jackson.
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
public interface ExternalSamlRoles_2
    extends ImmutableValue<ExternalSamlRoles_2, ExternalSamlRolesData_2, ExternalSamlRolesData_2.ExternalSamlRolesData_2Builder>,
    SamlRoles_2 {

  @Tags(values = "Name of the SAML attribute holding role names")
  String getAttribute();

  @Tags(values = "Mappings between predefined Develocity roles and identity provider role names")
  default ExternalAuthRoleMappings getMappings() {
    // With no mappings given, the shared default instance is used.
    return ExternalAuthRoleMappingsData.defaultInstance();
  }

  interface Builder extends ImmutableBuilder<ExternalSamlRoles_2, ExternalSamlRolesData_2.ExternalSamlRolesData_2Builder> {
  }
}
