/*
 * Immutable SMTP login settings: the authentication mechanism, a username, and a password held as
 * an EncryptedSecret.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
public interface SmtpAuthentication extends ImmutableValue<SmtpAuthentication, ImmutableSmtpAuthentication, ImmutableSmtpAuthentication.SmtpAuthenticationBuilder> {

  SmtpAuthenticationType getType();

  String getUsername();

  EncryptedSecret getPassword();

  /**
   * The SMTP authentication mechanisms a configuration can choose from; the type field holds one
   * of these three.
   */
  enum SmtpAuthenticationType {
    LOGIN,
    CRAM_MD5,
    PLAIN
  }



  interface SmtpAuthenticationBuilder extends ImmutableBuilder<SmtpAuthentication, ImmutableSmtpAuthentication.SmtpAuthenticationBuilder> {}
}
