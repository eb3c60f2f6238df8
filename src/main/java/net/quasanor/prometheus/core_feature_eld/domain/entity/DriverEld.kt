package net.quasanor.prometheus.core_feature_eld.domain.entity

/** Domain entity representing eld data
 */
data class DriverEld (
        val driverId: Long?,
        val name: String?,
        val state: EldState?,
        val driver: EldData?,
        val onShift: EldData?,
        val onCycle: EldData?,
        val nextBrakeTime: Long?
)
