package com.torronix.guice.closeable;

import com.google.inject.Binder;
import com.google.inject.BindingAnnotation;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.google.inject.binder.LinkedBindingBuilder;
import com.google.inject.multibindings.Multibinder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Keeps a set of {@link AutoCloseable} bindings that {@link #closeAll(Injector)} closes when the
 * injector's owner shuts down.
 */
public final class CloseableBinder {

    @BindingAnnotation
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
    private @interface Closeables {
    }

    /**
     * Must use the same annotation as the Multibinder in addBinding, or closeAll would not find
     * the set.
     */
    private static final Key<Set<AutoCloseable>> KEY = Key.get(new TypeLiteral<Set<AutoCloseable>>() {}, Closeables.class);

    private CloseableBinder() {
    }

    public static LinkedBindingBuilder<AutoCloseable> addBinding(Binder binder) {
        // Every call adds to the one set under Closeables; Guice merges the additions from all
        // modules.
        return Multibinder.newSetBinder(binder, AutoCloseable.class, Closeables.class).addBinding();
    }

    public static LinkedBindingBuilder<AutoCloseable> bind(Binder binder) {
        // Same as addBinding.
        return addBinding(binder);
    }

    /**
     * Closes every bound closeable, the last bound first. All are closed even if some fail; the
     * first failure is thrown afterwards with the others suppressed.
     */
    public static void closeAll(Injector injector) {
        // No module bound a closeable, so there is nothing to close, and getInstance would throw
        // for the missing key.
        if (injector.getExistingBinding(KEY) == null) {
            return;
        }
        // Guice's multibound set iterates in binding order, so the reversed loop below closes the
        // last bound first.
        List<AutoCloseable> closeables = new ArrayList<>(injector.getInstance(KEY));
        RuntimeException failure = null;
        for (int i = closeables.size() - 1; i >= 0; i--) {
            try {
                closeables.get(i).close();
            } catch (Exception e) {
                // Checked exceptions are wrapped too; only the first names its closeable, and
                // later ones are attached as suppressed.
                if (failure == null) {
                    failure = new RuntimeException("Failed to close " + closeables.get(i), e);
                } else {
                    failure.addSuppressed(e);
                }
            }
        }
        if (failure != null) {
            throw failure;
        }
    }
}
