/*
 * Serializes a map from long keys to scoped keys as a variable-length int entry count followed by
 * the entries. Each entry is a fixed-long key and a value written by ContextHolderSerializer. The
 * writer walks the keys through WireFormat.sortedSet, and the reader rebuilds the map with
 * readPlainMap. There is no header byte, so the map must be non-null, and one string cache spans
 * all the entries of a value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.sbt.ScopedKey;
import com.torronix.scan.model.sbt.ScopedKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ScopedKeys -> scopedKeys (ValueMap)
 * 
 */
public class MapValueSerializer extends AbstractKryoSerializer {

    public ScopedKeys readEvent(ScanInput kin) {
        List<String> stringCache = new ArrayList<String>();
        return readEventStrings(kin, stringCache); 
    }

    public void writeEvent(ScopedKeys value, ScanOutput kout) {
        Map<String, Integer> stringCache = new HashMap<String, Integer>();
        writeEventStrings(value, kout, stringCache);
    }
    
    public static void writeEventStrings(ScopedKeys event, ScanOutput out, Map<String, Integer> stringCache) {
        MapValueSerializer.writeValueMap(event.scopedKeys, out, stringCache);
    }
    
    private static void writeValueMap(Map<? extends Long, ? extends ScopedKey> values, ScanOutput out, Map<String, Integer> stringCache) {
        WireFormat.writeVarInt(values.size(), out);
        // Each value is looked up by its key inside the loop, so it is written right after that
        // key. The count written above must equal the number of keys walked here, or the reader
        // would misalign.
        for (Long key : WireFormat.sortedSet(values.keySet())) {
            WireFormat.writeLong(key, out);
            ContextHolderSerializer.write(values.get(key), out, stringCache);
        }
    }
    
    /**
     * readPlainMap receives the key reader and then the value reader, matching the order in which
     * the writer emits each entry.
     */
    public static ScopedKeys readEventStrings(ScanInput in, List<String> stringCache) {
        Map<Long, ? extends ScopedKey> scopedKeys = KryoReadUtil.readPlainMap(
                () -> KryoReadUtil.readLong(in),
                () -> ContextHolderSerializer.read(in, stringCache),
                in);
        return new ScopedKeys(scopedKeys);
    }
    
    // Fom BaseEventSerializer

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a ScopedKeys.
        writeEvent((ScopedKeys) value, kout); 
    }
    
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
