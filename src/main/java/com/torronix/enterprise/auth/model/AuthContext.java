package com.torronix.enterprise.auth.model;

/**
 * Details of the surroundings an authentication or authorization is asked in; callers without a
 * request pass {@link #empty()}.
 */
public final class AuthContext {

    /**
     * Holds no state, so one shared instance serves every caller of empty().
     */
    private static final AuthContext EMPTY = new AuthContext();

    private AuthContext() {
    }

    public static AuthContext empty() {
        return EMPTY;
    }
}
