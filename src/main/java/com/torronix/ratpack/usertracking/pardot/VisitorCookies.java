/*
 * Looks up the visitor id in the request cookies. It returns the value of the first cookie whose
 * name is visitor_id followed by digits, or null when there is none.
 */
package com.torronix.ratpack.usertracking.pardot;

import com.torronix.annotations.Nullable2;

import io.netty.handler.codec.http.cookie.Cookie;

import java.util.regex.Pattern;

import ratpack.handling.Context;

public final class VisitorCookies {

    /**
     * matches() requires the whole name to fit the pattern, so visitor_id42 qualifies but
     * x_visitor_id42 and a bare visitor_id do not.
     */
    private static final Pattern VISITOR_ID_PATTERN = Pattern.compile("visitor_id\\d+$");

    @Nullable2
    public static String findVisitorId(Context ctx) {
        // If several cookies qualify, the one returned depends on the iteration order of the
        // cookie set.
        return ctx.getRequest().getCookies().stream()
                .filter(c -> VISITOR_ID_PATTERN.matcher(c.name()).matches())
                .map(Cookie::value)
                .findFirst()
                .orElse(null);
    }

    private VisitorCookies() { }
}
