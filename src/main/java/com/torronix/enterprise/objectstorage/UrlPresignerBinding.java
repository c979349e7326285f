/*
 * Guice binding annotation with a runtime implementation. The shared INSTANCE can be used when
 * binding keys are built in code rather than read from annotated members.
 */
package com.torronix.enterprise.objectstorage;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface UrlPresignerBinding {
    /**
     * hashCode 0 and type-only equals follow the Annotation contract for an annotation without
     * members. This keeps INSTANCE equal to reflected instances of UrlPresignerBinding.
     */
    final class UrlPresignerBindingImpl implements UrlPresignerBinding {
        @Override
        public Class<? extends Annotation> annotationType() {
            return UrlPresignerBinding.class;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof UrlPresignerBinding;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "@" + UrlPresignerBinding.class.getName() + "()";
        }
    }

    UrlPresignerBinding INSTANCE = new UrlPresignerBindingImpl();

}
