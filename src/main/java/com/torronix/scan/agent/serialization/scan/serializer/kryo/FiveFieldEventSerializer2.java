/*
 * Encodes and decodes a StackFrameWithFileRef as a one-byte presence header followed by only the
 * fields the header marks. The writer packs five presence tests into the header in field order,
 * then writes each field guarded by its bit. The reader reads the header and repeats the same bit
 * tests in the same order, filling defaults for skipped fields. The nested fileRef goes through
 * EnumStringEventSerializer with the caller's visitedStrings, so both sides must visit strings in
 * identical order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event.cache.failure.StackFrameWithFileRef;
import com.torronix.scan.fileroot.FileInfo;

import java.util.List;
import java.util.Map;

public class FiveFieldEventSerializer2
{
    static void writeFields(StackFrameWithFileRef event, ScanOutput out, Map<String,Integer> visitedStrings)
    {
        byte presence = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonEmpty(event.declaringClass),
            WireFormat.isNonEmpty(event.methodName),
            WireFormat.isNotNull(event.fileName),
            WireFormat.isNonZero(event.lineNumber),
            WireFormat.isNotNull(event.fileRef)
        ), out);
        // Bit numbers follow the packBits argument order, so adding a field anywhere but the end
        // shifts every later bit and the order of fields in the stream.
        if (BitPacker.isBitClear(presence, 0)) WireFormat.writeString(event.declaringClass, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 1)) WireFormat.writeString(event.methodName, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 2)) WireFormat.writeString(event.fileName, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 3)) WireFormat.writeVarInt(event.lineNumber, out);
        if (BitPacker.isBitClear(presence, 4)) EnumStringEventSerializer.writeEnumStringEvent(event.fileRef, out, visitedStrings);
    }

    static StackFrameWithFileRef readFields(ScanInput in, List<String> visitedStrings)
    {
        byte presence;
        String declaringClass;
        String methodName;
        String fileName;
        int lineNumber;
        FileInfo fileRef;

        presence = KryoReadUtil.readByte(in);
        // Defaults mirror the writer's tests: the isNonEmpty fields fall back to "", the isNotNull
        // fields to null, and lineNumber to 0.
        declaringClass = BitPacker.isBitClear(presence, 0)? KryoReadUtil.readString(in, visitedStrings) : "";
        methodName = BitPacker.isBitClear(presence, 1)? KryoReadUtil.readString(in, visitedStrings) : "";
        fileName = BitPacker.isBitClear(presence, 2)? KryoReadUtil.readString(in, visitedStrings) : null;
        lineNumber = BitPacker.isBitClear(presence, 3)? KryoReadUtil.readVarInt(in) : 0;
        fileRef = BitPacker.isBitClear(presence, 4)? EnumStringEventSerializer.readEnumStringEvent(in, visitedStrings) : null;

        return new StackFrameWithFileRef(declaringClass, methodName, fileName, lineNumber, fileRef);
    }
}
