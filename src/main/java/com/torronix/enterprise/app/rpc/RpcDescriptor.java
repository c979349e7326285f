/*
 * Describes one RPC endpoint by its base and path, and works out from the subclass's type
 * arguments whether the request and response are plain values, raw byte streams or event streams.
 * The constructor resolves REQ and RES once against the runtime subclass and checks each against
 * the raw RawStream and EventStream tokens, so the query methods only read stored flags. The cast
 * helpers return a value as its stream type only when the matching flag is set, and empty
 * otherwise. usesNodeSessionToken and isInternal return false here and are meant to be overridden.
 */
package com.torronix.enterprise.app.rpc;

import com.google.common.reflect.TypeToken;
import com.torronix.enterprise.app.rpc.stream.EventStream;
import com.torronix.enterprise.app.rpc.stream.RawStream;

import java.util.Optional;

import ratpack.util.Types;

public abstract class RpcDescriptor<REQ, RES> {

    public final String base;
    public final String path;

    public final String fullPath;

    public final TypeToken<REQ> requestType;

    private final boolean requestIsRawStream;
    private final boolean requestIsEventStream;

    public final TypeToken<RES> responseType;

    private final boolean responseIsRawStream;
    private final boolean responseIsEventStream;

    protected RpcDescriptor(String base, String path) {
        this.base = base;
        this.path = path;
        // For example, base "cache" and path "get" give "cache/get".
        this.fullPath = base + "/" + path;

        // The anonymous TypeToken is resolved against getClass(), so REQ becomes the type argument
        // that the concrete subclass declares rather than an unresolved variable.
        requestType = new TypeToken<REQ>(getClass()) {};

        // A raw-type supertype check, so any parameterization such as RawStream<String>, or any
        // subtype of RawStream, sets the flag.
        requestIsRawStream = RawStream.TYPE.isSupertypeOf(requestType);
        requestIsEventStream = EventStream.EVENT_STREAM_TOKEN.isSupertypeOf(requestType);

        responseType = new TypeToken<RES>(getClass()) {};

        responseIsRawStream = RawStream.TYPE.isSupertypeOf(responseType);
        responseIsEventStream = EventStream.EVENT_STREAM_TOKEN.isSupertypeOf(responseType);
    }

    /**
     * Plain means neither stream flag is set.
     */
    public boolean isRequestPlain() {
        return !isRequestEventStream() && !isRequestRawStream();
    }

    public boolean isRequestRawStream() {
        return requestIsRawStream;
    }

    public boolean isRequestEventStream() {
        return requestIsEventStream;
    }

    /**
     * Only the flag guards this unchecked cast, and the payload type of the stream is not checked.
     */
    public Optional<? extends RawStream<?>> asRawStream(REQ req) {
        return requestIsRawStream ? Optional.of(Types.cast(req)) : Optional.empty();
    }

    public Optional<TypeToken<RawStream<?>>> getRawStreamType() {
        return requestIsRawStream ? Optional.of(Types.cast(requestType)) : Optional.empty();
    }

    public boolean isResponsePlain() {
        return !isResponseEventStream() && !isResponseRawStream();
    }

    public boolean isResponseRawStream() {
        return responseIsRawStream;
    }

    public boolean isResponseEventStream() {
        return responseIsEventStream;
    }

    public Optional<? extends RawStream<?>> asResponseRawStream(RES res) {
        return responseIsRawStream ? Optional.of(Types.cast(res)) : Optional.empty();
    }

    public Optional<? extends EventStream<?>> asResponseEventStream(RES res) {
        return responseIsEventStream ? Optional.of(Types.cast(res)) : Optional.empty();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    /**
     * RpcHeaders.sessionTokenHeaderFor reads this to choose the node session token header over the
     * normal one.
     */
    public boolean usesNodeSessionToken() {
        return false;
    }

    public boolean isInternal() {
        return false;
    }

    public String getFullPath() {
        return fullPath;
    }

}
