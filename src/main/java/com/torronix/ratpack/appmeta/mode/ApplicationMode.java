/*
 * Holds an immutable pair of audience and environment and offers checks against it. matches
 * compares both parts, and validate throws IllegalStateException with a caller-built message when
 * a predicate fails. requireNotProd is validate with a predicate that rejects PROD.
 */
package com.torronix.ratpack.appmeta.mode;

import com.torronix.enterprise.java.Preconditions2;

import java.util.function.Function;
import java.util.function.Predicate;

public final class ApplicationMode {
    public final Audience audience;
    public final Environment environment;

    public ApplicationMode(Audience audience, Environment env) {
        this.audience = Preconditions2.requireNonNull(audience);
        this.environment = Preconditions2.requireNonNull(env);
    }

    /**
     * The argument order here is environment first, unlike the constructor, which takes the
     * audience first.
     */
    public boolean matches(Environment env, Audience audience) {
        return this.environment == env && this.audience == audience;
    }

    /**
     * The message function is applied only when the predicate fails, so building the message costs
     * nothing on the success path.
     */
    public void validate(Predicate<? super ApplicationMode> predicate, Function<ApplicationMode, String> errorMessage) {
        if (!predicate.test(this)) {
            throw new IllegalStateException(errorMessage.apply(this));
        }
    }

    public void requireNotProd(Function<ApplicationMode, String> errorMessage) {
        validate(mode -> mode.environment != Environment.PROD, errorMessage);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ApplicationMode that = (ApplicationMode) o;
        if (this.audience != that.audience) {
            return false;
        }
        return this.environment == that.environment;
    }

    /**
     * Combines the two enum hashes with the usual multiplier of 31, which is consistent with
     * equals comparing both fields by identity.
     */
    @Override
    public int hashCode() {
        int result = audience.hashCode();
        result = 31 * result + environment.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ApplicationMode{audience=" + audience + ", env=" + environment + "}";
    }
}
