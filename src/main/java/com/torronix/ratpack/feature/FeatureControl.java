package com.torronix.ratpack.feature;

/**
 * The contextual control, consulted again on each check of a feature that allows contextual
 * override, e.g. per request.
 */
@FunctionalInterface
public interface FeatureControl extends FeatureController {
}
