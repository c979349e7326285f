/*
 * Configuration read from the /adminNotification path, holding the sender and recipient addresses
 * for admin notification emails. The constructor requires both addresses to be set or both to be
 * absent.
 */
package com.torronix.ratpack.notifyadmin;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.config.ConfigPath;
import com.torronix.obfuscation.KeepName;
import com.torronix.obfuscation.KeepProperties;

@KeepName
@KeepProperties
@ConfigPath(value = "/adminNotification")
public final class AdminNotificationEmailConfig {

    public final String from;
    public final String to;

    @JsonCreator
    public AdminNotificationEmailConfig(
        // if both of {from, to} are defined, produce an email to notify the admin
        String from,
        String to
    ) {
        this.from = from;
        this.to = to;
        // Setting only one address fails at creation: from set with to null throws, while both
        // null is accepted and leaves notifications without an address.
        if ((from == null) != (to == null)) {
            throw new IllegalStateException("partial configuration of " + this);
        }
    }

    @Override
    public String toString() {
        return "AdminNotificationEmailConfig{" +
            "from='" + from + '\'' +
            ", to='" + to + '\'' +
            '}';
    }
}
