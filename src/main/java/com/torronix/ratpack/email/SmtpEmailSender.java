/*
 * Sends email over SMTP with Jakarta Mail, as configured by SmtpServerConfig. Each send builds a
 * fresh Session and MimeMessage, then runs Transport.send as a Ratpack blocking operation so the
 * network call stays off compute threads. getAttributes describes the setup for display without
 * revealing credential values.
 */
package com.torronix.ratpack.email;

import com.google.inject.Inject;
import com.torronix.enterprise.collections.CollectionHelpers;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import jakarta.mail.Authenticator;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.util.Map;
import java.util.Optional;
import java.util.Properties;

import ratpack.exec.Operation;
import ratpack.exec.Promise;

public final class SmtpEmailSender implements EmailSender {

    private final SmtpServerConfig config;

    @Inject
    public SmtpEmailSender(SmtpServerConfig config) {
        this.config = config;
    }

    @Override
    public Operation send(EmailDescriptor email) {
        // A MessagingException or a bad address while building the message fails the Operation
        // instead of throwing from send.
        return Promise.sync(() -> buildMessage(email, createSession(config)))
            .blockingOp(Transport::send)
            .operation();
    }

    @Override
    public Map<String, String> getAttributes() {
        return CollectionHelpers.buildImmutableMap(builder -> {
            builder
                .put("Type", "SMTP")
                .put("Server address", config.server.address)
                .put("Authentication", config.authenticationMethod.getMechanism())
                .put("Credentials", config.credentials.isEmpty() ? "Not set" : "Set")
                .put("TransportStrategy", config.transportStrategy.name());

            Optional<Integer> port = config.server.port;
            // The port appears only when the server address included one.
            port.ifPresent(integer -> builder.put("Server port", integer.toString()));
        });
    }

    private static Session createSession(SmtpServerConfig config) {
        // Authentication is switched on for every method except NONE.
        Properties properties = config.transportStrategy.configure(b -> {
            b.host(config.server.address)
                .auth(config.authenticationMethod != SmtpServerConfig.AuthenticationMethod.NONE)
                .authMechanisms(config.authenticationMethod.getMechanism());

            config.server.port.ifPresent(b::port);

            // CRAM-MD5 is the only method that also enables SASL.
            if (config.authenticationMethod == SmtpServerConfig.AuthenticationMethod.CRAM_MD5) {
                b.saslEnabled(true);
            }

            // STARTTLS is attempted but not required, so a server without it is still used; the
            // config keeps this flag on only for SMTP_PLAIN.
            if (config.opportunisticTls) {
                b.startTlsEnabled(true).startTlsRequired(false);
            }

            config.timeout.ifPresent(i -> b.timeout(i));
        });

        return Session.getInstance(properties, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                // credentials is never null here, because the config constructor substitutes empty
                // credentials.
                return new PasswordAuthentication(config.credentials.getUsername(), config.credentials.getPassword());
            }
        });
    }

    @SuppressFBWarnings
    private static Message buildMessage(EmailDescriptor email, Session session) throws MessagingException {
        Message message = new MimeMessage(session);
        InternetAddress from = new InternetAddress(email.fromEmail);
        message.setFrom(from);
        message.setReplyTo(new InternetAddress[] { from });
        message.setRecipients(
            Message.RecipientType.TO,
            email.toEmails.stream().map(SmtpEmailSender::toAddress).toArray(InternetAddress[]::new)
        );
        message.setSubject(email.subject);
        message.setText(email.body.text);
        return message;
    }

    /**
     * Rethrows unchecked so it can run inside the stream map.
     */
    private static InternetAddress toAddress(String e) {
        try {
            return new InternetAddress(e);
        } catch (AddressException exn) {
            throw new RuntimeException(exn);
        }
    }
}
