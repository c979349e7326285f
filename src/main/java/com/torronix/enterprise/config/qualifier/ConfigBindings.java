package com.torronix.enterprise.config.qualifier;

import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.TypeKeys;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ConfigBindings {

    private ConfigBindings() {
    }

    /**
     * Binds sets of the object type for each qualifier of the given enum type.
     */
    public static <OT, QET extends Enum<QET> & ConfigQualifier> void bindSetsByEnum(
        Binder binder, Class<OT> objectType, Class<QET> qualifierEnumType
    ) {
        // Every constant of the enum is used, including any default one whose annotation is null.
        bindSets(binder, objectType, Arrays.asList(qualifierEnumType.getEnumConstants()));
    }

    /**
     * Binds sets of the object type for each of the given qualifiers.
     */
    public static void bindSets(Binder binder, Class<?> objectType, Iterable<? extends ConfigQualifier> values) {
        for (ConfigQualifier qualifier : values) {
            Annotation annotation = qualifier.getAnnotation();
            if (annotation == null) {
                // A null annotation means the default binding, so the set is bound with no
                // annotation.
                Multibinder.newSetBinder(binder, objectType);
            } else {
                Multibinder.newSetBinder(binder, objectType, annotation);
            }
        }
    }

    /**
     * Binds a config for each qualifier of the given enum type.
     */
    public static <CT, QET extends Enum<QET> & ConfigQualifier> void bindConfigsByEnum(
        Binder binder, String baseConfigPath, Class<CT> configType, Class<QET> qualifierEnumType
    ) {
        bindConfigs(binder, baseConfigPath, configType, Arrays.asList(qualifierEnumType.getEnumConstants()));
    }

    /**
     * Binds a config for each of the given qualifiers.
     */
    public static <CT> void bindConfigs(Binder binder, String baseConfigPath, Class<CT> configType, Iterable<? extends ConfigQualifier> values) {
        for (ConfigQualifier qualifier : values) {
            Annotation annotation = qualifier.getAnnotation();
            if (annotation == null) {
                ConfigValue.bind(binder, qualifier.qualifyPath(baseConfigPath), configType);
            } else {
                ConfigValue.bind(binder, qualifier.qualifyPath(baseConfigPath), configType, annotation);
            }
        }
    }

    /**
     * Creates an object for each qualifier of the given enum type from its optional config value. Also adds each to a set of object type OT.
     *
     * @param objectFactory a factory for OT from the qualified value CT
     * @return map of qualification to bound object
     */
    public static <CT, OT, QET extends Enum<QET> & ConfigQualifier> Map<ConfigQualifier, Key<OT>> mapObjectsByEnum(
        Binder binder, Class<CT> configType, Class<OT> objectType, Function<Optional<CT>, OT> objectFactory, Class<QET> qualifierEnumType
    ) {
        return mapObjects(binder, configType, objectType, objectFactory, Arrays.asList(qualifierEnumType.getEnumConstants()));
    }

    /**
     * Creates an object for each qualifier from its optional config value. Also adds each to a set of object type OT.
     *
     * @param objectFactory a factory for OT from the qualified value CT
     * @return map of qualification to bound object
     */
    public static <CT, OT> Map<ConfigQualifier, Key<OT>> mapObjects(
        Binder binder, Class<CT> configType, Class<OT> objectType, Function<Optional<CT>, OT> objectFactory, Iterable<? extends ConfigQualifier> values
    ) {
        return mapObjectsWithInjector(binder, configType, objectType, (optional, injector) -> objectFactory.apply(optional), values);
    }

    /**
     * Creates an object for each qualifier from its optional config value. Also adds each to a set of object type OT.
     *
     * @param objectFactory a factory for OT from the qualified value CT
     * @return map of qualification to bound object
     */
    public static <CT, OT> Map<ConfigQualifier, Key<OT>> mapObjectsWithInjector(
        Binder binder, Class<CT> configType, Class<OT> objectType, BiFunction<Optional<CT>, Injector, OT> objectFactory, Iterable<? extends ConfigQualifier> values
    ) {
        // one object per distinct config value, shared across qualifiers
        ConcurrentHashMap<Optional<CT>, OT> cache = new ConcurrentHashMap<>();
        // computeIfAbsent keys on the Optional, so qualifiers resolving to equal config values, or
        // all to empty, share one object and the factory runs once per distinct value.
        BiFunction<Optional<CT>, Injector, OT> cachingFactory = (optional, injector) -> cache.computeIfAbsent(optional, (o) -> objectFactory.apply(o, injector));

        LinkedHashMap<ConfigQualifier, Key<OT>> keys = new LinkedHashMap<>();
        for (ConfigQualifier qualifier : values) {
            // The cache is shared by every provider built in this call, never across calls.
            ConfigObjectProvider<CT, OT> provider = new ConfigObjectProvider<>(qualifier, configType, cachingFactory);
            // The provider's injector field is filled by field injection; get() would see a null
            // injector without this request.
            binder.requestInjection(provider);

            // The name includes object type, config type and qualifier, so each qualifier gets its
            // own key and calls with different type pairs do not collide.
            Key<OT> key = Key.get(objectType, Names.named(multiConfigBindingName(objectType, configType, qualifier)));
            // Singleton scope means each key's provider runs at most once per injector.
            binder.bind(key).toProvider(provider).in(Singleton.class);

            // Insertion order follows the iteration order of the given qualifiers.
            keys.put(qualifier, key);

            Annotation annotation = qualifier.getAnnotation();
            if (annotation == null) {
                // A null annotation adds the object to the unannotated set, which
                // QualifiedObjectProvider falls back to.
                Multibinder.newSetBinder(binder, objectType).addBinding().to(key);
            } else {
                Multibinder.newSetBinder(binder, objectType, annotation).addBinding().to(key);
            }
        }

        return keys;
    }

    /**
     * Binds an object for each qualifier to a set of object type OT.
     *
     * @param setBindingType the type of the object to create and of the set it is added to
     * @param namespace      name used in the binding name of each object
     * @param factory        the factory for the object to bind
     */
    public static <OT> void bindFactory(Binder binder, Class<OT> setBindingType, Class<?> namespace, BiFunction<ConfigQualifier, Injector, OT> factory, Iterable<? extends ConfigQualifier> values) {
        // The namespace stands in for the config type in the binding name, keeping keys distinct
        // from those made by mapObjectsWithInjector.
        bindProviders(binder, setBindingType, namespace, List.of(setBindingType), factory, values);
    }

    /**
     * Binds an object of a concrete class for each qualifier to the sets of the given types.
     *
     * @param factory            the factory for the object to bind
     */
    public static <CT> void bindFactoryTypes(Binder binder, Class<CT> concreteType, List<Class<? super CT>> setBindingTypes, BiFunction<ConfigQualifier, Injector, CT> factory, Iterable<? extends ConfigQualifier> values) {
        // The concrete type serves as its own namespace, so two calls with the same concrete type
        // and qualifier would bind the same key twice.
        bindProviders(binder, concreteType, concreteType, setBindingTypes, factory, values);
    }

    private static <CT> void bindProviders(Binder binder, Class<CT> concreteType, Class<?> namespace, List<Class<? super CT>> setBindingTypes, BiFunction<ConfigQualifier, Injector, CT> factory, Iterable<? extends ConfigQualifier> values) {
        for (ConfigQualifier qualifier : values) {
            QualifiedProvider<CT> provider = new QualifiedProvider<>(qualifier, factory);
            binder.requestInjection(provider);

            Key<CT> key = Key.get(concreteType, Names.named(multiConfigBindingName(concreteType, namespace, qualifier)));
            binder.bind(key).toProvider(provider).in(Singleton.class);

            Annotation annotation = qualifier.getAnnotation();
            // Adds the object to the set of each given type.
            for (Class<? super CT> setBindingType : setBindingTypes) {
                if (annotation == null) {
                    Multibinder.newSetBinder(binder, setBindingType).addBinding().to(key);
                } else {
                    Multibinder.newSetBinder(binder, setBindingType, annotation).addBinding().to(key);
                }
            }
        }
    }

    /**
     * Relies on the qualifier's toString, for enums the constant name.
     */
    private static String multiConfigBindingName(Class<?> objectType, Class<?> configType, ConfigQualifier qualifier) {
        return "MultiConfigBinding:" + objectType.getName() + ":" + configType.getName() + ":" + qualifier;
    }

    /**
     * Provider whose factory gets the qualifier itself rather than a config value.
     */
    private static final class QualifiedProvider<OT> implements Provider<OT> {
        private final ConfigQualifier qualifier;
        private final BiFunction<ConfigQualifier, Injector, OT> factory;
        @Inject
        private Injector injector;

        private QualifiedProvider(ConfigQualifier qualifier, BiFunction<ConfigQualifier, Injector, OT> objectFactory) {
            this.qualifier = qualifier;
            this.factory = objectFactory;
        }

        @Override
        public OT get() {
            return factory.apply(qualifier, injector);
        }
    }

    /**
     * Reads the qualifier's optional config value from the injector on each get and passes it to
     * the factory.
     */
    private static final class ConfigObjectProvider<CT, OT> implements Provider<OT> {
        private final Key<Optional<CT>> key;
        private final BiFunction<Optional<CT>, Injector, OT> objectFactory;
        @Inject
        private Injector injector;

        private ConfigObjectProvider(ConfigQualifier qualifier, Class<CT> configType, BiFunction<Optional<CT>, Injector, OT> objectFactory) {
            this.objectFactory = objectFactory;
            this.key = keyFor(qualifier, configType);
        }

        private static <CT> Key<Optional<CT>> keyFor(ConfigQualifier qualifier, Class<CT> configType) {
            // Optional key, so an absent config value reaches the factory as empty rather than
            // failing.
            Key<Optional<CT>> key = TypeKeys.optionalKeyOf(configType);
            Annotation annotation = qualifier.getAnnotation();
            return annotation == null
                    ? key
                    : key.withAnnotation(annotation);
        }

        @Override
        public OT get() {
            return objectFactory.apply(injector.getInstance(key), injector);
        }
    }
}
