/*
 * Serializes EmptyData events as nothing: the writer emits no bytes and the reader consumes none,
 * returning a new EmptyData. The typed read and writeValue entry points each start a new string
 * table, and the Object overloads adapt them to the base serializer's untyped contract.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.EmptyData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyEventSerializer8 extends AbstractKryoSerializer
{
    public EmptyData read(ScanInput kin)
    {
        return readFields(kin, new ArrayList<>());
    }

    public void writeValue(EmptyData event, ScanOutput out)
    {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(EmptyData event, ScanOutput out, Map<String,Integer> visitedStrings)
    {
    }

    /**
     * Reads nothing from in and leaves visitedStrings untouched, so the stream position is the
     * same after this call.
     */
    public static EmptyData readFields(ScanInput in, List<String> visitedStrings)
    {

        return new EmptyData();
    }

    @Override
    public void writeValue(Object value, ScanOutput kout)
    {
        writeValue((EmptyData) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin)
    {
        return read(kin);
    }
}
