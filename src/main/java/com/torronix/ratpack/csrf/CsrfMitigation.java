package com.torronix.ratpack.csrf;

import com.google.inject.Singleton;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.common.ErrorFactory;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.handling.Context;

/**
 * CSRF mitigation based on Synchronizer Token pattern. Token can be read via {@link #currentToken()} or
 * {@link #findCurrentToken()} and added to forms as a hidden input. When a posted form that used an old
 * token is submitted CSRF will then cause the request to be safely rejected as the session's token
 * should have been regenerated.
 */
@Singleton
public final class CsrfMitigation {

    private static final Logger LOG = LoggerFactory.getLogger(CsrfMitigation.class);

    /**
     * This is hidden form input field name.
     */
    public static final String CSRF_MITIGATION_PARAM = "_csrf_mitigation";

    /**
     * Request header carrying the CSRF token.
     */
    public static final String CSRF_HEADER_NAME = "X-Csrf-Mitigation-Token";

    /**
     * The current session's CSRF mitigation token.
     *
     * @see #check(Context)
     */
    public static String currentToken() {
        // Creates and stores a new token when the session has none or it has expired.
        return CsrfTokenManager.current().tokenValue();
    }

    /**
     * The current session's CSRF mitigation token or empty if no token manager is available for the current execution.
     *
     * @see #check(Context)
     */
    public static Optional<String> findCurrentToken() {
        return CsrfTokenManager.findCurrent().map(CsrfTokenManager::tokenValue);
    }

    /**
     * Check the session's CSRF mitigation token against {@link #CSRF_HEADER_NAME}.
     *
     * @param ctx request context
     * @throws CsrfRejectedException The request is rejected if the token isn't present or incorrect.
     */
    public static void check(Context ctx) {
        check(ctx, null);
    }

    /**
     * Check the session's CSRF mitigation token against supplied value (if not null) or {@link #CSRF_HEADER_NAME}.
     *
     * @param ctx request context
     * @param inputToken value to check token against
     * @throws CsrfRejectedException The request is rejected if the token isn't present or incorrect.
     */
    public static void check(Context ctx, @Nullable2 String inputToken) {
        if (inputToken == null) {
            // An explicit inputToken, such as a form field value, takes precedence over the
            // header.
            inputToken = ctx.header(CSRF_HEADER_NAME).orElse(null);
        }

        if (inputToken == null) {
            LOG.warn("Request is missing CSRF token");
            throw new CsrfRejectedException();
        } else {
            CsrfCheckResult result = CsrfTokenManager.current().verify(inputToken);
            switch (result) {
                case ACCEPTED:
                    break;
                case EXPIRED:
                    LOG.warn("Expired CSRF token submitted");
                    throw new CsrfRejectedException();
                case REJECTED:
                    LOG.warn("Incorrect CSRF token submitted");
                    throw new CsrfRejectedException();
                default:
                    // Only reached if a CsrfCheckResult constant is added without a case here.
                    throw ErrorFactory.unexpected(result);
            }
        }
    }

}
