/*
 * Collects validation errors for one subject through chained checks, then turns them into an
 * exception, a ConfigResult or the subject itself. Each failing check adds a ValidationMessage to
 * the messages list. Checks keep running after a failure as long as a subject is present. Nested
 * and per-item validation run a fresh Validator2 on the child value and copy its messages with a
 * field-name prefix. A validator built from messages alone has no subject, and every check on it
 * is skipped, so the errors from a failed map pass along untouched.
 */
package com.torronix.enterprise.java.validation;

import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.result.ConfigResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Validator2<T> {
    @Nullable
    private final T subject;
    /**
     * Every check appends to this list. Any entry here makes the validator invalid, whether or not
     * a subject is present.
     */
    private final List<ValidationMessage> messages = new ArrayList<>();

    private Validator2(T subject) {
        this.subject = subject;
    }

    /**
     * Error-only form used by map. The subject is null, and with non-empty messages that makes
     * isSkipped true.
     */
    private Validator2(List<ValidationMessage> validationMessages) {
        this.subject = null;
        this.messages.addAll(validationMessages);
    }

    public Validator2<T> check(Predicate<? super T> check, MessageProvider<T> errorMessage) {
        if (isSkipped()) {
            return this;
        }
        if (!check.test(requireSubject())) {
            fail(errorMessage);
        }
        return this;
    }

    /**
     * The check tests value, not the subject. The applicator runs even when the check fails, so
     * the subject receives the invalid value while the error is still recorded.
     */
    public <V> Validator2<T> checkAndApply(V value, Predicate<? super V> check, BiConsumer<T, V> applicator, MessageProvider<V> errorMessage) {
        if (isSkipped()) {
            return this;
        }
        if (!check.test(value)) {
            addMessage(errorMessage, value);
        }
        applicator.accept(requireSubject(), value);
        return this;
    }

    public <V> Validator2<T> applyValidator(Validator2<V> value, BiConsumer<T, V> applicator) {
        if (isSkipped()) {
            return this;
        }
        // On success the nested subject goes to the applicator. On failure the nested messages are
        // copied with no field prefix.
        value.toResult()
            .handle(v -> applicator.accept(requireSubject(), v), validationException -> messages.addAll(validationException.getMessages()));
        return this;
    }

    /**
     * The field value may be null, and it is passed as-is to both the predicate and the message
     * provider.
     */
    public <V> Validator2<T> checkField(
        Function<T, V> fieldGetter,
        Predicate<@Nullable ? super V> check,
        MessageProvider<V> errorMessage
    ) {
        if (isSkipped()) {
            return this;
        }
        V fieldValue = fieldGetter.apply(requireSubject());
        if (!check.test(fieldValue)) {
            addMessage(errorMessage, fieldValue);
        }
        return this;
    }

    /**
     * The message provider receives the whole subject, not the null field.
     */
    public Validator2<T> notNullField(
        Function<T, ?> fieldGetter,
        MessageProvider<T> errorMessage
    ) {
        if (isSkipped()) {
            return this;
        }
        if (fieldGetter.apply(requireSubject()) == null) {
            fail(errorMessage);
        }
        return this;
    }

    /**
     * A null field is skipped silently. Otherwise each child error comes back as "fieldName:
     * text", for example "address: must not be blank".
     */
    public <I> Validator2<T> validateNested(Function<T, I> fieldGetter, String fieldName, Consumer<Validator2<I>> subValidator) {
        if (isSkipped()) {
            return this;
        }
        I fieldValue = fieldGetter.apply(requireSubject());
        if (fieldValue == null) {
            return this;
        }
        validateSub(() -> fieldName, subValidator, fieldValue);
        return this;
    }

    public <I> Validator2<T> validateEach(
        Function<T, ? extends Iterable<I>> fieldGetter,
        IntFunction<String> fieldNamer,
        Consumer<Validator2<I>> subValidator
    ) {
        if (isSkipped()) {
            return this;
        }
        Iterable<I> value = fieldGetter.apply(requireSubject());
        if (value == null) {
            return this;
        }
        // A one-element array gives the lambda a mutable index. The supplier is read inside
        // validateSub before the increment, so each item gets its own position. A null element
        // yields a child with no subject and no messages, so any check on it reaches
        // requireSubject with a null subject.
        int[] index = {0};
        for (I i : value) {
            validateSub(() -> fieldNamer.apply(index[0]), subValidator, i);
            index[0]++;
        }
        return this;
    }

    /**
     * The caller evaluates the condition before this call, even when the validator is skipped.
     */
    public Validator2<T> checkCondition(boolean condition, MessageProvider<T> errorMessage) {
        if (isSkipped()) {
            return this;
        }
        if (!condition) {
            fail(errorMessage);
        }
        return this;
    }

    /**
     * All messages are folded into one summary, and the exception returned by the provider is
     * thrown. Nothing happens when there are no messages.
     */
    public void orThrow(Function<ValidationMessage, RuntimeException> exceptionProvider) {
        if (!messages.isEmpty()) {
            throw exceptionProvider.apply(ValidationMessage.summarize(messages));
        }
    }

    public void throwIfInvalid() {
        if (!messages.isEmpty()) {
            throw new ValidationException(messages);
        }
    }

    public T getOrThrow(Function<ValidationMessage, RuntimeException> exceptionProvider) {
        orThrow(exceptionProvider);
        return requireSubject();
    }

    public T get() {
        throwIfInvalid();
        return requireSubject();
    }

    /**
     * When there are errors, the transformer is not called. The messages move to an error-only
     * validator whose later checks are all skipped.
     */
    public <N> Validator2<N> map(Function<T, N> transformer) {
        return messages.isEmpty()
            ? new Validator2<>(transformer.apply(requireSubject()))
            : new Validator2<>(messages);
    }

    /**
     * This is true only for the error-only form. A validator that still has a subject keeps
     * running checks after failures and collects every error.
     */
    private boolean isSkipped() {
        return subject == null && !messages.isEmpty();
    }

    private T requireSubject() {
        return Preconditions2.checkNotNull(subject, () -> "Invalid validation state: subject is null");
    }

    public ConfigResult<T, ValidationException> toResult() {
        if (!messages.isEmpty()) {
            return ConfigResult.failure(new ValidationException(messages));
        }

        return ConfigResult.success(requireSubject());
    }

    public static <T> Validator2<T> of(T subject) {
        return new Validator2<>(Preconditions2.requireNonNull(subject));
    }

    public static <C extends Iterable<T>, T> Validator2<C> ofEach(C subject, IntFunction<String> itemNamer, Consumer<Validator2<T>> subValidator) {
        // Each element is validated with identity as the getter. Its messages are prefixed with
        // itemNamer applied to the element's index.
        return new Validator2<>(Preconditions2.requireNonNull(subject))
            .validateEach(Function.identity(), itemNamer, subValidator);
    }

    public static <C extends Collection<Validator2<R>>, R> List<R> collectErrors(C validations) {
        return collect(validations.stream(), Collectors.toList());
    }

    /**
     * Every validator is resolved even after a failure, so the thrown exception holds all messages
     * in stream order. Values from successful validators go into the container. The finisher runs
     * only when none failed.
     */
    public static <R, A, T> R collect(Stream<Validator2<T>> validations, Collector<? super T, A, R> collector) {
        A container = collector.supplier().get();
        BiConsumer<A, ? super T> accumulator = collector.accumulator();
        Consumer<T> consumer = value -> accumulator.accept(container, value);
        List<ValidationException> errors = new ArrayList<>();
        validations
            .map(Validator2::toResult)
            .forEach(result -> result.handle(consumer, errors::add));
        if (!errors.isEmpty()) {
            throw new ValidationException(
                errors.stream()
                    .map(ValidationException::getMessages)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList()));
        }
        return collector.finisher().apply(container);
    }

    /**
     * The field-name supplier is called only when the child reported errors.
     */
    private <I> void validateSub(
        Supplier<String> fieldName,
        Consumer<Validator2<I>> subValidator,
        I subSubject
    ) {
        Validator2<I> subValidation = new Validator2<>(subSubject);
        subValidator.accept(subValidation);
        if (!subValidation.messages.isEmpty()) {
            prefixMessages(subValidation.messages, fieldName.get());
        }
    }

    private void prefixMessages(List<ValidationMessage> subValidation, String fieldName) {
        subValidation.stream()
            .map(message -> fieldName + ": " + message.getText())
            .map(ValidationMessage::new)
            .forEach(messages::add);
    }

    private void fail(MessageProvider<T> errorMessage) {
        addMessage(errorMessage, requireSubject());
    }

    private <V> void addMessage(MessageProvider<V> errorMessage, V value) {
        messages.add(new ValidationMessage(safeMessage(errorMessage, value)));
    }

    /**
     * Any Exception from the provider, checked or unchecked, is replaced by a fixed text, so
     * building a message never aborts validation.
     */
    private static <V> String safeMessage(MessageProvider<V> errorMessage, V value) {
        try {
            return errorMessage.message(value);
        } catch (Exception e) {
            return "No message available";
        }
    }

    @FunctionalInterface
    public interface MessageProvider<T> {
        String message(T value) throws Exception;
    }
}
