/*
 * Immutable value naming the SAML attributes that carry a user's first name, last name and email
 * address. Each name is an Optional, so any of the three can be left unset.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

/**
 * SAML user attribute mappings.
 */
@Keep
@RuntimeValueStyle
public interface SamlUserAttributeMappings
    extends ImmutableValue<SamlUserAttributeMappings, ImmutableSamlUserAttributeMappings, ImmutableSamlUserAttributeMappings.Builder> {

  @Tags("Name of the SAML attribute holding first name")
  Optional<String> getFirstName();

  @Tags("Name of the SAML attribute holding last name")
  Optional<String> getLastName();

  @Tags("Name of the SAML attribute holding email address")
  Optional<String> getEmail();



  /**
   * Links this value type to its generated ImmutableSamlUserAttributeMappings.Builder.
   */
  interface SamlUserAttributeMappingsBuilder
      extends ImmutableBuilder<SamlUserAttributeMappings, ImmutableSamlUserAttributeMappings.Builder> {}

}
