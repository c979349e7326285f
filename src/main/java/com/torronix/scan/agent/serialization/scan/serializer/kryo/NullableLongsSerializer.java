/*
 * Serializes a local build cache load result as a header byte followed by up to four optional
 * fields in bit order: an id, a hit flag, an archive size and a failure id. The id is omitted when
 * zero and the others when null, and each absent field reads back as 0 or null. The id and failure
 * id travel as fixed longs, the archive size as a variable-length long and the hit flag as a
 * boolean.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheLocalLoadFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BuildCacheLocalLoadFinished -> id hit archiveSize failureId
 * 
 */
public class NullableLongsSerializer extends AbstractKryoSerializer {

    public BuildCacheLocalLoadFinished readNullableLongs(ScanInput kin) {
        List<String> stringCache = new ArrayList<String>();
        return readNullableFields(kin, stringCache); 
    }

    public void writeNullableLongs(BuildCacheLocalLoadFinished value, ScanOutput kout) {
        Map<String, Integer> stringCache = new HashMap<String, Integer>();
        writeNullableFields(value, kout, stringCache);
    }
    
    /**
     * The field order here is the wire order, so changing it or any bit index needs the same
     * change in readNullableFields.
     */
    public static void writeNullableFields(BuildCacheLocalLoadFinished event, ScanOutput out, Map<String, Integer> stringCache) {
        byte bits = BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNotNull(event.hit),
                WireFormat.isNotNull(event.archiveSize),
                WireFormat.isNotNull(event.failureId));
        byte flags = WireFormat.writeByteHeader(bits, out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBoolean(event.hit, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            // Archive size is the only field written as a variable-length long, so its reader must
            // use readVarLong while the neighbouring ids use readLong.
            WireFormat.writeVarLong(event.archiveSize, out);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }
        
    /**
     * Reads in the writer's bit order and leaves each absent field at its default: 0 for the id
     * and null for the three boxed fields.
     */
    public static BuildCacheLocalLoadFinished readNullableFields(ScanInput in, List<String> stringCache) {
        byte flags = KryoReadUtil.readByte(in);
        
        long id = 0;
        if (BitPacker.isBitClear(flags, 0)) {
            id = KryoReadUtil.readLong(in);
        }
        Boolean hit = null;
        if (BitPacker.isBitClear(flags, 1)) {
            // The boolean is read directly from the input rather than through KryoReadUtil, and it
            // must consume exactly what WireFormat.writeBoolean wrote.
            hit = in.readBoolean();
        }
        Long archiveSize = null;
        if (BitPacker.isBitClear(flags, 2)) {
            archiveSize = KryoReadUtil.readVarLong(in);
        }
        Long failureId = null;
        if (BitPacker.isBitClear(flags, 3)) {
            failureId = KryoReadUtil.readLong(in);
        }
        return new BuildCacheLocalLoadFinished(id, hit, archiveSize, failureId);
    }
    
    // Fom BaseEventSerializer

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a
        // BuildCacheLocalLoadFinished.
        writeNullableLongs((BuildCacheLocalLoadFinished) value, kout); 
    }
    
    @Override
    public Object readValue(ScanInput kin) {
        return readNullableLongs(kin);
    }
}
