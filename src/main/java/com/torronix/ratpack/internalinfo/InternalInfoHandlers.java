/*
 * Mounts the internal info routes under the configured path prefix. When the feature is disabled,
 * every path under the prefix answers not found. Otherwise each request is tagged with NoOpMarker
 * and declared unauthenticated, then the public InfoProvider routes are added. If the auth guard
 * is enabled, the InternalInfoBinder routes are added under "secure" behind authentication.
 */
package com.torronix.ratpack.internalinfo;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.endpoint.auth.AuthDeclaration;
import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.handlers.MarkerHandlerSet;
import com.torronix.ratpack.metrics.request.NoOpMarker;

import java.util.Set;

import ratpack.handling.Chain;

@KeepName
@Singleton
final class InternalInfoHandlers implements MarkerHandlerSet {

    private final InternalInfoFeature feature;
    private final AuthGuardHandler authHandler;
    private final Set<InfoProvider> nonSensitiveProviders;
    private final Set<InternalInfoBinder> sensitiveProviders;

    @Inject
    InternalInfoHandlers(final InternalInfoFeature internalInfoFeature,
                         final AuthGuardHandler sensitiveInfoAuthHandler,
                         final Set<InfoProvider> nonSensitiveProviders,
                         final Set<InternalInfoBinder> sensitiveProviders)
    {
        feature = internalInfoFeature;
        authHandler = sensitiveInfoAuthHandler;
        this.nonSensitiveProviders = nonSensitiveProviders;
        this.sensitiveProviders = sensitiveProviders;
    }

    public void registerRoutes(final Chain chain) throws Exception {
        // The prefix is read from the feature's config once, when the routes are registered.
        chain.prefix(feature.conf().getPathPrefix(), infoChain -> {
            if (!feature.isEnabled()) {
                infoChain.notFound();
                return;
            }

            // These two handlers come first so they run for every info route below, public or
            // secure.
            infoChain.all(ctx -> { ctx.getRequest().add(NoOpMarker.INSTANCE); ctx.next(); });
            infoChain.all(AuthDeclaration.UNAUTHENTICATED.handler());

            for (InfoProvider provider : nonSensitiveProviders) {
                provider.execute(infoChain);
            }

            // sensitive providers live under "secure" and require authentication
            infoChain.when(authHandler.isEnabled(), whenChain -> whenChain
                .prefix("secure", secureChain -> {
                    // Authentication runs before any sensitive route. The trailing notFound
                    // answers unknown secure paths inside this chain.
                    secureChain.all(AuthDeclaration.AUTHENTICATED.handler(authHandler));

                    for (InternalInfoBinder binder : sensitiveProviders) {
                        binder.execute(secureChain);
                    }

                    secureChain.notFound();
                }));

            // Catches any path under the prefix that no provider handled; when the guard is
            // disabled, "secure" paths also end here.
            infoChain.notFound();
        });
    }

    @Override
    public void execute(final Object chain) throws Exception {
        registerRoutes((Chain) chain);
    }
}
