/*
 * Renders a map, including nested maps, as one string of bracketed key:value entries in sorted key
 * order; a null map gives null.
 */
package com.torronix.scan.event;

import com.torronix.annotations.Nullable2;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class MapFormatter {

    public static <K, V> String format(@Nullable2 Map<K, V> map) {
        if (map == null) {
            return null;
        }

        // Unsorted maps are copied into a TreeMap, so keys need a natural ordering; for example
        // {b=1, a={y=2, x=3}} gives "[a:[x:3], [y:2]], [b:1]", and an empty map gives "".
        Map<K, V> orderedMap = (map instanceof SortedMap) ? (SortedMap<K, V>) map : new TreeMap<>(map);
        return orderedMap.entrySet().stream()
            .map(e -> {
                K key = e.getKey();
                V val = e.getValue();
                if (val instanceof Map) {
                    return "[" + key + ":" + format((Map) val) + "]";
                } else {
                    return "[" + key + ":" + val + "]";
                }
            })
            .collect(Collectors.joining(", "));
    }

}
