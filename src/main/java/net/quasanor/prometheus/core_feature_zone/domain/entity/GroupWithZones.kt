/*
 * Pairs one Group with its list of short geozone records.
 */
package net.quasanor.prometheus.core_feature_zone.domain.entity

data class GroupWithZones(
   val group: Group,
   val objects: List<GeozoneShort>
)
