/*
 * Mutable holder of a colour value and two time values.
 */
package net.quasanor.prometheus.core_feature_eld.domain.entity

data class EldData (
        var color: Int?,
        var time1: Long?,
        var time2: Long?
)
