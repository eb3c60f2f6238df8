/*
 * User profile. Name, phone, mail and balance may be null, and the unit settings default to miles
 * off, mph off and C. Templates and videoTimeLimit must always be given.
 */
package net.quasanor.prometheus.core_feature_login.domain.entity

data class User(
    val id: Long,
    val name: String?,
    val phone: String?,
    val mail: String?,
    val balance: String?,
    val distanceUnitsMile: Boolean = false,
    val speedUnitsMph: Boolean = false,
    val temperatureUnit: TemperatureUnit = TemperatureUnit.C,
    val timeTemplate: String,
    val dateTemplate: String,
    val videoTimeLimit: Int
) {
    companion object {
        val DEFAULT_VIDEO_TIME = 60
    }
}
