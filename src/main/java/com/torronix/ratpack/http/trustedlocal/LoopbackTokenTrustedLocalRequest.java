/*
 * Decides whether a request counts as a trusted local request. It is trusted only if it arrives on
 * a loopback address and carries a management API token header that the injected token accepts.
 * The loopback test runs first, so the token is never checked for remote callers.
 */
package com.torronix.ratpack.http.trustedlocal;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.develocity.managementapitoken.ManagementApiToken;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

import ratpack.handling.Context;

@Singleton
final class LoopbackTokenTrustedLocalRequest implements TrustedLocalRequestCheck {
    private final ManagementApiToken managementApiToken;


    @Inject
    LoopbackTokenTrustedLocalRequest(ManagementApiToken managementApiToken) {
        this.managementApiToken = managementApiToken;
    }


    @Override
    public boolean isTrustedLocalRequest(Context context) {
        return isLoopbackRequest(context) && hasValidManagementApiToken(context);
    }

    private static boolean isLoopbackRequest(Context context) {
        // The remote address is read from the raw Netty channel, not from forwarded headers.
        SocketAddress remoteAddress = context.getDirectChannelAccess().getChannel().remoteAddress();
        return ((InetSocketAddress) remoteAddress).getAddress().isLoopbackAddress();
    }

    private boolean hasValidManagementApiToken(Context context) {
        String headerValue = context.getRequest().getHeaders().get("X-Develocity-Management-Api-Token");
        // Whether a missing header (null) is accepted depends on ManagementApiToken.matches.
        return managementApiToken.matches(headerValue);
    }
}
