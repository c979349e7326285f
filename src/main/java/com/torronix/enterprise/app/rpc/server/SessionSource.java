package com.torronix.enterprise.app.rpc.server;

import java.util.Optional;

import ratpack.exec.Promise;
import ratpack.func.Factory;

/**
 * How an endpoint obtains its session: whether it is authenticated at all, whether the token header
 * must be present, and the session to use when it is absent.
 */
public final class SessionSource<SES> {

    /**
     * One shared instance serves every SES type; the cast in defaultSource holds because it
     * contains no SES value.
     */
    private static final SessionSource<?> DEFAULT = new SessionSource<>(true, true, Optional.empty());

    public final boolean authenticated;
    public final boolean tokenRequired;
    /**
     * Empty for the default source, which needs the token header.
     */
    public final Optional<Factory<Promise<SES>>> anonymousSession;

    private SessionSource(boolean authenticated, boolean tokenRequired, Optional<Factory<Promise<SES>>> anonymousSession) {
        this.authenticated = authenticated;
        this.tokenRequired = tokenRequired;
        this.anonymousSession = anonymousSession;
    }

    /**
     * The session comes from the session token header, which must be present.
     */
    @SuppressWarnings("unchecked")
    public static <SES> SessionSource<SES> defaultSource() {
        return (SessionSource<SES>) DEFAULT;
    }

}
