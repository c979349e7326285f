/*
 * Dispatches each event in two stages of one operation chain: every bound EventHandler sees the
 * event first, then the listeners bound for the event's own listener type. Listener sets are
 * looked up through the injector by the Set<L> type derived from the event class. The provider for
 * each class is cached in a concurrent map, so the reflection runs once per class, while the set
 * is fetched anew on every dispatch.
 */
package com.torronix.ratpack.events;

import com.google.common.collect.Iterables;
import com.google.common.reflect.TypeToken;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.torronix.enterprise.java.cancellation.CancellationToken;
import com.torronix.guice.TypeKeys;
import com.torronix.guice.multibinding.MultibindingSet;
import com.torronix.ratpack.exec.OperationChain;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ratpack.exec.Operation;

@Singleton
final class InjectedEventDispatcher implements EventDispatcher {
    private final Injector injector;
    private final Set<EventHandler> listeners;

    private final Map<Class<? extends Event<?>>, Provider<? extends Set<?>>> providerCache = new ConcurrentHashMap<>();

    @Inject
    InjectedEventDispatcher(Injector injector, MultibindingSet<EventHandler> handlers) {
        this.injector = injector;
        this.listeners = handlers;
    }

    @Override
    public <E extends Event<L>, L> Operation dispatchWithToken(CancellationToken cancellationToken, E event) {
        return
            OperationChain
                // first, run all heterogeneous listeners to be able to observe every event
                .sequenceOperation(cancellationToken, Iterables.transform(listeners, l -> l.handle(event)), op -> op)
                // then dispatch to the listeners bound for the event's listener type
                .next(
                    Operation.flatten(() ->
                        EventDispatcher.dispatchTo(cancellationToken, event, listenersFor(event)))
                );
    }

    private <E extends Event<L>, L> Set<L> listenersFor(E event) {
        return providerFor(event).get();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <E extends Event<L>, L> Provider<Set<L>> providerFor(E event) {
        Class<? extends Event<?>> eventClass = (Class) event.getClass();
        // A plain get skips computeIfAbsent on the common cached path. computeIfAbsent then makes
        // concurrent first dispatches of one class store a single provider.
        Provider<Set<L>> provider = (Provider<Set<L>>) providerCache.get(eventClass);
        if (provider == null) {
            provider = (Provider) providerCache.computeIfAbsent(
                eventClass,
                key -> createProvider((Class<E>) (Class) eventClass)
            );
        }
        return provider;
    }

    private <E extends Event<L>, L> Provider<Set<L>> createProvider(Class<E> eventType) {
        TypeToken<Set<L>> setType = Event.listenerSetType(eventType);
        return injector.getProvider(TypeKeys.keyOf(setType));
    }
}
