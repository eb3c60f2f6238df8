/*
 * Group whose string form is its name, else "id:" plus groupId.
 */
package net.quasanor.prometheus.core_feature_zone.domain.entity

data class Group(
    val groupId: Long,
    var name: String?,
    var icon: String?
) {
    override fun toString() = name ?: "id:$groupId"

}
