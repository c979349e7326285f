/*
 * Wraps Bean Validation. validate checks an object against explicit groups, or against the groups
 * named by its ValidationGroups annotation, and throws a ConstraintViolationException listing
 * every violation. validatingHandler adapts a Ratpack promise so that this exception is answered
 * with status 422. The response is a JSON map of messages keyed by property path when the client
 * accepts JSON, and a plain client error otherwise. The underlying Validator is built lazily,
 * once, and shared by all instances.
 */
package com.torronix.ratpack.validation;

import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.inject.Singleton;
import com.torronix.obfuscation.KeepProperties;

import io.netty.handler.codec.http.HttpResponseStatus;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.ConstraintViolationException;
import jakarta.validation.Validation;
import jakarta.validation.Validator;

import java.util.Set;

import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator;

import ratpack.exec.Promise;
import ratpack.func.Function;
import ratpack.handling.Context;
import ratpack.jackson.Jackson;

@Singleton
public final class Validator2 {

    /**
     * Passing an empty group array makes the validator use the Default group.
     */
    public static final Class<?>[] NO_GROUPS = {};

    /**
     * Initialisation-on-demand holder: the factory is built on first access to VALIDATOR, and
     * class initialisation guarantees that happens once, thread-safely.
     */
    private static final class ValidatorHolder {
        /**
         * ParameterMessageInterpolator resolves {param} placeholders in messages without needing
         * an Expression Language implementation.
         */
        private static final Validator VALIDATOR = Validation.byDefaultProvider()
                .configure()
                .messageInterpolator(new ParameterMessageInterpolator())
                .buildValidatorFactory()
                .getValidator();
    }

    /**
     * Returns the same object on success so calls can be chained. A null input is returned as null
     * without validation.
     */
    public <T> T validate(T t, Class<?>... groups) {
        if (t == null) {
            return null;
        }
        Set<ConstraintViolation<T>> violations = findViolations(t, groups);
        if (!violations.isEmpty()) {
            // The message lists every violation, and the set is attached too, so handleViolations
            // can render it per property.
            throw new ConstraintViolationException(formatViolations(violations), violations);
        }
        return t;
    }

    private static <T> Set<ConstraintViolation<T>> findViolations(T t, Class<?>[] groups) {
        // Explicit groups win, and only an empty varargs array falls back to the annotation. So
        // validate(form) uses the class's ValidationGroups, while validate(form, Y.class) ignores
        // them.
        Class<?>[] groups2 = (groups.length == 0)
                ? groupsOf(t)
                : groups;
        return ValidatorHolder.VALIDATOR.validate(t, groups2);
    }

    private static <T> Class<?>[] groupsOf(T t) {
        // Only the runtime class is consulted: the annotation is not @Inherited, so one placed on
        // a superclass is not found.
        ValidationGroups annotation = t.getClass().getAnnotation(ValidationGroups.class);
        if (annotation == null) {
            return NO_GROUPS;
        } else {
            return annotation.groups();
        }
    }

    private static <T> String formatViolations(Set<ConstraintViolation<T>> violations) {
        // One violation produces "Unexpected validation failure:" followed by a line such as "\n
        // path: email, value: x, message: <constraint message>".
        final StringBuilder sb = new StringBuilder("Unexpected validation failure:");
        violations.forEach(v -> sb.append(String.format("\n path: %s, value: %s, message: %s", v.getPropertyPath(), v.getInvalidValue(), v.getMessage())));
        return sb.toString();
    }

    /**
     * The returned function only attaches the error handler. Successful values, and errors of
     * other types, pass through unchanged.
     */
    public static <T> Function<Promise<T>, Promise<T>> validatingHandler(Context ctx) {
        return promise -> handleViolations(ctx, promise);
    }

    private static <T> Promise<T> handleViolations(Context ctx, Promise<T> promise) {
        return promise.onError(ConstraintViolationException.class, e -> renderViolations(ctx, e));
    }

    private static void renderViolations(Context ctx, ConstraintViolationException e) throws Exception {
        // The status is set before content negotiation, so the JSON branch, which only renders a
        // body, also responds with 422.
        ctx.getResponse().status(HttpResponseStatus.UNPROCESSABLE_ENTITY.code());
        // JSON clients get the ViolationErrors object, where two messages on path email sit under
        // the single key email. HTML and unmatched content types go to the client error handler
        // with 422.
        ctx.byContent(spec -> spec.json(() -> ctx.render(Jackson.json(new ViolationErrors(e.getConstraintViolations()))))
                .html(() -> ctx.clientError(HttpResponseStatus.UNPROCESSABLE_ENTITY.code()))
                .noMatch(() -> ctx.clientError(HttpResponseStatus.UNPROCESSABLE_ENTITY.code())));
    }

    /**
     * Response body whose public errors field groups violation messages by property path string.
     */
    @KeepProperties
    private static final class ViolationErrors {

        public final Multimap<String, String> errors;

        private ViolationErrors(Iterable<? extends ConstraintViolation<?>> constraintViolations) {
            // Multimaps.index groups the violations by path and keeps each of them, so several
            // messages on one path are all retained. transformValues then maps each violation to
            // its message.
            errors = Multimaps.transformValues(Multimaps.index(constraintViolations, v -> v.getPropertyPath().toString()), ConstraintViolation::getMessage);
        }
    }
}
