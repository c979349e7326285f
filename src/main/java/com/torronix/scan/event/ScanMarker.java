/*
 * Empty marker interface that AbortedEvent and BuildMetadataItem implement.
 */
package com.torronix.scan.event;

public interface ScanMarker {
}
