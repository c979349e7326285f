/*
 * Holds the credentials used to bind to an LDAP server: a distinguished name and a password stored
 * as an EncryptedSecret. Both are required, and the value is built through the nested builder.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

@Keep
@DefaultRuntimeValueStyle
public interface LdapBindUser extends ImmutableValue<LdapBindUser, ImmutableLdapBindUser, ImmutableLdapBindUser.LdapBindUserBuilder> {

    /**
     * Must be a full DN, since the value is sent as the bind identity.
     */
    @Tags(values = "Distinguished name for the LDAP user account")
    String getDn();

    @Tags(values = "Password for the LDAP user account")
    EncryptedSecret getPassword();

    interface Builder extends ImmutableBuilder<LdapBindUser, ImmutableLdapBindUser.LdapBindUserBuilder> { }
}
