/*
 * Lists actions checked against a project resource, and marks each one by whether it counts as
 * read-only on build data.
 */
package com.torronix.enterprise.auth.action;

import com.torronix.enterprise.auth.resource.NoAuthResource;
import com.torronix.enterprise.auth.resource.ProjectAuthResource;
import com.torronix.obfuscation.Keep;

@Keep
public enum UserProjectAuthAction implements AuthAction<ProjectAuthResource, NoAuthResource> {
    VIEW_SCAN(true),
    DELETE_SCAN(false),
    DOWNLOAD_PTS_COVERAGE_DATA(false),
    ACCESS_BUILD_DATA_VIA_API(true),
    ACCESS_BUILD_DATA_VIA_API_AND_MCP(true),
    PUBLISH_SCAN(false),
    UPLOAD_PTS_COVERAGE_DATA(false),
    USE_TEST_DISTRIBUTION(false),
    USE_PREDICTIVE_TEST_SELECTION(false),
    READ_BUILD_CACHE_DATA(false),
    READ_AND_WRITE_BUILD_CACHE_DATA(false),
    READ_BUILD_CACHE_DATA_AND_WRITE_BAZEL_CAS_DATA(false),
    LEGACY_READ_CACHE(false),
    LEGACY_WRITE_CACHE(false),
    LEGACY_READ_CACHE_WRITE_CAS(false),
    ;

    /**
     * This is true only for VIEW_SCAN, ACCESS_BUILD_DATA_VIA_API and
     * ACCESS_BUILD_DATA_VIA_API_AND_MCP. Cache reads such as READ_BUILD_CACHE_DATA are still
     * false.
     */
    public final boolean readOnlyBuildData;

    UserProjectAuthAction(boolean readOnlyBuildData) {
        this.readOnlyBuildData = readOnlyBuildData;
    }
}
