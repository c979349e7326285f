package com.torronix.scan.model.pathroot;

import com.torronix.scan.event2.VersionRange;

/**
 * Constant order is the ordinal order; new roots are appended with a later since version rather
 * than inserted.
 */
@VersionRange(since = "1.0")
public enum PathRoot {

    /**
     * the path is part of the workspace
     */
    @VersionRange(since = "1.0")
    WORKSPACE,

    /**
     * the path is part of the maven local repository
     */
    @VersionRange(since = "1.1")
    MAVEN_LOCAL_REPOSITORY,

    /**
     * the path is somewhere else
     */
    @VersionRange(since = "1.0")
    ABSOLUTE,

    /**
     * the path is part of the current user's home directory
     *
     * @since v1.13
     */
    @VersionRange(since = "1.13")
    USER_HOME,

    /**
     * the path is part of the maven home
     *
     * @since v1.15
     */
    @VersionRange(since = "1.15")
    MAVEN_HOME


}
