/*
 * Encodes one StackFrame as a header byte followed by up to five optional fields: three strings
 * through writeString, a file label through writeLabel and a var-int line number. The writers use
 * the caller's cache and the reader uses the caller's visitedStrings. This codec must therefore
 * run at the same point in the enclosing value on both the encode and decode side.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.pathroot.FilePath;
import com.torronix.scan.exception.StackFrame;

import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.LabelCodec.readLabel;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.LabelCodec.writeLabel;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class CacheKeyedEventCodec {
    /**
     * Bits: 0 is declaringClass, 1 methodName, 2 fileName, 3 fileRef and 4 lineNumber. The writes
     * below follow that order, and decodeKeyed reads it back unchanged.
     */
    static void encodeKeyed(StackFrame eventToEncode, ScanOutput output, Map<String, Integer> cache) {
        byte optionalFields = packBits(
                isNonEmpty(eventToEncode.declaringClass), // 0
                isNonEmpty(eventToEncode.methodName), // 1
                isNotNull(eventToEncode.fileName), // 2
                isNotNull(eventToEncode.fileRef), // 3
                isNonZero(eventToEncode.lineNumber) // 4
        );
        // Later branches test the byte writeByteHeader returns, so written fields match the bits
        // the decoder sees.
        optionalFields = writeByteHeader(optionalFields, output);
        if (isBitClear(optionalFields, 0)) {
            writeString(eventToEncode.declaringClass, output, cache);
        }
        if (isBitClear(optionalFields, 1)) {
            writeString(eventToEncode.methodName, output, cache);
        }
        if (isBitClear(optionalFields, 2)) {
            writeString(eventToEncode.fileName, output, cache);
        }
        if (isBitClear(optionalFields, 3)) {
            writeLabel(eventToEncode.fileRef, output, cache);
        }
        if (isBitClear(optionalFields, 4)) {
            writeVarInt(eventToEncode.lineNumber, output);
        }
    }

    /**
     * Skipped fields get different defaults: declaringClass and methodName become "", fileName and
     * fileRef become null, and lineNumber becomes 0. These correspond to the isNonEmpty, isNotNull
     * and isNonZero tests in the encoder.
     */
    static StackFrame decodeKeyed(ScanInput input, List<String> visitedStrings) {
        byte optionalFields = (byte) readByte(input);
        String declaringClass = isBitClear(optionalFields, 0) ? readString(input, visitedStrings) : "";
        String methodName = isBitClear(optionalFields, 1) ? readString(input, visitedStrings) : "";
        String fileName = isBitClear(optionalFields, 2) ? readString(input, visitedStrings) : null;
        FilePath fileRef = isBitClear(optionalFields, 3) ? readLabel(input, visitedStrings) : null;
        int lineNumber = isBitClear(optionalFields, 4) ? readVarInt(input) : 0;
        return new StackFrame(declaringClass, methodName, fileName, fileRef, lineNumber);
    }
}
