package com.torronix.ratpack.mode;

import ratpack.exec.Execution;
import ratpack.handling.Handler;
import ratpack.registry.Registry;

/**
 * Tags an execution or request as data or UI work.
 * <p>
 * Registries without a tag are treated as UI work.
 */
public interface DataTagged {

    boolean isData();

    /**
     * Adds this tag to the current execution's registry, so it must be called from inside a
     * Ratpack execution.
     */
    default void register() {
        Execution.current().add(this);
    }

    /**
     * The tag is added to the request registry before the handler runs, so the handler and
     * anything it delegates to can see it.
     */
    default Handler wrapHandler(Handler handler) {
        return context -> {
            context.getRequest().add(this);
            handler.handle(context);
        };
    }

    /**
     * Returns false when no tag is registered, for example a registry that was never wrapped or
     * registered.
     */
    static boolean isDataRequested(Registry registry) {
        return registry.maybeGet(DataTagged.class)
                .map(DataTagged::isData)
                // without a registered tag the default is UI
                .orElse(false);
    }
}
