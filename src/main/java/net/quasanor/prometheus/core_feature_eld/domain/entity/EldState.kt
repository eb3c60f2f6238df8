/*
 * Driver duty states, each with an integer code; UNDEFINED is -1.
 */
package net.quasanor.prometheus.core_feature_eld.domain.entity

enum class EldState(val value: Int) {
    OFF_DUTY(0),
    SLEEPER_BERTH(1),
    DRIVING(2),
    NOT_DRIVING(3),
    UNDEFINED(-1)
}
