/*
 * Encodes a StackFrame as a presence byte followed by the fields it marks, and decodes it by
 * reading that byte and the same fields in the same order. The layout matches the
 * frame-with-file-ref encoding without its fifth field. It takes visitedStrings from its caller,
 * so its string fields share that caller's table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event.cache.failure.StackFrame;

import java.util.List;
import java.util.Map;

public class NestedPathEventSerializer
{
    static void writeFields(StackFrame event, ScanOutput out, Map<String,Integer> visitedStrings)
    {
        byte presence = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonEmpty(event.declaringClass),
            WireFormat.isNonEmpty(event.methodName),
            WireFormat.isNotNull(event.fileName),
            WireFormat.isNonZero(event.lineNumber)
        ), out);
        // Each guard uses the bit of the matching packBits argument, and readFields must test bits
        // 0 to 3 in this exact order.
        if (BitPacker.isBitClear(presence, 0)) WireFormat.writeString(event.declaringClass, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 1)) WireFormat.writeString(event.methodName, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 2)) WireFormat.writeString(event.fileName, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 3)) WireFormat.writeVarInt(event.lineNumber, out);
    }

    static StackFrame readFields(ScanInput in, List<String> visitedStrings)
    {
        byte presence;
        String declaringClass;
        String methodName;
        String fileName;
        int lineNumber;

        presence = KryoReadUtil.readByte(in);
        declaringClass = BitPacker.isBitClear(presence, 0)? KryoReadUtil.readString(in, visitedStrings) : "";
        methodName = BitPacker.isBitClear(presence, 1)? KryoReadUtil.readString(in, visitedStrings) : "";
        fileName = BitPacker.isBitClear(presence, 2)? KryoReadUtil.readString(in, visitedStrings) : null;
        // A skipped line number reads back as 0, matching the writer's isNonZero test.
        lineNumber = BitPacker.isBitClear(presence, 3)? KryoReadUtil.readVarInt(in) : 0;

        return new StackFrame(declaringClass, methodName, fileName, lineNumber);
    }
}
