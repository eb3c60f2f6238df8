/*
 * Pairs a mutable time value with a fixed EldState.
 */
package net.quasanor.prometheus.core_feature_eld.domain.entity

data class LogBookEvent(var time: Long,
                        val state: EldState
)
