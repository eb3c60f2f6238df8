/*
 * Domain form of a passenger: a non-null id and name.
 */
package net.quasanor.prometheus.core_feature_objects.domain.entity

data class PassengerInfo(
    val id: Long,
    val name: String
)
