/*
 * Base download-started event holding an id, a location, an optional content type and a content
 * length. ChildSerializer and, through it, NetworkDownloadActivityStartedV1_2 extend it, reuse
 * these fields and call this equals as the first step of their own comparison.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersionRange(since = "3.5", until = "3.5")
@PluginVersionRange(since = "1.6", until = "1.16")
public class NetworkDownloadActivityStartedV1_0 implements ScanMarker {

    public final long eventId;

    public final String location;

    /**
     * Carries a narrower plugin version range than the class and may be null; subclasses built
     * through ChildSerializer always leave it null.
     */
    @GradleVersionRange(since = "3.5", until = "3.5")
    @PluginVersionRange(since = "1.6", until = "1.7")
    @Nullable2
    public final String contentType;

    /**
     * A signed long; ChildSerializer stores -1 here, so every instance built along that path holds
     * a negative value.
     */
    @GradleVersionRange(since = "3.5", until = "3.5")
    @PluginVersionRange(since = "1.6")
    public final long contentLength;

    @JsonCreator
    public NetworkDownloadActivityStartedV1_0(
        @ScanParameterMarker long id,
        String location,
        @Nullable2
        String contentType,
        long contentLength
    ) {
        eventId = id;
        // Unlike contentType, location is not marked nullable, yet it is stored with no check; a
        // null location would compare equal to another null through Objects.equals.
        this.location = location;
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NetworkDownloadActivityStartedV1_0 that = (NetworkDownloadActivityStartedV1_0) o;
        return eventId == that.eventId &&
            contentLength == that.contentLength &&
            Objects.equals(location, that.location) &&
            Objects.equals(contentType, that.contentType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, location, contentType, contentLength);
    }

    @Override
    public String toString() {
        return "NetworkDownloadActivityStarted_1_0{" +
            "id=" + eventId +
            ", location='" + location + '\'' +
            ", contentType='" + contentType + '\'' +
            ", contentLength=" + contentLength +
            '}';
    }

}
