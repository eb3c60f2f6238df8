/*
 * Holds one refrigeration unit's readings in mutable nullable fields, which stay null until set,
 * plus unit labels that default to fixed strings.
 */
package net.quasanor.prometheus.core_feature_objects.domain.entity

/**
 * Of the unit labels, only freonMeasure can be changed or set to null.
 */
data class Refrigerator(
    var temperature: Float? = null,
    var temperatureSetpoint: Float? = null,
    var fuelLevel: Float? = null,
    var voltage: Float? = null,
    var supplyAirTempr: Float? = null,
    var returnAirTempr: Float? = null,
    var evaporationCoilTempr: Float? = null,
    var onCycle: Boolean? = null,
    var highSpeed: Boolean? = null,
    var mode: Int? = null,
    var alarm: String? = null,
    var freonMeasure: String? = "kPa",
    val temperatureMeasure: String = "c",
    val humidityMeasure: String = "%",
    val voltageMeasure: String = "v",
)
