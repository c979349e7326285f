/*
 * Holds the same user-search settings as LdapUsers but without the optional filter: only the base
 * DN and the attribute mapping.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
public interface LdapUsers_1 extends ImmutableValue<LdapUsers_1, LdapUsers1Value, LdapUsers1Value.LdapUsers1Builder> {

    @Tags("Base DN for the subtree holding users")
    String getBaseDn();

    /**
     * Shares LdapUserAttributes with LdapUsers, so both map the same five attribute names.
     */
    @Tags("Describes how user attributes are mapped")
    LdapUserAttributes getAttributes();

    interface Builder extends ImmutableBuilder<LdapUsers_1, LdapUsers1Value.LdapUsers1Builder> {

    }

}
