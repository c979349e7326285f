package com.torronix.enterprise.builder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Utility methods to access the type arguments for an ImmutableValue class
 *
 * @param <T> the "interface" type, implemented by `I`
 * @param <I> the "implementation" type, an instance of this type is what is actually set in structures
 * @param <B> the "builder" type, which is a child type of {@link ImmutableBuilder}.
 */
public final class ImmutableTypeInfo<T extends ImmutableValue<T, I, B>, B extends ImmutableBuilder<T, B>, I extends T> {

    /**
     * Info is cached by base type and by impl type separately, and both maps point to the same
     * shared instance.
     */
    private static final Map<Class<? extends ImmutableValue<?, ?, ?>>, ImmutableTypeInfo<?, ?, ?>> typeCache = new ConcurrentHashMap<>();
    private static final Map<Class<? extends ImmutableValue<?, ?, ?>>, ImmutableTypeInfo<?, ?, ?>> implCache = new ConcurrentHashMap<>();

    public final Class<T> baseType;
    public final Class<I> implType;
    public final Class<B> builderType;
    public final Optional<T> defaultValue;

    private ImmutableTypeInfo(Class<T> baseType, Class<I> implType, Class<B> builderType, Optional<T> defaultValue) {
        this.baseType = baseType;
        this.implType = implType;
        this.builderType = builderType;
        this.defaultValue = defaultValue;
    }

    /**
     * Find the TypeInfo based on the impl type.
     *
     * @param implType must be the implementation of an ImmutableValue
     * @param <T>      the "interface" type, implemented by `I`
     * @param <I>      the "implementation" type, an instance of this type is what is actually set in structures
     * @param <B>      the "builder" type, which is a child type of {@link ImmutableBuilder}
     * @return the type info
     * @throws IllegalStateException if the class does not conform to the `ImmutableValue` rules`
     */
    public static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> ImmutableTypeInfo<T, B, I> forImpl(Class<I> implType) {
        // There is a check-then-act race here. Two threads may each compute the info, but
        // putIfAbsent keeps one, and the values are equivalent.
        @SuppressWarnings("unchecked") ImmutableTypeInfo<T, B, I> ti = (ImmutableTypeInfo<T, B, I>) implCache.get(implType);
        if (ti == null) {
            ti = forBase(getBaseFromImpl(implType));
            implCache.putIfAbsent(implType, ti);
        }
        return ti;
    }

    public static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> Optional<ImmutableTypeInfo<T, B, I>> findForImpl(Class<?> type) {
        if (isConcreteImmutable(type)) {
            // Any non-interface ImmutableValue class is treated as an impl, including abstract
            // classes. forImpl may then throw.
            return Optional.of(ImmutableTypeInfo.<T, I, B>forImpl(cast(type)));
        }
        return Optional.empty();
    }

    /**
     * Find the TypeInfo based on the base type.
     *
     * @param baseType must be the "interface" of an ImmutableValue
     * @param <T>      the "interface" type, implemented by `I`
     * @param <I>      the "implementation" type, an instance of this type is what is actually set in structures
     * @param <B>      the "builder" type, which is a child type of {@link ImmutableBuilder}
     * @return the type info
     * @throws IllegalStateException if the class does not conform to the `ImmutableValue` rules`
     */
    public static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> ImmutableTypeInfo<T, B, I> forBase(Class<T> baseType) {
        // Two racing callers may both call create, which builds the default value twice. Only the
        // first result is cached, but this thread returns its own copy.
        @SuppressWarnings("unchecked") ImmutableTypeInfo<T, B, I> ti = (ImmutableTypeInfo<T, B, I>) typeCache.get(baseType);
        if (ti == null) {
            ti = create(baseType);
            typeCache.putIfAbsent(baseType, ti);
        }
        return ti;
    }

    public static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> Optional<ImmutableTypeInfo<T, B, I>> findForBase(Class<?> type) {
        if (isAbstractImmutable(type)) {
            return Optional.of(ImmutableTypeInfo.<T, I, B>forBase(cast(type)));
        }
        return Optional.empty();
    }

    private static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> ImmutableTypeInfo<T, B, I> create(Class<T> baseType) {
        Class<B> builderClass = getBuilderClass(baseType);

        Class<I> implClass = getImplClass(baseType);

        // The default is built eagerly from an empty builder. build fails at this point if any
        // required attribute is unset, and that makes forBase fail too.
        Optional<T> defaultValue = baseType.isAnnotationPresent(RuntimeValueStyle.class) ? Optional.of(newDefaultInstance(builderClass)) : Optional.empty();

        return new ImmutableTypeInfo<>(baseType, implClass, builderClass, defaultValue);
    }

    private static boolean isImmutableType(Class<?> type) {
        return ImmutableValue.class.isAssignableFrom(type);
    }

    private static boolean isAbstractImmutable(Class<?> type) {
        // Abstract classes count as abstract immutables as well as interfaces.
        return isImmutableType(type) && (type.isInterface() || Modifier.isAbstract(type.getModifiers()));
    }

    private static boolean isConcreteImmutable(Class<?> type) {
        // An abstract class also passes this check.
        return isImmutableType(type) && !type.isInterface();
    }

    private static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> T newDefaultInstance(Class<B> builderClass) {
        try {
            Constructor<B> newb = builderClass.getDeclaredConstructor();
            newb.setAccessible(true);
            return newb.newInstance().build();

        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> Class<B> getBuilderClass(Class<T> baseType) {
        // These indexes follow the declaration order ImmutableValue<T, I, B>: 0 is T, 1 is I, 2 is
        // B.
        return getTypeArgument(baseType, 2);
    }

    private static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> Class<I> getImplClass(Class<T> baseType) {
        return getTypeArgument(baseType, 1);
    }

    private static <T extends ImmutableValue<T, I, B>, I extends T, B extends ImmutableBuilder<T, B>> Class<T> getBaseFromImpl(Class<I> implClass) {
        Class<?> theBase;
        Class<?>[] interfaces = implClass.getInterfaces();
        // A class with no interfaces is treated as extending its base. With exactly one interface,
        // that interface is the base. With two or more, the class is rejected.
        if (interfaces.length == 0) {
            theBase = implClass.getSuperclass();
        } else if (interfaces.length == 1) {
            theBase = interfaces[0];
        } else {
            throw new IllegalStateException("Impl type " + implClass + " does not implement one interface");
        }

        if (!ImmutableValue.class.isAssignableFrom(theBase)) {
            throw new IllegalStateException("Impl type " + implClass + " does not implement an Immutable type");
        }

        // The base must be a subtype of ImmutableValue, not ImmutableValue itself.
        if (theBase.equals(ImmutableValue.class)) {
            throw new IllegalStateException("Impl type " + implClass + " directly implements Immutable");
        }
        return cast(theBase);
    }

    private static <T> Class<T> getTypeArgument(Class<?> maybeImmutable, int param) {
        // Only interfaces declared directly on the class are examined, not inherited ones. A base
        // that gets ImmutableValue through a parent interface fails here.
        for (Type t : maybeImmutable.getGenericInterfaces()) {
            if (t instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) t;
                if (pt.getRawType() == ImmutableValue.class) {
                    Type arg = pt.getActualTypeArguments()[param];
                    // Type arguments that are wildcards, type variables or themselves
                    // parameterized are rejected.
                    if (arg instanceof Class) {
                        return cast(arg);
                    }
                    throw new IllegalStateException("param is not class");
                }
            }
        }
        throw new IllegalStateException("Did not find " + ImmutableValue.class.getSimpleName() + " interface");
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(@SuppressWarnings("TypeParameterUnusedInFormals") Object obj) {
        return (T) obj;
    }
}
