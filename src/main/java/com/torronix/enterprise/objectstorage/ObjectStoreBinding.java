/*
 * Guice binding annotation with a runtime implementation. The shared INSTANCE can build binding
 * keys in code that match the annotation written on injection points.
 */
package com.torronix.enterprise.objectstorage;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ObjectStoreBinding {
    /**
     * equals accepts any ObjectStoreBinding and hashCode is 0. This follows the Annotation
     * contract for an annotation with no members, so INSTANCE equals the annotation read through
     * reflection.
     */
    final class ObjectStoreBindingImpl implements ObjectStoreBinding {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ObjectStoreBinding.class;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ObjectStoreBinding;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "@" + ObjectStoreBinding.class.getName() + "()";
        }
    }

    ObjectStoreBinding INSTANCE = new ObjectStoreBindingImpl();
}
