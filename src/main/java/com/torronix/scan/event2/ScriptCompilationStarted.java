/*
 * Immutable event for the start of a script compilation, holding its own id, an application id,
 * and language and stage strings. The constructor passes both strings through
 * Preconditions2.checkNotNull and stores the ids as given. All four fields take part in equals,
 * hashCode and toString.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersion(from = "4.10")
@PluginVersion(from = "1.16")
public class ScriptCompilationStarted implements ScanMarker {
    public final long eventId;
    public final long applicationId;
    public final String language;
    public final String stage;

    @JsonCreator
    public ScriptCompilationStarted(
            @ScanParameterMarker long id,
            @ScanParameterMarker long applicationId,
            String language, String stage) {
        this.eventId = id;
        this.applicationId = applicationId;
        // Unlike the two ids, both strings go through checkNotNull before being stored, and
        // language is handled before stage.
        this.language = Preconditions2.checkNotNull(language);
        this.stage = Preconditions2.checkNotNull(stage);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ScriptCompilationStarted other = (ScriptCompilationStarted) o;
        // The two ids are compared with == as primitives, and the strings by content with
        // Objects.equals.
        return eventId == other.eventId &&
                applicationId == other.applicationId &&
                Objects.equals(language, other.language) &&
                Objects.equals(stage, other.stage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, applicationId, language, stage);
    }

    @Override
    public String toString() {
        return "ScriptCompilationStarted_1_0{" +
                "id=" + eventId +
                ", applicationId=" + applicationId +
                ", language='" + language + '\'' +
                ", stage='" + stage + '\'' +
                '}';
    }
}
