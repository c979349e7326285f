/*
 * Encodes and decodes CacheConfigurationV21 as a header byte followed by up to five fields, each
 * written only when it is not null. The local connector and the remote setting are nested values
 * written by BuildEventCodec and HolderWithAuthSerializer into the same stream and string table,
 * so their bytes sit inline between the disabled reason and the final boolean. readEvent and
 * writeEvent each start an empty table for one top-level value. readValue and writeValue are the
 * untyped entry points that cast and delegate to them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.CacheConfigurationV21;
import com.torronix.scan.buildcache.connector.LocalConnectorWithStore;
import com.torronix.scan.buildcache.connector.DisabledReasonCategory;
import com.torronix.scan.buildcache.connector.RemoteConnectorSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for CacheConfigurationV21: five optional fields behind one header byte.
 */
public class FlaggedEventSerializer2 extends AbstractKryoSerializer {

    /**
     * The table lives only for this call, so no string state carries from one event to the next.
     */
    public CacheConfigurationV21 readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(CacheConfigurationV21 event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * The header is written before any field, so a reader always knows from its first byte which
     * of the five follow.
     */
    public static void writeFields(CacheConfigurationV21 event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.disabledReasonCategory),
                WireFormat.isNotNull(event.disabledReason),
                WireFormat.isNotNull(event.local),
                WireFormat.isNotNull(event.remote),
                WireFormat.isNotNull(event.storeDisabledDueToRequireClean)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeEnum(event.disabledReasonCategory, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.disabledReason, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            // The cast requires event.local to be a LocalConnectorWithStore at runtime; any other
            // non-null type throws ClassCastException here.
            BuildEventCodec.writeFields((LocalConnectorWithStore) event.local, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            // The remote setting is written through HolderWithAuthSerializer with the same table,
            // and readFields reads it back at bit 3 with readHolderWithAuth.
            HolderWithAuthSerializer.writeHolderWithAuth(event.remote, out, stringTable);
        }
        if (BitPacker.isBitClear(flags, 4)) {
            WireFormat.writeBoolean(event.storeDisabledDueToRequireClean, out);
        }
    }

    /**
     * The nested connector at bit 2 starts with its own header byte and has no length prefix here,
     * so it must be decoded fully before the remote setting and the boolean can be found.
     */
    public static CacheConfigurationV21 readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        final DisabledReasonCategory kind = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(DisabledReasonCategory.values(), in) : null;
        final String name = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, stringTable) : null;
        final LocalConnectorWithStore buildEvent = BitPacker.isBitClear(flags, 2) ? BuildEventCodec.readFields(in, stringTable) : null;
        final RemoteConnectorSetting holder = BitPacker.isBitClear(flags, 3) ? HolderWithAuthSerializer.readHolderWithAuth(in, stringTable) : null;
        // A clear bit 4 gives TRUE or FALSE; otherwise the result is null, as written when
        // storeDisabledDueToRequireClean is null.
        final Boolean flag = BitPacker.isBitClear(flags, 4) ? Boolean.valueOf(in.readBoolean()) : null;
        return new CacheConfigurationV21(kind, name, buildEvent, holder, flag);
    }

    /**
     * Precondition: obj must be a CacheConfigurationV21, or the cast throws ClassCastException.
     */
    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((CacheConfigurationV21) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
