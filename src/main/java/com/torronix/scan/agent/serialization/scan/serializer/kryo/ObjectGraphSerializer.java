/*
 * Writes a tree of maps, lists, strings, longs, ints, booleans and FileInfo values, each as a tag
 * byte followed by that value's body, recursing into map entries and list elements. typeIndexOf
 * picks the tag as the first class in typeClasses that the value's class can be assigned to.
 * readObject switches on the same tag to rebuild the value, so the list order and both switches
 * must stay aligned. Every string in the tree shares the string table passed in.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.fileroot.FileInfo;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class ObjectGraphSerializer {
    static void writeObject(Object event, ScanOutput out, Map<String, Integer> visitedStrings) {
        int typeIndex = typeIndexOf(event);
        out.writeByte(typeIndex);
        // Example: the map {"a": 1L} writes tag 0, count 1, then tag 2 with "a", then tag 3 with 1
        // as a var-long.
        switch (typeIndex) {
            case 0:
                Map<Comparable, Object> map = (Map<Comparable, Object>) event;
                WireFormat.writeVarInt(map.size(), out);
                // Keys are written in the order WireFormat.sortedSet returns, not in the map's own
                // iteration order. Each key is written as a full tagged value before its mapped
                // value.
                for (Comparable key : WireFormat.sortedSet(map.keySet())) {
                    writeObject(key, out, visitedStrings);
                    writeObject(map.get(key), out, visitedStrings);
                }
                break;
            case 1:
                List<Object> list = (List<Object>) event;
                WireFormat.writeVarInt(list.size(), out);
                for (Object o : list) {
                    writeObject(o, out, visitedStrings);
                }
                break;
            case 2:
                // Any CharSequence is written through toString, so a StringBuilder reads back as a
                // String.
                WireFormat.writeString(event.toString(), out, visitedStrings);
                break;
            case 3:
                WireFormat.writeVarLong(((Long) event).longValue(), out);
                break;
            case 4:
                WireFormat.writeVarInt(((Integer) event).intValue(), out);
                break;
            case 5:
                WireFormat.writeBoolean(((Boolean) event).booleanValue(), out);
                break;
            case 6:
                EnumStringEventSerializer.writeEnumStringEvent((FileInfo) event, out, visitedStrings);
                break;
            default:
                throw new IllegalStateException("Unexpected event: " + typeIndex);
        }
    }

    // A value's type tag is its index in this list.
    public static final List<Class<?>> typeClasses = Arrays.asList(Map.class, List.class, CharSequence.class, Long.class, Integer.class, Boolean.class, FileInfo.class);

    /**
     * A value whose class matches no entry, such as a Double, throws. A null value fails on
     * getClass with NullPointerException.
     */
    private static int typeIndexOf(Object event) {
        for (int i = 0; i < typeClasses.size(); i++) {
            if (typeClasses.get(i).isAssignableFrom(event.getClass()))
                return i;
        }
        throw new IllegalStateException("Cannot serialize " + event);
    }

    static Object readObject(ScanInput in, List<String> visitedStrings) {
        byte typeIndex = in.readByte();
        switch (typeIndex) {
            case 0:
                return KryoReadUtil.readPlainMap(() -> readObject(in, visitedStrings), () -> readObject(in, visitedStrings), in);
            case 1:
                // The list is rebuilt from a fixed-size array, so the returned list cannot grow or
                // shrink.
                Object[] objects = new Object[KryoReadUtil.readVarInt(in)];
                for (int i = 0; i < objects.length; i++) {
                    objects[i] = readObject(in, visitedStrings);
                }
                return Arrays.asList(objects);
            case 2:
                return KryoReadUtil.readString(in, visitedStrings);
            case 3:
                // Longs and ints have separate tags, so a Long 5 and an Integer 5 come back as
                // their own boxed types.
                return KryoReadUtil.readVarLong(in);
            case 4:
                return KryoReadUtil.readVarInt(in);
            case 5:
                return KryoReadUtil.readBoolean(in);
            case 6:
                return EnumStringEventSerializer.readEnumStringEvent(in, visitedStrings);
            // A tag above 6 throws instead of being skipped, because the body length of an unknown
            // tag cannot be known.
            default:
                throw new IllegalStateException("Unexpected event: " + typeIndex);
        }
    }
}
