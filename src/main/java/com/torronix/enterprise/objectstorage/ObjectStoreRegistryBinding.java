/*
 * Guice binding annotation with a matching runtime implementation. INSTANCE lets code build
 * binding keys equal to those produced from the annotation on fields or parameters.
 */
package com.torronix.enterprise.objectstorage;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ObjectStoreRegistryBinding {

    /**
     * Keeps the Annotation contract for a memberless annotation: hash 0, equal to any instance of
     * the type. Without this, keys built with INSTANCE would not match keys taken from annotated
     * injection points.
     */
    final class ObjectStoreRegistryBindingImpl implements ObjectStoreRegistryBinding {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ObjectStoreRegistryBinding.class;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ObjectStoreRegistryBinding;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "@" + ObjectStoreRegistryBinding.class.getName() + "()";
        }
    }

    ObjectStoreRegistryBinding INSTANCE = new ObjectStoreRegistryBindingImpl();

}
