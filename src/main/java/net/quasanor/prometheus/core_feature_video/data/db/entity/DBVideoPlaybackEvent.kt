package net.quasanor.prometheus.core_feature_video.data.db.entity

/**
 * Named in PrometheusVideoDb's entity list only; no DAO reads or writes it, so
 * PrometheusVideoDb_Impl creates no table for it.
 */
class DBVideoPlaybackEvent
