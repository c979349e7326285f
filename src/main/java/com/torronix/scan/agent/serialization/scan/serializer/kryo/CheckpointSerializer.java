/*
 * Encodes a checkpoint as its cache directory, written by TypedPathCodec through the caller's
 * string cache, followed by its sequence as a variable-length int. readCheckpoint reads the same
 * two parts in the same order, so any change to one method needs the same change in the other.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.fileref.CacheDirectory;
import com.torronix.scan.model.sbt.CheckpointEvent;

import java.util.List;
import java.util.Map;

/**
 * CheckpointEvent -> cacheDirectory sequence
 * 
 */
public class CheckpointSerializer {

    static void writeCheckpoint(CheckpointEvent event, ScanOutput out, Map<String, Integer> stringCache) {
        TypedPathCodec.writeFields(event.cacheDirectory, out, stringCache);
        WireFormat.writeVarInt(event.sequence, out);
    }

    static CheckpointEvent readCheckpoint(ScanInput in, List<String> stringCache) {
        CacheDirectory directory = TypedPathCodec.readFields(in, stringCache);
        // The sequence can only be read after the directory, because the directory's fields come
        // first on the wire.
        int sequence = KryoReadUtil.readVarInt(in);
        return new CheckpointEvent(directory, sequence);
    }
}
