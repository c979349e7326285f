/*
 * Encodes a ScriptApplicationStartedWithParent as a one-byte presence header followed by the
 * fields it marks, and decodes it by reading the header and each guarded field in the same order.
 * Five of the seven fields are written directly. The scriptFile is delegated to
 * EnumStringEventSerializer with the shared visitedStrings, and the parent to EnumLongEventCodec,
 * which takes no string table. The typed read and writeValue start a new table per event, and the
 * Object overloads cast or delegate for the base serializer.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ScriptApplicationStartedWithParent;
import com.torronix.scan.model.configcache.ApplicationParent;
import com.torronix.scan.fileroot.FileInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskEventSerializer5 extends AbstractKryoSerializer
{
    public ScriptApplicationStartedWithParent read(ScanInput kin)
    {
        return readFields(kin, new ArrayList<>());
    }

    public void writeValue(ScriptApplicationStartedWithParent event, ScanOutput out)
    {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(ScriptApplicationStartedWithParent event, ScanOutput out, Map<String,Integer> visitedStrings)
    {
        // Seven tests fill bits 0 to 6 of the header byte, leaving one free bit, so any fields
        // beyond eight would not fit this single-byte header.
        byte presence = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNotNull(event.targetType),
            WireFormat.isNotNull(event.targetPath),
            WireFormat.isNotNull(event.buildPath),
            WireFormat.isNotNull(event.scriptFile),
            WireFormat.isNotNull(event.scriptUri),
            WireFormat.isNotNull(event.parent)
        ), out);
        if (BitPacker.isBitClear(presence, 0)) WireFormat.writeLong(event.eventId, out);
        if (BitPacker.isBitClear(presence, 1)) WireFormat.writeString(event.targetType, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 2)) WireFormat.writeString(event.targetPath, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 3)) WireFormat.writeString(event.buildPath, out, visitedStrings);
        // scriptFile sits between the plain string fields and shares their table, so moving it
        // changes the order in which strings are visited on both sides.
        if (BitPacker.isBitClear(presence, 4)) EnumStringEventSerializer.writeEnumStringEvent(event.scriptFile, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 5)) WireFormat.writeString(event.scriptUri, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 6)) EnumLongEventCodec.writeEvent(event.parent, out);
    }

    public static ScriptApplicationStartedWithParent readFields(ScanInput in, List<String> visitedStrings)
    {
        byte presence;
        long eventId;
        String targetType;
        String targetPath;
        String buildPath;
        FileInfo scriptFile;
        String scriptUri;
        ApplicationParent parent;

        presence = KryoReadUtil.readByte(in);
        // Apart from eventId, which defaults to 0L, every skipped field here reads back as null,
        // matching the writer's isNotNull tests.
        eventId = BitPacker.isBitClear(presence, 0)? KryoReadUtil.readLong(in) : 0L;
        targetType = BitPacker.isBitClear(presence, 1)? KryoReadUtil.readString(in, visitedStrings) : null;
        targetPath = BitPacker.isBitClear(presence, 2)? KryoReadUtil.readString(in, visitedStrings) : null;
        buildPath = BitPacker.isBitClear(presence, 3)? KryoReadUtil.readString(in, visitedStrings) : null;
        scriptFile = BitPacker.isBitClear(presence, 4)? EnumStringEventSerializer.readEnumStringEvent(in, visitedStrings) : null;
        scriptUri = BitPacker.isBitClear(presence, 5)? KryoReadUtil.readString(in, visitedStrings) : null;
        // parent is read last, matching its write after scriptUri.
        parent = BitPacker.isBitClear(presence, 6)? EnumLongEventCodec.readEvent(in) : null;

        return new ScriptApplicationStartedWithParent(eventId, targetType, targetPath, buildPath, scriptFile, scriptUri, parent);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout)
    {
        writeValue((ScriptApplicationStartedWithParent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin)
    {
        return read(kin);
    }
}
