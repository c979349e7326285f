/*
 * A Jackson module that lets a sealed type act as a polymorphic base without listing its subtypes.
 * It reports every permitted subclass of a sealed class as a subtype, through an extra annotation
 * introspector.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;
import com.fasterxml.jackson.databind.jsontype.NamedType;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.torronix.annotations.Nullable;

import java.util.Arrays;
import java.util.List;

final class SealedSubtypesModule extends SimpleModule {

    @Override
    public void setupModule(com.fasterxml.jackson.databind.Module.SetupContext context) {
        context.appendAnnotationIntrospector(new JacksonAnnotationIntrospector() {
            @Override
            public @Nullable List<NamedType> findSubtypes(Annotated annotated) {
                // Fields, methods and classes that are not sealed fall through to null, meaning no
                // subtypes come from this introspector.
                if (annotated.getAnnotated() instanceof Class<?> type && type.isSealed()) {
                    Class<?>[] permittedSubclasses = type.getPermittedSubclasses();
                    // An empty permitted list is reported as null rather than an empty list.
                    if (permittedSubclasses.length == 0) {
                        return null;
                    }
                    // Each NamedType is created without an explicit name, so the type id comes
                    // from Jackson's usual naming for that class.
                    return Arrays.stream(permittedSubclasses)
                            .map(NamedType::new)
                            .toList();
                }
                return null;
            }
        });
    }

}
