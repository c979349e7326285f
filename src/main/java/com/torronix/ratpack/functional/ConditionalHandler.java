/*
 * Routes each request by a predicate on its context and splices either the then or the else
 * handlers into the chain at this point. Both branches are turned into handler arrays once, at
 * construction, and reused for every request.
 */
package com.torronix.ratpack.functional;

import ratpack.func.Predicate;
import ratpack.handling.Context;
import ratpack.handling.Handler;
import ratpack.handling.internal.ChainHandler;

public final class ConditionalHandler implements Handler {

    private final Predicate<? super Context> predicate;
    private final Handler[] thenHandlers;
    private final Handler[] elseHandlers;

    private ConditionalHandler(Predicate<? super Context> predicate, Handler thenHandler, Handler elseHandler) {
        this.predicate = predicate;
        // Unpacked here once so that each request only inserts a ready-made array.
        this.thenHandlers = ChainHandler.unpack(thenHandler);
        this.elseHandlers = ChainHandler.unpack(elseHandler);
    }

    public static ConditionalHandler of(Predicate<? super Context> predicate, Handler thenHandler, Handler elseHandler) {
        return new ConditionalHandler(predicate, thenHandler, elseHandler);
    }

    @Override
    public void handle(Context ctx) throws Exception {
        if (predicate.apply(ctx)) {
            // insert runs these handlers ahead of the rest of the chain; when they call next, the
            // handler after this one runs.
            ctx.insert(thenHandlers);
        } else {
            ctx.insert(elseHandlers);
        }
    }

}
