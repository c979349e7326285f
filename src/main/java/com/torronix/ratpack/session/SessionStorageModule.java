/*
 * Sets up Ratpack sessions either as client-side cookie sessions or as an in-process memory store,
 * chosen by the constructor argument. Both modes install the stock SessionModule overridden by
 * SessionConfigModule, which reads cookie and client-side settings from configuration and swaps in
 * SessionSerializer. Client mode also overrides ClientSideSessionModule with its own store, a
 * shared empty session id and secrets checked by environment, and prepends a session handler
 * decorator. The application-mode, config and secure-cookie modules are installed first because
 * the client-side config provider takes an ApplicationMode and the config values are read through
 * ConfigValue.
 */
package com.torronix.ratpack.session;

import com.google.common.cache.Cache;
import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.Provides;
import com.google.inject.Scopes;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Named;
import com.google.inject.name.Names;
import com.google.inject.util.Modules;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.common.ErrorFactory;
import com.torronix.enterprise.security.random.RandomSecrets;
import com.torronix.ratpack.appmeta.mode.ApplicationMode;
import com.torronix.ratpack.appmeta.mode.ApplicationModeModule;
import com.torronix.ratpack.appmeta.mode.Environment;
import com.torronix.ratpack.http.SecureCookieModule;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.netty.buffer.ByteBuf;
import io.netty.util.AsciiString;

import ratpack.handling.HandlerDecorator;
import ratpack.session.JavaSessionSerializer;
import ratpack.session.SessionCookieConfig;
import ratpack.session.SessionId;
import ratpack.session.SessionModule;
import ratpack.session.SessionStore;
import ratpack.session.clientside.ClientSideSessionConfig;
import ratpack.session.clientside.ClientSideSessionModule;
import ratpack.session.internal.LocalMemorySessionStore;

public final class SessionStorageModule extends AbstractModule {

    /**
     * Appended to the client-side session cookie name, so a configured name of "session" becomes
     * "session1"; changing it changes which cookie name is written and read.
     */
    private static final int VERSION = 1;

    /**
     * Switched on in configure; a null value makes that switch throw NullPointerException.
     */
    private final StorageType storageType;

    public SessionStorageModule(final StorageType storageType) {
        this.storageType = storageType;
    }

    @Override
    protected void configure() {

        install(new ApplicationModeModule());
        install(new ConfigModule());
        install(new SecureCookieModule());

        // In each case, bindings from the override modules replace matching bindings of the stock
        // SessionModule.
        switch (storageType) {
            case CLIENT:
                // The overrides are nested: ClientSideSessionModule2 replaces
                // ClientSideSessionModule's store, id and config bindings, and that result plus
                // SessionConfigModule then replaces SessionModule's bindings.
                install(
                    Modules.override(new SessionModule()).with(
                        new SessionConfigModule(),
                        Modules.override(new ClientSideSessionModule()).with(
                            new ClientSideSessionModule2()
                        )
                    )
                );
                // Contributes to the HandlerDecorator set. prepend places
                // SessionHandlerDecorator's handler ahead of the rest of the chain, and only in
                // client mode.
                Multibinder.newSetBinder(binder(), HandlerDecorator.class)
                    .addBinding()
                    .toInstance(HandlerDecorator.prepend(new SessionHandlerDecorator()));
                break;
            case MEMORY:
                install(
                    Modules.override(new SessionModule()).with(
                        new SessionConfigModule(),
                        new AbstractModule() {
                            // Builds a single LocalMemorySessionStore over the cache bound under
                            // the name "localMemorySessionCache".
                            @Provides
                            @Singleton
                            static SessionStore provideSessionStore(@Named("localMemorySessionCache") Cache<AsciiString, ByteBuf> cache) {
                                return new LocalMemorySessionStore(cache);
                            }
                        }
                    )
                );
                break;
            default:
                // Reached for any StorageType other than CLIENT and MEMORY, so module
                // configuration fails for such a value.
                throw ErrorFactory.unsupported(storageType);
        }
    }

    // Client-side sessions keep no server-side id, so the id is always empty.
    private static final class EmptySessionId implements SessionId {
        @Override
        public AsciiString getValue() {
            return AsciiString.EMPTY_STRING;
        }

        /**
         * Does nothing because no server-side id exists to discard.
         */
        @Override
        public void terminate() {

        }
    }

    /**
     * Used by both modes. The client-side config is bound under the name "source" so the provider
     * in ClientSideSessionModule2 can take the raw value and expose an adjusted, unnamed
     * ClientSideSessionConfig.
     */
    private static final class SessionConfigModule extends AbstractModule {

        @Override
        protected void configure() {
            ConfigValue.bind(
                binder(),
                "/sessionCookie",
                SessionCookieConfig.class
            );
            ConfigValue.bind(
                binder(),
                "/clientSideSession",
                Key.get(ClientSideSessionConfig.class, Names.named("source"))
            );
            bind(JavaSessionSerializer.class).to(SessionSerializer.class);
        }

    }

    private static final class ClientSideSessionModule2 extends AbstractModule {

        /**
         * Fallback secrets filled in outside prod. In prod, a configured value equal to either of
         * them is rejected.
         */
        private static final String DEFAULT_SESSION_KEY_PASSPHRASE = "secretsecretsecr";
        private static final String DEFAULT_SESSION_TOKEN_PASSPHRASE = "secret";

        @Override
        protected void configure() {
            // Replaces the client-side store binding with ClientSideSessionStore, one instance per
            // injector.
            bind(SessionStore.class).to(ClientSideSessionStore.class).in(Scopes.SINGLETON);
        }

        /**
         * A singleton, so every request sees the same EmptySessionId.
         */
        @Provides
        @Singleton
        SessionId provideSessionId() {
            return new EmptySessionId();
        }

        // In prod the default passphrases are rejected and missing secrets are generated randomly.
        @Provides
        @Singleton
        static ClientSideSessionConfig provideSessionConfig(ApplicationMode applicationMode, @Named("source") ClientSideSessionConfig config) {
            // The default-passphrase checks run before the null fills, so a missing secret gets a
            // random value, not a rejection. A key equal to DEFAULT_SESSION_KEY_PASSPHRASE throws;
            // a null key is replaced by RandomSecrets output.
            if (applicationMode.environment == Environment.PROD) {
                Preconditions2.checkArgument(
                    !DEFAULT_SESSION_KEY_PASSPHRASE.equals(config.getSecretKey()),
                    () -> "Cannot use default passphrase for secret key in prod environment.");
                Preconditions2.checkArgument(
                    !DEFAULT_SESSION_TOKEN_PASSPHRASE.equals(config.getSecretToken()),
                    () -> "Cannot use default passphrase for secret token in prod environment.");
                if (config.getSecretKey() == null) {
                    config.setSecretKey(RandomSecrets.instance().next());
                }
                if (config.getSecretToken() == null) {
                    config.setSecretToken(RandomSecrets.instance().next());
                }
            } else {
                applyDefaultSecrets(config);
            }
            // Runs once because the provider is a singleton; it mutates and returns the same
            // config object it was given.
            config.setSessionCookieName(config.getSessionCookieName() + VERSION);
            return config;
        }

        /**
         * Fills only null fields, so explicitly configured secrets are kept outside prod.
         */
        @SuppressFBWarnings("HARD_CODE_PASSWORD")
        private static void applyDefaultSecrets(ClientSideSessionConfig config) {
            if (config.getSecretKey() == null) {
                config.setSecretKey(DEFAULT_SESSION_KEY_PASSPHRASE);
            }
            if (config.getSecretToken() == null) {
                config.setSecretToken(DEFAULT_SESSION_TOKEN_PASSPHRASE);
            }
        }

    }

}
