/*
 * Carries one named sensor reading as text, with its type and measure.
 */
package net.quasanor.prometheus.core_feature_objects.domain.entity

data class Sensor(
    val name: String = "",
    val value: String = "",
    val type: String = "",
    val measure: String? = ""
)
