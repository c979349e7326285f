package com.torronix.ratpack.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Deserializes a list of strings from an array or a single comma-separated string.
 *
 * <p>When the value is null or missing, this returns an empty list.
 * A {@code null} element, a non-string element, or a node that is neither an array nor a string results in an error.
 */
public final class StringListDeserializer extends JsonDeserializer<List<String>> {

    /**
     * Splits on commas, trims each piece and drops empty ones, so " a, ,b," becomes [a, b] and a
     * blank string becomes an empty list.
     */
    private static final Splitter commaSplitter = Splitter.on(",").omitEmptyStrings().trimResults();

    @Override
    public List<String> deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        JsonNode node = context.readTree(parser);
        if (node.isArray()) {
            List<String> list = new ArrayList<>();
            for (JsonNode element : node) {
                if (element.isNull()) {
                    return context.reportInputMismatch(List.class, "Cannot deserialize a null element into a list of strings");
                }
                if (!element.isTextual()) {
                    return context.reportInputMismatch(List.class, "Cannot deserialize %s as an element of a list of strings; expected a string", element.getNodeType());
                }
                // Array elements are trimmed like the comma-separated form, but an empty string
                // element is kept.
                list.add(element.asText().trim());
            }
            return List.copyOf(list);
        } else {
            if (!node.isNull() && !node.isMissingNode()) {
                if (!node.isTextual()) {
                    return context.reportInputMismatch(List.class, "Cannot deserialize a list of strings from %s; expected an array or a comma-separated string", node.getNodeType());
                }
                // Guava's immutable copy rejects nulls; the splitter never yields any.
                return ImmutableList.copyOf(commaSplitter.splitToList(node.asText()));
            } else {
                return List.of();
            }
        }
    }

    /**
     * Called when the JSON value is an explicit null, so the property reads as an empty list
     * rather than null.
     */
    @Override
    public List<String> getNullValue(DeserializationContext ctxt) throws JsonMappingException {
        return List.of();
    }
}
