package com.torronix.ratpack.exec.support;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Module;
import com.google.inject.util.Modules;
import com.torronix.guice.closeable.CloseableBinder;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import ratpack.exec.ExecController;
import ratpack.exec.ExecInitializer;
import ratpack.exec.ExecInterceptor;
import ratpack.exec.Promise;
import ratpack.exec.internal.DefaultExecController;
import ratpack.func.Function;
import ratpack.util.Exceptions;

/**
 * Runs Ratpack promises from a plain thread, outside any Ratpack server.
 * <p>
 * The given modules are bound in one injector together with an own {@link ExecController}; the
 * execution interceptors and initializers they bind are applied to every execution. Each run
 * starts an execution, blocks the calling thread until the promise yields, and returns its value
 * or throws its error (a checked error wrapped unchecked). {@link #close()} closes what the
 * modules bound as closeable, then the controller.
 */
public final class ExecutionSupport implements AutoCloseable {

    private final DefaultExecController execController = new DefaultExecController();
    private final Injector injector;

    public ExecutionSupport(Module... modules) {
        // This binds the same controller that runs the executions, so modules that inject
        // ExecController share it.
        Module controllerModule = binder -> binder.bind(ExecController.class).toInstance(execController);
        try {
            this.injector = Guice.createInjector(Modules.combine(Lists.asList(controllerModule, modules)));
            // Interceptors and initializers are set before any execution is forked, so every run
            // gets them.
            execController.setInterceptors(instancesOf(ExecInterceptor.class));
            execController.setInitializers(instancesOf(ExecInitializer.class));
        } catch (RuntimeException | Error e) {
            // A throwing constructor leaves no instance to close, so the controller is closed
            // here.
            execController.close();
            throw e;
        }
    }

    /**
     * Runs the work once with the given module and closes everything afterwards.
     */
    public static <C, T> T run(Module module, Class<C> type, Function<? super C, ? extends Promise<T>> work) {
        // Try-with-resources closes the injector's closeables and the controller even when the
        // work fails.
        try (ExecutionSupport support = new ExecutionSupport(module)) {
            return support.run(type, work);
        }
    }

    /**
     * Gives the work the injector's instance of the type, inside a new execution, and waits for the
     * promise it returns.
     */
    public <C, T> T run(Class<C> type, Function<? super C, ? extends Promise<T>> work) {
        // The future hands the execution's outcome to the blocked calling thread. Only its first
        // completion counts.
        CompletableFuture<T> result = new CompletableFuture<>();
        execController.fork()
            .onError(result::completeExceptionally)
            // Only takes effect when the execution ends without the promise having yielded.
            .onComplete(execution -> result.completeExceptionally(new IllegalStateException("Execution completed without a result")))
            .start(execution -> work.apply(injector.getInstance(type)).result(r -> {
                if (r.isError()) {
                    result.completeExceptionally(r.getThrowable());
                } else {
                    result.complete(r.getValue());
                }
            }));
        try {
            // This blocks the calling thread until the execution completes the future.
            return result.get();
        } catch (ExecutionException e) {
            // The cause is unwrapped so the caller sees the promise's own error rather than
            // ExecutionException.
            throw Exceptions.uncheck(e.getCause());
        } catch (InterruptedException e) {
            // The interrupt flag is restored before rethrowing, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw Exceptions.uncheck(e);
        }
    }

    @Override
    public void close() {
        try {
            // The finally block closes the controller even when closing a bound closeable throws.
            CloseableBinder.closeAll(injector);
        } finally {
            execController.close();
        }
    }

    // The unqualified bindings of the given type, as a Ratpack server takes them from its registry.
    private <T> ImmutableList<T> instancesOf(Class<T> type) {
        return injector.getAllBindings().keySet().stream()
            .filter(key -> key.getAnnotationType() == null && type.isAssignableFrom(key.getTypeLiteral().getRawType()))
            .map(key -> type.cast(injector.getInstance((Key<?>) key)))
            .collect(ImmutableList.toImmutableList());
    }
}
