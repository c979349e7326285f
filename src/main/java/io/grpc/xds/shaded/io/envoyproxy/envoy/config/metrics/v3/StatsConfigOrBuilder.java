package io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3;

/**
 * Read-only view of a StatsConfig that both the message and its builder implement. The two
 * BoolValue fields have documented defaults that differ in how they read when unset.
 * use_all_default_tags is documented to default to true, yet getUseAllDefaultTags() then returns
 * the default instance, whose getValue() is false. Callers must therefore test
 * hasUseAllDefaultTags() first and treat "unset" as true. allow_default_tag_overrides defaults to
 * false, which matches what getValue() reports when unset, but hasAllowDefaultTagOverrides() still
 * separates an explicit false from no value. getStatsMatcher() never returns null; when unset it
 * returns the default instance, so presence comes only from hasStatsMatcher(). Tag specifiers run
 * in list order, and an earlier match removes its capture from the name before later ones see it,
 * so reordering stats_tags changes the tags produced. Both repeated fields return empty lists
 * rather than null, and their index getters need 0 <= index < count.
 */
public interface StatsConfigOrBuilder extends
    // @@protoc_insertion_point(interface_extends:envoy.config.metrics.v3.StatsConfig)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * Each stat name is iteratively processed through these tag specifiers.
   * When a tag is matched, the first capture group is removed from the name so
   * later :ref:`TagSpecifiers &lt;envoy_v3_api_msg_config.metrics.v3.TagSpecifier&gt;` cannot match that
   * same portion of the match.
   * </pre>
   *
   * <code>repeated .envoy.config.metrics.v3.TagSpecifier stats_tags = 1;</code>
   */
  java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.TagSpecifier> 
      getStatsTagsList();
  /**
   * <pre>
   * Each stat name is iteratively processed through these tag specifiers.
   * When a tag is matched, the first capture group is removed from the name so
   * later :ref:`TagSpecifiers &lt;envoy_v3_api_msg_config.metrics.v3.TagSpecifier&gt;` cannot match that
   * same portion of the match.
   * </pre>
   *
   * <code>repeated .envoy.config.metrics.v3.TagSpecifier stats_tags = 1;</code>
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.TagSpecifier getStatsTags(int index);
  /**
   * <pre>
   * Each stat name is iteratively processed through these tag specifiers.
   * When a tag is matched, the first capture group is removed from the name so
   * later :ref:`TagSpecifiers &lt;envoy_v3_api_msg_config.metrics.v3.TagSpecifier&gt;` cannot match that
   * same portion of the match.
   * </pre>
   *
   * <code>repeated .envoy.config.metrics.v3.TagSpecifier stats_tags = 1;</code>
   */
  int getStatsTagsCount();
  /**
   * <pre>
   * Each stat name is iteratively processed through these tag specifiers.
   * When a tag is matched, the first capture group is removed from the name so
   * later :ref:`TagSpecifiers &lt;envoy_v3_api_msg_config.metrics.v3.TagSpecifier&gt;` cannot match that
   * same portion of the match.
   * </pre>
   *
   * <code>repeated .envoy.config.metrics.v3.TagSpecifier stats_tags = 1;</code>
   */
  java.util.List<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.TagSpecifierOrBuilder> 
      getStatsTagsOrBuilderList();
  /**
   * <pre>
   * Each stat name is iteratively processed through these tag specifiers.
   * When a tag is matched, the first capture group is removed from the name so
   * later :ref:`TagSpecifiers &lt;envoy_v3_api_msg_config.metrics.v3.TagSpecifier&gt;` cannot match that
   * same portion of the match.
   * </pre>
   *
   * <code>repeated .envoy.config.metrics.v3.TagSpecifier stats_tags = 1;</code>
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.TagSpecifierOrBuilder getStatsTagsOrBuilder(
      int index);

  /**
   * <pre>
   * Use all default tag regexes specified in Envoy. These can be combined with
   * custom tags specified in :ref:`stats_tags
   * &lt;envoy_v3_api_field_config.metrics.v3.StatsConfig.stats_tags&gt;`. They will be processed before
   * the custom tags.
   * .. note::
   * If any default tags are specified twice, the config will be considered
   * invalid.
   * See :repo:`well_known_names.h &lt;source/common/config/well_known_names.h&gt;` for a list of the
   * default tags in Envoy.
   * If not provided, the value is assumed to be true.
   * </pre>
   *
   * <code>.google.protobuf.BoolValue use_all_default_tags = 2;</code>
   * @return Whether the useAllDefaultTags field is set.
   */
  boolean hasUseAllDefaultTags();
  /**
   * <pre>
   * Use all default tag regexes specified in Envoy. These can be combined with
   * custom tags specified in :ref:`stats_tags
   * &lt;envoy_v3_api_field_config.metrics.v3.StatsConfig.stats_tags&gt;`. They will be processed before
   * the custom tags.
   * .. note::
   * If any default tags are specified twice, the config will be considered
   * invalid.
   * See :repo:`well_known_names.h &lt;source/common/config/well_known_names.h&gt;` for a list of the
   * default tags in Envoy.
   * If not provided, the value is assumed to be true.
   * </pre>
   *
   * <code>.google.protobuf.BoolValue use_all_default_tags = 2;</code>
   * @return The useAllDefaultTags.
   */
  com.google.protobuf.BoolValue getUseAllDefaultTags();
  /**
   * <pre>
   * Use all default tag regexes specified in Envoy. These can be combined with
   * custom tags specified in :ref:`stats_tags
   * &lt;envoy_v3_api_field_config.metrics.v3.StatsConfig.stats_tags&gt;`. They will be processed before
   * the custom tags.
   * .. note::
   * If any default tags are specified twice, the config will be considered
   * invalid.
   * See :repo:`well_known_names.h &lt;source/common/config/well_known_names.h&gt;` for a list of the
   * default tags in Envoy.
   * If not provided, the value is assumed to be true.
   * </pre>
   *
   * <code>.google.protobuf.BoolValue use_all_default_tags = 2;</code>
   */
  com.google.protobuf.BoolValueOrBuilder getUseAllDefaultTagsOrBuilder();

  /**
   * <pre>
   * Inclusion/exclusion matcher for stat name creation. If not provided, all stats are instantiated
   * as normal. Preventing the instantiation of certain families of stats can improve memory
   * performance for Envoys running especially large configs.
   * .. warning::
   * Excluding stats may affect Envoy's behavior in undocumented ways.
   * If any unexpected behavior changes are observed, please open a new issue immediately.
   * </pre>
   *
   * <code>.envoy.config.metrics.v3.StatsMatcher stats_matcher = 3;</code>
   * @return Whether the statsMatcher field is set.
   */
  boolean hasStatsMatcher();
  /**
   * <pre>
   * Inclusion/exclusion matcher for stat name creation. If not provided, all stats are instantiated
   * as normal. Preventing the instantiation of certain families of stats can improve memory
   * performance for Envoys running especially large configs.
   * .. warning::
   * Excluding stats may affect Envoy's behavior in undocumented ways.
   * If any unexpected behavior changes are observed, please open a new issue immediately.
   * </pre>
   *
   * <code>.envoy.config.metrics.v3.StatsMatcher stats_matcher = 3;</code>
   * @return The statsMatcher.
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.StatsMatcher getStatsMatcher();
  /**
   * <pre>
   * Inclusion/exclusion matcher for stat name creation. If not provided, all stats are instantiated
   * as normal. Preventing the instantiation of certain families of stats can improve memory
   * performance for Envoys running especially large configs.
   * .. warning::
   * Excluding stats may affect Envoy's behavior in undocumented ways.
   * If any unexpected behavior changes are observed, please open a new issue immediately.
   * </pre>
   *
   * <code>.envoy.config.metrics.v3.StatsMatcher stats_matcher = 3;</code>
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.StatsMatcherOrBuilder getStatsMatcherOrBuilder();

  /**
   * <pre>
   * Defines buckets for all the histograms
   * </pre>
   *
   * <code>repeated .envoy.config.metrics.v3.HistogramBucketSettings histogram_bucket_settings = 4;</code>
   */
  java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.HistogramBucketSettings> 
      getHistogramBucketSettingsList();
  /**
   * <pre>
   * Defines buckets for all the histograms
   * </pre>
   *
   * <code>repeated .envoy.config.metrics.v3.HistogramBucketSettings histogram_bucket_settings = 4;</code>
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.HistogramBucketSettings getHistogramBucketSettings(int index);
  /**
   * <pre>
   * Defines buckets for all the histograms
   * </pre>
   *
   * <code>repeated .envoy.config.metrics.v3.HistogramBucketSettings histogram_bucket_settings = 4;</code>
   */
  int getHistogramBucketSettingsCount();
  /**
   * <pre>
   * Defines buckets for all the histograms
   * </pre>
   *
   * <code>repeated .envoy.config.metrics.v3.HistogramBucketSettings histogram_bucket_settings = 4;</code>
   */
  java.util.List<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.HistogramBucketSettingsOrBuilder> 
      getHistogramBucketSettingsOrBuilderList();
  /**
   * <pre>
   * Defines buckets for all the histograms
   * </pre>
   *
   * <code>repeated .envoy.config.metrics.v3.HistogramBucketSettings histogram_bucket_settings = 4;</code>
   */
  io.grpc.xds.shaded.io.envoyproxy.envoy.config.metrics.v3.HistogramBucketSettingsOrBuilder getHistogramBucketSettingsOrBuilder(
      int index);

  /**
   * <pre>
   * Reject all custom tags that have a general regex that matches a default tag regex. Also reject all custom tags specified twice.
   * This should be set to prevent any unintended consequences when a new default tag is added and collides with general regex.
   * Default to false for lenient mode.
   * </pre>
   *
   * <code>.google.protobuf.BoolValue allow_default_tag_overrides = 5;</code>
   * @return Whether the allowDefaultTagOverrides field is set.
   */
  boolean hasAllowDefaultTagOverrides();
  /**
   * <pre>
   * Reject all custom tags that have a general regex that matches a default tag regex. Also reject all custom tags specified twice.
   * This should be set to prevent any unintended consequences when a new default tag is added and collides with general regex.
   * Default to false for lenient mode.
   * </pre>
   *
   * <code>.google.protobuf.BoolValue allow_default_tag_overrides = 5;</code>
   * @return The allowDefaultTagOverrides.
   */
  com.google.protobuf.BoolValue getAllowDefaultTagOverrides();
  /**
   * <pre>
   * Reject all custom tags that have a general regex that matches a default tag regex. Also reject all custom tags specified twice.
   * This should be set to prevent any unintended consequences when a new default tag is added and collides with general regex.
   * Default to false for lenient mode.
   * </pre>
   *
   * <code>.google.protobuf.BoolValue allow_default_tag_overrides = 5;</code>
   */
  com.google.protobuf.BoolValueOrBuilder getAllowDefaultTagOverridesOrBuilder();
}
