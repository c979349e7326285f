package com.torronix.ratpack.error;

import com.google.common.reflect.TypeToken;
import com.google.inject.Binder;
import com.google.inject.binder.LinkedBindingBuilder;
import com.google.inject.multibindings.OptionalBinder;
import com.torronix.annotations.Nullable2;
import com.torronix.guice.TypeLiterals;

import java.util.Optional;

import ratpack.render.Renderer;

/**
 * Holds what an error page shows: a required title plus an optional message and details, with null
 * inputs stored as empty Optionals. Pages are drawn by whatever Renderer<ErrorPage> is bound in
 * Guice. ErrorModule supplies the default renderer, and bindRenderer overrides it.
 */
public final class ErrorPage {

    /**
     * The anonymous subclass keeps the full generic type, so ErrorModule and bindRenderer build
     * the same Guice key from it.
     */
    public static final TypeToken<Renderer<ErrorPage>> rendererType = new TypeToken<Renderer<ErrorPage>>() {};

    public final String title;
    public final Optional<String> message;
    public final Optional<String> details;

    public ErrorPage(String title) {
        this(title, null, null);
    }

    public ErrorPage(String title, @Nullable2 String message, @Nullable2 String details) {
        this.title = title;
        this.message = Optional.ofNullable(message);
        this.details = Optional.ofNullable(details);
    }

    /**
     * setBinding takes precedence over the setDefault made in ErrorModule. Both calls must use
     * rendererType, or they would target different keys.
     */
    public static LinkedBindingBuilder<Renderer<ErrorPage>> bindRenderer(Binder binder) {
        return OptionalBinder.newOptionalBinder(binder,  TypeLiterals.toTypeLiteral(rendererType)).setBinding();
    }

}
