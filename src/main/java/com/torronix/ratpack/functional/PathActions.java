/*
 * Builds a chain action that mounts a sub-chain behind a path binding; false makes the binding
 * non-exhaustive, so it matches a path prefix and leaves the remainder to the sub-chain.
 */
package com.torronix.ratpack.functional;

import ratpack.func.Action;
import ratpack.handling.Chain;
import ratpack.handling.Handlers;
import ratpack.path.PathBinder;
import ratpack.path.PathBinderBuilder;

public final class PathActions {
    public static Action<Chain> bindPath(Action<? super PathBinderBuilder> path, Action<? super Chain> action) {
        return chain ->
               chain.all(
                   Handlers.path(
                       PathBinder.of(false, path),
                       chain.chain(action)
                   )
               );
    }

    private PathActions() {}
}
