package com.torronix.scan.model.test;

import com.torronix.scan.event2.VersionRange;

/**
 * Appended constants need a later since version so that earlier ordinals keep their meaning.
 */
@VersionRange(since = "1.18")
public enum SelectionMode {

    // will select only relevant tests
    @VersionRange(since = "1.18")
    RELEVANT_TESTS,

    // will select all remaining tests
    @VersionRange(since = "1.18")
    REMAINING_TESTS

}
