/*
 * Round-trips CacheConfiguration through a one-byte presence header and the payloads of the fields
 * it marks. The order is disabled-reason category, reason text, local connector config, remote
 * connector. Nested callers use the static pair with a string table shared across the enclosing
 * structure, while read(ScanInput) and write(..., ScanOutput) each begin a new one. Absent fields
 * cost no payload bytes, and read returns null for them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.CacheConfiguration;
import com.torronix.scan.buildcache.connector.LocalConnectorConfig;
import com.torronix.scan.buildcache.connector.RemoteConnector;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for CacheConfiguration; all four fields are nullable, and a null field costs one header
 * bit.
 */
public class ActionDescriptorSerializer extends AbstractKryoSerializer {

    public CacheConfiguration read(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    /**
     * A new map per call means this value's strings are not shared with anything written before it
     * on the same output.
     */
    public void write(CacheConfiguration value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(CacheConfiguration event, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.disabledReasonCategory),
                WireFormat.isNotNull(event.disabledReason),
                WireFormat.isNotNull(event.local),
                WireFormat.isNotNull(event.remote)
        ), out);
        // Enums are written by constant, so reordering DisabledReasonCategory constants changes the meaning of
        // stored data.
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeEnum(event.disabledReasonCategory, out);
        // The same visitedStrings object goes to every string call, so read has to request strings
        // in this exact order against the matching list.
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeString(event.disabledReason, out, visitedStrings);
        if (BitPacker.isBitClear($b, 2)) ExtendedEventCodec.writeFields(event.local, out, visitedStrings);
        // remote goes out as a plain reference here, while the V11 and V12 serializers use the
        // flagged reference form for this bit.
        if (BitPacker.isBitClear($b, 3)) ReferenceSerializer.writeReference(event.remote, out, visitedStrings);
    }

    public static CacheConfiguration read(com.torronix.scan.agent.serialization.scan.serializer.ScanInput in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        final DisabledReasonCategory type = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readEnum(DisabledReasonCategory.values(), in) : null;
        final String label = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // Must stay paired with the write side's ExtendedEventCodec.writeFields call, since bit
        // 2's payload has no type marker of its own.
        final LocalConnectorConfig config = BitPacker.isBitClear($b, 2) ? ExtendedEventCodec.readFields(in, visitedStrings) : null;
        final RemoteConnector target = BitPacker.isBitClear($b, 3) ? ReferenceSerializer.readReference(in, visitedStrings) : null;
        return new CacheConfiguration(type, label, config, target);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
       // Casts the untyped value; anything other than CacheConfiguration throws ClassCastException
       // before a byte is written.
       write((CacheConfiguration) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
       return read(kin);
    }
}
