/*
 * Writes object graphs to a Jackson generator. Strings, enums, Long, Integer, Double, Float,
 * Boolean, collections, maps and byte arrays are written directly. Any other object becomes a JSON
 * object of its public instance fields in name order. Each field's value goes back through write,
 * so nesting follows the object graph. Field lists and an optional type property are worked out
 * once per class by reflection and kept in an unsynchronized IdentityHashMap, which the writer
 * instance holds as its only mutable state.
 */
package com.torronix.scan.agent.serialization.json;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public final class ReflectiveJsonWriter {
    /**
     * Sorting by name gives a fixed field order in the output, because Class.getFields returns
     * fields in no particular order.
     */
    private static final Comparator<Field> FIELD_NAME_COMPARATOR = Comparator.comparing(Field::getName);

    /**
     * The only constructor sets both flags to true.
     */
    private final boolean skipNulls;
    private final boolean skipDefaultPrimitives;

    private static final class ClassInfo {
        // Name of the type property if JsonTypeInfo annotation is present on the class
        private final String typeProperty;

        /**
         * Public, non-static, non-synthetic fields, sorted by name.
         */
        private final Field[] fields;

        private ClassInfo(String typeProperty, Field[] fields) {
            this.typeProperty = typeProperty;
            this.fields = fields;
        }
    }

    /**
     * Keyed by Class object identity. Only classes that reach the reflective branch are stored
     * here.
     */
    private final Map<Class<?>, ClassInfo> classInfoCache = new IdentityHashMap<>();

    public ReflectiveJsonWriter() {
        this.skipNulls = true;
        this.skipDefaultPrimitives = true;
    }

    public void write(Object o, JsonGenerator json) throws IOException {
        if (o == null) {
            json.writeNull();
            return;
        }

        // The cache is checked first, so a class that was introspected before skips the type
        // checks below.
        ClassInfo classInfo = classInfoCache.get(o.getClass());
        if (classInfo != null) {
            writeFields(o, classInfo, json);
        } else if (o instanceof String) {
            json.writeString((String) o);
        } else if (o instanceof Enum) {
            json.writeString(((Enum<?>) o).name());
        } else if (o instanceof Long) {
            // Short, Byte, BigInteger and BigDecimal match none of these checks and reach the
            // reflective branch. Their public fields are all static, so a Short value 5 is written
            // as {}.
            json.writeNumber((Long) o);
        } else if (o instanceof Integer) {
            json.writeNumber((Integer) o);
        } else if (o instanceof Double) {
            json.writeNumber((Double) o);
        } else if (o instanceof Float) {
            json.writeNumber((Float) o);
        } else if (o instanceof Boolean) {
            json.writeBoolean((Boolean) o);
        } else if (o instanceof List && o instanceof RandomAccess) {
            writeList((List<?>) o, json);
        } else if (o instanceof Collection) {
            writeCollection((Collection<?>) o, json);
        } else if (o instanceof Map) {
            writeMap((Map<?, ?>) o, json);
        } else if (o instanceof byte[]) {
            // Jackson writes the bytes as a base64 string in its default variant.
            json.writeBinary((byte[]) o);
        } else {
            // Anything else we need to introspect to gather the fields to include
            ClassInfo newClassInfo = buildClassInfo(o);
            classInfoCache.put(o.getClass(), newClassInfo);
            writeFields(o, newClassInfo, json);
        }
    }

    private static ClassInfo buildClassInfo(Object o) {
        String typeProperty = null;

        JsonTypeInfo typeInfo = findTypeInfo(o.getClass());
        if (typeInfo != null) {
            JsonTypeInfo.Id id = typeInfo.use();
            // Only NAME is accepted because the value written is the simple class name.
            if (!id.equals(JsonTypeInfo.Id.NAME)) {
                throw new IllegalStateException("JsonTypeInfo id strategy must be NAME, found: " + id);
            }
            typeProperty = typeInfo.property();
        }

        // getFields returns only public fields, including inherited public ones.
        Field[] allFields = o.getClass().getFields();
        List<Field> fields = new ArrayList<>(allFields.length);
        for (Field field : allFields) {
            if (!field.isSynthetic() && !Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        // Sort the fields by name
        Collections.sort(fields, FIELD_NAME_COMPARATOR);

        return new ClassInfo(typeProperty, fields.toArray(new Field[0]));
    }

    private static JsonTypeInfo findTypeInfo(Class<?> clazz) {
        // The search order is the class itself, then its directly implemented interfaces, then the
        // superclass, searched the same way.
        JsonTypeInfo res = clazz.getAnnotation(JsonTypeInfo.class);

        if (res == null) {
            // We support only 1 type info. If 2 interfaces are implemented and both have the JsonTypeInfo annotation
            // then we fail
            for (Class<?> iface : clazz.getInterfaces()) {
                if (iface.isAnnotationPresent(JsonTypeInfo.class)) {
                    if (res != null) {
                        throw new IllegalStateException("JsonTypeInfo is declared in more than one implemented interface for class " + clazz.getSimpleName());
                    } else {
                        res = iface.getAnnotation(JsonTypeInfo.class);
                    }
                }
            }
        }

        if (res == null) {
            Class<?> superClass = clazz.getSuperclass();
            if (superClass.equals(Object.class)) {
                return null;
            }
            return findTypeInfo(superClass);
        }

        return res;
    }

    private void writeFields(Object o, ClassInfo classInfo, JsonGenerator json) throws IOException {
        json.writeStartObject();

        if (classInfo.typeProperty != null) {
            // For example, with property "type", an instance of a class Foo gets "type":"Foo" as
            // its first member.
            json.writeStringField(classInfo.typeProperty, o.getClass().getSimpleName());
        }

        for (Field field : classInfo.fields) {
            try {
                Object fieldValue = field.get(o);
                // With skipNulls true, a null field produces no name and no value.
                if (!skipNulls || fieldValue != null) {
                    if (!skipDefaultPrimitives || !isDefaultPrimitive(field, fieldValue)) {
                        json.writeFieldName(field.getName());
                        write(fieldValue, json);
                    }
                }
            } catch (IllegalAccessException e) {
                // Wrapped in an unchecked exception because write declares only IOException.
                throw new RuntimeException(e);
            }
        }
        json.writeEndObject();
    }

    private static boolean isDefaultPrimitive(Field field, Object fieldValue) throws IllegalAccessException {
        // A field counts as a default only if it is primitive and its boxed value equals
        // Boolean.FALSE. A false boolean field is therefore omitted, but an int field holding 0
        // boxes to Integer 0 and is still written.
        return field.getType().isPrimitive() && Boolean.FALSE.equals(fieldValue);
    }

    private void writeCollection(Collection<?> list, JsonGenerator json) throws IOException {
        json.writeStartArray();
        for (Object o : list) {
            write(o, json);
        }
        json.writeEndArray();
    }

    private void writeList(List<?> list, JsonGenerator json) throws IOException {
        json.writeStartArray();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            write(list.get(i), json);
        }
        json.writeEndArray();
    }

    private void writeMap(Map<?, ?> map, JsonGenerator json) throws IOException {
        json.writeStartObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys are written through toString, so a null key throws NullPointerException here.
            json.writeFieldName(entry.getKey().toString());
            write(entry.getValue(), json);
        }
        json.writeEndObject();
    }
}
