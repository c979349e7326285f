package com.torronix.enterprise.app.rpc.server;

import com.google.inject.Binder;
import com.google.inject.multibindings.Multibinder;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.app.rpc.RpcDescriptor;
import com.torronix.ratpack.metrics.keytransaction.KeyTransactionType;

import ratpack.exec.Promise;
import ratpack.handling.Context;
import ratpack.handling.RequestOutcome;

/**
 * Implement this class to create an RPC endpoint.
 * <p>
 * SES Session token type. Can be {@link Void} if the endpoint is accessible anonymously.
 */
public abstract class RpcEndpoint<REQ, RES, SES> {
    public final RpcDescriptor<REQ, RES> descriptor;

    protected RpcEndpoint(RpcDescriptor<REQ, RES> descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * The {@link SessionSource} for this endpoint.
     */
    public SessionSource<SES> createSessionSource() {
        // This can be overridden to take the session token from a different place.
        return SessionSource.defaultSource();
    }

    /**
     * Whether the given session token may access this endpoint.
     */
    public Promise<Boolean> isAuthorized(SES sesToken) {
        return Promise.value(true);
    }

    /**
     * The name used to identify this endpoint.
     */
    public final String getName() {
        return descriptor.path;
    }

    public void onComplete(Context ctx, RequestOutcome outcome) {
        // no-op
    }

    /**
     * The session token is null when the endpoint is anonymous or no session was found.
     */
    public abstract Promise<RES> handle(Context ctx, REQ req, @Nullable2 SES sesToken);


    @Nullable2
    public KeyTransactionType getMetricsTags() {
        return null;
    }

    /**
     * Adds each endpoint class to a Guice set keyed by baseTypeToken, so all endpoints of one
     * family can be injected as a Set.
     */
    @SafeVarargs
    public static <T extends RpcEndpoint<?, ?, ?>> void bindEndpoints(
        Binder binder, Class<T> baseTypeToken, Class<? extends T>... endpoints
    ) {
        Multibinder<T> multibinder = Multibinder.newSetBinder(binder, baseTypeToken);
        for (Class<? extends T> endpoint : endpoints) {
            multibinder.addBinding().to(endpoint);
        }
    }

}
