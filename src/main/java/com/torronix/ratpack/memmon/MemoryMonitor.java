package com.torronix.ratpack.memmon;

/**
 * Watches the JVM's garbage collections; values are fractions between 0 and 1.
 */
interface MemoryMonitor extends AutoCloseable {

    /**
     * The share of the recent history window spent in garbage collection.
     */
    double gcOverhead();

    /**
     * How full the old generation pool was after the last collection, relative to its maximum (or, without one, to
     * its committed size); 0 before any collection.
     */
    double oldGenPoolUsedAfterGc();

    /**
     * Stops watching.
     */
    @Override
    void close();
}
