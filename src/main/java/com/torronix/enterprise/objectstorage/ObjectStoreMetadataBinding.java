/*
 * Guice binding annotation, paired with a hand-written implementation. Its INSTANCE can stand in
 * for the annotation when keys are built programmatically.
 */
package com.torronix.enterprise.objectstorage;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ObjectStoreMetadataBinding {
    /**
     * For a memberless annotation the Annotation contract sets hashCode to 0 and makes any
     * instance of the type equal. Following it lets keys built with INSTANCE match keys taken from
     * annotated fields.
     */
    final class ObjectStoreMetadataBindingImpl implements ObjectStoreMetadataBinding {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ObjectStoreMetadataBinding.class;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ObjectStoreMetadataBinding;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "@" + ObjectStoreMetadataBinding.class.getName() + "()";
        }
    }

    ObjectStoreMetadataBinding INSTANCE = new ObjectStoreMetadataBindingImpl();
}
