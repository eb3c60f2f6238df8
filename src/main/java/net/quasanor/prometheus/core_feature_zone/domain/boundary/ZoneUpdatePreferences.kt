/*
 * Declares one read-only Boolean flag, selectAllUnits, that implementers must supply.
 */
package net.quasanor.prometheus.core_feature_zone.domain.boundary

interface ZoneUpdatePreferences {
    val selectAllUnits: Boolean
}
