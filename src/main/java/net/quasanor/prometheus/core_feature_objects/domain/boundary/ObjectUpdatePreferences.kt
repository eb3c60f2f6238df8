/*
 * Gives access to unit selection, the automatic update switch and the refresh interval.
 */
package net.quasanor.prometheus.core_feature_objects.domain.boundary

interface ObjectUpdatePreferences {
    val selectAllUnits: Boolean

    fun getAutomaticUpdate(): Boolean
    fun getRefreshInterval(): Int
}
