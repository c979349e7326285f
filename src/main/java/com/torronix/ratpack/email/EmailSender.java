/*
 * Contract for sending email as Ratpack Operations. The defaults report the sender as enabled with
 * no attributes, add an info log of the descriptor before sending, and launch a send through Forks
 * so the caller does not wait.
 */
package com.torronix.ratpack.email;

import java.util.Collections;
import java.util.Map;

import org.slf4j.Logger;

import com.torronix.ratpack.exec.Forks;

import ratpack.exec.Operation;

public interface EmailSender {

    Operation send(EmailDescriptor email);

    default boolean isEnabled() {
        return true;
    }

    default Map<String, String> getAttributes() {
        return Collections.emptyMap();
    }

    default Operation sendWithLogging(EmailDescriptor email, Logger logger) {
        return Operation.of(() -> logger.info("Sending email: {}", email.describe()))
            .next(send(email));
    }

    default void fork(EmailDescriptor email, Logger logger) {
        Forks.fork(EmailSender.class, "Send email").start(sendWithLogging(email, logger));
    }
}
