package com.torronix.enterprise.java.compress;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Variant of {@link GZIPOutputStream} that uses the best compression level of the underlying {@link java.util.zip.Deflater}.
 */
public class BestGzipOutputStream extends GZIPOutputStream {

    private static final int BUFFER_SIZE = 8_192;

    public BestGzipOutputStream(OutputStream out) throws IOException {
        // The false argument leaves syncFlush off, so flush() does not force out pending
        // compressed data.
        super(out, BUFFER_SIZE, false);
        // The level is set after the super constructor has created the deflater; this is allowed
        // because no data has been written yet.
        def.setLevel(java.util.zip.Deflater.BEST_COMPRESSION);
    }

}
