/*
 * Jackson module that reads PeriodDuration from ISO 8601 text and writes it back with toString,
 * whose ISO form the deserializer parses again.
 */
package com.torronix.ratpack.jackson.threeten;

import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import org.threeten.extra.PeriodDuration;

public final class ThreeTenExtraModule extends SimpleModule {
    private static final long serialVersionUID = 1L;

    public ThreeTenExtraModule() {
        super("ThreeTenExtra");
        addDeserializer(PeriodDuration.class, PeriodDurationDeserializer.INSTANCE);
        addSerializer(PeriodDuration.class, ToStringSerializer.instance);
    }


}
