/*
 * Encodes a stack frame as a header byte followed by the declaring class, method name and file
 * name as cached strings and the line number as a variable-length int, each under its own bit from
 * 0 to 3. The class and method names are dropped when empty and read back as empty strings. The
 * file name is dropped only when null and reads back as null, and a zero line number is dropped
 * and reads back as 0. Both sides use the caller's string cache, so names repeated across frames
 * pass through the same cache.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.stacktrace.StackFrame;

import java.util.List;
import java.util.Map;

/**
 * StackFrame -> declaringClassName methodName fileName lineNumber
 * 
 */
public class StringFieldsSerializer2 {
    
    /**
     * An empty file name still counts as present because it is tested with isNotNull. It therefore
     * goes through writeString and reads back as an empty string, not null.
     */
    static void writeStringFields(StackFrame event, ScanOutput out, Map<String, Integer> stringCache) {
        byte bits = BitPacker.packBits(
                WireFormat.isNonEmpty(event.declaringClass),
                WireFormat.isNonEmpty(event.methodName),
                WireFormat.isNotNull(event.fileName),
                WireFormat.isNonZero(event.lineNumber));
        byte flags = WireFormat.writeByteHeader(bits, out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.declaringClass, out, stringCache);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.methodName, out, stringCache);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeString(event.fileName, out, stringCache);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeVarInt(event.lineNumber, out);
        }
    }
        
    /**
     * Reads in the writer's bit order. The cache list must be the one used for earlier strings in
     * the same stream, or cached references will not resolve.
     */
    static StackFrame readStringFields(ScanInput in, List<String> stringCache) {
        byte flags = KryoReadUtil.readByte(in);
        
        String declaringClassName = "";
        if (BitPacker.isBitClear(flags, 0)) {
            declaringClassName = KryoReadUtil.readString(in, stringCache);
        }
        String methodName = "";
        if (BitPacker.isBitClear(flags, 1)) {
            methodName = KryoReadUtil.readString(in, stringCache);
        }
        String fileName = null;
        if (BitPacker.isBitClear(flags, 2)) {
            fileName = KryoReadUtil.readString(in, stringCache);
        }
        int lineNumber = 0;
        if (BitPacker.isBitClear(flags, 3)) {
            lineNumber = KryoReadUtil.readVarInt(in);
        }
        return new StackFrame(declaringClassName, methodName, fileName, lineNumber);
    }
}
