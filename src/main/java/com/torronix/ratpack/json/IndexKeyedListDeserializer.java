/*
 * Jackson deserializer for list properties that accepts either a JSON array or an object whose
 * field names are non-negative indices. Jackson first creates an uncontextualized instance;
 * createContextual resolves the property's element type and returns a new instance holding it, and
 * deserialize refuses to run without that type. Object input is validated key by key, ordered by
 * numeric index and converted element by element through the context, while arrays are converted
 * in order. The result is unmodifiable and a null element is reported as an error.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.torronix.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Deserializes a {@link List list} from a JSON object keyed by non-negative indices or from a JSON array.
 */
public final class IndexKeyedListDeserializer extends JsonDeserializer<List<?>> implements ContextualDeserializer {

    /**
     * Orders keys numerically, e.g. "10", "2", "01" sort as "01", "2", "10"; the natural-order
     * tie-break orders keys with the same number but different text, so "01" comes before "1".
     */
    private static final Comparator<String> indexComparator = Comparator.<String>comparingLong(Long::parseLong).thenComparing(Comparator.naturalOrder());

    @Nullable
    private final JavaType elementType;

    /**
     * Public no-arg constructor lets Jackson instantiate the class from an annotation; that
     * instance has no element type and works only after contextualization.
     */
    public IndexKeyedListDeserializer() {
        this(null);
    }

    private IndexKeyedListDeserializer(@Nullable JavaType elementType) {
        this.elementType = elementType;
    }

    @Override
    public JsonDeserializer<?> createContextual(DeserializationContext ctxt, @Nullable BeanProperty property) {
        // Without a property, fall back to the contextual type.
        JavaType type = property == null ? ctxt.getContextualType() : property.getType();
        // For a List<Foo> property the content type is Foo; a type without content cannot say how
        // to convert elements, so it fails at setup rather than at read time.
        if (type == null || type.getContentType() == null) {
            throw new IllegalStateException("IndexKeyedListDeserializer must annotate a list property, but its element type could not be resolved from: " + type);
        } else {
            return new IndexKeyedListDeserializer(type.getContentType());
        }
    }

    @Override
    public List<?> deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        if (elementType == null) {
            throw new IllegalStateException("IndexKeyedListDeserializer was used without being contextualized");
        }

        JavaType elementType = this.elementType;

        // Reads the whole value as a tree first so that object keys can be checked and sorted
        // before any element is converted.
        JsonNode node = context.readTree(parser);
        List<Object> list = new ArrayList<>();
        if (node.isObject()) {
            List<String> nodeIndexKeys = new ArrayList<>();
            node.fieldNames().forEachRemaining(nodeIndexKeys::add);
            for (String nodeIndexKey : nodeIndexKeys) {
                // Every key is validated before any element is read, and reportInputMismatch
                // throws, so the sort below only ever parses keys that are valid longs.
                if (!isIndex(nodeIndexKey)) {
                    context.reportInputMismatch(
                        List.class,
                        "Cannot deserialize a list element from field \"%s\"; expected every field name to be a non-negative list index",
                        nodeIndexKey
                    );
                }
            }
            // Example: {"10":"c","2":"b","0":"a"} becomes [a, b, c]; gaps are not filled, so
            // {"0":x,"5":y} yields a two-element list.
            nodeIndexKeys.sort(indexComparator);
            for (String nodeIndexKey : nodeIndexKeys) {
                list.add(readElement(node.get(nodeIndexKey), nodeIndexKey, elementType, context));
            }
        } else if (node.isArray()) {
            // Array order is kept as is; the counter only labels the element in error messages.
            int i = 0;
            for (JsonNode element : node) {
                list.add(readElement(element, Integer.toString(i++), elementType, context));
            }
        } else if (!node.isNull()) {
            context.reportInputMismatch(
                List.class,
                "Cannot deserialize a list from %s; expected an array or an object keyed by list index",
                node.getNodeType()
            );
        }
        // List.copyOf returns an unmodifiable list; it would reject null elements, which
        // readElement has already turned into an error.
        return List.copyOf(list);
    }

    private static Object readElement(
        JsonNode element,
        String index,
        JavaType elementType,
        DeserializationContext context
    ) throws IOException {
        Object value = context.readTreeAsValue(element, elementType);
        // A null result, whether from JSON null or from a conversion that produced null, is
        // reported with the object key or array position instead of being stored.
        if (value == null) {
            return context.reportInputMismatch(
                List.class,
                "Cannot deserialize a null list element at index %s",
                index
            );
        } else {
            return value;
        }
    }

    private static boolean isIndex(String text) {
        try {
            // Accepts any text Long.parseLong accepts with a value of zero or more, e.g. "0",
            // "007" or "+3"; negatives, decimals, overflowing and non-numeric text give false.
            return Long.parseLong(text) >= 0L;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    @Override
    public List<?> getNullValue(DeserializationContext ctxt) throws JsonMappingException {
        // Null input becomes an empty list rather than null, matching the non-null results of
        // deserialize.
        return List.of();
    }
}
