/*
 * Immutable record of one finished download: its URL, HTTP status code and duration in
 * milliseconds. It is the base of DependencyDownloadFinishedWithSize. Its equals checks the exact
 * runtime class, so a base instance never equals a subclass instance even when url, status and
 * duration match.
 */
package com.torronix.scan.npm.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.npm.ScanVersion;
import com.torronix.scan.npm.SchemaVersion2;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "2.0.0", until = "2.0.0")
public class DependencyDownloadFinished implements ScanMarker {

    public final String url;

    public final int httpStatus;

    public final long durationMillis;

    @JsonCreator
    public DependencyDownloadFinished(String url, int httpStatus, long durationMillis) {
        // Only url is checked; status and duration are stored without range checks, so zero or
        // negative values pass.
        this.url = checkNotNull(url);
        this.httpStatus = httpStatus;
        this.durationMillis = durationMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DependencyDownloadFinished other = (DependencyDownloadFinished) o;
        return httpStatus == other.httpStatus && durationMillis == other.durationMillis && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, httpStatus, durationMillis);
    }

    @Override
    public String toString() {
        return "NpmDependencyDownloadFinished_1_0{" +
                "url='" + url + '\'' +
                ", httpStatus=" + httpStatus +
                ", durationMillis=" + durationMillis +
                '}';
    }

}
