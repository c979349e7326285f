/*
 * Turns any object into a URL-encoded query string. Jackson converts the object into a private
 * collector whose any-setter receives each property and appends it to a Ratpack URL builder, and
 * the raw query of the built URL is returned.
 */
package com.torronix.ratpack.query;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.MoreObjects;
import com.torronix.ratpack.json.JsonMappers;

import java.util.Objects;

import ratpack.http.HttpUrlBuilder;

/**
 * Provides a mechanism to convert Java objects into query strings by way of Jackson's {@link com.fasterxml.jackson.databind.ObjectMapper}.
 */
public final class QueryStrings {

    public static String toQueryString(Object object) {
        return toQueryString(JsonMappers.jsonMapper(), object);
    }

    @SuppressWarnings("SameParameterValue")
    public static String toQueryString(ObjectMapper mapper, Object object) {
        // convertValue serialises the object and reads it back as a QueryBuilder; since
        // QueryBuilder declares no properties, every property goes to the any-setter add.
        return mapper.convertValue(object, QueryBuilder.class)
                .build();
    }

    /**
     * Collects the properties that Jackson sets into query parameters.
     */
    @SuppressWarnings("unused")
    private static class QueryBuilder {

        private final HttpUrlBuilder builder = HttpUrlBuilder.http();

        @JsonAnySetter
        public void add(String name, Object property) {
            // Iterables repeat the name once per element, so tags [a, b] gives tags=a&tags=b.
            if (property instanceof Iterable) {
                for (Object o : (Iterable<?>) property) {
                    appendParam(name, o);
                }
            } else {
                appendParam(name, property);
            }
        }

        private void appendParam(String name, Object value) {
            // A null value still emits the parameter, as name= with an empty value.
            if (value == null) {
                value = "";
            }
            builder.params(name, Objects.toString(value));
        }

        public String build() {
            // getRawQuery is null when no parameter was added, and that case yields an empty
            // string.
            return MoreObjects.firstNonNull(builder.build().getRawQuery(), "");
        }
    }

    private QueryStrings() { }
}
