/*
 * Reads one flat JSON object from a Jackson parser into a map that keeps insertion order.
 * readStringMap accepts only string or null values, while readObject also accepts numbers and
 * booleans. Each reader first moves to the opening token, then reads field names and values in
 * pairs until nextFieldName returns null, and finally checks that the parser is on the closing
 * token. A nested object or array as a value raises IllegalStateException, and a bad start or end
 * token raises IllegalArgumentException.
 */
package com.torronix.scan.agent.serialization.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonMaps {
    public static Map<String, String> readStringMap(JsonParser jp) throws IOException {
        requireCondition(jp.nextToken().isStructStart(), "Expected object start");
        Map<String, String> res = new LinkedHashMap<>();
        // nextFieldName returns null as soon as the next token is not a field name, normally
        // END_OBJECT, which leaves the parser on the token checked after the loop.
        String key = jp.nextFieldName();
        while (key != null) {
            // A duplicate key keeps its first position in the LinkedHashMap but takes the last
            // value read.
            res.put(key, readStringValue(jp, key, jp.nextValue()));
            key = jp.nextFieldName();
        }
        requireCondition(jp.getCurrentToken().isStructEnd(), "Expected object end");
        return res;
    }

    /**
     * Any token other than a string or null, including numbers and booleans, is rejected here.
     */
    private static String readStringValue(JsonParser jp, String key, JsonToken value) throws IOException {
        switch (value) {
            case VALUE_STRING:
                return jp.getValueAsString();
            case VALUE_NULL:
                return null;
            default:
                throw new IllegalStateException("Value for key '" + key + "' is not a string (is: " + value + ")");
        }
    }

    public static Map<String, Object> readObject(JsonParser jp) throws IOException {
        requireCondition(jp.nextToken().isStructStart(), "Expected object start");
        Map<String, Object> res = new LinkedHashMap<>();
        String key = jp.nextFieldName();
        while (key != null) {
            res.put(key, readValue(jp, key, jp.nextValue()));
            key = jp.nextFieldName();
        }
        requireCondition(jp.getCurrentToken().isStructEnd(), "Expected object end");
        return res;
    }

    private static Object readValue(JsonParser jp, String key, JsonToken value) throws IOException {
        switch (value) {
            case VALUE_STRING:
                return jp.getValueAsString();
            case VALUE_NULL:
                return null;
            case VALUE_NUMBER_INT:
                // Integers are always read as BigInteger and decimals as BigDecimal, whatever
                // their size; for example 3 becomes BigInteger 3 and 1.50 becomes BigDecimal 1.50.
                return jp.getBigIntegerValue();
            case VALUE_NUMBER_FLOAT:
                return jp.getDecimalValue();
            case VALUE_TRUE:
                return true;
            case VALUE_FALSE:
                return false;
            default:
                throw new IllegalStateException("Unsupported value type for key '" + key + "' (is: " + value + ")");
        }
    }

    private static void requireCondition(boolean cond, String message) {
        if (!cond) {
            throw new IllegalArgumentException(message);
        }
    }

    private JsonMaps() {
    }
}
