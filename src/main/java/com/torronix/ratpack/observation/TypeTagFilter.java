/*
 * Copies each observation's name into a low-cardinality "type" key value so handlers can tag by
 * it; a null or blank name leaves the context unchanged.
 */
package com.torronix.ratpack.observation;

import io.micrometer.common.KeyValue;
import io.micrometer.observation.Observation;
import io.micrometer.observation.ObservationFilter;

import org.jspecify.annotations.NullMarked;

@NullMarked
final class TypeTagFilter implements ObservationFilter {
    private static final String typeKey = "type";

    @Override
    public Observation.Context map(Observation.Context context) {
        String name = context.getName();
        if (name != null && !name.isBlank()) {
            context.addLowCardinalityKeyValue(KeyValue.of(typeKey, name));
        }
        return context;
    }
}
