/*
 * Carries a lighter form of an object, with a MessageShort and ELD and video flags that default to
 * false.
 */
package net.quasanor.prometheus.core_feature_objects.domain.entity

data class ObjectShort(
    val objectId: Long,
    val name: String?,
    val icon: String?,
    val lastMessage: MessageShort?,
    val isStub: Boolean = false,
    val isSelected: Boolean = false,
    val hasEld: Boolean = false,
    val hasVideo: Boolean = false
)
