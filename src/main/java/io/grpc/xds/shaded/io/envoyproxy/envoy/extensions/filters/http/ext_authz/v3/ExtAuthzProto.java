/*
 * Holds the protobuf descriptor for the ext_authz v3 schema and the reflection tables for its
 * message types. A static initializer rebuilds the file descriptor from a serialized byte table
 * and the descriptors of fifteen imported files. It then takes each message descriptor by its
 * position, pairs it with a FieldAccessorTable of camel-case names, and finally re-reads the
 * custom options through an extension registry. The first use of any static member runs all of
 * this once, in the order written. Later reads share the resulting immutable descriptors.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.http.ext_authz.v3;

/**
 * Only static state is kept here, and every value is assigned once inside the static block below.
 */
public final class ExtAuthzProto {
  /**
   * The private constructor means no instance can exist; callers use only the static members.
   */
  private ExtAuthzProto() {}
  /**
   * Adds nothing to the registry, because this class declares no extension fields of its own.
   * Callers may still call it alongside the other files' registration methods without any effect.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
}

/**
 * This overload accepts the full registry and forwards to the lite overload, so both entry points
 * behave the same way.
 */
public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  // The cast is what selects the ExtensionRegistryLite overload. Without it, Java would bind this
  // call to the method itself and recurse until the stack overflows.
  registerAllExtensions(
      (com.google.protobuf.ExtensionRegistryLite) registry);
}

  /**
   * Returns the shared descriptor built in the static block. Because class initialization finishes
   * before any outside caller returns from here, outside callers never see null.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
getDescriptor() {
  return descriptor;
}
/**
 * Set exactly once by internalBuildGeneratedFileFrom in the static block. Every descriptor lookup
 * below goes through getDescriptor(), so that assignment must come first.
 */
private static  com.google.protobuf.Descriptors.FileDescriptor
descriptor;
/**
 * The descriptor for the message at index 0 of the file. Each of these package-visible fields is
 * filled during class initialization and never reassigned.
 */
static  final com.google.protobuf.Descriptors.Descriptor
internal_static_envoy_extensions_filters_http_ext_authz_v3_ExtAuthz_descriptor;
/**
 * Maps the ExtAuthz camel-case names to reflective getters and setters. The protobuf runtime
 * resolves these lazily against the message and builder classes.
 */
static  final 
com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
internal_static_envoy_extensions_filters_http_ext_authz_v3_ExtAuthz_fieldAccessorTable;
static  final com.google.protobuf.Descriptors.Descriptor
internal_static_envoy_extensions_filters_http_ext_authz_v3_ShadowDecision_descriptor;
static  final 
com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
internal_static_envoy_extensions_filters_http_ext_authz_v3_ShadowDecision_fieldAccessorTable;
static  final com.google.protobuf.Descriptors.Descriptor
internal_static_envoy_extensions_filters_http_ext_authz_v3_BufferSettings_descriptor;
static  final 
com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
internal_static_envoy_extensions_filters_http_ext_authz_v3_BufferSettings_fieldAccessorTable;
static  final com.google.protobuf.Descriptors.Descriptor
internal_static_envoy_extensions_filters_http_ext_authz_v3_HttpService_descriptor;
static  final 
com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
internal_static_envoy_extensions_filters_http_ext_authz_v3_HttpService_fieldAccessorTable;
static  final com.google.protobuf.Descriptors.Descriptor
internal_static_envoy_extensions_filters_http_ext_authz_v3_AuthorizationRequest_descriptor;
static  final 
com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
internal_static_envoy_extensions_filters_http_ext_authz_v3_AuthorizationRequest_fieldAccessorTable;
static  final com.google.protobuf.Descriptors.Descriptor
internal_static_envoy_extensions_filters_http_ext_authz_v3_AuthorizationResponse_descriptor;
static  final 
com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
internal_static_envoy_extensions_filters_http_ext_authz_v3_AuthorizationResponse_fieldAccessorTable;
static  final com.google.protobuf.Descriptors.Descriptor
internal_static_envoy_extensions_filters_http_ext_authz_v3_ExtAuthzPerRoute_descriptor;
static  final 
com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
internal_static_envoy_extensions_filters_http_ext_authz_v3_ExtAuthzPerRoute_fieldAccessorTable;
static  final com.google.protobuf.Descriptors.Descriptor
internal_static_envoy_extensions_filters_http_ext_authz_v3_CheckSettings_descriptor;
static  final 
com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
internal_static_envoy_extensions_filters_http_ext_authz_v3_CheckSettings_fieldAccessorTable;
/**
 * The descriptor for a nested type, not a top-level one. It is read from CheckSettings' nested
 * types rather than from the file's message list.
 */
static  final com.google.protobuf.Descriptors.Descriptor
internal_static_envoy_extensions_filters_http_ext_authz_v3_CheckSettings_ContextExtensionsEntry_descriptor;
/**
 * Its table has only Key and Value, the shape protobuf uses for the entries of a map field.
 */
static  final 
com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
internal_static_envoy_extensions_filters_http_ext_authz_v3_CheckSettings_ContextExtensionsEntry_fieldAccessorTable;
static {
  // A serialized file descriptor, split into string literals that Java joins at compile time. The
  // runtime turns each char into one byte through ISO-8859-1, so octal escapes carry raw byte
  // values. Changing any character shifts the length prefixes inside, and the build call below
  // would then fail.
  String[] descriptorData = {
      "\n:envoy/extensions/filters/http/ext_aut" +
      "hz/v3/ext_authz.proto\022*envoy.extensions." +
      "filters.http.ext_authz.v3\032:envoy/config/" +
      "common/mutation_rules/v3/mutation_rules.p" +
      "roto\032\037envoy/config/core/v3/base.proto\032(en" +
      "voy/config/core/v3/config_source.proto\032\'" +
      "envoy/config/core/v3/grpc_service.proto\032#" +
      "envoy/config/core/v3/http_uri.proto\032$env" +
      "oy/type/matcher/v3/metadata.proto\032\"envoy" +
      "/type/matcher/v3/string.proto\032\037envoy/typ" +
      "e/v3/http_status.proto\032\034google/protobuf/" +
      "struct.proto\032\036google/protobuf/wrappers.p" +
      "roto\032#envoy/annotations/deprecation.proto" +
      "\032 udpa/annotations/sensitive.proto\032\035udpa" +
      "/annotations/status.proto\032!udpa/annotati" +
      "ons/versioning.proto\032\027validate/validate." +
      "proto\"\377\f\n\010ExtAuthz\0229\n\014grpc_service\030\001 \001(\013" +
      "2!.envoy.config.core.v3.GrpcServiceH\000\022O\n" +
      "\014http_service\030\003 \001(\01327.envoy.extensions.f" +
      "ilters.http.ext_authz.v3.HttpServiceH\000\022I" +
      "\n\025transport_api_version\030\014 \001(\0162 .envoy.co" +
      "nfig.core.v3.ApiVersionB\010\372B\005\202\001\002\020\001\022\032\n\022fai" +
      "lure_mode_allow\030\002 \001(\b\022%\n\035failure_mode_al" +
      "low_header_add\030\023 \001(\b\022U\n\021with_request_bod" +
      "y\030\005 \001(\0132:.envoy.extensions.filters.http." +
      "ext_authz.v3.BufferSettings\022\031\n\021clear_rou" +
      "te_cache\030\006 \001(\b\0222\n\017status_on_error\030\007 \001(\0132" +
      "\031.envoy.type.v3.HttpStatus\022\032\n\022validate_m" +
      "utations\030\030 \001(\b\022#\n\033metadata_context_names" +
      "paces\030\010 \003(\t\022)\n!typed_metadata_context_na" +
      "mespaces\030\020 \003(\t\022)\n!route_metadata_context" +
      "_namespaces\030\025 \003(\t\022/\n\'route_typed_metadat" +
      "a_context_namespaces\030\026 \003(\t\022F\n\016filter_ena" +
      "bled\030\t \001(\0132..envoy.config.core.v3.Runtim" +
      "eFractionalPercent\022G\n\027filter_enabled_met" +
      "adata\030\016 \001(\0132&.envoy.type.matcher.v3.Meta" +
      "dataMatcher\022A\n\017deny_at_disable\030\013 \001(\0132(.e" +
      "nvoy.config.core.v3.RuntimeFeatureFlag\022 " +
      "\n\030include_peer_certificate\030\n \001(\b\022\023\n\013stat" +
      "_prefix\030\r \001(\t\022%\n\035bootstrap_metadata_labe" +
      "ls_key\030\017 \001(\t\022A\n\017allowed_headers\030\021 \001(\0132(.e" +
      "nvoy.type.matcher.v3.ListStringMatcher\022D" +
      "\n\022disallowed_headers\030\031 \001(\0132(.envoy.type." +
      "matcher.v3.ListStringMatcher\022\033\n\023include_" +
      "tls_session\030\022 \001(\b\022A\n\035charge_cluster_resp" +
      "onse_stats\030\024 \001(\0132\032.google.protobuf.BoolV" +
      "alue\022\032\n\022encode_raw_headers\030\027 \001(\b\022a\n\035deco" +
      "der_header_mutation_rules\030\032 \001(\0132:.envoy." +
      "config.common.mutation_rules.v3.HeaderMut" +
      "ationRules\022E\n!enable_dynamic_metadata_in" +
      "gestion\030\033 \001(\0132\032.google.protobuf.BoolValu" +
      "e\0220\n\017filter_metadata\030\034 \001(\0132\027.google.prot" +
      "obuf.Struct\022\037\n\027emit_filter_state_stats\030\035" +
      " \001(\b\022&\n\036max_denied_response_body_bytes\030\036" +
      " \001(\r\022&\n\036enforce_response_header_limits\030\037" +
      " \001(\b\022\023\n\013shadow_mode\030  \001(\b:5\232\305\210\0360\n.envoy." +
      "config.filter.http.ext_authz.v3.ExtAuthz" +
      "B\n\n\010servicesJ\004\010\004\020\005R\tuse_alpha\"\215\002\n\016Shadow" +
      "Decision\022\\\n\014check_result\030\001 \001(\0162F.envoy." +
      "extensions.filters.http.ext_authz.v3.Shad" +
      "owDecision.CheckResult\022!\n\013status_code\030\002 " +
      "\001(\rB\014\372B\t*\007\030\327\004(d@\001\022;\n\020response_headers\030\003" +
      " \003(\0132!.envoy.config.core.v3.HeaderValue\"=" +
      "\n\013CheckResult\022\017\n\013UNSPECIFIED\020\000\022\006\n\002OK\020\001\022\n" +
      "\n\006DENIED\020\002\022\t\n\005ERROR\020\003\"\247\001\n\016BufferSettings" +
      "\022\"\n\021max_request_bytes\030\001 \001(\rB\007\372B\004*\002 \000\022\035\n\025" +
      "allow_partial_message\030\002 \001(\b\022\025\n\rpack_as_b" +
      "ytes\030\003 \001(\b:;\232\305\210\0366\n4envoy.config.filter.h" +
      "ttp.ext_authz.v2.BufferSettings\"\273\003\n\013Http" +
      "Service\0221\n\nserver_uri\030\001 \001(\0132\035.envoy.con" +
      "fig.core.v3.HttpUri\022\023\n\013path_prefix\030\002 \001(\t" +
      "\022\025\n\rpath_override\030\n \001(\t\022_\n\025authorization" +
      "_request\030\007 \001(\0132@.envoy.extensions.filter" +
      "s.http.ext_authz.v3.AuthorizationRequest" +
      "\022a\n\026authorization_response\030\010 \001(\0132A.envoy" +
      ".extensions.filters.http.ext_authz.v3.Au" +
      "thorizationResponse\0227\n\014retry_policy\030\t \001(" +
      "\0132!.envoy.config.core.v3.RetryPolicy:8\232\305" +
      "\210\0363\n1envoy.config.filter.http.ext_authz.v2" +
      ".HttpServiceJ\004\010\003\020\004J\004\010\004\020\005J\004\010\005\020\006J\004\010\006\020\007\"\344\001\n" +
      "\024AuthorizationRequest\022N\n\017allowed_headers" +
      "\030\001 \001(\0132(.envoy.type.matcher.v3.ListStrin" +
      "gMatcherB\013\030\001\222\307\206\330\004\0033.0\0229\n\016headers_to_add\030" +
      "\002 \003(\0132!.envoy.config.core.v3.HeaderValue:" +
      "A\232\305\210\036<\n:envoy.config.filter.http.ext_auth" +
      "z.v2.AuthorizationRequest\"\355\003\n\025Authorizat" +
      "ionResponse\022J\n\030allowed_upstream_headers\030" +
      "\001 \001(\0132(.envoy.type.matcher.v3.ListString" +
      "Matcher\022T\n\"allowed_upstream_headers_to_a" +
      "ppend\030\003 \001(\0132(.envoy.type.matcher.v3.List" +
      "StringMatcher\022H\n\026allowed_client_headers\030\002" +
      " \001(\0132(.envoy.type.matcher.v3.ListStringM" +
      "atcher\022S\n!allowed_client_headers_on_succ" +
      "ess\030\004 \001(\0132(.envoy.type.matcher.v3.ListSt" +
      "ringMatcher\022O\n\035dynamic_metadata_from_hea" +
      "ders\030\005 \001(\0132(.envoy.type.matcher.v3.ListS" +
      "tringMatcher:B\232\305\210\036=\n;envoy.config.filter." +
      "http.ext_authz.v2.AuthorizationResponse\"" +
      "\325\001\n\020ExtAuthzPerRoute\022\022\n\010disabled\030\001 \001(\bH\000\022" +
      "]\n\016check_settings\030\002 \001(\01329.envoy.extensio" +
      "ns.filters.http.ext_authz.v3.CheckSetting" +
      "sB\010\372B\005\212\001\002\020\001H\000:=\232\305\210\0368\n6envoy.config.filt" +
      "er.http.ext_authz.v2.ExtAuthzPerRouteB\017\n" +
      "\010override\022\003\370B\001\"\232\004\n\rCheckSettings\022t\n\022cont" +
      "ext_extensions\030\001 \003(\0132P.envoy.extensions." +
      "filters.http.ext_authz.v3.CheckSettings." +
      "ContextExtensionsEntryB\006\270\267\213\244\002\001\022&\n\036disabl" +
      "e_request_body_buffering\030\002 \001(\b\022U\n\021with_r" +
      "equest_body\030\003 \001(\0132:.envoy.extensions.fil" +
      "ters.http.ext_authz.v3.BufferSettings\0229\n" +
      "\014grpc_service\030\004 \001(\0132!.envoy.config.core.v" +
      "3.GrpcServiceH\000\022O\n\014http_service\030\005 \001(\01327." +
      "envoy.extensions.filters.http.ext_authz.v" +
      "3.HttpServiceH\000\0328\n\026ContextExtensionsEntry" +
      "\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001::\232\305\210\0365\n3e" +
      "nvoy.config.filter.http.ext_authz.v2.Chec" +
      "kSettingsB\022\n\020service_overrideB\262\001\n8io.envo" +
      "yproxy.envoy.extensions.filters.http.ext" +
      "_authz.v3B\rExtAuthzProtoP\001Z]github.com/e" +
      "nvoyproxy/go-control-plane/envoy/extensio" +
      "ns/filters/http/ext_authz/v3;ext_authzv3" +
      "\272\200\310\321\006\002\020\002b\006proto3"
    };
    // Parses the byte table and links its type references against the listed dependency
    // descriptors. The dependency array must follow the import order recorded in the data. If the
    // build fails, the runtime throws IllegalArgumentException, and during static initialization
    // that surfaces as ExceptionInInitializerError.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          io.grpc.xds.shaded.io.envoyproxy.envoy.config.common.mutation_rules.v3.MutationRulesProto.getDescriptor(),
          io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BaseProto.getDescriptor(),
          io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ConfigSourceProto.getDescriptor(),
          io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.GrpcServiceProto.getDescriptor(),
          io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HttpUriProto.getDescriptor(),
          io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.MetadataProto.getDescriptor(),
          io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringProto.getDescriptor(),
          io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.HttpStatusProto.getDescriptor(),
          com.google.protobuf.StructProto.getDescriptor(),
          com.google.protobuf.WrappersProto.getDescriptor(),
          io.grpc.xds.shaded.envoy.annotations.Deprecation.getDescriptor(),
          io.grpc.xds.shaded.udpa.annotations.Sensitive.getDescriptor(),
          io.grpc.xds.shaded.udpa.annotations.Status.getDescriptor(),
          io.grpc.xds.shaded.udpa.annotations.Versioning.getDescriptor(),
          io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate.getDescriptor(),
        });
    // Message types are taken by position, so index 0 through 7 must follow the declaration order
    // inside the serialized data. Reordering that data without updating these indices would pair
    // each table with the wrong message.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_ExtAuthz_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names must match the accessor methods of the message classes, for example StatPrefix for
    // getStatPrefix. The table reads names past the message's field count as oneof names, which is
    // where Services sits, after ShadowMode.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_ExtAuthz_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_extensions_filters_http_ext_authz_v3_ExtAuthz_descriptor,
        new String[] { "GrpcService", "HttpService", "TransportApiVersion", "FailureModeAllow", "FailureModeAllowHeaderAdd", "WithRequestBody", "ClearRouteCache", "StatusOnError", "ValidateMutations", "MetadataContextNamespaces", "TypedMetadataContextNamespaces", "RouteMetadataContextNamespaces", "RouteTypedMetadataContextNamespaces", "FilterEnabled", "FilterEnabledMetadata", "DenyAtDisable", "IncludePeerCertificate", "StatPrefix", "BootstrapMetadataLabelsKey", "AllowedHeaders", "DisallowedHeaders", "IncludeTlsSession", "ChargeClusterResponseStats", "EncodeRawHeaders", "DecoderHeaderMutationRules", "EnableDynamicMetadataIngestion", "FilterMetadata", "EmitFilterStateStats", "MaxDeniedResponseBodyBytes", "EnforceResponseHeaderLimits", "ShadowMode", "Services", });
    // The entry at index 1 supplies the ShadowDecision descriptor used by the table just below.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_ShadowDecision_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Three names, in field order: CheckResult, StatusCode and ResponseHeaders. There is no oneof
    // entry after them.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_ShadowDecision_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_extensions_filters_http_ext_authz_v3_ShadowDecision_descriptor,
        new String[] { "CheckResult", "StatusCode", "ResponseHeaders", });
    // BufferSettings is read from index 2. Both ExtAuthz and CheckSettings refer to this type in
    // their WithRequestBody name.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_BufferSettings_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // The table resolves MaxRequestBytes, AllowPartialMessage and PackAsBytes against the
    // BufferSettings class and its builder.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_BufferSettings_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_extensions_filters_http_ext_authz_v3_BufferSettings_descriptor,
        new String[] { "MaxRequestBytes", "AllowPartialMessage", "PackAsBytes", });
    // HttpService comes from index 3. ExtAuthz and CheckSettings both carry an HttpService
    // accessor that reaches this type.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_HttpService_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // PathPrefix and PathOverride sit next to each other in this array even though their field
    // numbers differ. The order of the array follows the descriptor's field order, not the
    // numbering.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_HttpService_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_extensions_filters_http_ext_authz_v3_HttpService_descriptor,
        new String[] { "ServerUri", "PathPrefix", "PathOverride", "AuthorizationRequest", "AuthorizationResponse", "RetryPolicy", });
    // AuthorizationRequest is at index 4, and HttpService's AuthorizationRequest name points to
    // this type.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_AuthorizationRequest_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // Only two names appear here, AllowedHeaders and HeadersToAdd, so the table builds accessors
    // for just these two fields.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_AuthorizationRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_extensions_filters_http_ext_authz_v3_AuthorizationRequest_descriptor,
        new String[] { "AllowedHeaders", "HeadersToAdd", });
    // AuthorizationResponse is at index 5, the type behind HttpService's AuthorizationResponse
    // name.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_AuthorizationResponse_descriptor =
      getDescriptor().getMessageTypes().get(5);
    // All five names here are header-list fields. A misspelled name would only fail when
    // reflection first resolves the accessors, not during this static block.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_AuthorizationResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_extensions_filters_http_ext_authz_v3_AuthorizationResponse_descriptor,
        new String[] { "AllowedUpstreamHeaders", "AllowedUpstreamHeadersToAppend", "AllowedClientHeaders", "AllowedClientHeadersOnSuccess", "DynamicMetadataFromHeaders", });
    // ExtAuthzPerRoute is at index 6 of the file's messages.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_ExtAuthzPerRoute_descriptor =
      getDescriptor().getMessageTypes().get(6);
    // Override follows Disabled and CheckSettings, in the position the table reads as a oneof
    // name.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_ExtAuthzPerRoute_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_extensions_filters_http_ext_authz_v3_ExtAuthzPerRoute_descriptor,
        new String[] { "Disabled", "CheckSettings", "Override", });
    // CheckSettings is at index 7, the last top-level message. Its descriptor must be assigned
    // before the nested lookup at the entry descriptor below.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_CheckSettings_descriptor =
      getDescriptor().getMessageTypes().get(7);
    // ServiceOverride trails the five field names, in the same way Services trails the ExtAuthz
    // fields.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_CheckSettings_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_extensions_filters_http_ext_authz_v3_CheckSettings_descriptor,
        new String[] { "ContextExtensions", "DisableRequestBodyBuffering", "WithRequestBody", "GrpcService", "HttpService", "ServiceOverride", });
    // This lookup depends on the CheckSettings descriptor assigned just above, so moving it
    // earlier would dereference a null field.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_CheckSettings_ContextExtensionsEntry_descriptor =
      internal_static_envoy_extensions_filters_http_ext_authz_v3_CheckSettings_descriptor.getNestedTypes().get(0);
    // The map field ContextExtensions in CheckSettings stores its entries through this Key/Value
    // table.
    internal_static_envoy_extensions_filters_http_ext_authz_v3_CheckSettings_ContextExtensionsEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_envoy_extensions_filters_http_ext_authz_v3_CheckSettings_ContextExtensionsEntry_descriptor,
        new String[] { "Key", "Value", });
    // A fresh registry collects the custom option extensions this file's descriptors use. With
    // them registered, those option values parse as known extensions instead of staying as unknown
    // fields.
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    // Only extensions from the imported annotation and validation files are added. Each must
    // already be initialized, which the dependency getDescriptor calls above ensure.
    registry.add(io.grpc.xds.shaded.envoy.annotations.Deprecation.deprecatedAtMinorVersion);
    registry.add(io.grpc.xds.shaded.udpa.annotations.Status.fileStatus);
    registry.add(io.grpc.xds.shaded.udpa.annotations.Sensitive.sensitive);
    registry.add(io.grpc.xds.shaded.udpa.annotations.Versioning.versioning);
    // Two entries come from the Validate class: required and rules.
    registry.add(io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate.required);
    registry.add(io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate.rules);
    // Re-parses the options of every descriptor in this file with the registry, replacing their
    // contents in place. It must run after all descriptors above are built, since it updates those
    // same objects.
    com.google.protobuf.Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // Each dependency's getDescriptor() is called again and its result discarded. The calls only
    // ensure that every imported class has finished its own static initialization before this one
    // completes.
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.common.mutation_rules.v3.MutationRulesProto.getDescriptor();
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BaseProto.getDescriptor();
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ConfigSourceProto.getDescriptor();
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.GrpcServiceProto.getDescriptor();
    io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.HttpUriProto.getDescriptor();
    io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.MetadataProto.getDescriptor();
    io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringProto.getDescriptor();
    io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.HttpStatusProto.getDescriptor();
    com.google.protobuf.StructProto.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
    io.grpc.xds.shaded.envoy.annotations.Deprecation.getDescriptor();
    io.grpc.xds.shaded.udpa.annotations.Sensitive.getDescriptor();
    io.grpc.xds.shaded.udpa.annotations.Status.getDescriptor();
    io.grpc.xds.shaded.udpa.annotations.Versioning.getDescriptor();
    io.grpc.xds.shaded.io.envoyproxy.pgv.validate.Validate.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
