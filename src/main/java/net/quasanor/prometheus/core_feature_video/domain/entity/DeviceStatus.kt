/*
 * Maps device statuses to integer codes, with UNDEFINED held at -1.
 */
package net.quasanor.prometheus.core_feature_video.domain.entity

enum class DeviceStatus(val value: Int) {
    UNDEFINED(-1),
    OFFLINE(1), //Offline
    STAND_BY(2), //Standby
    ONLINE(3) //online
}
