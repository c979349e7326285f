/*
 * An abstract base for wrapping an ExecController: a subclass supplies delegate() and overrides
 * only the calls it wants to change. No controller is stored here.
 */
package com.torronix.ratpack.exec;

import io.netty.channel.EventLoopGroup;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import ratpack.exec.ExecController;
import ratpack.exec.ExecInitializer;
import ratpack.exec.ExecInterceptor;
import ratpack.exec.ExecStarter;
import ratpack.func.Block;

// Forwards every ExecController method to the controller returned by delegate()
public abstract class ForwardingExecController implements ExecController {

    /**
     * Called anew by every forwarding method, so whatever a subclass returns at call time receives
     * that call.
     */
    protected abstract ExecController delegate();

    @Override
    public ExecStarter fork() {
        return delegate().fork();
    }

    @Override
    public ScheduledExecutorService getExecutor() {
        return delegate().getExecutor();
    }

    /**
     * The deprecation marker is kept so callers of the wrapper get the same warning as with the
     * interface.
     */
    @Deprecated
    @Override
    public ExecutorService getBlockingExecutor() {
        return delegate().getBlockingExecutor();
    }

    @Override
    public EventLoopGroup getEventLoopGroup() {
        return delegate().getEventLoopGroup();
    }

    @Override
    public int getNumThreads() {
        return delegate().getNumThreads();
    }

    @Override
    public boolean onClose(Block onClose) {
        return delegate().onClose(onClose);
    }

    @Override
    public List<? extends ExecInterceptor> getInterceptors() {
        return delegate().getInterceptors();
    }

    @Override
    public List<? extends ExecInitializer> getInitializers() {
        return delegate().getInitializers();
    }

    @Override
    public void addInterceptors(Iterable<? extends ExecInterceptor> iterable) {
        delegate().addInterceptors(iterable);
    }

    @Override
    public void addInitializers(Iterable<? extends ExecInitializer> iterable) {
        delegate().addInitializers(iterable);
    }

    /**
     * Closing the wrapper closes the underlying controller itself, which runs the onClose blocks
     * registered through either object.
     */
    @Override
    public void close() {
        delegate().close();
    }
}
