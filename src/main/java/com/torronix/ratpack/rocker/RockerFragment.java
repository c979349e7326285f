package com.torronix.ratpack.rocker;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A fragment produced by invoking a Rocker template.
 * <p>Fragments are only intended to be fed into a {@link AppRockerTemplate} and can't be used as a top level result.</p>
 */
public interface RockerFragment {

    /**
     * Renders nothing and reads as "", for callers that need a fragment but have no content.
     */
    RockerFragment EMPTY = new RockerFragment() {

        @Override
        public void renderInto(AppRockerTemplate parent) {
            // no-op
        }

        @Override
        public String asString() {
            return "";
        }

    };

    /**
     * Takes a string and creates a fragment that when rendered outputs the given string without escaping the HTML characters.
     */
    static RockerFragment ofString(String string) {
        // Encoded as UTF-8 once, up front, so every render writes the same bytes with no further
        // conversion.
        return ofBytes(string.getBytes(StandardCharsets.UTF_8));
    }

    static RockerFragment ofBytes(byte[] bytes) {
        // The bytes are written as given; any HTML in them is emitted unescaped.
        return new RockerFragment() {

            @Override
            public void renderInto(AppRockerTemplate parent) throws IOException {
                parent.getOut().w(bytes);
            }

            @Override
            public String asString() throws IOException {
                return new String(bytes, StandardCharsets.UTF_8);
            }

        };
    }

    void renderInto(AppRockerTemplate parent) throws IOException;

    String asString() throws IOException;

}
