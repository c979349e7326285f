/*
 * Root of the storage-provider choices: Jackson reads the "type" property, and
 * ObjectStorageProviderS3 is the only listed subtype. Callers test or narrow a provider with
 * isType and asType. The nested Builder holds one provider value, asS3 hands out an
 * ImmutableObjectStorageProviderS3 builder through builderFor, and build returns the held value
 * cast to ObjectStorageProvider.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.torronix.enterprise.builder.ValueHolder;
import com.torronix.obfuscation.KeepName;

import java.util.Optional;

@KeepName
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "type"
)
@JsonSubTypes({
        @JsonSubTypes.Type(value = ObjectStorageProviderS3.class)
})
public interface ObjectStorageProvider {

    // For example, asType(ObjectStorageProviderS3.class) on an S3 provider returns that provider
    // wrapped, while any other provider makes the cast throw ClassCastException, which is caught
    // and returned as Optional.empty().
    default <T extends ObjectStorageProvider> Optional<T> asType(Class<T> clazz) {
        try {
            return Optional.of(clazz.cast(this));
        } catch (ClassCastException e) {
            return Optional.empty();
        }
    }

    // Runs the same instance test as asType without casting.
    default <T extends ObjectStorageProvider> boolean isType(Class<T> clazz) {
        return clazz.isInstance(this);
    }

    final class Builder extends ValueHolder<ObjectStorageProvider> {

        public Builder() {
        }

        public Builder(ObjectStorageProvider original) {
            super(original);
        }

        /**
         * Passes builderFor the subtype class, the builder class, an empty-builder factory, a
         * copy-into-builder function, and the build method.
         */
        public ImmutableObjectStorageProviderS3.ObjectStorageProviderS3Builder asS3() {
            return builderFor(
                    ObjectStorageProviderS3.class,
                    ImmutableObjectStorageProviderS3.ObjectStorageProviderS3Builder.class,
                    ImmutableObjectStorageProviderS3::builder,
                    s -> ImmutableObjectStorageProviderS3.builder().from(s),
                    ImmutableObjectStorageProviderS3.ObjectStorageProviderS3Builder::build
            );
        }

        /**
         * A null held value passes the cast, and any other type throws ClassCastException.
         */
        public ObjectStorageProvider build() {
            return (ObjectStorageProvider) super.getValue();
        }

        @Override
        public Object buildValue() {
            return build();
        }

    }

}
