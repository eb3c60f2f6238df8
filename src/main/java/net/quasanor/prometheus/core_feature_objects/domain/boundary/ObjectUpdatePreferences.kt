package net.quasanor.prometheus.core_feature_objects.domain.boundary

/**
 * Read-only view of the object update settings; no setters are declared.
 */
interface ObjectUpdatePreferences {
    fun getSelectAllUnits(): Boolean

    fun getAutomaticUpdate(): Boolean
    fun getRefreshInterval(): Int
}
