/*
 * Installs the shared request pipeline on a Ratpack chain. Client address, CSRF, cache-control,
 * security-header, invalid-URI and synthetic-error handlers run in that order for every request.
 * The asset chain is inserted next and the not-found route last. All handler classes are taken
 * from the chain's registry, so their modules must be installed.
 */
package com.torronix.ratpack.bootstrap;

import com.torronix.ratpack.asset.AssetHandler;
import com.torronix.ratpack.browsersecurity.SecurityHeadersHandler;
import com.torronix.ratpack.clientaddress.ClientAddressHandler;
import com.torronix.ratpack.csrf.CsrfHandler;
import com.torronix.ratpack.http.CacheControlHandler;
import com.torronix.ratpack.http.InvalidUriHandler;
import com.torronix.ratpack.notfound.NotFoundRoute;
import com.torronix.ratpack.syntherror.SyntheticErrorFeature;

import ratpack.handling.Chain;

public final class RequestChainSetup {

    public static void configureChain(Chain chain) throws Exception {
        chain.all(ClientAddressHandler.class)
            .all(CsrfHandler.class)
            .all(CacheControlHandler.class)
            .all(SecurityHeadersHandler.class)
            .all(InvalidUriHandler.class)
            .all(chain.getRegistry().get(SyntheticErrorFeature.class).handler())
            .insert(AssetHandler.class)
            .insert(NotFoundRoute.class);
    }

    /**
     * Only the static method is used, so no instances are created.
     */
    private RequestChainSetup() {
    }
}
