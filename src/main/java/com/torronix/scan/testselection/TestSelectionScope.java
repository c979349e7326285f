/*
 * Two test selection scopes, relevant and remaining tests, both since 3.14.
 */
package com.torronix.scan.testselection;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "3.14")
public enum TestSelectionScope {
    @VersionRange(since = "3.14")
    RELEVANT_TESTS,
    @VersionRange(since = "3.14")
    REMAINING_TESTS,
}
