package com.torronix.guice.multibinding;

import com.google.common.collect.ForwardingSet;
import com.google.common.reflect.TypeToken;
import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.Multibinder;
import com.torronix.guice.TypeLiterals;

import java.util.Set;

/**
 * The set of everything bound into a {@link Multibinder} of {@code T}, injectable as
 * {@code MultibindingSet<T>} wherever the set is declared. The static methods declare the set and
 * add to it.
 */
public final class MultibindingSet<T> extends ForwardingSet<T> {

    private final Set<T> elements;

    @Inject
    MultibindingSet(Set<T> elements) {
        this.elements = elements;
    }

    @Override
    protected Set<T> delegate() {
        return elements;
    }

    /**
     * Declares the set of {@code type}, so that it can be injected even when nothing is added, and
     * adds the given classes.
     */
    @SafeVarargs
    public static <T> Multibinder<T> declare(Binder binder, Class<T> type, Class<? extends T>... classes) {
        // Declaring the same set in several modules is allowed; Guice merges what they add into
        // one set.
        Multibinder<T> multibinder = Multibinder.newSetBinder(binder, type);
        for (Class<? extends T> c : classes) {
            multibinder.addBinding().to(c);
        }
        return multibinder;
    }

    /**
     * Same as declare with no classes.
     */
    public static <T> Multibinder<T> newSetBinder(Binder binder, Class<T> type) {
        return Multibinder.newSetBinder(binder, type);
    }

    /**
     * Same as declare with no classes.
     */
    public static <T> Multibinder<T> setBinder(Binder binder, Class<T> type) {
        return Multibinder.newSetBinder(binder, type);
    }

    /**
     * Same as declare with no classes.
     */
    public static <T> Multibinder<T> bind(Binder binder, Class<T> type) {
        return Multibinder.newSetBinder(binder, type);
    }

    /**
     * Declares the set of the given generic type; each of {@code alsoDeclared} is declared as a set
     * of its own as well.
     */
    public static <T> Multibinder<T> bind(Binder binder, TypeToken<T> type, Class<?>... alsoDeclared) {
        // Each extra type gets its set declared, so it can be injected even when nothing is added
        // to it.
        for (Class<?> other : alsoDeclared) {
            Multibinder.newSetBinder(binder, other);
        }
        // Guice keys a set of a parameterized type by TypeLiteral; a plain Class would lose the
        // type arguments.
        TypeLiteral<T> literal = TypeLiterals.toTypeLiteral(type);
        return Multibinder.newSetBinder(binder, literal);
    }

    public static <T> void add(Binder binder, Class<T> type, Class<? extends T> impl) {
        // Declares the set as a side effect, like declare.
        Multibinder.newSetBinder(binder, type).addBinding().to(impl);
    }

    @SafeVarargs
    public static <T> void addBindings(Binder binder, Class<T> type, Class<? extends T>... classes) {
        // Same as declare, without returning the binder.
        declare(binder, type, classes);
    }

    @SafeVarargs
    public static <T> void bindClasses(Binder binder, Class<T> type, Class<? extends T>... classes) {
        // Same as declare, without returning the binder.
        declare(binder, type, classes);
    }

    @SafeVarargs
    public static <T> void bindInstances(Binder binder, Class<T> type, T... instances) {
        Multibinder<T> multibinder = Multibinder.newSetBinder(binder, type);
        for (T instance : instances) {
            // Instances are bound as given, and Guice injects their members when the injector is
            // created.
            multibinder.addBinding().toInstance(instance);
        }
    }
}
