/*
 * Holds an optional contact name and email address for users who need help, as an immutable value
 * with a builder. The email uses the EmailAddress_1 type.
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
public interface HelpContact_1 extends ImmutableValue<HelpContact_1, ImmutableHelpContact2, ImmutableHelpContact2.Builder> {

    @Tags(values = "The name of the contact")
    Optional<String> getName();

    /**
     * An empty Optional means no address was set, and the name may be empty independently of it.
     */
    @Tags(values = "The email address users should contact")
    Optional<EmailAddress_1> getEmail();

    interface Builder extends ImmutableBuilder<HelpContact_1, ImmutableHelpContact2.Builder> {
    }
}
