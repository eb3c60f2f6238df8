package net.quasanor.prometheus.core_feature_eld.data.data.entitiy

import net.quasanor.prometheus.core_feature_eld.domain.entity.EldState

/**
 * Built by DTO_DB_Mapper; nextBrakeTime holds next30BreakTimestamp unchanged.
 */
data class DBEld(
    val driverId: Long,
    val driverName: String?,
    val status: EldState?,
    val statusColor: Int?,
    val driving: DBEldItem?,
    val onShift: DBEldItem?,
    val onCycle: DBEldItem?,
    val nextBrakeTime: Long?,
)
