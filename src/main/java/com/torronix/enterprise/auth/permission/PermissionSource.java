/*
 * Resolves, asynchronously, the permission set of one principal. Any number of sources can be
 * added to the multibound set, either by class, which Guice then constructs, or as a ready-made
 * instance.
 */
package com.torronix.enterprise.auth.permission;

import com.google.inject.Binder;
import com.torronix.enterprise.auth.user.PrincipalDetails;
import com.torronix.guice.multibinding.MultibindingSet;

import java.util.Set;

import ratpack.exec.Promise;

@FunctionalInterface
public interface PermissionSource {

    Promise<Set<Permission2>> resolvePermissions(PrincipalDetails principalDetails);

    static void bindPermissionSource(Binder binder, Class<? extends PermissionSource> clazz) {
        MultibindingSet.bindClasses(binder, PermissionSource.class, clazz);
    }

    static void bindPermissionSource(Binder binder, PermissionSource source) {
        MultibindingSet.bindInstances(binder, PermissionSource.class, source);
    }
}
