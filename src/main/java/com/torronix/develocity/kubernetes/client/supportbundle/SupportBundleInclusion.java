/*
 * Optional bundle contents, each tied to a query parameter name, with conversions in both
 * directions between a set of choices and string parameters.
 */
package com.torronix.develocity.kubernetes.client.supportbundle;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

public enum SupportBundleInclusion {

    PROXY_ACCESS_LOG("includeProxyAccessLog"),
    BUILD_INSIGHT_METRICS("includeBuildInsightMetrics"),
    USAGE("includeUsage");

    private final String queryParam;

    SupportBundleInclusion(String queryParam) {
        this.queryParam = queryParam;
    }

    /**
     * Every constant gets an entry, so {USAGE} yields includeUsage=true and false for the other
     * two.
     */
    public static Map<String, String> toQueryParams(Set<SupportBundleInclusion> requested) {
        return Arrays.stream(values()).collect(Collectors.toMap(inclusion -> inclusion.queryParam,
                inclusion -> Boolean.toString(requested.contains(inclusion))));
    }

    public static Set<SupportBundleInclusion> fromQueryParams(UnaryOperator<String> queryParams) {
        // parseBoolean treats a missing value, or anything other than a case-insensitive true, as
        // false, so an absent parameter excludes its item.
        return Arrays.stream(values())
                .filter(inclusion -> Boolean.parseBoolean(queryParams.apply(inclusion.queryParam)))
                .collect(Collectors.toCollection(() -> EnumSet.noneOf(SupportBundleInclusion.class)));
    }
}
