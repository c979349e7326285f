/*
 * Jackson deserializer that reads ISO 8601 text such as "P1DT2H" (one day plus two hours) into a
 * PeriodDuration.
 */
package com.torronix.ratpack.jackson.threeten;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.FromStringDeserializer;

import java.io.IOException;
import java.time.format.DateTimeParseException;
import java.util.InputMismatchException;

import org.threeten.extra.PeriodDuration;

final class PeriodDurationDeserializer extends FromStringDeserializer<PeriodDuration> {

    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    static final PeriodDurationDeserializer INSTANCE = new PeriodDurationDeserializer();

    private PeriodDurationDeserializer() {
        super(PeriodDuration.class);
    }

    protected PeriodDuration parse(String textValue, DeserializationContext context) {
        try {
            return PeriodDuration.parse(textValue);
        } catch (DateTimeParseException e) {
            // Parse failures become an unchecked InputMismatchException whose message carries the
            // rejected text.
            throw new InputMismatchException("Failed to parse '" + textValue + "' as ISO 8601 duration");
        }
    }

    @Override
    protected PeriodDuration _deserialize(String textValue, DeserializationContext context) throws IOException {
        // FromStringDeserializer hands the JSON string value over here.
        return parse(textValue, context);
    }

}
