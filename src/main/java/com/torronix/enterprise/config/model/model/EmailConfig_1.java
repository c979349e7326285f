/*
 * Holds the same SMTP settings as EmailConfig, except that both addresses use EmailAddress_1,
 * which accepts or rejects them by its regex instead of mail-library parsing. It is built through
 * ImmutableEmailConfig1.EmailConfig1Builder.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.enterprise.builder.DefaultRuntimeValueStyle;
import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.annotations.Tags;
import com.torronix.obfuscation.Keep;

import java.util.Optional;

@Keep
@DefaultRuntimeValueStyle
public interface EmailConfig_1 extends ImmutableValue<EmailConfig_1, ImmutableEmailConfig1, ImmutableEmailConfig1.EmailConfig1Builder> {

    /**
     * The two address types check input differently, so a value accepted in EmailConfig may be
     * rejected here.
     */
    @Tags("Email address notifications are sent to")
    EmailAddress_1 getAdministratorAddress();

    @Tags("Email address notifications are sent from")
    EmailAddress_1 getFromAddress();

    @Tags("Address and port of the smtp server")
    HostAndPort getSmtpServer();

    @Tags("SMTP authentication method")
    Optional<SmtpAuthentication> getAuthentication();

    @Tags("SMTP protocol flavour")
    Optional<SmtpTlsMode> getSslProtocol();

    interface Builder extends ImmutableBuilder<EmailConfig_1, ImmutableEmailConfig1.EmailConfig1Builder> { }
}
