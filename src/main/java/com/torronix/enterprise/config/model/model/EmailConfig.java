/*
 * SMTP settings for notifications. They cover recipient and sender addresses as library-checked
 * EmailAddress values, the server's host and port, and an optional authentication setting and TLS
 * mode. EnterpriseConfig holds this type as an optional section.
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
public interface EmailConfig extends ImmutableValue<EmailConfig, ImmutableEmailConfig, ImmutableEmailConfig.EmailConfigBuilder> {

    @Tags("Email address notifications are sent to")
    EmailAddress getAdministratorAddress();

    @Tags("Email address notifications are sent from")
    EmailAddress getFromAddress();

    @Tags("Address and port of the smtp server")
    HostAndPort getSmtpServer();

    /**
     * This and the TLS mode may each be absent, independently of the other.
     */
    @Tags("SMTP authentication method")
    Optional<SmtpAuthentication> getAuthentication();

    @Tags("SMTP protocol flavour")
    Optional<SmtpTlsMode> getSslProtocol();

    /**
     * The builder is ImmutableEmailConfig.EmailConfigBuilder rather than a nested Builder.
     */
    interface Builder extends ImmutableBuilder<EmailConfig, ImmutableEmailConfig.EmailConfigBuilder> { }
}
