/*
 * Produces one YAML mapping per entry: writeTo opens a generator on the output, starts an object,
 * lets the supplied callback add fields through it, then ends the object and closes the generator.
 * writeField is the helper callbacks use for single string fields.
 */
package com.torronix.develocity.kubernetes.client.supportbundle.action;

import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import com.fasterxml.jackson.dataformat.yaml.YAMLGenerator;
import com.torronix.annotations.Nullable2;
import com.torronix.ratpack.json.JsonMappers;

import java.io.IOException;
import java.io.OutputStream;

import ratpack.func.Action;
import ratpack.util.Exceptions;

/**
 * Encapsulates a lambda that accepts YAMLGenerator as a parameter.
 */
public class YamlWriterAction extends SupportBundleEntry {

    private final Action<YAMLGenerator> valuesWriter;

    public YamlWriterAction(String outputPath, Action<YAMLGenerator> valuesWriter) {
        super(outputPath);
        this.valuesWriter = valuesWriter;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        YAMLGenerator generator = createGenerator(out);
        generator.writeStartObject();
        // Checked exceptions from the callback are rethrown unchecked.
        Exceptions.uncheck(() -> this.valuesWriter.execute(generator));
        generator.writeEndObject();
        generator.close();
    }

    private static YAMLGenerator createGenerator(OutputStream out) throws IOException {
        return (YAMLGenerator) JsonMappers.createMapper(new YAMLFactory()).createGenerator(out);
    }

    public static void writeField(YAMLGenerator yamlGen, String name, @Nullable2 Object value) throws IOException {
        yamlGen.writeFieldName(name);
        // A null value becomes an explicit YAML null; anything else is written as the string from
        // toString, e.g. 42 as "42".
        if (value == null) {
            yamlGen.writeNull();
        } else {
            yamlGen.writeString(value.toString());
        }
    }
}
