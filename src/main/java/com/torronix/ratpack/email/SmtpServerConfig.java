/*
 * Holds the SMTP settings bound from the "/smtp" config section and normalizes them in its JSON
 * constructor. Missing values get defaults, credentials are dropped when no authentication method
 * is chosen, and opportunistic TLS stays on only for plain SMTP. Validation runs only when
 * isConfigured holds, which is also the check EmailModule gives the SMTP feature. Server parses
 * "host" or "host:port" text.
 */
package com.torronix.ratpack.email;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.MoreObjects;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.torronix.annotations.Nullable2;
import com.torronix.obfuscation.KeepName;
import com.torronix.obfuscation.KeepNameAndProperties;
import com.torronix.obfuscation.KeepProperties;
import com.torronix.ratpack.http.auth.basic.PasswordCredentials;

import java.util.List;
import java.util.Optional;

@KeepName
@KeepProperties
public final class SmtpServerConfig {

    public static final Integer DEFAULT_TIMEOUT_MS = 15000;

    public final PasswordCredentials credentials;
    public final Server server;
    final TransportStrategy transportStrategy;
    final AuthenticationMethod authenticationMethod;
    boolean opportunisticTls;
    public final Optional<Integer> timeout;


    /**
     * Each constant maps to the mechanism name passed to Jakarta Mail; CRAM_MD5 maps to "CRAM-MD5"
     * because a constant name cannot contain a hyphen.
     */
    public enum AuthenticationMethod {
        NONE("NONE"),
        PLAIN("PLAIN"),
        LOGIN("LOGIN"),
        CRAM_MD5("CRAM-MD5"),
        ;

        private final String mechanism;

        AuthenticationMethod(String mechanism) {
            this.mechanism = mechanism;
        }

        public String getMechanism() {
            return mechanism;
        }
    }

    @JsonCreator
    public SmtpServerConfig(
        @Nullable2 PasswordCredentials credentials,
        Server server,
        @Nullable2 TransportStrategy transportStrategy,
        @Nullable2 AuthenticationMethod authenticationMethod,
        @Nullable2 Boolean opportunisticTls,
        @Nullable2 Integer timeout
    ) {
        this.authenticationMethod = MoreObjects.firstNonNull(authenticationMethod, AuthenticationMethod.NONE);
        // With method NONE, any supplied credentials are replaced by empty ones, so they neither
        // count toward isConfigured nor reach the Authenticator.
        this.credentials = AuthenticationMethod.NONE == this.authenticationMethod
            ? PasswordCredentials.empty()
            : MoreObjects.firstNonNull(credentials, PasswordCredentials.empty());
        this.server = server;
        this.transportStrategy = MoreObjects.firstNonNull(transportStrategy, TransportStrategy.SMTP_PLAIN);
        // Defaults to true but is forced false for any strategy other than SMTP_PLAIN, so an
        // explicit true with another strategy still yields false.
        this.opportunisticTls = MoreObjects.firstNonNull(opportunisticTls, true) && this.transportStrategy == TransportStrategy.SMTP_PLAIN;
        this.timeout = Optional.ofNullable(timeout);

        // Non-empty credentials with method PLAIN but no server count as configured and therefore
        // throw the missing-address error.
        if (isConfigured()) {
            validate();
        }
    }

    public static SmtpServerConfig empty() {
        return new SmtpServerConfig(null, null, null, null, null, null);
    }

    boolean isConfigured() {
        return !credentials.isEmpty() || hasServer();
    }

    private boolean hasServer() {
        return server != null && !server.isEmpty();
    }

    private void validate() {
        if (!hasServer()) {
            throw new IllegalArgumentException("SMTP details partially set - server address missing");
        }
        // Partial credentials fail only when an authentication method other than NONE is set.
        if (authenticationMethod != AuthenticationMethod.NONE && credentials.isPartialOrEmpty()) {
            throw new IllegalArgumentException(
                "SMTP authentication method " + authenticationMethod.getMechanism() + " selected but username or password not set");
        }
    }

    @KeepNameAndProperties
    public static class Server {
        public final String address;
        public final Optional<Integer> port;

        @JsonCreator
        public Server(String serverAddress) {
            // Splits on every colon: "mail:25" gives address "mail" and port 25, "mail" gives no
            // port, "a:b:c" throws, and "mail:" throws because the empty port fails parseInt.
            List<String> addressAndPort = Splitter.on(":").splitToList(serverAddress);
            if (addressAndPort.size() > 2) {
                throw new IllegalArgumentException(String.format("Invalid format for the provided smtp address '%s'", serverAddress));
            } else if (addressAndPort.size() == 2) {
                String portString = addressAndPort.get(1);
                int portValue;
                try {
                    portValue = Integer.parseInt(portString);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(String.format("Port '%s' should be an integer for the provided smtp address '%s'", portString, serverAddress), e);
                }
                this.address = addressAndPort.getFirst();
                this.port = Optional.of(portValue);
            } else {
                this.address = serverAddress;
                this.port = Optional.empty();
            }
        }

        @JsonIgnore
        public boolean isEmpty() {
            // An empty address, e.g. from the text "", counts as no server for hasServer;
            // @JsonIgnore keeps this out of serialized JSON.
            return Strings.isNullOrEmpty(address);
        }
    }
}
