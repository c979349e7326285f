/*
 * Nine listener kinds: eight available since 1.15, and DEVELOCITY_LISTENER, declared last,
 * available since 1.21. Declaration order fixes each constant's ordinal and the order of values(),
 * so appending a new constant at the end leaves the earlier ordinals unchanged.
 */
package com.torronix.scan.extension;

import com.torronix.scan.event2.VersionRange;

@VersionRange(since = "1.15")
public enum ListenerType {
    @VersionRange(since = "1.15")
    GRADLE_ENTERPRISE_LISTENER,

    @VersionRange(since = "1.15")
    EVENT_SPY,

    @VersionRange(since = "1.15")
    ABSTRACT_MAVEN_LIFECYCLE_PARTICIPANT,

    @VersionRange(since = "1.15")
    EXECUTION_LISTENER,

    @VersionRange(since = "1.15")
    AVAILABLE_EXECUTION_LISTENER,

    @VersionRange(since = "1.15")
    PROJECT_EXECUTION_LISTENER,

    @VersionRange(since = "1.15")
    MOJO_EXECUTION_LISTENER,

    @VersionRange(since = "1.15")
    WEAK_MOJO_EXECUTION_LISTENER,

    @VersionRange(since = "1.21")
    DEVELOCITY_LISTENER;
}
