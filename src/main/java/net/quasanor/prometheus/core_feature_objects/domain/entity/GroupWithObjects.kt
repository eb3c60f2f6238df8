/*
 * Pairs a group with its list of ObjectShort entries.
 */
package net.quasanor.prometheus.core_feature_objects.domain.entity

data class GroupWithObjects(
    val group: Group,
    val objects: List<ObjectShort>
)
