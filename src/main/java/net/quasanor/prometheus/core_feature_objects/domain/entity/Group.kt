/*
 * Holds a group's id with an optional name and icon.
 */
package net.quasanor.prometheus.core_feature_objects.domain.entity

data class Group(
    val groupId: Long,
    val name: String?,
    val icon: String?
)
