package com.torronix.ratpack.http;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import io.netty.handler.codec.http.cookie.Cookie;
import io.netty.handler.codec.http.cookie.CookieHeaderNames;
import io.netty.handler.codec.http.cookie.DefaultCookie;

import ratpack.exec.ExecInitializer;
import ratpack.exec.Execution;
import ratpack.http.Response;
import ratpack.server.PublicAddress;

/**
 * Ensure that all cookies are secured correctly by setting secure, HttpOnly and SameSite attributes appropriately:
 * <p>
 * - Secure is set if the public address uses https
 * - HttpOnly is always set
 * - SameSite is set to Lax
 * <p>
 * This initializer looks up the current cookies on the final response, right before sending
 * it over the wire.
 */
@Singleton
final class SecureCookieInitializer implements ExecInitializer {
    private final PublicAddress publicAddress;

    @Inject
    SecureCookieInitializer(PublicAddress publicAddress) {
        this.publicAddress = publicAddress;
    }

    private boolean isHttps() {
        // The scheme comes from the configured public address, not the request, so TLS terminated
        // at a proxy still counts as https.
        return "https".equalsIgnoreCase(publicAddress.get().getScheme());
    }

    private void secureCookie(Cookie cookie) {
        cookie.setSecure(isHttps());
        cookie.setHttpOnly(true);
        ((DefaultCookie) cookie).setSameSite(CookieHeaderNames.SameSite.Lax);
    }

    @Override
    public void init(Execution execution) {
        execution.maybeGet(Response.TYPE).ifPresent(response -> {
            // The nested beforeSend registers the hook from inside the first callback, so it runs
            // after hooks added by handlers and sees their cookies.
            response.beforeSend(resp ->
                resp.beforeSend(resp2 ->
                    resp2.getCookies().forEach(this::secureCookie)));
        });
    }
}
