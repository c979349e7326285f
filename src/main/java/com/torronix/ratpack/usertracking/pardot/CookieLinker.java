/*
 * Links a visitor cookie id to an email asynchronously. NOOP does nothing.
 */
package com.torronix.ratpack.usertracking.pardot;

import ratpack.exec.Operation;

public interface CookieLinker {

    CookieLinker NOOP = (visitorId, email) -> Operation.noop();

    Operation linkCookieToProspect(String visitorId, String email);

}
