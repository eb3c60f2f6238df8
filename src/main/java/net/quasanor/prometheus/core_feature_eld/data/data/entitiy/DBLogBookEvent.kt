package net.quasanor.prometheus.core_feature_eld.data.data.entitiy

import net.quasanor.prometheus.core_feature_eld.domain.entity.EldState

/**
 * eventId is hosEventId as text; status comes from the numeric event code.
 */
data class DBLogBookEvent(
    val eventId: String,
    val driverId: Long,
    val time: Long,
    val status: EldState,
)
