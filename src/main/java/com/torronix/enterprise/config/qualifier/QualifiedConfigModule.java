/*
 * Binds one object type under a qualifier's annotation and resolves the instance lazily from set
 * bindings. configure asks the provider factory for a provider, requests injection into it, and
 * binds the annotated key to it as a singleton. The default provider reads the set bound with the
 * qualifier's annotation. When that set is empty it falls back to the unannotated set, and it
 * expects exactly one element. Modules compare equal by object type and qualifier alone.
 */
package com.torronix.enterprise.config.qualifier;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.google.inject.util.Types;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.guice.EquatableModule;

import java.lang.annotation.Annotation;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A module that binds objects to a {@link ConfigQualifier}.
 */
public class QualifiedConfigModule<T extends ConfigQualifier, OT> extends EquatableModule {
    private final Class<OT> objectType;
    private final T qualifier;
    /**
     * Takes the object type and the qualifier; each public constructor adapts either the default
     * provider's constructor or a qualifier-only function to this shape.
     */
    private final BiFunction<Class<OT>, ConfigQualifier, ? extends Provider<OT>> providerFactory;

    public QualifiedConfigModule(Class<OT> objectType, T qualifier) {
        this(objectType, qualifier, QualifiedObjectProvider::new);
    }

    public QualifiedConfigModule(Class<OT> objectType, T qualifier, Function<ConfigQualifier, ? extends Provider<OT>> providerFactory) {
        this(objectType, qualifier, (it, q) -> providerFactory.apply(q));
    }

    private QualifiedConfigModule(Class<OT> objectType, T qualifier, BiFunction<Class<OT>, ConfigQualifier, ? extends Provider<OT>> providerFactory) {
        // The default qualifier has no annotation, so it is rejected here; configure builds its
        // key from this annotation.
        Preconditions2.checkArgument(qualifier.getAnnotation() != null, () -> "Qualifier " + qualifier + " must have an annotation");
        this.objectType = objectType;
        this.qualifier = qualifier;
        this.providerFactory = providerFactory;
    }

    @Override
    protected void configure() {
        Provider<OT> provider = providerFactory.apply(objectType, qualifier);
        // The provider is created outside the injector, so its @Inject fields, such as the default
        // provider's injector, are filled only through this request.
        requestInjection(provider);
        bind(Key.get(objectType, qualifier.getAnnotation())).toProvider(provider).in(Singleton.class);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Comparing concrete classes keeps a subclass instance from equalling a base module that
        // has the same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QualifiedConfigModule<?, ?> other = (QualifiedConfigModule<?, ?>) o;
        // providerFactory is left out, so modules for the same type and qualifier are equal even
        // when their providers differ.
        return Objects.equals(objectType, other.objectType)
            && Objects.equals(qualifier, other.qualifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(objectType, qualifier);
    }

    public static class QualifiedObjectProvider<T extends ConfigQualifier, OT> implements Provider<OT> {
        protected final Class<OT> objectType;
        protected final ConfigQualifier qualifier;
        @Inject
        private Injector injector;

        public QualifiedObjectProvider(Class<OT> objectType, T qualifier) {
            this.objectType = objectType;
            this.qualifier = qualifier;
        }

        @Override
        public OT get() {
            Set<OT> objects = findObjects(qualifier);
            // For example, if the annotated set is empty, findObjects(null) reads the unannotated
            // set. One element there is returned, none throws IllegalStateException, and two or
            // more throw IllegalArgumentException.
            return resolve(objects.isEmpty() ? findObjects(null) : objects);
        }

        /**
         * Resolve the given set of matched objects into a single instance.
         */
        protected OT resolve(Set<OT> objects) {
            if (objects.isEmpty()) {
                return missingObject();
            } else if (objects.size() == 1) {
                return select(objects.iterator().next());
            } else {
                return multipleObjects(objects);
            }
        }

        /**
         * Invoked when no objects are found.
         */
        protected OT missingObject() {
            throw new IllegalStateException("No objects found for object type " + objectType.getName() + " with qualifier " + qualifier + " or default fallback");
        }

        /**
         * Invoked when exactly one object is found.
         */
        protected OT select(OT object) {
            return object;
        }

        /**
         * Invoked when multiple objects are found.
         */
        protected OT multipleObjects(Set<OT> objects) {
            throw new IllegalArgumentException("Multiple objects found for object type " + objectType.getName() + " with qualifier " + qualifier + " or default fallback: " + objects);
        }

        /**
         * Finds the objects bound for the given qualifier, or the unqualified objects if it has no annotation.
         */
        @SuppressWarnings("unchecked")
        protected Set<OT> findObjects(@Nullable ConfigQualifier qualifier) {
            // Types.setOf returns a plain Type, so the cast is needed to restore the Set<OT> key
            // type.
            Key<Set<OT>> key = (Key<Set<OT>>) Key.get(Types.setOf(objectType));
            Annotation annotation = Optional.ofNullable(qualifier)
                .map(ConfigQualifier::getAnnotation)
                .orElse(null);
            // A null qualifier and a qualifier without an annotation both read the unannotated
            // set, which must be bound in the injector.
            return annotation == null
                ? injector.getInstance(key)
                : injector.getInstance(key.withAnnotation(annotation));
        }
    }
}
