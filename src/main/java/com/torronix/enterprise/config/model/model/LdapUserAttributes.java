/*
 * Maps user fields to LDAP attribute names: each getter returns the name of the attribute to read,
 * not the user's value. It covers user name, first name, last name, email and a unique id, and all
 * five are plain Strings with none Optional.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.annotations.Tags;
import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
public interface LdapUserAttributes extends ImmutableValue<LdapUserAttributes, ImmutableLdapUserAttributes, ImmutableLdapUserAttributes.LdapUserAttributesBuilder> {

    @Tags("Name of the LDAP attribute holding user name")
    String getUserName();

    @Tags("Name of the LDAP attribute holding first name")
    String getFirstName();

    @Tags("Name of the LDAP attribute holding last name")
    String getLastName();

    @Tags("Name of the LDAP attribute holding email address")
    String getEmail();

    /**
     * The attribute named here gives each user an id that is kept separate from the user-name
     * attribute.
     */
    @Tags("Name of the LDAP attribute holding a unique id")
    String getUuid();


    interface Builder extends ImmutableBuilder<LdapUserAttributes, ImmutableLdapUserAttributes.LdapUserAttributesBuilder> {
    }

}
