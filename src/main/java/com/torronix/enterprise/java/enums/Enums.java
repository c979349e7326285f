/*
 * Resolves enum constants by serialized name, taken from Jackson's JsonProperty on the constant or
 * else Enum.name(), plus any JsonAlias values. Each lookup scans every constant and reads its
 * annotations by reflection, with nothing cached. requireEnumByName turns a failed findEnumByName
 * into an exception.
 */
package com.torronix.enterprise.java.enums;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.annotations.Nullable2;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Enums {

    private Enums() {}

    /**
     * Finds an enum value by its name or one of its aliases.
     * Throws {@link IllegalArgumentException} if no enum value is found.
     */
    public static <E extends Enum<E>> E requireEnumByName(Class<E> enumType, String name) {
        E result = findEnumByName(enumType, name);
        if (result == null) {
            throw new IllegalArgumentException("No enum value of " + enumType + " found for name \"" + name + "\"");
        }
        return result;
    }

    /**
     * Finds an enum value by its name or one of its aliases.
     * Returns {@code null} if no enum value is found.
     */
    @Nullable2
    public static <E extends Enum<E>> E findEnumByName(Class<E> enumType, String name) {
        E result = null;

        // The scan continues past the first match so a second constant answering to the same name
        // or alias is caught as a conflict; one constant matching by both name and alias is no
        // conflict. A null name matches nothing and yields null.
        for (E enumValue : enumType.getEnumConstants()) {
            if (getEnumName(enumValue).equals(name)) {
                if (result != null && result != enumValue) {
                    throw new IllegalStateException("Conflicting enum values found for name \"" + name + "\": " + result + ", " + enumValue);
                }
                result = enumValue;
            }

            JsonAlias jsonAliasAnnotation = findAnnotation(enumValue, JsonAlias.class);
            if (jsonAliasAnnotation != null) {
                for (String alias : jsonAliasAnnotation.value()) {
                    if (alias.equals(name)) {
                        if (result != null && result != enumValue) {
                            throw new IllegalStateException("Conflicting enum values found for name \"" + name + "\": " + result + ", " + enumValue);
                        }
                        result = enumValue;
                    }
                }
            }
        }

        return result;
    }

    public static Set<String> getEnumNames(Class<? extends Enum<?>> enumType) {
        return getEnumNames(Arrays.asList((Enum<?>[]) enumType.getEnumConstants()));
    }

    public static Set<String> getEnumNames(Iterable<Enum<?>> enumConstants) {
        // Per constant, the name comes before its aliases, in declaration order; duplicates
        // collapse in the LinkedHashSet and the returned set is unmodifiable.
        LinkedHashSet<String> result = new LinkedHashSet<>();
        for (Enum<?> enumValue : enumConstants) {
            result.add(getEnumName(enumValue));

            JsonAlias jsonAliasAnnotation = findAnnotation(enumValue, JsonAlias.class);
            if (jsonAliasAnnotation != null) {
                result.addAll(Arrays.asList(jsonAliasAnnotation.value()));
            }
        }
        return Collections.unmodifiableSet(result);
    }

    /**
     * A JsonProperty value replaces the constant's name, so the plain name is then not matched by
     * findEnumByName.
     */
    public static String getEnumName(Enum<?> enumValue) {
        JsonProperty jsonPropertyAnnotation = findAnnotation(enumValue, JsonProperty.class);
        if (jsonPropertyAnnotation != null) {
            return jsonPropertyAnnotation.value();
        }
        return enumValue.name();
    }

    /**
     * Enum constants are public static fields named after the constant; getField also finds
     * inherited public fields, so a constant with its own class body still resolves to its field.
     */
    @Nullable2
    private static <T extends Annotation> T findAnnotation(Enum<?> enumValue, Class<T> annotationClass) {
        //noinspection RedundantCast,unchecked
        Class<Enum<?>> enumClass = (Class<Enum<?>>) enumValue.getClass();
        try {
            return enumClass.getField(enumValue.name()).getAnnotation(annotationClass);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

}
