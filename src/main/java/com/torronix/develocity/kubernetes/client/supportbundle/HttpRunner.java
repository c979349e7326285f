/*
 * Runs a function that turns an HttpClient into a Promise and returns the promise's value
 * synchronously. One implementation borrows a client owned elsewhere and leaves close empty. The
 * other builds its own ExecutionSupport with HttpClientModule and releases it on close. Callers
 * get one through the two static factories and should close it when done.
 */
package com.torronix.develocity.kubernetes.client.supportbundle;

import com.torronix.ratpack.exec.support.ExecutionSupport;
import com.torronix.ratpack.http.client.HttpClientModule;

import ratpack.exec.Blocking;
import ratpack.exec.Promise;
import ratpack.func.Function;
import ratpack.http.client.HttpClient;
import ratpack.util.Exceptions;

public interface HttpRunner extends AutoCloseable {

    <T> T runWork(Function<HttpClient, Promise<T>> work);

    @Override
    void close();

    static HttpRunner createDefault() {
        return new ManagedHttpRunner();
    }

    static HttpRunner createFromClient(HttpClient client) {
        return new ClientHttpRunner(client);
    }

    final class ClientHttpRunner implements HttpRunner {

        private final HttpClient httpClient;

        private ClientHttpRunner(HttpClient httpClient) {
            this.httpClient = httpClient;
        }

        @Override
        public <T> T runWork(Function<HttpClient, Promise<T>> work) {
            // Blocking.on waits for the promise's value on the calling thread, and
            // Exceptions.uncheck rethrows any checked failure as an unchecked one.
            return Exceptions.uncheck(() -> Blocking.on(work.apply(httpClient)));
        }

        @Override
        public void close() {
            // no-op; since the HTTP client is fully managed elsewhere, use case-specific context has no ownership of the relevant resources
        }
    }

    final class ManagedHttpRunner implements HttpRunner {

        private final ExecutionSupport runner = new ExecutionSupport(new HttpClientModule());

        private ManagedHttpRunner() {
        }

        @Override
        public <T> T runWork(Function<HttpClient, Promise<T>> work) {
            return runner.run(HttpClient.class, work);
        }

        @Override
        public void close() {
            runner.close();
        }
    }

}
