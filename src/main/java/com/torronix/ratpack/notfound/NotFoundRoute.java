/*
 * Adds a GET route at the path not-found that always answers with Ratpack's not-found response;
 * execute only delegates to addNotFoundRoute.
 */
package com.torronix.ratpack.notfound;

import ratpack.func.Action;
import ratpack.handling.Chain;
import ratpack.handling.Context;

public final class NotFoundRoute implements Action<Chain> {

    public void addNotFoundRoute(Chain chain) {
        chain.get("not-found", Context::notFound);
    }

    @Override
    public void execute(Chain thing) throws Exception {
        addNotFoundRoute(thing);
    }

}
