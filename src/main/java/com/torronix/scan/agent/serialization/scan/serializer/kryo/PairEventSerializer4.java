/*
 * Serializes ScriptCompilationStarted events as a one-byte presence header plus the fields it
 * marks: two longs, then two strings. writeFields computes the header from four tests, emits it,
 * and writes only the guarded fields. readFields reads the header back and rebuilds each field, or
 * its default, in the same order. The typed read and writeValue entry points each open a new
 * string table for one event, and the Object overloads cast or delegate so the base serializer can
 * call them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ScriptCompilationStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PairEventSerializer4 extends AbstractKryoSerializer
{
    public ScriptCompilationStarted read(ScanInput kin)
    {
        return readFields(kin, new ArrayList<>());
    }

    public void writeValue(ScriptCompilationStarted event, ScanOutput out)
    {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(ScriptCompilationStarted event, ScanOutput out, Map<String,Integer> visitedStrings)
    {
        // Bits 0 to 3 are assigned in argument order, so eventId is bit 0 and stage is bit 3.
        byte presence = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNonZero(event.applicationId),
            WireFormat.isNonEmpty(event.language),
            WireFormat.isNonEmpty(event.stage)
        ), out);
        if (BitPacker.isBitClear(presence, 0)) WireFormat.writeLong(event.eventId, out);
        if (BitPacker.isBitClear(presence, 1)) WireFormat.writeLong(event.applicationId, out);
        if (BitPacker.isBitClear(presence, 2)) WireFormat.writeString(event.language, out, visitedStrings);
        if (BitPacker.isBitClear(presence, 3)) WireFormat.writeString(event.stage, out, visitedStrings);
    }

    public static ScriptCompilationStarted readFields(ScanInput in, List<String> visitedStrings)
    {
        byte presence;
        long eventId;
        long applicationId;
        String language;
        String stage;

        presence = KryoReadUtil.readByte(in);
        // Skipped ids come back as 0L and skipped strings as "", the values the writer's isNonZero
        // and isNonEmpty tests leave out.
        eventId = BitPacker.isBitClear(presence, 0)? KryoReadUtil.readLong(in) : 0L;
        applicationId = BitPacker.isBitClear(presence, 1)? KryoReadUtil.readLong(in) : 0L;
        language = BitPacker.isBitClear(presence, 2)? KryoReadUtil.readString(in, visitedStrings) : "";
        stage = BitPacker.isBitClear(presence, 3)? KryoReadUtil.readString(in, visitedStrings) : "";

        return new ScriptCompilationStarted(eventId, applicationId, language, stage);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout)
    {
        writeValue((ScriptCompilationStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin)
    {
        return read(kin);
    }
}
