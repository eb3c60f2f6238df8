/*
 * Groups readings from a refrigeration unit as nullable values, so an absent reading stays null
 * rather than zero, alongside unit labels that have fixed defaults.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

/**
 * Of the unit labels, only freonMeasure may be null; the other three always hold a string.
 */
data class DBRefrigerator(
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
    var temperatureMeasure: String = "c",
    var humidityMeasure: String = "%",
    var voltageMeasure: String = "v",
    )
