/*
 * Turns a request's query string, form fields and uploaded files, or its JSON body, into an
 * instance of a class the caller chooses. Every path first gathers raw input and deserializes it
 * into a CsrfWrapper, whose unwrapped value holds the target's fields next to a _csrf_mitigation
 * token. It then passes through unwrapInput, which checks the token when asked and validates the
 * value when asked. Query and form input go through collectParams, which merges caller defaults
 * with request values, and then convertParams on the lenient mapper; JSON bodies are read
 * directly. Parse, conversion and validation failures surface as UnprocessableEntityException, a
 * 422 client error.
 */
package com.torronix.ratpack.binding;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multimap;
import com.google.common.reflect.TypeParameter;
import com.google.common.reflect.TypeToken;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.obfuscation.KeepProperties;
import com.torronix.ratpack.csrf.CsrfMitigation;
import com.torronix.ratpack.error.ClientErrorLoggingFeature;
import com.torronix.ratpack.validation.Validator2;

import jakarta.validation.ConstraintViolationException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.form.Form;
import ratpack.form.UploadedFile;
import ratpack.func.Action;
import ratpack.handling.Context;
import ratpack.http.ClientErrorException;
import ratpack.http.HttpMethod;
import ratpack.http.Status;
import ratpack.http.TypedData;

/**
 * Binds query parameters, form data and JSON request bodies to objects using the Jackson object mapper.
 */
@Singleton
public final class RequestBinder {

    private static final Logger LOG = LoggerFactory.getLogger(RequestBinder.class);

    /**
     * Used for query and form input, whose values arrive as strings, lists of strings or file
     * collections rather than typed JSON.
     */
    private final ObjectMapper lenientMapper;
    private final ObjectMapper strictMapper;
    private final Validator2 validator;
    private final ClientErrorLoggingFeature clientErrorLogging;

    @Inject
    public RequestBinder(ObjectMapper objectMapper,
                         Validator2 validator,
                         ClientErrorLoggingFeature clientErrorLoggingFeature) {
        // Copies leave the injected shared mapper unchanged; ACCEPT_SINGLE_VALUE_AS_ARRAY lets a
        // parameter sent once bind to a collection field, which matters because singleOrList
        // collapses a one-element list to a bare value.
        this.lenientMapper = objectMapper.copy()
            .enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .registerModule(new UploadedFileModule());
        // Used only for JSON bodies; unlike the lenient copy it does not coerce single values to
        // arrays and has no UploadedFile handling.
        this.strictMapper = objectMapper.copy()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        this.validator = validator;
        this.clientErrorLogging = clientErrorLoggingFeature;
    }

    /**
     * Has no properties, so binding to it only parses the form and checks the token.
     */
    @KeepProperties
    private static final class EmptyTarget {
    }

    /**
     * Parses the form, enforces the CSRF token and discards the bound value, giving an operation
     * that fails if parsing or the token check fails.
     */
    public Operation bindOperation(Context ctx) {
        return bindFormChecked(ctx, EmptyTarget.class).operation();
    }

    /**
     * Binds from query parameters, validates and applies CSRF mitigation.
     */
    public <T> Promise<T> bindQuery(Context ctx, Class<T> type) {
        // Empty defaults with validation on; the CSRF check still depends on the request method
        // further down.
        return bindQuery(ctx, type, j -> {
        }, true);
    }

    /**
     * Binds from query parameters, optionally validates and applies CSRF mitigation if requested.
     */
    public <T> Promise<T> bindQuery(Context ctx,
                                    Class<T> type,
                                    Action<? super ImmutableMap.Builder<String, Object>> defaults,
                                    boolean validate) {
        return bindQuery(ctx, type, defaults, validate, true);
    }

    /**
     * binds from query parameters along with given defaults,
     * allows to define whether CSRF check applies and whether validation applies.
     */
    public <T> Promise<T> bindQuery(Context ctx,
                                    Class<T> type,
                                    Action<? super ImmutableMap.Builder<String, Object>> defaults,
                                    boolean validate,
                                    boolean csrf) {
        // Work runs inside Promise.sync, so exceptions from building defaults, converting, the
        // CSRF check or validation become promise errors instead of escaping to the caller.
        return Promise.sync(() -> {
            // A query string carries no files, and keys starting with feature. are dropped before
            // conversion.
            Map<String, Object> params = collectParams(
                ctx.getRequest().getQueryParams().asMultimap(),
                ImmutableMultimap.of(),
                defaults,
                RequestBinder::isFeatureParam
            );
            CsrfWrapper<T> input = convertParams(params, type);
            // The token is required only when the caller asks for it and the method is POST, PUT,
            // PATCH or DELETE, so a GET query is bound without one.
            return unwrapInput(ctx, input, type, csrf && requiresCsrf(ctx), validate);
        });
    }

    /**
     * JSON body with CSRF check and validation; any content type other than JSON gets a 415
     * response.
     */
    public <T> Promise<T> bindBody(Context ctx, Class<T> type) {
        return bindJson(ctx, type, true);
    }

    /**
     * Same as bindBody but without the token check; validation still runs.
     */
    public <T> Promise<T> bindJsonUnchecked(Context ctx, Class<T> type) {
        return bindJson(ctx, type, false);
    }

    /**
     * Form binding without the token check, with empty defaults; validation still runs.
     */
    public <T> Promise<T> bindFormUnchecked(Context ctx, Class<T> type) {
        return bindForm(ctx, type, false, j -> {});
    }

    /**
     * Binds from query parameters, optionally validates, without CSRF mitigation.
     */
    public <T> Promise<T> bindQuery(Context ctx, Class<T> type, boolean validate) {
        // No defaults and no CSRF check, whatever the request method.
        return bindQuery(ctx, type, j -> {}, validate, false);
    }

    /**
     * Reads the whole body and parses it as form data; a parse failure becomes an
     * UnprocessableEntityException, so the client gets 422 rather than a server error.
     */
    private static Promise<Form> parseForm(Context ctx, Class<?> type) {
        Promise<TypedData> body = ctx.getRequest().getBody();
        return body.map(formData -> {
            try {
                return ctx.parse(formData, Form.form());
            } catch (Exception e) {
                // Only the target type goes into the log and the exception message.
                String message = "Unable to parse form data while binding type " + type.getCanonicalName();
                LOG.error(message, e);
                throw new UnprocessableEntityException(message, e);
            }
        });
    }

    /**
     * Form binding with validation and a token check that applies whatever the request method,
     * unlike bindQuery.
     */
    public <T> Promise<T> bindFormChecked(Context ctx, Class<T> type) {
        return bindForm(ctx, type, true, j -> {});
    }

    /**
     * Binds form parameters with CSRF check, using the supplied defaults.
     */
    public <T> Promise<T> bindFormChecked(Context ctx,
                                          Class<T> type,
                                          Action<? super ImmutableMap.Builder<String, Object>> defaults) {
        return bindForm(ctx, type, true, defaults);
    }

    /**
     * Because value is unwrapped, the token and the target's own properties share one flat object,
     * so input such as {_csrf_mitigation: ..., name: ...} fills both fields in one pass.
     */
    private static final class CsrfWrapper<T> {
        @JsonProperty("_csrf_mitigation")
        public String csrfToken;

        @JsonUnwrapped
        @JsonProperty("value")
        public T value;

        /**
         * Builds the concrete generic type CsrfWrapper<type> at runtime with Guava's TypeToken, so
         * Jackson knows which class to create for value despite type erasure.
         */
        static <T> Type csrfWrapperType(Class<T> type) {
            return new TypeToken<CsrfWrapper<T>>() {
            }.where(new TypeParameter<T>() {
            }, type).getType();
        }
    }

    private <T> Promise<T> bindForm(Context ctx,
                                    Class<T> type,
                                    boolean csrf,
                                    Action<? super ImmutableMap.Builder<String, Object>> defaults) {

        // Collects both fields and files with a filter that rejects nothing, so feature. keys are
        // kept here, unlike in query binding.
        return parseForm(ctx, type).map(f -> {
            Map<String, Object> params = collectParams(f.asMultimap(), f.files().asMultimap(), defaults, k -> false);
            // Validation is always on; csrf comes straight from the caller, with no method check.
            return unwrapInput(ctx, convertParams(params, type), type, csrf, true);
        }).onError(ClientErrorException.class, clientError -> {
            if (clientErrorLogging.isEnabled()) {
                LOG.warn("Client error while binding form", clientError);
            }
            throw clientError;
        });
    }

    private <T> Promise<T> bindJson(Context ctx, Class<T> type, boolean csrf) {
        if (ctx.getRequest().getContentType().isJson()) {
            return ctx.getRequest().getBody()
                .map(requestBody -> {
                    String body = requestBody.getText();
                    try {
                        // The raw body text is read with the strict mapper into the wrapper type.
                        return (CsrfWrapper<T>) strictMapper.readValue(body, lenientMapper.constructType(CsrfWrapper.csrfWrapperType(type)));
                    } catch (Exception e) {
                        String message = "Unable to parse json data while binding type " + type.getCanonicalName();
                        throw new UnprocessableEntityException(message, e);
                    }
                })
                .map(data -> unwrapInput(ctx, data, type, csrf, true));
        } else {
            // The 415 response is sent here and the returned promise yields null instead of
            // failing.
            ctx.clientError(Status.UNSUPPORTED_MEDIA_TYPE.getCode());
            return Promise.ofNull();
        }
    }

    /**
     * Jackson converts the plain map into the wrapper; a value that cannot be coerced to its
     * field's type becomes a 422 naming the target class.
     */
    private <T> CsrfWrapper<T> convertParams(Map<String, Object> params, Class<T> type) {
        try {
            return lenientMapper.convertValue(params, lenientMapper.constructType(CsrfWrapper.csrfWrapperType(type)));
        } catch (Exception e) {
            throw new UnprocessableEntityException("Failed to convert input to " + type.getName(), e);
        }
    }

    /**
     * Builds the map that convertParams turns into the target: caller defaults first, then request
     * parameters, then uploaded files, skipping any key that paramFilter matches.
     */
    private static Map<String, Object> collectParams(Multimap<String, String> input,
                                                     Multimap<String, UploadedFile> files,
                                                     Action<? super ImmutableMap.Builder<String, Object>> defaults,
                                                     Predicate<String> paramFilter) throws Exception {
        // Copied into a HashMap because the builder produces an immutable map, and request values
        // must be able to replace defaults.
        Map<String, Object> result = new HashMap<>(defaults.with(new ImmutableMap.Builder<String, Object>()).build());
        for (Map.Entry<String, Collection<String>> e : input.asMap().entrySet()) {
            // don't overwrite defaults with blank values
            String key = e.getKey();
            Collection<String> value = e.getValue();
            // A parameter replaces its default unless all its values are blank; a blank parameter
            // with no default is still stored. With default page=1, a request with page= keeps 1,
            // while page=3 gives 3.
            if (!paramFilter.test(key) &&
                (!Iterables.all(value, StringUtils::isBlank) || !result.containsKey(key))) {
                // One value is stored as a plain string and several as an immutable list, so
                // tag=a&tag=b gives [a, b].
                result.put(key, singleOrList(value));
            }
        }
        for (Map.Entry<String, Collection<UploadedFile>> e : files.asMap().entrySet()) {
            String key = e.getKey();
            Collection<UploadedFile> value = e.getValue();
            if (!paramFilter.test(key)) {
                // Files are stored as the whole collection even when there is only one, and they
                // replace any default or field that has the same key.
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * Last step of every binding path; the token is checked before the fields are validated.
     */
    private <T> T unwrapInput(Context ctx, CsrfWrapper<T> input, Class<T> type, boolean csrf, boolean validate) {
        if (csrf) {
            CsrfMitigation.check(ctx, input.csrfToken);
        }
        if (validate) {
            try {
                // The 422 keeps the ConstraintViolationException as its cause, which
                // UnprocessableEntityException.mapViolations relies on to recover it.
                this.validator.validate(input.value);
            } catch (ConstraintViolationException e) {
                throw new UnprocessableEntityException("Validation failure for " + type.getName(), e);
            }
        }
        return input.value;
    }

    private static boolean requiresCsrf(Context ctx) {
        HttpMethod method = ctx.getRequest().getMethod();
        return method.isPost() || method.isPut() || method.isPatch() || method.isDelete();
    }

    /**
     * Query keys with this prefix never reach the target object.
     */
    private static boolean isFeatureParam(String s) {
        return s.startsWith("feature.");
    }

    private static Object singleOrList(Collection<?> xs) {
        return xs.size() == 1 ? xs.iterator().next() : ImmutableList.copyOf(xs);
    }

    /**
     * Lets UploadedFile instances pass through convertValue: the serializer writes each file as an
     * embedded object in Jackson's token stream and the deserializer reads the same object back.
     */
    private static class UploadedFileModule extends SimpleModule {

        private UploadedFileModule() {
            addDeserializer(UploadedFile.class, new StdDeserializer<>(UploadedFile.class) {
                @Override
                public UploadedFile deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
                    // Steps past the array start that a file collection turns into; the next token
                    // must be an embedded file and the one after it END_ARRAY, so a one-element
                    // file array is accepted and anything else fails.
                    if (p.nextToken() == JsonToken.VALUE_EMBEDDED_OBJECT) {
                        Object uf = p.getEmbeddedObject();
                        if (uf instanceof UploadedFile) {
                            Preconditions2.check(p.nextToken() == JsonToken.END_ARRAY, p.getParsingContext()::getCurrentName);
                            return (UploadedFile) uf;
                        } else {
                            throw new IllegalStateException(uf + " is not an UploadedFile");
                        }
                    } else {
                        throw new AssertionError("Expected " + JsonToken.VALUE_EMBEDDED_OBJECT + " but found " + p.currentToken());
                    }
                }
            });
            addSerializer(new StdSerializer<UploadedFile>(UploadedFile.class) {
                @Override
                public void serialize(UploadedFile value, JsonGenerator gen, SerializerProvider provider) throws IOException {
                    gen.writeEmbeddedObject(value);
                }
            });
        }
    }
}
