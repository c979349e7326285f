/*
 * Immutable SCIM settings: a switch for API access and an optional ScimToken used to authenticate
 * calls.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

/**
 * SCIM configuration.
 */
@Keep
@RuntimeValueStyle
public interface Scim extends ImmutableValue<Scim, ImmutableScim, ImmutableScim.Builder> {

  /**
   * Returns false, so SCIM access stays off unless configuration turns it on.
   */
  @Tags("Whether to allow access to the SCIM API for user and group management")
  default boolean getEnabled() {
    return false;
  }

  @Tags("Token to authenticate with the SCIM API")
  Optional<ScimToken> getToken();



  interface ScimBuilder extends ImmutableBuilder<Scim, ImmutableScim.Builder> {}
}
