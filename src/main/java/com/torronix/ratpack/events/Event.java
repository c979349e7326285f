/*
 * Provides a base for events whose listener type L is recovered by reflection from the subclass's
 * generic superclass, plus helpers that register listeners of that type in a Guice set
 * multibinding. declare binds the set with no entries, and the binder helpers add entries to it.
 * listenerSetType builds the Set<L> type a dispatcher looks up. An event class must extend Event
 * directly with a concrete class argument, or the lookup throws IllegalStateException.
 */
package com.torronix.ratpack.events;

import com.google.common.reflect.TypeToken;
import com.google.inject.Binder;
import com.google.inject.binder.LinkedBindingBuilder;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.util.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

import ratpack.exec.Operation;

/**
 * An event that is dispatched to the set of bound listeners of type {@code L}.
 */
public abstract class Event<L> {
    /**
     * Dispatches this event to the given listener.
     */
    public abstract Operation handle(L listener);

    /**
     * Declares the (possibly empty) set of listeners for the given event type.
     */
    public static <E extends Event<L>, L> void declare(Binder binder, Class<E> eventType) {
        // Creating the set binder without adding entries still binds the set, so injecting Set<L>
        // gives an empty set instead of failing.
        Multibinder.newSetBinder(binder, listenerType(eventType));
    }

    public static <E extends Event<L>, L> LinkedBindingBuilder<L> listenerBinder(Binder binder, Class<E> eventType) {
        return Multibinder
            .newSetBinder(binder, listenerType(eventType))
            .addBinding();
    }

    public static <E extends Event<L>, L> void bindListenerClass(Binder binder, Class<E> eventType, Class<? extends L> listener) {
        listenerBinder(binder, eventType).to(listener);
    }

    public static <E extends Event<L>, L> void bindListener(Binder binder, Class<E> eventType, L listener) {
        listenerBinder(binder, eventType).toInstance(listener);
    }

    @SuppressWarnings("unchecked")
    static <E extends Event<L>, L> Class<L> listenerTypeOf(E event) {
        return listenerType((Class<E>) event.getClass());
    }

    @SuppressWarnings("unchecked")
    public static <E extends Event<L>, L> Class<L> listenerType(Class<E> eventType) {
        // For example, given class Started extends Event<StartListener>, the generic superclass is
        // Event<StartListener> and the result is StartListener.class. A further subclass of
        // Started has the plain class Started as its superclass, so it reaches the final throw.
        Type genericSuperClass = eventType.getGenericSuperclass();
        if (genericSuperClass instanceof ParameterizedType pt) {
            if (pt.getRawType() != Event.class) {
                throw new IllegalStateException("Did not find " + Event.class.getSimpleName() + " interface");
            } else {
                // A type variable or parameterized argument, such as in Event<T> or
                // Event<List<X>>, is not a Class and fails here.
                if (!(pt.getActualTypeArguments()[0] instanceof Class)) {
                    throw new IllegalStateException("param is not class");
                }

                return (Class<L>) pt.getActualTypeArguments()[0];
            }
        } else {
            throw new IllegalStateException("Did not find " + Event.class.getSimpleName() + " interface");
        }
    }

    public static <E extends Event<L>, L> TypeToken<Set<L>> listenerSetType(Class<E> eventType) {
        Type setType = Types.setOf(listenerType(eventType));
        return (TypeToken<Set<L>>) TypeToken.of(setType);
    }
}
