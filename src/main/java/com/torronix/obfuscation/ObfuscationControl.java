package com.torronix.obfuscation;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.function.Supplier;

/**
 * Checks, where code relies on a name at run time (reflection, serialized names, names derived from
 * class names), that the name survives obfuscation. Names are only changed in an obfuscated build, so
 * in any other build every check passes; in an obfuscated build the element must carry a keep marker,
 * otherwise the check fails with the caller's reason.
 */
public final class ObfuscationControl {

    // Unmarked, so its name changes exactly when the build's names are obfuscated.
    private static final class Probe {
    }

    /**
     * This is evaluated once, when the class is initialized.
     */
    private static final boolean OBFUSCATED = !Probe.class.getSimpleName().equals("Probe");

    private ObfuscationControl() {
    }

    public static void requireClassName(Class<?> type, Supplier<String> reason) {
        require(type, "the class name", reason,
            Keep.class, KeepName.class, KeepNameAndProperties.class, KeepRecord.class, MainClass.class);
    }

    public static void requireClassNameAndProperties(Class<?> type, Supplier<String> reason) {
        // KeepName plus KeepProperties does not satisfy this; a single marker must keep both.
        require(type, "the class name and property names", reason,
            Keep.class, KeepNameAndProperties.class, KeepRecord.class);
    }

    public static void requireProperties(Class<?> type, Supplier<String> reason) {
        require(type, "the property names", reason,
            Keep.class, KeepProperties.class, KeepNameAndProperties.class, KeepRecord.class, KeepNonTransientFieldNames.class);
    }

    public static void requireMethodName(Method method, Supplier<String> reason) {
        // The method's own marker or a marker on its type that keeps all method names will do.
        if (OBFUSCATED && !isMarked(method, Keep.class, KeepName.class)
            && !isMarked(method.getDeclaringClass(), Keep.class, KeepMethodNames.class)) {
            throw new IllegalStateException("The name of " + method + " must be kept: " + reason.get());
        }
    }

    @SafeVarargs
    private static void require(Class<?> type, String what, Supplier<String> reason, Class<? extends Annotation>... markers) {
        if (OBFUSCATED && !isMarked(type, markers)) {
            throw new IllegalStateException(what + " of " + type + " must be kept: " + reason.get());
        }
    }

    @SafeVarargs
    private static boolean isMarked(AnnotatedElement element, Class<? extends Annotation>... markers) {
        for (Class<? extends Annotation> marker : markers) {
            // None of the markers is @Inherited, so a subclass passes only with a marker of its
            // own.
            if (element.isAnnotationPresent(marker)) {
                return true;
            }
        }
        return false;
    }
}
