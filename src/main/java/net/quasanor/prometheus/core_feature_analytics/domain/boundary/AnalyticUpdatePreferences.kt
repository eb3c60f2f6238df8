/*
 * Unit settings that the use case forwards to driver-quality requests.
 */
package net.quasanor.prometheus.core_feature_analytics.domain.boundary

interface AnalyticUpdatePreferences {
    val isMeasureSpeedMph: Boolean
    val isMeasureDistanceMl: Boolean
}
