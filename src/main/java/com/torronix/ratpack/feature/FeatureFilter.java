/*
 * A test on feature classes; FeatureModule adds one to a set of such filters.
 */
package com.torronix.ratpack.feature;

import java.util.function.Predicate;

public interface FeatureFilter extends Predicate<Class<? extends Feature2>> {
}
