/*
 * Runtime-retained Guice binding annotation, with a shared INSTANCE for building keys in code.
 */
package com.torronix.enterprise.objectstorage;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface Unqualified {

    Unqualified INSTANCE = new UnqualifiedImpl();

    /**
     * Equals any Unqualified, including instances the JVM creates for annotated elements. A
     * hashCode of 0 matches the annotation rule for an annotation that has no members.
     */
    final class UnqualifiedImpl implements Unqualified {

        @Override
        public Class<? extends Annotation> annotationType() {
            return Unqualified.class;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Unqualified;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "@" + Unqualified.class.getName() + "()";
        }
    }

}
