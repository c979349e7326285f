/*
 * A Jackson converter that parses "a:1,b:2" into the map {a=1, b=2}, with null or "" giving an
 * empty map. Entries are not trimmed, so "a:1, b:2" yields the key " b".
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.databind.util.StdConverter;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class StringMapConverter extends StdConverter {

    /**
     * Guava's MapSplitter throws IllegalArgumentException for an entry without ':' or for a
     * duplicate key.
     */
    private static final Splitter.MapSplitter mapSplitter = Splitter.on(",").withKeyValueSeparator(':');

    public Map<String, String> toMap(String string) {
        return Strings.isNullOrEmpty(string)
                ? ImmutableMap.of()
                : mapSplitter.split(string);
    }

    @Override
    public Object convert(Object value) {
        return toMap((String) value);
    }
}
