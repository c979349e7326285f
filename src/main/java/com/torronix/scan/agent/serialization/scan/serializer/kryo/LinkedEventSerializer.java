/*
 * Encodes and decodes CacheConfigurationV20 as a header byte followed by up to four fields, each
 * written only when it is not null. The layout matches CacheConfigurationV21 in
 * FlaggedEventSerializer2 up to bit 3, without the trailing boolean. The local connector is
 * delegated to BuildEventCodec and the remote setting to HolderWithAuthSerializer, both writing
 * into the same stream with the caller's string table. readEvent and writeEvent create that table
 * per top-level value, and readValue and writeValue cast and delegate.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.CacheConfigurationV20;
import com.torronix.scan.buildcache.connector.LocalConnectorWithStore;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;
import com.torronix.scan.buildcache.connector.RemoteConnectorSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for CacheConfigurationV20: a header byte, then the present fields in bit order.
 */
public class LinkedEventSerializer extends AbstractKryoSerializer {

    /**
     * An empty table for each event means nothing read here depends on any earlier event.
     */
    public CacheConfigurationV20 readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(CacheConfigurationV20 event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * Bits 0 to 3 cover category, reason, local and remote in that order; readFields must consume
     * them in exactly this order.
     */
    public static void writeFields(CacheConfigurationV20 event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.disabledReasonCategory),
                WireFormat.isNotNull(event.disabledReason),
                WireFormat.isNotNull(event.local),
                WireFormat.isNotNull(event.remote)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeEnum(event.disabledReasonCategory, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.disabledReason, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            // Precondition: a non-null event.local must be a LocalConnectorWithStore, or the cast
            // throws ClassCastException.
            BuildEventCodec.writeFields((LocalConnectorWithStore) event.local, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            // Written last, after the nested connector's own header and fields, so it is found
            // only once the reader has decoded the connector.
            HolderWithAuthSerializer.writeHolderWithAuth(event.remote, out, stringTable);
        }
    }

    /**
     * With every bit marking a field absent, only the header byte is consumed and all four
     * constructor arguments are null.
     */
    public static CacheConfigurationV20 readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        // Decoding depends on the declaration order of DisabledReasonCategory.values().
        final DisabledReasonCategory kind = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(DisabledReasonCategory.values(), in) : null;
        final String name = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, stringTable) : null;
        // BuildEventCodec reads its own header byte and up to seven fields from the current
        // position, using the same table as this event.
        final LocalConnectorWithStore buildEvent = BitPacker.isBitClear(flags, 2) ? BuildEventCodec.readFields(in, stringTable) : null;
        // Read with HolderWithAuthSerializer, the counterpart of the writer's call at bit 3.
        final RemoteConnectorSetting holder = BitPacker.isBitClear(flags, 3) ? HolderWithAuthSerializer.readHolderWithAuth(in, stringTable) : null;
        return new CacheConfigurationV20(kind, name, buildEvent, holder);
    }

    /**
     * Precondition: obj must be a CacheConfigurationV20, or the cast throws ClassCastException.
     */
    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((CacheConfigurationV20) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
