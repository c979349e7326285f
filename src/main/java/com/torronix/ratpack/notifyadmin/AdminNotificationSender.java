/*
 * Sends admin notification emails through EmailSender, using the configured from and to addresses.
 * Whether mail can go out is decided once in the constructor: NO_SENDER if the email sender is
 * disabled, NO_ADDRESS if there is no from address, and AVAILABLE otherwise. Both send paths check
 * that state; when it is not AVAILABLE they log a warning with the subject and skip sending
 * instead of failing.
 */
package com.torronix.ratpack.notifyadmin;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.collections.CollectionHelpers;
import com.torronix.enterprise.java.common.ErrorFactory;
import com.torronix.ratpack.email.EmailBody;
import com.torronix.ratpack.email.EmailDescriptor;
import com.torronix.ratpack.email.EmailSender;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.Operation;

@Singleton
final class AdminNotificationSender implements AdminNotifier {
    private static final Logger LOG = LoggerFactory.getLogger(AdminNotificationSender.class);

    private final AdminNotificationEmailConfig config;
    private final EmailSender emailSender;
    private final Availability availability;

    @Inject
    AdminNotificationSender(AdminNotificationEmailConfig config, EmailSender emailSender) {
        this.config = config;
        this.emailSender = emailSender;
        // Evaluated once after the fields are assigned, so the result stays fixed for the lifetime
        // of this singleton.
        this.availability = computeAvailability();
    }

    @Override
    public Map<String, String> headers() {
        // To and From are put first, followed by the email sender's own attributes.
        return CollectionHelpers.buildImmutableMap(builder ->
            builder
                .put("To", config.to)
                .put("From", config.from)
                .putAll(emailSender.getAttributes())
        );
    }

    @Override
    public Availability availability() {
        return availability;
    }

    @Override
    public void send(@Nullable String statusCode, String subject, EmailBody body) {
        // Does nothing beyond the warning when notifications are unavailable.
        if (shouldSend(subject)) {
            emailSender.sendWithLogging(buildMessage(statusCode, subject, body), LOG);
        }
    }

    @Override
    public Operation sendOperation(@Nullable String statusCode, String subject, EmailBody body) {
        // Returns a no-op operation when unavailable, so callers can chain the result
        // unconditionally.
        if (shouldSend(subject)) {
            return emailSender.operationWithLogging(buildMessage(statusCode, subject, body), LOG);
        } else {
            return Operation.noop();
        }
    }

    private Availability computeAvailability() {
        if (emailSender.isEnabled()) {
            // Checking from alone is enough, because the config rejects having only one of the two
            // addresses.
            return config.from == null ?
                Availability.NO_ADDRESS :
                Availability.AVAILABLE;
        } else {
            return Availability.NO_SENDER;
        }
    }

    private boolean shouldSend(String subject) {
        return switch (availability) {
            case NO_ADDRESS -> {
                LOG.warn("Not sending admin notification due to no address configured: {}", subject);
                yield false;
            }
            case NO_SENDER -> {
                LOG.warn("Not sending admin notification due to no sender configured: {}", subject);
                yield false;
            }
            case AVAILABLE -> true;
            // Any Availability value other than the three handled above is treated as a
            // programming error.
            default -> throw ErrorFactory.unexpected(availability);
        };
    }

    private EmailDescriptor buildMessage(@Nullable String statusCode, String subject, EmailBody body) {
        // The status code may be null and is passed through unchanged.
        return EmailDescriptor.withStatus(statusCode, subject, config.from, config.to, body);
    }
}
