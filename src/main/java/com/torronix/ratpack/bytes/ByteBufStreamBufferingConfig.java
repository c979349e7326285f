package com.torronix.ratpack.bytes;

import com.torronix.enterprise.builder.ImmutableBuilder;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.builder.RuntimeValueStyle;
import com.torronix.enterprise.java.storage.StorageSize;

/**
 * How a byte stream is buffered before it is passed on: into composite buffers of {@link #size()}
 * bytes with up to {@link #components()} components each; a size that is not positive leaves the
 * stream unbuffered.
 */
@RuntimeValueStyle
public interface ByteBufStreamBufferingConfig extends ImmutableValue<ByteBufStreamBufferingConfig, ImmutableByteBufStreamBufferingConfig, ImmutableByteBufStreamBufferingConfig.Builder> {

    /**
     * Unbuffered unless configured.
     */
    default StorageSize size() {
        // The builder and JSON reading fall back to these defaults for attributes left unset. An
        // empty JSON object therefore gives an unbuffered config without a component cap.
        return StorageSize.ofBytes(0);
    }

    /**
     * No cap on the components of a buffer unless configured, so only the size ends a buffer.
     */
    default int components() {
        return Integer.MAX_VALUE;
    }

    interface Builder extends ImmutableBuilder<ByteBufStreamBufferingConfig, ImmutableByteBufStreamBufferingConfig.Builder> {
    }
}
