/*
 * Reads the primitive and container encodings that the codecs in this package decode from a
 * ScanInput. readList, readSet and readMap first read a bitset of null positions and then a size.
 * The plain variants read only a size. Both call the supplied reader once per element, so each
 * supplier must consume exactly one element's bytes. Strings resolve against a caller-owned list
 * of strings already read in the same top-level value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public final class KryoReadUtil {
    /**
     * Caps the buffer allocated per read in readBytesOfSize, so a large declared size is not
     * allocated in one array before any byte arrives.
     */
    private static final int BYTE_CHUNK_SIZE = 8192;

    static byte readByte(ScanInput in) {
        return in.readByte();
    }

    static short readShort(ScanInput in) {
        return in.readShort();
    }

    static int readInt(ScanInput in) {
        return in.readInt();
    }

    static <V> List<V> readList(Supplier<V> valueReader, ScanInput in) {
        // Element i is null when bit i of the bitset is set. For example, a first word of 5
        // (binary 101) makes elements 0 and 2 null, and the value reader is skipped for them.
        final BitSet nulls = KryoReadUtil.readBitSet(in);
        final int size = KryoReadUtil.readSize(in);
        final List<V> values = new ArrayList<V>();
        for (int i = 0; i < size; i++) {
            values.add(nulls.get(i) ? null : valueReader.get());
        }
        return values;
    }

    static <V> Set<V> readSet(Supplier<V> valueReader, ScanInput in) {
        final BitSet nulls = KryoReadUtil.readBitSet(in);
        final int size = KryoReadUtil.readSize(in);
        // Equal elements collapse, so the set can hold fewer than size entries.
        final Set<V> values = new HashSet<V>();
        for (int i = 0; i < size; i++) {
            values.add(nulls.get(i) ? null : valueReader.get());
        }
        return values;
    }

    static <K, V> Map<K, V> readMap(Supplier<K> keyReader, Supplier<V> valueReader, ScanInput in) {
        final BitSet nulls = KryoReadUtil.readBitSet(in);
        final int size = KryoReadUtil.readSize(in);
        final Map<K, V> result = new HashMap<K, V>();
        for (int i = 0; i < size; i++) {
            // The key is always read; only the value can be null. A repeated key keeps the last
            // value, though the earlier value bytes are still consumed.
            result.put(keyReader.get(), nulls.get(i) ? null : valueReader.get());
        }
        return result;
    }

    private static BitSet readBitSet(ScanInput in) {
        // Reads a word count, then each 64-bit word. BitSet.valueOf takes bit 0 of the first word
        // as index 0. A count of zero gives an empty bitset, so no element is null.
        final int size = KryoReadUtil.readSize(in);
        final List<Long> words = new ArrayList<Long>();
        for (int i = 0; i < size; i++) {
            words.add(KryoReadUtil.readRawLong(in));
        }
        final long[] values = new long[words.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = words.get(i);
        }
        return BitSet.valueOf(values);
    }

    private static int readSize(ScanInput in) {
        final int size = KryoReadUtil.readVarInt(in);
        // A negative count fails the state check before any loop runs, and the message names the
        // value.
        Preconditions2.checkState(size >= 0, () -> "Negative size: " + size);
        return size;
    }

    static <K, V> Map<K, V> readPlainMap(Supplier<K> keyReader, Supplier<V> valueReader, ScanInput in) {
        final int size = KryoReadUtil.readSize(in);
        final Map<K, V> result = new HashMap<K, V>();
        for (int i = 0; i < size; i++) {
            result.put(keyReader.get(), valueReader.get());
        }
        return result;
    }

    static <T> List<T> readPlainList(Supplier<T> reader, ScanInput in) {
        final int size = KryoReadUtil.readSize(in);
        final List<T> values = new ArrayList<T>();
        for (int i = 0; i < size; i++) {
            values.add(reader.get());
        }
    	return values;
    }

    static <T> Set<T> readPlainSet(Supplier<T> reader, ScanInput in) {
        final int size = KryoReadUtil.readSize(in);
        final Set<T> values = new HashSet<T>();
        for (int i = 0; i < size; i++) {
            values.add(reader.get());
        }
        return values;
    }

    static byte[] readBytes(ScanInput in) {
        final int size = KryoReadUtil.readVarInt(in);
        return KryoReadUtil.readBytesOfSize(size, in);
    }

    static byte[] readBytesOfSize(int size, ScanInput in) {
        Preconditions2.checkState(size >= 0, () -> "Negative size: " + size);
        final ByteArrayOutputStream result = new ByteArrayOutputStream();
        int remaining = size;
        while (remaining > 0) {
            // Example: size 20000 reads chunks of 8192, 8192 and 3616 bytes. Size 0 skips the loop
            // and returns an empty array.
            final byte[] chunk = new byte[Math.min(remaining, BYTE_CHUNK_SIZE)];
            final int read = in.read(chunk);
            // Counts the bytes obtained so far for the error message, and max keeps a -1 from read
            // out of the total. For example, if the second chunk of a 20000-byte read returns 100,
            // the message is 8292 != 20000.
            final int total = size - remaining + Math.max(read, 0);
            Preconditions2.checkState(read == chunk.length, () -> "Read too few bytes: " + total + " != " + size);
            result.write(chunk, 0, read);
            remaining -= read;
        }
        return result.toByteArray();
    }

    static String readString(ScanInput in, List<String> visitedStrings) {
        final int length = KryoReadUtil.readRawInt(in);
        // a negative length refers back to a string that was already read
        if (length < 0) {
            // The index is -1 - length, so -1 selects the first recorded string and -3 the third.
            // An index past the list's end makes get throw.
            return visitedStrings.get(-1 - length);
        }
        final StringBuilder chars = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each character is its own varint, cast to a UTF-16 char.
            chars.append((char) KryoReadUtil.readVarInt(in));
        }
        final String result = chars.toString();
        // Every newly read string, even an empty one, is appended, so back-references index
        // strings in the order they were first read.
        visitedStrings.add(result);
        return result;
    }

    static long readLong(ScanInput in) {
        return in.readLong();
    }

    static long readVarLong(ScanInput in) {
        return in.readVarLong(true);
    }

    private static long readRawLong(ScanInput in) {
        return in.readVarLong(false);
    }

    static int readVarInt(ScanInput in) {
        return in.readVarInt(true);
    }

    private static int readRawInt(ScanInput in) {
        return in.readVarInt(false);
    }

    static boolean readBoolean(ScanInput in) {
        return in.readBoolean();
    }

    static <T> T readEnum(T[] values, ScanInput in) {
        // The ordinal is a short, as WireFormat.writeEnum writes it; an ordinal past the array
        // throws.
        return values[in.readShort()];
    }

    /**
     * Holds only static helpers, so the private constructor prevents instances.
     */
    private KryoReadUtil() {
    }

}
