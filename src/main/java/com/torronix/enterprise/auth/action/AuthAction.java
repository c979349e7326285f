/*
 * Tags each checkable action with the resource types it applies to, as primary and secondary type
 * parameters. Only the four enums named in permits may implement it.
 */
package com.torronix.enterprise.auth.action;

import com.google.common.reflect.TypeToken;
import com.torronix.enterprise.auth.model.Labeled;
import com.torronix.enterprise.auth.resource.AuthResource;
import com.torronix.obfuscation.Keep;

@Keep
public sealed interface AuthAction<R1 extends AuthResource, R2 extends AuthResource> extends Labeled permits AdminAuthAction, CacheIsolationAuthAction, GlobalAuthAction, UserProjectAuthAction {

    default TypeToken<R1> primaryResourceType() {
        // The anonymous subclass lets Guava resolve R1 against the concrete class. For example,
        // GlobalAuthAction yields NoAuthResource here.
        return new TypeToken<R1>(getClass()) {};
    }

    default TypeToken<R2> secondaryResourceType() {
        return new TypeToken<R2>(getClass()) {};
    }

    String name();

    default String identifier() {
        if (this instanceof Enum) {
            // The declaring class is used because a constant with a body is an anonymous subclass
            // with an empty simple name. For example, ADMINISTRATE yields
            // AdminAuthAction:ADMINISTRATE.
            return ((Enum<?>) this).getDeclaringClass().getSimpleName() + ":" + name();
        } else {
            return getClass().getSimpleName() + ":" + name();
        }
    }
}
