/*
 * Holds a validated host with a port, and converts it to and from the "host:port" text used in
 * JSON. Parsing in fromString runs three checks in turn: the whole string against PATTERN, the
 * host part through Host.fromString, and the port through of, which also guards direct
 * construction.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.torronix.enterprise.regex.RegexPattern;
import com.torronix.obfuscation.KeepName;

import java.util.Objects;

/**
 * A host and a port in the form "host:port", e.g. "smtp.company.example:587".
 */
@KeepName
public final class HostAndPort {

    /**
     * Only the digit count is limited here, so "99999" matches and is then rejected by the range
     * check in of.
     */
    public static final RegexPattern PATTERN = RegexPattern.fullMatch("(?:" + Host.PATTERN.unanchored().getPattern() + "):[0-9]{1,5}");

    private final Host host;
    private final int port;

    private HostAndPort(Host host, int port) {
        this.host = host;
        this.port = port;
    }

    public static HostAndPort of(Host host, int port) {
        if (port < 1 || port > 65535) {
            throw new IllegalArgumentException("port " + port + " is out of range 1-65535");
        }
        return new HostAndPort(host, port);
    }

    @JsonCreator
    public static HostAndPort fromString(String value) {
        if (!PATTERN.matches(value)) {
            throw new IllegalArgumentException("expected " + value + " to match " + PATTERN);
        }
        // The last colon is used because a bracketed IPv6 host holds colons of its own:
        // "[::1]:8080" splits into "[::1]" and 8080.
        int colon = value.lastIndexOf(':');
        return of(Host.fromString(value.substring(0, colon)), Integer.parseInt(value.substring(colon + 1)));
    }

    public Host getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @JsonValue
    public String asString() {
        return host.asString() + ":" + port;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HostAndPort && host.equals(((HostAndPort) o).host) && port == ((HostAndPort) o).port;
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, port);
    }

    @Override
    public String toString() {
        return asString();
    }
}
