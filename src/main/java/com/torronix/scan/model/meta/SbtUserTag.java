/*
 * User-defined tag holding one final string, passed through Preconditions2.checkNotNull in the
 * constructor. That string alone decides equality, hashing and the text form.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * A custom tag defined by the plugin user.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtUserTag implements ScanMarker {

    public final String tag;

    @JsonCreator
    public SbtUserTag(String tag) {
        this.tag = Preconditions2.checkNotNull(tag);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtUserTag that = (SbtUserTag) o;
        // Tags compare by exact, case-sensitive content, so two spellings that differ only in case
        // are different tags.
        return Objects.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag);
    }

    @Override
    public String toString() {
        return "SbtUserTag_1_0{" +
            "tag='" + tag + '\'' +
            '}';
    }
}
