/*
 * Base Guice module that adds class bindings to a set multibinder and registers AutoCloseable
 * bindings through CloseableBinder.
 */
package com.torronix.guice;

import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;
import com.google.inject.binder.LinkedBindingBuilder;
import com.google.inject.multibindings.Multibinder;
import com.torronix.guice.closeable.CloseableBinder;

import java.util.Arrays;
import java.util.List;

class MultibindingModule extends AbstractModule {

    /**
     * Each class becomes one set element bound with to(). newSetBinder is keyed on the type, so
     * calls from several modules for the same type add to one shared set.
     */
    protected <T> void bindSetOf(TypeLiteral<T> type, List<Class<? extends T>> contents) {
        Multibinder<T> multibinder = Multibinder.newSetBinder(binder(), type);
        for (Class<? extends T> content : contents) {
            multibinder.addBinding().to(content);
        }
    }

    protected LinkedBindingBuilder<AutoCloseable> bindCloseable() {
        return CloseableBinder.addBinding(binder());
    }

    /**
     * An empty varargs call still declares the set binding, so injecting the set yields an empty
     * set instead of failing.
     */
    @SafeVarargs
    protected final <T> void bindSetOf(TypeLiteral<T> type, Class<? extends T>... contents) {
        bindSetOf(type, Arrays.asList(contents));
    }

}
