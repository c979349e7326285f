/*
 * Adapts plain byte streams to the scan stream types. read and write wrap an InputStream or
 * OutputStream in ScanInput or ScanOutput, or use it as is if it already is one, then hand off to
 * the subclass's readValue or writeValue.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.EventSerializer;
import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class AbstractKryoSerializer<T> implements EventSerializer<T> {

    @Override
    public T read(InputStream is) {
        return readValue(is instanceof ScanInput ? (ScanInput) is : new ScanInput(is));
    }

    public abstract T readValue(ScanInput kin);

    @Override
    public void write(T value, OutputStream os) {
        writeValue(value, os instanceof ScanOutput ? (ScanOutput) os : new ScanOutput(os));
    }

    protected abstract void writeValue(T value, ScanOutput kout);

}
