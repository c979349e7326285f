/*
 * Builds a two-way map between two enum types and checks at construction that every constant of
 * the target enum is reached by some source constant. The forward map comes from a caller's spec
 * callback or from matching constant names, and the reverse map is derived from it.
 */
package com.torronix.enterprise.java.common;

import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public final class EnumMapping<A extends Enum<A>, B extends Enum<B>> {

    public static <A extends Enum<A>, B extends Enum<B>> EnumMapping<A, B> build(Consumer<HashMap<A, B>> spec) {
        HashMap<A, B> mappings = new HashMap<>();
        spec.accept(mappings);
        return new EnumMapping<>(mappings);
    }

    public static <A extends Enum<A>, B extends Enum<B>> EnumMapping<A, B> of(Class<A> aClass, Class<B> bClass) {
        return of(aClass, bClass, Collections.emptySet());
    }

    /**
     * Constants pair by identical name; Enum.valueOf throws IllegalArgumentException if the target
     * lacks that name, so such source constants must be listed in aUnmappedValues.
     */
    public static <A extends Enum<A>, B extends Enum<B>> EnumMapping<A, B> of(Class<A> aClass, Class<B> bClass, Set<A> aUnmappedValues) {
        return EnumMapping.build(map -> {
            for (A enumValue : aClass.getEnumConstants()) {
                if (!aUnmappedValues.contains(enumValue)) {
                    map.put(enumValue, Enum.valueOf(bClass, enumValue.name()));
                }
            }
        });
    }

    private final Map<A, B> forwardMap;
    private final Map<B, A> reverseMap;

    private EnumMapping(Map<A, B> map) {
        this.forwardMap = checkComplete(map);
        // Collectors.toMap throws IllegalStateException if two source constants map to the same
        // target, so the mapping must be one-to-one.
        this.reverseMap = map.entrySet().stream()
            .collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
    }

    private static <A extends Enum<A>, B extends Enum<B>> Map<A, B> checkComplete(Map<A, B> map) {
        // The target enum class is read from the first entry, so the map must not be empty;
        // getDeclaringClass gives the enum type even for constants with a class body.
        @SuppressWarnings("unchecked")
        Class<B> bEnumClass = (Class<B>) map.entrySet().iterator().next().getValue().getDeclaringClass();
        Collection<B> valuesMapped = map.values();
        for (B bValue : bEnumClass.getEnumConstants()) {
            Preconditions2.checkState(valuesMapped.contains(bValue), () -> "Missing mapping for " + bEnumClass.getName() + "." + bValue);
        }
        return map;
    }

    @Nullable2
    public A fromValue(B value) {
        return reverseMap.get(value);
    }

    @Nullable2
    public B toValue(A a) {
        return forwardMap.get(a);
    }

}
