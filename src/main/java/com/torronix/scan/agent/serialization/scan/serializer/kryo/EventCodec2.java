/*
 * Writes and reads a Component_3_0 as a header byte of presence bits, followed only by the fields
 * whose bit is clear. Fields carry no tags. writeEvent and readEvent must therefore visit
 * identityIndex, dependencies, repositoryId and selectionReasons in the same order and with the
 * same bit numbers. A misordered read would shift every later value. An omitted field decodes to
 * the value that made the writer skip it: zero, an empty list or null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.Component_3_0;

import java.util.Collections;
import java.util.List;

public class EventCodec2 {

	static void writeEvent(Component_3_0 event, ScanOutput out) {
		final byte optBits = BitPacker.packBits(
			WireFormat.isNonZero(event.identityIndex),
			WireFormat.isNonEmptyCollection(event.dependencies),
			WireFormat.isNotNull(event.repositoryId),
			WireFormat.isNonEmptyCollection(event.selectionReasons)
		);
		final short vOptBits = WireFormat.writeByteHeader(optBits, out);
		if (BitPacker.isBitClear(vOptBits, 0)) { // identityIndex
			WireFormat.writeVarInt(event.identityIndex, out);
		}
		if (BitPacker.isBitClear(vOptBits, 1)) { // dependencies
			writeIntList(event.dependencies, out);
		}
		if (BitPacker.isBitClear(vOptBits, 2)) { // repositoryId
			WireFormat.writeLong(event.repositoryId, out);
		}
		if (BitPacker.isBitClear(vOptBits, 3)) { // selectionReasons
			writeIntValues(event.selectionReasons, out);
		}
	}

    /**
     * Writes the element count as a varint, then each element as a varint. readPlainList reads
     * this layout back with readVarInt.
     */
    private static void writeIntList(List<? extends Integer> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Integer v : values) {
            WireFormat.writeVarInt(v, out);
        }
    }

    private static void writeIntValues(List<? extends Integer> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        // Unboxing to int means a null element throws NullPointerException here.
        for (int v : values) {
            WireFormat.writeVarInt(v, out);
        }
    }

	static Component_3_0 readEvent(ScanInput in) {
		// The byte widens to short with sign extension, which leaves bits 0 to 3 unchanged.
		final short vOptBits = KryoReadUtil.readByte(in);
		final int identityIndex = BitPacker.isBitClear(vOptBits, 0) ? KryoReadUtil.readVarInt(in) : 0; // identityIndex
		final List<Integer> dependencies = BitPacker.isBitClear(vOptBits, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(in), in) : Collections.emptyList(); // dependencies
		// repositoryId is a fixed-width long on both sides, unlike the varint fields, and it stays
		// null when its bit is set.
		final Long repositoryId = BitPacker.isBitClear(vOptBits, 2) ? KryoReadUtil.readLong(in) : null; // repositoryId
		final List<Integer> selectionReasons = BitPacker.isBitClear(vOptBits, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(in), in) : Collections.emptyList(); // selectionReasons
		return new Component_3_0(identityIndex, dependencies, repositoryId, selectionReasons);
	}
}
