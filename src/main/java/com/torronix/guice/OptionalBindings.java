/*
 * Wraps Guice OptionalBinder so a module can set either the actual or the default binding of a
 * type, from an Optional, a possibly null instance, or an implementation class.
 */
package com.torronix.guice;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.multibindings.OptionalBinder;
import com.torronix.annotations.Nullable2;

import java.util.Optional;

public final class OptionalBindings {
    private OptionalBindings(){}
    public static <T> void bindOptional(Binder binder, Class<T> type) {
        bindOptionalValue(binder, type, Optional.empty());
    }

    public static <T> void bindOptionalInstance(Binder binder, Class<T> type, @Nullable2 T instance) {
        bindOptionalValue(binder, type, Optional.ofNullable(instance));
    }

    /**
     * The Optional is captured when the module is configured, so the provider hands out that same
     * instance on every injection. An empty Optional leaves the binding absent.
     */
    public static <T> void bindOptionalValue(Binder binder, Class<T> type, Optional<T> opt) {
        OptionalBinder.newOptionalBinder(binder, type).setBinding().toProvider((Provider<T>) () -> {
            return opt.orElse(null); // Provider returning null is treated as not set by OptionalBinder
        });
    }

    /**
     * Guice constructs impl itself here, so its own dependencies are injected.
     */
    public static <T> void bindOptionalImpl(Binder binder, Class<T> type, Class<? extends T> impl) {
        OptionalBinder.newOptionalBinder(binder, type).setBinding().to(impl);
    }

    public static <T> void setDefaultInstance(Binder binder, Class<T> type, @Nullable2 T instance) {
        setDefaultValue(binder, type, Optional.ofNullable(instance));
    }

    /**
     * A default binding takes effect only when no module sets the actual binding, for example
     * through bindOptionalValue or bindOptionalImpl.
     */
    public static <T> void setDefaultValue(Binder binder, Class<T> type, Optional<T> opt) {
        OptionalBinder.newOptionalBinder(binder, type).setDefault().toProvider((Provider<T>) () -> {
            return opt.orElse(null); // Provider returning null is treated as not set by OptionalBinder
        });
    }

}
