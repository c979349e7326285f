/*
 * Holds an optional contact name and email address that users are told to reach for help. It is an
 * immutable value with a generated builder, and either part may be empty.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

@Keep
@RuntimeValueStyle
public interface HelpContact extends ImmutableValue<HelpContact, ImmutableHelpContact, ImmutableHelpContact.HelpContactBuilder> {

    @Tags(values = "The name of the contact")
    Optional<String> getName();

    /**
     * Empty when no address is configured. Callers must handle that case rather than expect a
     * value.
     */
    @Tags(values = "The email address users should contact")
    Optional<EmailAddress> getEmail();

    interface Builder extends ImmutableBuilder<HelpContact, ImmutableHelpContact.HelpContactBuilder> {
    }
}
