// Stand-in for an installation's scan-copy endpoints (not the installation itself): a loopback HTTP server,
// on a port chosen at start, that serves the scan-copy RPC endpoints through the project's own RPC server
// code (RpcRoutes, RpcPayloadSerializer) for a store of scans held in a folder, plus GET /info/ingest-queue.
// The store holds per scan <id>.json (the upload metadata, as JSON) and <id>.scan (the scan bytes, absent for
// deleted or abandoned scans). Calls must carry the configured access key.
package stubs.scancopy;

import com.google.common.reflect.TypeToken;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.torronix.enterprise.app.rpc.RpcRequestOptions;
import com.torronix.enterprise.app.rpc.metrics.RpcMetricsModule;
import com.torronix.enterprise.app.rpc.serialize.RpcPayloadSerializer;
import com.torronix.enterprise.app.rpc.serialize.RpcSerializationModule;
import com.torronix.enterprise.app.rpc.server.RpcEndpoint;
import com.torronix.enterprise.app.rpc.server.RpcRoutes;
import com.torronix.enterprise.app.rpc.server.RpcServerConfig;
import com.torronix.enterprise.app.rpc.server.SessionValidator;
import com.torronix.enterprise.app.rpc.stream.EventStream;
import com.torronix.enterprise.app.rpc.stream.RawStream;
import com.torronix.enterprise.app.rpc.stream.StreamEvent2;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.scan.id.Identifier;
import com.torronix.scan.copy.rpc.BuildListEndpoint;
import com.torronix.scan.copy.rpc.BuildListEndpointImpl;
import com.torronix.scan.copy.rpc.DeletionPointInfoEndpoint;
import com.torronix.scan.copy.rpc.DeletionPointInfoImpls;
import com.torronix.scan.copy.rpc.ScanCopyEndpoints;
import com.torronix.scan.copy.rpc.ScanCopyInV1Endpoint;
import com.torronix.scan.copy.rpc.ScanCopyInV1Impl;
import com.torronix.scan.copy.rpc.ScanCopyInV2Endpoint;
import com.torronix.scan.copy.rpc.ScanCopyListRequests;
import com.torronix.scan.copy.rpc.ScanCopyListRpc;
import com.torronix.scan.copy.rpc.ScanCopyMessages;
import com.torronix.scan.copy.rpc.ScanCopyOut2;
import com.torronix.scan.copy.rpc.ScanCopyOut3;
import com.torronix.scan.copy.rpc.ScanCopyOutApi;
import com.torronix.scan.copy.rpc.ScanCopyOutV1Endpoint;
import com.torronix.scan.copy.rpc.ScanCopyVersionInfoValues;
import com.torronix.scan.copy.rpc.VersionInfoEndpoint;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import ratpack.exec.Promise;
import ratpack.handling.Context;
import ratpack.server.RatpackServer;
import ratpack.stream.Streams;
import ratpack.stream.bytebuf.ByteBufStreams;

public final class ScanCopyStandIn implements AutoCloseable {

    private static final TypeToken<ScanCopyInV2Endpoint.ScanCopyInV2Request> STORED = TypeToken.of(ScanCopyInV2Endpoint.ScanCopyInV2Request.class);

    private final Path store;
    private final Optional<LocalDate> oldestRetainedDate;
    private final int maxVersion;
    private final RpcPayloadSerializer serializer;
    private final RatpackServer server;
    /** Pending ingests reported by GET /info/ingest-queue. */
    public volatile long pendingIngests;

    /**
     * Serves the scans in {@code store} to callers presenting {@code accessKey}; the data of scans received
     * before {@code oldestRetainedDate} is refused on upload, only their deletion is recorded. The
     * list, out and in endpoints are offered up to {@code maxVersion} (1 or 2).
     */
    public ScanCopyStandIn(Path store, String accessKey, Optional<LocalDate> oldestRetainedDate, int maxVersion) throws Exception {
        this.store = Files.createDirectories(store);
        this.oldestRetainedDate = oldestRetainedDate;
        this.maxVersion = maxVersion;
        Injector injector = Guice.createInjector(new RpcSerializationModule(), new RpcMetricsModule(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(RpcServerConfig.class).toInstance(ImmutableValue.getDefault(RpcServerConfig.class));
                bind(Clock.class).toInstance(Clock.systemUTC());
                bind(ByteBufAllocator.class).toInstance(ByteBufAllocator.DEFAULT);
            }
        });
        this.serializer = injector.getInstance(RpcPayloadSerializer.class);
        RpcRoutes routes = injector.getInstance(RpcRoutes.class);
        SessionValidator<String> keys = (RpcRequestOptions options) -> Promise.value(Optional.of(options.sessionToken).filter(accessKey::equals));
        List<RpcEndpoint<?, ?, String>> endpoints = List.of(new VersionInfo(), new ListV1(), new ListV2(), new OutV1(), new OutV2(), new InV1(), new InV2(), new DeletionPoint());
        this.server = RatpackServer.start(spec -> spec
            .serverConfig(config -> config.address(InetAddress.getLoopbackAddress()).port(0))
            .handlers(chain -> {
                routes.registerEndpoints(chain, ScanCopyEndpoints.SERVICE_NAME, keys, endpoints);
                chain.get("info/ingest-queue", ctx -> ctx.getResponse().contentType("application/json").send("{\"pending\":" + pendingIngests + "}"));
            }));
    }

    public URI url() {
        return URI.create("http://" + server.getBindHost() + ":" + server.getBindPort() + "/");
    }

    /** Adds a scan to the store; {@code bytes} is empty for a deleted or abandoned scan. */
    public void put(ScanCopyInV2Endpoint.ScanCopyInV2Request metadata, Optional<byte[]> bytes) throws IOException {
        String id = Identifier.encode(metadata.getPubId());
        if (bytes.isPresent()) {
            Files.write(store.resolve(id + ".scan"), bytes.get());
        }
        Files.writeString(store.resolve(id + ".json"), serializer.toJson(metadata));
    }

    public Optional<ScanCopyInV2Endpoint.ScanCopyInV2Request> metadata(long pubId) throws IOException {
        Path file = store.resolve(Identifier.encode(pubId) + ".json");
        return Files.exists(file) ? Optional.of(serializer.fromJsonString(STORED, Files.readString(file))) : Optional.empty();
    }

    public Optional<byte[]> bytes(long pubId) throws IOException {
        Path file = store.resolve(Identifier.encode(pubId) + ".scan");
        return Files.exists(file) ? Optional.of(Files.readAllBytes(file)) : Optional.empty();
    }

    /** The stored scans, newest first, those received before {@code beforeBuild} only when it is given. */
    List<ScanCopyInV2Endpoint.ScanCopyInV2Request> list(Optional<Long> beforeBuild) throws IOException {
        List<ScanCopyInV2Endpoint.ScanCopyInV2Request> all;
        try (Stream<Path> files = Files.list(store)) {
            all = files.filter(f -> f.toString().endsWith(".json"))
                .map(f -> serializer.fromJsonString(STORED, readString(f)))
                .sorted(Comparator.comparing(ScanCopyInV2Endpoint.ScanCopyInV2Request::getReceivedAt).reversed())
                .toList();
        }
        if (beforeBuild.isEmpty()) {
            return all;
        }
        var start = all.stream().filter(s -> s.getPubId() == beforeBuild.get()).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("Unknown build " + beforeBuild.get()));
        return all.stream().filter(s -> s.getReceivedAt().isBefore(start.getReceivedAt())).toList();
    }

    private static String readString(Path file) {
        try {
            return Files.readString(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Stores an upload; the failure, if it is refused. */
    private Optional<ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason> store(ScanCopyInV2Endpoint.ScanCopyInV2Request request, ByteBuf body) throws IOException {
        try {
            if (metadata(request.getPubId()).isPresent()) {
                return Optional.of(ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason.DUPLICATE_PUBLIC_ID);
            }
            if (request.getFormat().isPresent() && oldestRetainedDate.filter(date -> request.getReceivedAt().atZone(ZoneOffset.UTC).toLocalDate().isBefore(date)).isPresent()) {
                return Optional.of(ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason.RECEIVED_DATE_BEFORE_DELETION_POINT);
            }
            if (request.getFormat().isPresent() && body.readableBytes() == 0) {
                return Optional.of(ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason.MISSING_BODY);
            }
            put(request, request.getFormat().map(f -> ByteBufUtil.getBytes(body)));
            return Optional.empty();
        } finally {
            body.release();
        }
    }

    private Promise<Optional<ScanCopyInV2Endpoint.ScanCopyInV2Response.ScanCopyInV2FailureReason>> receive(RawStream<? extends ScanCopyInV2Endpoint.ScanCopyInV2Request> upload) {
        return upload.read(chunk -> ByteBufStreams.compose(chunk.getBody(), ByteBufAllocator.DEFAULT).map(body -> store(chunk.getContent(), body)));
    }

    private static <T> RawStream<T> download(T metadata, Optional<byte[]> bytes) {
        return new RawStream<T>() {
            @Override
            public <R> Promise<R> read(ratpack.func.Function<? super Chunk<T>, ? extends Promise<R>> reader) {
                return Promise.flatten(() -> reader.apply(bytes
                    .map(b -> Chunk.of(b.length, metadata, Streams.publish(List.of(Unpooled.wrappedBuffer(b)))))
                    .orElseGet(() -> Chunk.of(0, metadata, Streams.empty()))));
            }
        };
    }

    private static <E extends Enum<E> & com.torronix.enterprise.app.rpc.stream.EventType> EventStream<E> events(E type, List<?> items) {
        return consumer -> consumer.execute(Streams.publish(items.stream().map(item -> StreamEvent2.of(type, item)).toList()));
    }

    private static VersionInfoEndpoint.EndpointInfo versions(int min, int max) {
        return ScanCopyVersionInfoValues.EndpointInfoValue.builder().minVersion(min).maxVersion(max).isAnonymousAllowed(false).build();
    }

    private final class VersionInfo extends RpcEndpoint<VersionInfoEndpoint.Request, VersionInfoEndpoint.Response, String> {
        VersionInfo() {
            super(ScanCopyEndpoints.VERSION_INFO);
        }

        @Override
        public Promise<VersionInfoEndpoint.Response> handle(Context ctx, VersionInfoEndpoint.Request request, String key) {
            return Promise.value(ScanCopyVersionInfoValues.ResponseValue.builder()
                .versionEndpointInfo(versions(1, 1))
                .copyInEndpointInfo(versions(1, maxVersion))
                .copyOutEndpointInfo(versions(1, maxVersion))
                .copyListEndpointInfo(versions(1, maxVersion))
                .deletionPointEndpointInfo(versions(1, 1))
                .build());
        }
    }

    private final class ListV1 extends RpcEndpoint<ScanCopyListRpc.ListRequest, EventStream<ScanCopyListRpc.ResultType>, String> {
        ListV1() {
            super(ScanCopyEndpoints.COPY_LIST_ENDPOINT);
        }

        @Override
        public Promise<EventStream<ScanCopyListRpc.ResultType>> handle(Context ctx, ScanCopyListRpc.ListRequest request, String key) {
            return Promise.sync(() -> events(ScanCopyListRpc.ResultType.BUILD, list(request.getBeforeBuild()).stream()
                .map(s -> ScanCopyListRequests.Build.builder().setPubId(s.getPubId()).setReceivedAt(s.getReceivedAt()).setProducer(s.getProducer())
                    .setProvidedBuildId(s.getProvidedBuildId()).setDeletedAt(s.getDeletedAt().or(s::getAbandonedAt)).build())
                .toList()));
        }
    }

    private final class ListV2 extends RpcEndpoint<BuildListEndpoint.BuildListRequest, EventStream<BuildListEndpoint.ItemType>, String> {
        ListV2() {
            super(ScanCopyEndpoints.BUILD_LIST_ENDPOINT);
        }

        @Override
        public Promise<EventStream<BuildListEndpoint.ItemType>> handle(Context ctx, BuildListEndpoint.BuildListRequest request, String key) {
            return Promise.sync(() -> events(BuildListEndpoint.ItemType.BUILD, list(request.getBeforeBuild()).stream()
                .map(s -> BuildListEndpointImpl.BuildViewImpl.builder().setPubId(s.getPubId()).setReceivedAt(s.getReceivedAt()).setProducer(s.getProducer())
                    .setProvidedBuildId(s.getProvidedBuildId()).setDeletedAt(s.getDeletedAt()).setAbandonedAt(s.getAbandonedAt())
                    .setProjectIdentifier(s.getProjectIdentifier()).build())
                .toList()));
        }
    }

    private final class OutV1 extends RpcEndpoint<ScanCopyOutV1Endpoint.ScanCopyOutV1Request, RawStream<ScanCopyOutV1Endpoint.ScanCopyOutV1Response>, String> {
        OutV1() {
            super(ScanCopyEndpoints.COPY_OUT_ENDPOINT);
        }

        @Override
        public Promise<RawStream<ScanCopyOutV1Endpoint.ScanCopyOutV1Response>> handle(Context ctx, ScanCopyOutV1Endpoint.ScanCopyOutV1Request request, String key) {
            return Promise.sync(() -> {
                var builder = ScanCopyOut2.Response2.builder();
                var scan = metadata(request.getPubId());
                var bytes = bytes(request.getPubId());
                if (scan.isEmpty() || scan.get().getFormat().isPresent() && bytes.isEmpty()) {
                    builder.failure(ScanCopyOutV1Endpoint.ScanCopyOutV1Response.ScanCopyOutV1Failure.NOT_FOUND);
                } else {
                    builder.format(scan.get().getFormat()).deletedAt(scan.get().getDeletedAt().or(scan.get()::getAbandonedAt));
                }
                return download(builder.build(), bytes.filter(b -> scan.flatMap(ScanCopyInV2Endpoint.ScanCopyInV2Request::getFormat).isPresent()));
            });
        }
    }

    private final class OutV2 extends RpcEndpoint<ScanCopyOutApi.RequestSpec2, RawStream<ScanCopyOutApi.ResponseSpec>, String> {
        OutV2() {
            super(ScanCopyEndpoints.COPY_OUT_V2_ENDPOINT);
        }

        @Override
        public Promise<RawStream<ScanCopyOutApi.ResponseSpec>> handle(Context ctx, ScanCopyOutApi.RequestSpec2 request, String key) {
            return Promise.sync(() -> {
                var builder = ScanCopyOut3.Response2.builder();
                var scan = metadata(request.getPubId());
                var bytes = bytes(request.getPubId());
                if (scan.isEmpty() || scan.get().getFormat().isPresent() && bytes.isEmpty()) {
                    builder.setFailure(ScanCopyOutApi.ResponseSpec.Failure.NOT_FOUND);
                } else {
                    builder.setFormat(scan.get().getFormat()).setDeletedAt(scan.get().getDeletedAt()).setAbandonedAt(scan.get().getAbandonedAt())
                        .setProjectIdentifier(scan.get().getProjectIdentifier());
                }
                return download(builder.build(), bytes.filter(b -> scan.flatMap(ScanCopyInV2Endpoint.ScanCopyInV2Request::getFormat).isPresent()));
            });
        }
    }

    private final class InV1 extends RpcEndpoint<RawStream<ScanCopyInV1Endpoint.ScanCopyInV1Request>, ScanCopyInV1Endpoint.ScanCopyInV1Response, String> {
        InV1() {
            super(ScanCopyEndpoints.COPY_IN_ENDPOINT);
        }

        @Override
        public Promise<ScanCopyInV1Endpoint.ScanCopyInV1Response> handle(Context ctx, RawStream<ScanCopyInV1Endpoint.ScanCopyInV1Request> upload, String key) {
            RawStream<ScanCopyInV2Endpoint.ScanCopyInV2Request> asV2 = new RawStream<>() {
                @Override
                public <R> Promise<R> read(ratpack.func.Function<? super Chunk<ScanCopyInV2Endpoint.ScanCopyInV2Request>, ? extends Promise<R>> reader) {
                    return upload.read(chunk -> reader.apply(Chunk.of(chunk.getLength(), ScanCopyMessages.Request2.builder()
                        .setPubId(chunk.getContent().getPubId()).setReceivedAt(chunk.getContent().getReceivedAt()).setProducer(chunk.getContent().getProducer())
                        .setProvidedBuildId(chunk.getContent().getProvidedBuildId()).setDeletedAt(chunk.getContent().getDeletedAt())
                        .setFormat(chunk.getContent().getFormat()).build(), chunk.getBody())));
                }
            };
            return receive(asV2).map(failure -> ScanCopyInV1Impl.ScanCopyInV1ResponseImpl.builder()
                .failure(failure.map(f -> ScanCopyInV1Endpoint.ScanCopyInV1Response.ScanCopyInV1FailureReason.valueOf(f.name()))).build());
        }
    }

    private final class InV2 extends RpcEndpoint<RawStream<ScanCopyInV2Endpoint.ScanCopyInV2Request>, ScanCopyInV2Endpoint.ScanCopyInV2Response, String> {
        InV2() {
            super(ScanCopyEndpoints.COPY_IN_V2_ENDPOINT);
        }

        @Override
        public Promise<ScanCopyInV2Endpoint.ScanCopyInV2Response> handle(Context ctx, RawStream<ScanCopyInV2Endpoint.ScanCopyInV2Request> upload, String key) {
            return receive(upload).map(failure -> ScanCopyMessages.Response2.builder().setFailure(failure).build());
        }
    }

    private final class DeletionPoint extends RpcEndpoint<DeletionPointInfoEndpoint.Request, DeletionPointInfoEndpoint.Response, String> {
        DeletionPoint() {
            super(ScanCopyEndpoints.DELETION_POINT_INFO);
        }

        @Override
        public Promise<DeletionPointInfoEndpoint.Response> handle(Context ctx, DeletionPointInfoEndpoint.Request request, String key) {
            return Promise.value(DeletionPointInfoImpls.DeletionResponseImpl.builder().setOldestRetainedDate(oldestRetainedDate).build());
        }
    }

    @Override
    public void close() throws Exception {
        server.stop();
    }

    /**
     * Options: --store DIR (the store's folder, required), --key KEY (the access key, required), --version N (the
     * highest list, out and in endpoint version, default 2), --deletion-point YYYY-MM-DD (the oldest retained date,
     * default none). Run it with stubs/scancopy-standin.sh; it prints the URL to give build-scan copy.
     */
    public static void main(String[] args) throws Exception {
        Path store = null;
        String key = null;
        int version = 2;
        Optional<LocalDate> deletionPoint = Optional.empty();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--store" -> store = Path.of(args[i + 1]);
                case "--key" -> key = args[i + 1];
                case "--version" -> version = Integer.parseInt(args[i + 1]);
                case "--deletion-point" -> deletionPoint = Optional.of(LocalDate.parse(args[i + 1]));
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        if (store == null || key == null) {
            throw new IllegalArgumentException("--store DIR and --key KEY are required");
        }
        ScanCopyStandIn standIn = new ScanCopyStandIn(store, key, deletionPoint, version);
        System.out.println("Scan-copy stand-in serving the store " + store.toAbsolutePath() + " on " + standIn.url());
    }
}
