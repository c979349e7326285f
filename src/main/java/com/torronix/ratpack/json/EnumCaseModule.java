/*
 * Jackson module that installs enum serializer and deserializer modifiers which convert enum
 * constant names between two Guava case formats, both read from this module's fields.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.common.base.CaseFormat;

public final class EnumCaseModule extends SimpleModule {

    final CaseFormat deserializedCase;
    final CaseFormat serializedCase;

    public EnumCaseModule(CaseFormat serialized) {
        // Defaults the Java-side case to UPPER_UNDERSCORE, the usual form of enum constant names.
        this(CaseFormat.UPPER_UNDERSCORE, serialized);
    }

    public EnumCaseModule(CaseFormat deserialized, CaseFormat serialized) {
        super("enum case conversion");
        // The modifiers keep a reference to this module and read the case fields only when
        // converting, so assigning the fields afterwards still takes effect.
        this.setDeserializerModifier(new EnumDeserializerModifier(this));
        this.setSerializerModifier(new EnumSerializerModifier(this));
        this.deserializedCase = deserialized;
        this.serializedCase = serialized;
    }
}
