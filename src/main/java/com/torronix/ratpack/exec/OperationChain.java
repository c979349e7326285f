package com.torronix.ratpack.exec;

import com.torronix.enterprise.java.cancellation.CancellationToken;
import com.torronix.enterprise.java.deferred.Deferred;
import com.torronix.enterprise.java.deferred.DeferredFactory;

import java.util.Iterator;
import java.util.Optional;
import java.util.function.Supplier;

import ratpack.exec.Operation;
import ratpack.exec.Promise;
import ratpack.func.Function;

/**
 * Functions to help run a series of operations.
 * <p>
 * Users should invoke one of the static `of` methods, then call {@link #toOperation} to launch it.
 */
public final class OperationChain {
    /**
     * Checked before each step is fetched; once it is cancelled, the chain stops and the operation
     * completes normally.
     */
    private final CancellationToken cancellationToken;
    private final OperationSupplier next;

    /**
     * OperationChain models a sequence of Operation.
     *
     * @param cancellationToken a token for cancelling the operation
     * @param next              the supplier of the next operation
     */
    private OperationChain(CancellationToken cancellationToken, OperationSupplier next) {
        this.cancellationToken = cancellationToken;
        this.next = next;
    }

    public static OperationChain of(CancellationToken cancellationToken, OperationSupplier next) {
        return new OperationChain(cancellationToken, next);
    }

    public static OperationChain of(OperationSupplier next) {
        return of(CancellationToken.create(), next);
    }

    public static Operation operationOf(OperationSupplier next) {
        return of(next).toOperation();
    }

    public static Operation operationOf(CancellationToken cancellationToken, OperationSupplier next) {
        return of(cancellationToken, next).toOperation();
    }

    /**
     * Builds a sequence of operations using the provided {@link Iterable}.
     *
     * @param things the things to be used to produce the results
     * @param work   the work to be done, will receive the objects sourced from {@code things}
     * @param <T>    the type of Iterable elements
     * @return the OperationChain
     */
    public static <T> OperationChain sequence(Iterable<T> things, Function<? super T, Operation> work) {
        return sequence(things.iterator(), work);
    }

    /**
     * Builds a sequence of operations using the provided {@link Iterator}.
     *
     * @param iterator the iterator of objects to be used to produce the results
     * @param work     the work to be done, will receive the objects sourced from {@code iterator}
     * @param <T>      the type of Iterable elements
     * @return the OperationChain
     */
    public static <T> OperationChain sequence(Iterator<T> iterator, Function<? super T, Operation> work) {
        // Converted once, so the iterator-driven supplier below need not handle checked exceptions
        // each step.
        java.util.function.Function<? super T, Operation> function = work.toFunction();
        // A null Operation from work becomes empty and ends the chain early, unlike the token
        // overload, where Optional.of rejects null.
        return of(() -> iterator.hasNext()
            ? Promise.value(Optional.ofNullable(function.apply(iterator.next())))
            : EmptyPromises.emptyOptional());
    }

    /**
     * Builds a sequence of operations using the provided {@link Iterator}.
     *
     * @param cancellationToken cancellation token to cancel the work
     * @param iterator          the iterator of objects to be used to produce the results
     * @param work              the work to be done, will receive the objects sourced from {@code iterator}
     * @param <T>               the type of Iterable elements
     * @return the OperationChain
     */
    public static <T> OperationChain sequence(CancellationToken cancellationToken, Iterator<T> iterator, Function<? super T, Operation> work) {
        java.util.function.Function<? super T, Operation> function = work.toFunction();
        return of(cancellationToken, () -> iterator.hasNext()
            ? Promise.value(Optional.of(function.apply(iterator.next())))
            : EmptyPromises.emptyOptional());
    }

    /**
     * Builds a sequence of operations using the provided {@link Iterable}, using the provided CancellationToken.
     *
     * @param things the things to be used to produce the results
     * @param work   the work to be done, will receive the objects sourced from <code>things</code>
     * @param <T>    the type of Iterable elements
     * @return the OperationChain
     */
    public static <T> OperationChain sequence(CancellationToken cancellationToken, Iterable<T> things, Function<? super T, Operation> work) {
        return sequence(cancellationToken, things.iterator(), work);
    }

    /**
     * Builds a sequence operation using the provided {@link Iterable}, using the provided CancellationToken.
     *
     * @param things the things to be used to produce the results
     * @param work   the work to be done, will receive the objects sourced from <code>things</code>
     * @param <T>    the type of Iterable elements
     * @return the Operation
     */
    public static <T> Operation sequenceOperation(CancellationToken cancellationToken, Iterable<T> things, Function<? super T, Operation> work) {
        return sequence(cancellationToken, things, work).toOperation();
    }

    /**
     * Builds a sequence of operations using the provided {@link Iterable}, checking the provided CancellationToken
     * before each piece of work.
     *
     * @param things            the things to be used to produce the results
     * @param work              the work to be done, will receive the objects sourced from <code>things</code>
     * @param <T>               the type of Iterable elements
     * @param cancellationToken the cancellationToken checked before each piece of work
     * @return the OperationChain
     */
    public static <T> OperationChain checkedSequence(CancellationToken cancellationToken, Iterable<T> things, Function<? super T, Operation> work) {
        // This does not pass the token on to the chain, so it creates its own token; cancellation
        // is seen only through checkCancelled in each step.
        return sequence(things, o -> {
            cancellationToken.checkCancelled();
            return work.apply(o);
        });
    }

    /**
     * Builds a sequence of operations using the provided {@link Iterator}, checking the provided CancellationToken
     * before each piece of work.
     *
     * @param things            the things to be used to produce the results
     * @param work              the work to be done, will receive the objects sourced from <code>things</code>
     * @param <T>               the type of Iterable elements
     * @param cancellationToken the cancellationToken checked before each piece of work
     * @return the OperationChain
     */
    public static <T> OperationChain checkedSequence(CancellationToken cancellationToken, Iterator<T> things, Function<? super T, Operation> work) {
        return sequence(things, o -> {
            cancellationToken.checkCancelled();
            return work.apply(o);
        });
    }

    /**
     * Builds an OperationChain from one CancellationToken and one OperationSupplier that
     * checks the cancellationToken before each next operation is supplied.
     *
     * @param cancellationToken Cancellation token to cancel the work
     * @param next              The work that will be done
     * @param <T>               Any type of operation supplier
     * @return an OperationChain
     */
    public static <T> OperationChain checked(CancellationToken cancellationToken, OperationSupplier next) {
        // checkCancelled runs before every fetch, so a cancel stops the chain there, on top of the
        // scheduleNext check.
        return of(cancellationToken, () -> {
            cancellationToken.checkCancelled();
            return next.get();
        });
    }

    /**
     * Builds a sequence operation using the provided {@link Iterable}.
     *
     * @param things the things to be used to produce the results
     * @param work   the work to be done, will receive the objects sourced from <code>things</code>
     * @param <T>    types of things
     * @return an Operation
     * @see #fromPromise(CancellationToken, Promise)
     */
    public static <T> Operation sequenceOperation(Iterable<T> things, Function<? super T, Operation> work) {
        return sequence(things, work).toOperation();
    }

    /**
     * Transforms a {@link Supplier} that returns a new Operation, or empty Optional if
     * the chain completes, into an {@link Operation}
     *
     * @param factory a supplier that yields the next Operation or empty
     * @return an Operation
     * @see #fromPromise(CancellationToken, Promise)
     */
    public static Operation fromSupplier(Supplier<? extends Optional<Operation>> factory) {
        return of(() -> Promise.value(factory.get())).toOperation();
    }

    /**
     * Transforms a {@link Supplier} that returns a new Operation, or empty Optional if
     * the chain completes, into an {@link Operation}
     *
     * @param factory a supplier that yields the next Operation or empty
     * @return an Operation
     * @see #fromPromise(CancellationToken, Promise)
     */
    public static Operation fromSupplier(CancellationToken cancellationToken, Supplier<? extends Optional<Operation>> factory) {
        return of(cancellationToken, () -> Promise.value(factory.get())).toOperation();
    }

    /**
     * Builds a chain that advances through each Operation in the order yielded by the Iterable.
     *
     * @param src Source operations to iterate over
     * @return an OperationChain
     * @see #fromPromise(CancellationToken, Promise)
     */
    public static OperationChain of(final Iterable<Operation> src) {
        return of(CancellationToken.create(), src);
    }

    /**
     * Builds a chain that advances through each Operation in the order yielded by the Iterable.
     *
     * @param src Source operations to iterate over
     * @return an OperationChain
     * @see #fromPromise(CancellationToken, Promise)
     */
    public static OperationChain of(CancellationToken cancellationToken, final Iterable<Operation> src) {
        // Shared iterator: the returned chain can be run only once; a second run sees it already
        // used up.
        Iterator<Operation> iterator = src.iterator();
        return of(cancellationToken, () -> Promise.value(
            iterator.hasNext() ? Optional.of(iterator.next()) : Optional.empty()
        ));
    }

    /**
     * Transforms an {@link Iterable} into an {@link Operation} that advances through each Operation in the order yielded by the Iterable.
     *
     * @param operations Source operations to iterate over
     * @return an Operation
     * @see #fromPromise(CancellationToken, Promise)
     */
    public static Operation operationOf(CancellationToken cancellationToken, Iterable<Operation> operations) {
        return of(cancellationToken, operations).toOperation();
    }

    /**
     * Transforms an {@link Iterable} into an {@link Operation} that advances through each Operation in the order yielded by the Iterable,
     * checking the CancellationToken before each one.
     *
     * @param operations Source operations to iterate over
     * @return an Operation
     * @see #fromPromise(CancellationToken, Promise)
     */
    public static Operation checkedOperation(CancellationToken cancellationToken, Iterable<Operation> operations) {
        return checkedSequence(cancellationToken, operations, Function.identity()).toOperation();
    }

    /**
     * Builds an operation that repeatedly runs the provided Promise, continuing while the last value it yielded is true.
     *
     * @param source A promise yielding whether there is more work to do
     * @return an Operation
     */
    public static Operation fromPromise(CancellationToken cancellationToken, Promise<Boolean> source) {
        // Starts true so the source runs at least once; every result sets the flag for the next
        // round.
        Deferred<Boolean> hasNext = DeferredFactory.create(true);

        return operationOf(cancellationToken, () -> Promise.sync(() -> hasNext.get()
            ? Optional.of(source.operation(hasNext::set))
            : Optional.empty()
        ));
    }

    /**
     * This transforms the {@link OperationChain} into an {@link Operation}.
     *
     * @return an Operation
     */
    public Operation toOperation() {
        // Nothing runs until the Operation is executed; each step is fetched only after the one
        // before it completes.
        return Operation.of(this::scheduleNext);
    }

    /**
     * Recursion goes through promise callbacks, one link per step, and a cancelled token ends it
     * without error.
     */
    private void scheduleNext() {
        if (!cancellationToken.isCancelled()) {
            next.get().then(this::handleNext);
        }
    }

    private void handleNext(Optional<Operation> nextOperation) throws Exception {
        // Empty means the series is done, so nothing more is scheduled and the Operation
        // completes.
        nextOperation.ifPresent(this::runOperation);
    }

    private void runOperation(Operation next) {
        next.then(this::scheduleNext);
    }

    /**
     * Function that makes the next Operation in the chain. The Promised "Stream" is represented with a {@link Promise} returning a present {@link Optional} when there is more work to do. "more work to do" is represented as an individual {@link Operation}.
     */
    @FunctionalInterface
    public interface OperationSupplier {

        /**
         * Produces the next {@code Operation} in a series of operations or {@code Optional.empty()} if there are no more.
         *
         * @return The next operation or empty to indicate the series is complete.
         */
        Promise<Optional<Operation>> get();
    }
}
