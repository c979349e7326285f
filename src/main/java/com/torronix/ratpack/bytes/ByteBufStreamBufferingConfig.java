package com.torronix.ratpack.bytes;

import com.torronix.enterprise.java.storage.StorageSize;

/**
 * How a byte stream is buffered before it is passed on: into composite buffers of {@link #size()}
 * bytes with up to {@link #components()} components each; a size that is not positive leaves the
 * stream unbuffered.
 */
public interface ByteBufStreamBufferingConfig {

    StorageSize size();

    int components();
}
