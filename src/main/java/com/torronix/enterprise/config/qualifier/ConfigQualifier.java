package com.torronix.enterprise.config.qualifier;

import com.google.common.base.CaseFormat;
import com.google.common.base.Converter;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;

import java.lang.annotation.Annotation;

/**
 * A configuration qualifier. This can be used for qualifying config paths and for qualifying objects of the same type
 * in equivalent binding definitions.
 * <p>
 * An implementation is generally an enum implementing this interface.
 * <p>
 * Corresponding config bindings are generated using the {@link #qualifyPath(String)} method. Any default binding should have the
 * annotation return <code>null</code>
 */
public interface ConfigQualifier {
    Converter<String, String> lowerCamelToUpperCamel = CaseFormat.LOWER_CAMEL.converterTo(CaseFormat.UPPER_CAMEL);
    Converter<String, String> upperUnderscoreToLowerCamel = CaseFormat.UPPER_UNDERSCORE.converterTo(CaseFormat.LOWER_CAMEL);

    /**
     * Returns the configuration qualifier to source from config, or <code>null</code> if this is the default binding.
     */
    @Nullable
    Annotation getAnnotation();

    /**
     * Qualifies the given config path.
     *
     * @param configPath a root-anchored config path
     * @return the qualified config path
     */
    String qualifyPath(String configPath);

    /**
     * Qualify the config path using an enum value using upper underscore to lower camel case conversion.
     *
     * @param orig      the path to qualify
     * @param enumValue an enum value to use to qualify, converted to lower camel case
     * @return the qualified path
     */
    static <T extends Enum<T> & ConfigQualifier> String qualifyEnumPath(String orig, T enumValue) {
        // The enum constant name is taken as upper underscore, so a constant FOO_BAR prefixes
        // paths with "fooBar".
        return buildPath(orig, upperUnderscoreToLowerCamel, enumValue.name(), enumValue.getAnnotation());
    }

    /**
     * Returns the path unchanged for a default binding, otherwise prefixes the single-segment path with the converted name.
     */
    static String buildPath(String orig, Converter<String, String> converter, String name, @Nullable Annotation annotation) {
        // Checked before the default-binding return, so even an unqualified path must be
        // root-anchored.
        Preconditions2.checkState(orig.startsWith("/"), () -> "Config path must start with /");
        if (annotation == null) {
            return orig;
        }
        // Only one segment can be qualified: "/server" passes, "/server/port" fails, because the
        // name is prefixed to the whole remainder.
        Preconditions2.checkState(orig.indexOf('/', 1) == -1, () -> "Qualified config paths must be single-segment, got: " + orig);
        // Example: name "fooBar" and path "/server" give "/fooBarServer"; the first letter of the
        // remainder is raised so the result stays lower camel.
        return "/" + converter.convert(name) + lowerCamelToUpperCamel.convert(orig.substring(1));
    }
}
