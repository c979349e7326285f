package com.torronix.enterprise.license.entitlement;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A feature annotated as {@code Entitled} will be controlled by checking the
 * given license {@code entitlement}.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Entitled {

    /**
     * @return the license entitlement which controls this feature.
     */
    String entitlement();

    /**
     * @return the {@link EntitlementPolicy} which controls how the {@link #entitlement()
     * presence and absence} of the listed entitlement maps to an {@code Enabled/Disabled}
     * feature. Defaults to {@code DISABLED_ON_MISSING_ENTITLEMENT}.
     */
    EntitlementPolicy mode() default EntitlementPolicy.DISABLED_ON_MISSING_ENTITLEMENT;

}
