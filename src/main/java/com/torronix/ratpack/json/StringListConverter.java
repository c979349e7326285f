/*
 * A Jackson converter that splits a comma-separated string into trimmed, non-empty entries. For
 * example, " a, ,b " becomes [a, b], and null or "" gives an empty immutable list.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.databind.util.StdConverter;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class StringListConverter extends StdConverter {

    private static final Splitter listSplitter = Splitter.on(",").omitEmptyStrings().trimResults();

    public List<String> toList(String value) {
        if (Strings.isNullOrEmpty(value)) {
            return ImmutableList.of();
        } else {
            return listSplitter.splitToList(value);
        }
    }

    @Override
    public Object convert(Object value) {
        // Any input that is not a String throws ClassCastException.
        return toList((String) value);
    }
}
