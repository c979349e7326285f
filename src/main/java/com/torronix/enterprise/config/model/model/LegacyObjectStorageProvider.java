/*
 * Root of the legacy storage-provider choices: Jackson reads the "type" property, and
 * LegacyObjectStorageProviderS3 is the only listed subtype. Callers test or narrow a provider with
 * isType and asType. The nested Builder holds one provider value, asS3 hands out an S3 builder
 * through builderFor, and build returns the held value cast to LegacyObjectStorageProvider.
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
        @JsonSubTypes.Type(value = LegacyObjectStorageProviderS3.class)
})
public interface LegacyObjectStorageProvider {

    // For example, asType(LegacyObjectStorageProviderS3.class) on an S3 provider returns that
    // provider wrapped, while any other provider makes the cast throw ClassCastException, which is
    // caught and returned as Optional.empty().
    default <T extends LegacyObjectStorageProvider> Optional<T> asType(Class<T> clazz) {
        try {
            return Optional.of(clazz.cast(this));
        } catch (ClassCastException e) {
            return Optional.empty();
        }
    }

    // Runs the same instance test as asType without casting, so callers can branch before they
    // convert.
    default <T extends LegacyObjectStorageProvider> boolean isType(Class<T> clazz) {
        return clazz.isInstance(this);
    }


    final class Builder extends ValueHolder<LegacyObjectStorageProvider> {

        public Builder() {
        }

        public Builder(LegacyObjectStorageProvider original) {
            super(original);
        }

        /**
         * Passes builderFor the S3 subtype class, its builder class, an empty-builder factory, a
         * copy-into-builder function, and the build method.
         */
        public LegacyS3StorageProvider.Builder asS3() {
            return builderFor(
                    LegacyObjectStorageProviderS3.class,
                    LegacyS3StorageProvider.Builder.class,
                    LegacyS3StorageProvider::builder,
                    s -> LegacyS3StorageProvider.builder().from(s),
                    LegacyS3StorageProvider.Builder::build
            );
        }

        /**
         * A null held value passes the cast, and any other type throws ClassCastException.
         */
        public LegacyObjectStorageProvider build() {
            return (LegacyObjectStorageProvider) super.getValue();
        }

        @Override
        public Object buildValue() {
            return build();
        }

    }

}
