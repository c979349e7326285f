/*
 * Builds Ratpack handlers that add CORS response headers from a configuration filled in through
 * CorsSpec. A request with an Origin header is allowed when its origin is listed. It is also
 * allowed when authorization credentials are enabled and the request carries a bearer token, or
 * the preflight asks to send Authorization. OPTIONS requests with an Origin are answered here as
 * preflights with 204 and end the chain; other requests get their headers and continue. An allowed
 * origin is echoed back rather than answered with the wildcard, and credentials are allowed only
 * for listed origins.
 */
package com.torronix.ratpack.http.cors;

import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import com.google.common.collect.Sets.SetView;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.common.ObjectUtils;
import com.torronix.enterprise.collections.CollectionHelpers;
import com.torronix.ratpack.http.BearerAuth;

import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ratpack.handling.Context;
import ratpack.handling.Handler;
import ratpack.http.HttpMethod;

import static io.netty.handler.codec.http.HttpHeaderNames.ACCESS_CONTROL_ALLOW_CREDENTIALS;
import static io.netty.handler.codec.http.HttpHeaderNames.ACCESS_CONTROL_ALLOW_HEADERS;
import static io.netty.handler.codec.http.HttpHeaderNames.ACCESS_CONTROL_ALLOW_METHODS;
import static io.netty.handler.codec.http.HttpHeaderNames.ACCESS_CONTROL_ALLOW_ORIGIN;
import static io.netty.handler.codec.http.HttpHeaderNames.ACCESS_CONTROL_REQUEST_HEADERS;
import static io.netty.handler.codec.http.HttpHeaderNames.ACCESS_CONTROL_REQUEST_METHOD;
import static io.netty.handler.codec.http.HttpHeaderNames.AUTHORIZATION;
import static io.netty.handler.codec.http.HttpHeaderNames.ORIGIN;
import static io.netty.handler.codec.http.HttpHeaderNames.VARY;
import static java.util.Locale.ROOT;
import static ratpack.http.Status.NO_CONTENT;

public final class Cors {

    private static final String WILDCARD = "*";

    private static final Set<String> WILDCARD_SET = Collections.singleton(WILDCARD);

    /**
     * No origin is listed and authorization credentials stay off, so this handler allows no
     * origin: it only sets Vary and answers preflights with a bare 204.
     */
    private static final Handler DEFAULT_HANDLER = createHandler(spec -> spec.allowCredentials(true));

    private Cors() {
    }

    public static Handler createHandler(Consumer<? super CorsSpec> spec) {
        CorsConfig config = new CorsConfig();
        // The consumer fills in a fresh config, which the handler then reads on every request.
        spec.accept(config);
        return new CorsHandler(config);
    }

    public static Handler getDefaultHandler() {
        return DEFAULT_HANDLER;
    }

    private final static class CorsConfig implements CorsSpec {

        /**
         * Empty by default, so no origin counts as listed until allowOrigins is called.
         */
        private Set<String> allowedOrigins = Collections.emptySet();

        /**
         * Null means no restriction was configured, so preflights echo whatever headers were
         * requested.
         */
        @Nullable2
        private Set<String> allowedHeaders;
        /**
         * Null likewise means the requested method is echoed back unchanged.
         */
        @Nullable2
        private Set<HttpMethod> allowedMethods;
        private boolean credentialsAllowed;
        private boolean authorizationCredentialsAllowed;

        @Override
        public CorsSpec allowOrigins(Set<String> origins) {
            // Any wildcard entry collapses the set to just the wildcard and drops the other names;
            // otherwise the names are lowercased for case-insensitive lookups.
            allowedOrigins = origins.contains(WILDCARD) ? WILDCARD_SET : lowerCaseAll(origins);
            return this;
        }

        @Override
        public CorsSpec allowHeaders(Set<String> headers) {
            allowedHeaders = headers.contains(WILDCARD) ? WILDCARD_SET : lowerCaseAll(headers);
            return this;
        }

        @Override
        public CorsSpec allowMethods(Set<HttpMethod> methods) {
            Preconditions2.checkArgument(!methods.isEmpty(), () -> "Empty methods!");
            // Methods are kept exactly as passed, not lowercased or copied.
            allowedMethods = methods;
            return this;
        }

        @Override
        public CorsSpec allowCredentials(boolean allow) {
            credentialsAllowed = allow;
            return this;
        }

        @Override
        public CorsSpec allowAuthorizationCredentials(boolean allow) {
            authorizationCredentialsAllowed = allow;
            return this;
        }
    }

    private static Set<String> lowerCaseAll(Set<String> strings) {
        return CollectionHelpers.transformIterableToSet(strings, s -> s.toLowerCase(ROOT));
    }

    private static final class CorsHandler implements Handler {
        private final CorsConfig config;

        CorsHandler(CorsConfig config) {
            this.config = config;
        }

        @Override
        public void handle(Context ctx) throws Exception {
            Optional<String> originHeader = ctx.header(ORIGIN);
            if (originHeader.isPresent()) {
                // Every OPTIONS request that carries an Origin is handled as a preflight, which
                // sends its own response and doesn't call next().
                boolean preflightRequest = ctx.getRequest().getMethod().isOptions();
                if (preflightRequest) {
                    handlePreflight(ctx, originHeader.get());
                    return;
                }
                String origin = originHeader.get();

                boolean requestHasBearerToken = BearerAuth.hasBearerToken(ctx);
                if (isOriginAllowed(config, origin, requestHasBearerToken)) {
                    // An origin allowed only through a bearer token gets Allow-Origin but not
                    // Allow-Credentials.
                    if (config.credentialsAllowed && isOriginListed(config, origin)) {
                        ctx.header(ACCESS_CONTROL_ALLOW_CREDENTIALS, Boolean.TRUE);
                    }
                    ctx.header(ACCESS_CONTROL_ALLOW_ORIGIN, origin);
                }
            }
            // Vary: Origin is set whether or not the origin was allowed, since the response
            // depends on it.
            ctx.header(VARY, ORIGIN).next();
        }

        private void handlePreflight(Context ctx, String origin) {
            // Declares that the preflight answer varies with the origin and with both request
            // headers.
            ctx.header(VARY, joinValues(Arrays.asList(ORIGIN, ACCESS_CONTROL_REQUEST_HEADERS, ACCESS_CONTROL_REQUEST_METHOD)));
            Optional<String> requestHeadersHeader = ctx.header(ACCESS_CONTROL_REQUEST_HEADERS);
            Optional<String> requestMethodHeader = ctx.header(ACCESS_CONTROL_REQUEST_METHOD);
            // The request-method header must be present; the request-headers header is optional. If
            // the method is missing, the response is 204 with no allow headers.
            if (!requestMethodHeader.isPresent()) {
                // invalid request
                ctx.getResponse().status(NO_CONTENT).send();
                return;
            }

            Set<String> requestedHeaders = requestHeadersHeader.map(h -> splitLowerCase(h).collect(Collectors.toSet())).orElse(Collections.emptySet());
            // The requested names are lowercased to match Netty's lowercase header-name constant;
            // asking to send Authorization stands in for carrying a bearer token.
            boolean containsAuthorization = requestedHeaders.contains(AUTHORIZATION.toString());
            if (isOriginAllowed(config, origin, containsAuthorization)) {
                ctx.header(ACCESS_CONTROL_ALLOW_ORIGIN, origin);
                if (config.credentialsAllowed && isOriginListed(config, origin)) {
                    ctx.header(ACCESS_CONTROL_ALLOW_CREDENTIALS, Boolean.TRUE);
                }
                // When no headers are configured, or the wildcard is, the raw requested value, if
                // any, is echoed back unchanged.
                if (config.allowedHeaders == null || ObjectUtils.equal(config.allowedHeaders, WILDCARD_SET)) {
                    requestHeadersHeader.ifPresent(h -> ctx.header(ACCESS_CONTROL_ALLOW_HEADERS, h));
                } else {
                    // Matching is done on lowercase names, so the names echoed back are lowercase.
                    SetView<String> view = Sets.intersection(requestedHeaders, config.allowedHeaders);
                    // For example, allowed {x-token, content-type} and a request of "Content-Type,
                    // X-Other" give {content-type, x-other}, whose intersection yields
                    // content-type; an empty intersection leaves the header off.
                    if (!view.isEmpty()) {
                        ctx.header(ACCESS_CONTROL_ALLOW_HEADERS, joinValues(view));
                    }
                }
                if (config.allowedMethods == null) {
                    ctx.header(ACCESS_CONTROL_ALLOW_METHODS, requestMethodHeader.get());
                } else {
                    // The method header is split the same way as the headers list, and each name
                    // goes through HttpMethod.of before it is intersected with the configured
                    // methods.
                    Set<HttpMethod> requestedMethods = splitLowerCase(requestMethodHeader.get()).map(HttpMethod::of).collect(Collectors.toSet());
                    Set<HttpMethod> allowedRequestMethods = Sets.intersection(config.allowedMethods, requestedMethods);
                    if (!allowedRequestMethods.isEmpty()) {
                        ctx.header(ACCESS_CONTROL_ALLOW_METHODS, joinValues(Iterables.transform(allowedRequestMethods, HttpMethod::getName)));
                    }
                }
            }
            // The 204 is sent whether or not the origin was allowed; a disallowed origin simply
            // gets no Allow headers.
            ctx.getResponse().status(NO_CONTENT).send();
        }
    }

    private static String joinValues(Iterable<? extends CharSequence> values) {
        return String.join(", ", values);
    }

    private static boolean isOriginAllowed(CorsConfig config, String origin, boolean didOrMightSendBearerToken) {
        return isOriginListed(config, origin) || isCredentialsAllowed(config, didOrMightSendBearerToken);
    }

    private static boolean isOriginListed(CorsConfig config, String origin) {
        // Origins are compared in lowercase against the lowercased configured set, so the case of
        // the Origin header doesn't matter.
        return ObjectUtils.equal(config.allowedOrigins, WILDCARD_SET) || config.allowedOrigins.contains(origin.toLowerCase(ROOT));
    }

    private static boolean isCredentialsAllowed(CorsConfig config, boolean didOrMightSendBearerToken) {
        return config.authorizationCredentialsAllowed && didOrMightSendBearerToken;
    }

    private static Stream<String> splitLowerCase(String value) {
        // For example, "GET, Post" yields "get" and "post", while an empty value yields a single
        // empty name.
        return Arrays.stream(value.split(",")).map(String::trim).map(s -> s.toLowerCase(ROOT));
    }
}
