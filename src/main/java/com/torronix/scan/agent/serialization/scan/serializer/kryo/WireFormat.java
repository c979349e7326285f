/*
 * Static helpers that the event serializers call to write headers, test whether a field holds a
 * non-default value, and encode numbers, strings, byte arrays, enums and collections onto a
 * ScanOutput. The header writers return the header they wrote, so callers test presence bits on
 * exactly the written value. Collections go out as a bitset of null positions, then the element
 * count, then only the non-null elements, with sets and maps sorted first. Strings are
 * deduplicated through a caller-owned map from string to index.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.common.NumberCasts;
import com.torronix.scan.agent.serialization.escape.LoneSurrogateEscaper;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.BitSet;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Consumer;

public final class WireFormat {

    static byte writeByteHeader(byte header, ScanOutput out) {
        out.writeByte(header);
        return header;
    }

    static short writeShortHeader(short header, ScanOutput out) {
        out.writeShortHeader(header);
        return header;
    }

    static int writeIntHeader(int header, ScanOutput out) {
        out.writeInt(header);
        return header;
    }

    static boolean isNonZero(int value) {
        return value != 0;
    }

    static boolean isNonZero(long value) {
        return value != 0;
    }

    static boolean isTrue(boolean value) {
        return value;
    }

    /**
     * Calling length() on null throws NullPointerException, so fields tested this way must never
     * be null; isNonEmptyBytes, isNonEmptyCollection and isNonEmptyMap behave the same.
     */
    static boolean isNonEmpty(CharSequence value) {
        return value.length() > 0;
    }

    static boolean isNonEmptyBytes(byte[] value) {
        return value.length > 0;
    }

    static boolean isNonEmptyCollection(Collection<?> value) {
        return value.size() > 0;
    }

    static boolean isNonEmptyMap(Map<?, ?> value) {
        return value.size() > 0;
    }

    /**
     * Treats the first declared constant as the default value; a null enum throws.
     */
    static boolean isNotFirstConstant(Enum<?> value) {
        return value.ordinal() != 0;
    }

    /**
     * Returns true so the check can sit inside a boolean expression such as isNotNullAndValid.
     */
    static boolean validate(Object value) {
        Preconditions2.checkNotNull(value);
        return true;
    }

    /**
     * Used to assert the nullability of optional fields
     */
    static boolean isNotNull(@Nullable2 Object value) {
        return value != null;
    }

    /**
     * Because && short-circuits, validate runs only on non-null values.
     */
    static boolean isNotNullAndValid(@Nullable2 Object value) {
        return isNotNull(value) && validate(value);
    }

    /**
     * Example: [a, null, b] writes a bitset with only bit 1 set, then the count 3, then a and b.
     */
    static <V> void writeList(List<V> values, Consumer<V> writer, ScanOutput out) {
        BitSet nullabilities = writeNullabilityBits(out, values);
        writeVarInt(values.size(), out);
        for (int i = 0; i < values.size(); i++) {
            if (!nullabilities.get(i)) {
                writer.accept(values.get(i));
            }
        }
    }

    static <V> void writeSet(Set<V> values, Consumer<V> writer, ScanOutput out) {
        // Copying into a TreeSet fixes a sorted write order. Elements must be mutually comparable,
        // and elements equal under compareTo merge before the count is written.
        SortedSet<V> sortedValues = new TreeSet<>(values);
        BitSet nullabilities = writeNullabilityBits(out, sortedValues);
        writeVarInt(sortedValues.size(), out);
        int i = 0;
        for (V v : sortedValues) {
            if (!nullabilities.get(i++)) {
                writer.accept(v);
            }
        }
    }

    static <K, V> void writeMap(Map<K, V> value, Consumer<K> keyWriter, Consumer<V> valueWriter, ScanOutput out) {
        // Sorting by key makes the output independent of the map's own iteration order. Every key
        // is written, while the nullability bits cover values only.
        SortedMap<K, V> sorted = new TreeMap<>(value);
        BitSet nullabilities = writeNullabilityBits(out, sorted.values());
        writeVarInt(value.size(), out);
        int i = 0;
        for (Map.Entry<K, V> entry : sorted.entrySet()) {
            keyWriter.accept(entry.getKey());
            if (!nullabilities.get(i++)) {
                valueWriter.accept(entry.getValue());
            }
        }
    }

    private static <V> BitSet writeNullabilityBits(ScanOutput out, Collection<V> values) {
        BitSet set = nullabilityBits(values);
        writeBitSet(set, out);
        return set;
    }

    private static <V> BitSet nullabilityBits(Collection<V> values) {
        // The size argument is only a capacity hint; bit i is set when element i, in iteration
        // order, is null.
        BitSet set = new BitSet(values.size());
        int i = 0;
        for (V v : values) {
            set.set(i++, v == null);
        }
        return set;
    }

    private static void writeBitSet(BitSet valueNullabilities, ScanOutput out) {
        // toLongArray stops at the last set bit. A collection with no nulls therefore writes only
        // a count of 0, while a single null at index 1 writes count 1 and the word 2.
        long[] longs = valueNullabilities.toLongArray();
        writeVarInt(longs.length, out);
        for (long aLong : longs) {
            writeUnsignedLong(aLong, out);
        }
    }

    private static void writeShort(short value, ScanOutput out) {
        out.writeShort(value);
    }

    static void writeBytes(byte[] values, ScanOutput out) {
        writeVarInt(values.length, out);
        out.write(values);
    }

    static void writeString(String string, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The map is keyed on the unescaped string, while the escaped form is what gets written.
        Integer visitedStringIndex = visitedStrings.get(string);
        if (visitedStringIndex == null) {
            String value = LoneSurrogateEscaper.escape(string);
            // The length is that of the escaped string, and each character then goes out as its
            // own varint of the char value.
            writeUnsignedInt(value.length(), out);
            for (int i = 0; i < value.length(); i++) {
                writeVarInt(value.charAt(i), out);
            }
            // The new index equals the number of distinct strings already written, so the first
            // string gets 0 and the third gets 2.
            visitedStrings.put(string, visitedStrings.size());
        } else {
            // A repeat writes -1 - index, giving -1 for index 0 and -3 for index 2. These values
            // are negative, while fresh lengths are zero or more, so the two cases never share a
            // value.
            writeUnsignedInt(/*backReferenceFlag*/-1 - visitedStringIndex, out);
        }
    }

    /**
     * An existing SortedSet is returned as is, keeping its own comparator; any other set is copied
     * into natural order.
     */
    static <T> SortedSet<T> sortedSet(Set<T> value) {
        return value instanceof SortedSet
            ? ((SortedSet<T>) value)
            : new TreeSet<>(value);
    }

    static void writeLong(long value, ScanOutput out) {
        out.writeLong(value);
    }

    static void writeVarLong(long value, ScanOutput out) {
        out.writeVarLong(value, true);
    }

    private static void writeUnsignedLong(long value, ScanOutput out) {
        out.writeVarLong(value, false);
    }

    static void writeInt(int value, ScanOutput out) {
        out.writeInt(value);
    }

    static void writeVarInt(int value, ScanOutput out) {
        out.writeVarInt(value, true);
    }

    private static void writeUnsignedInt(int value, ScanOutput out) {
        out.writeVarInt(value, false);
    }

    static void writeBoolean(boolean value, ScanOutput out) {
        out.writeBoolean(value);
    }

    static void writeEnum(Enum<?> value, ScanOutput out) {
        // The ordinal is written as a short. toShort throws if an ordinal ever exceeds the
        // short range.
        writeShort(NumberCasts.toShort(value.ordinal()), out);
    }

    /**
     * Private so the class is used only through its static members.
     */
    private WireFormat() {
    }

}
