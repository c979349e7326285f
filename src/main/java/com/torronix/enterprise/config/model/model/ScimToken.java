/*
 * Keeps a SCIM token as a hash, its first half and its length instead of the raw text, and from
 * derives all three.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import org.apache.commons.lang3.StringUtils;

@Keep
@DefaultRuntimeValueStyle
public interface ScimToken extends ImmutableValue<ScimToken, ImmutableScimToken, ImmutableScimToken.Builder> {

  @Tags("The hash of the token")
  HashedSecret getHash();

  @Tags("The prefix of the token")
  String getPrefix();

  @Tags("The length of the token")
  int getLength();

  /**
   * Example: an 11-character token gives length 11 and a prefix of its first 5 characters, since
   * 11 / 2 rounds down. A null token throws NullPointerException at toCharArray.
   */
  static ScimToken from(final String token) {
    return ImmutableValue.create(ScimToken.class,
        builder -> builder.setHash(HashedSecret.of(token.toCharArray())).setPrefix(StringUtils.left(token, token.length() / 2))
            .setLength(token.length()));
  }

  interface ScimTokenBuilder extends ImmutableBuilder<ScimToken, ImmutableScimToken.Builder> {}
}
