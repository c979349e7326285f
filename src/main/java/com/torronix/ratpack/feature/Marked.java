/*
 * A runtime-visible class annotation that FeatureModule's FeatureFilter looks for.
 */
package com.torronix.ratpack.feature;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Marked {
}
