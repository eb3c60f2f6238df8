/*
 * Maps device kinds to integer codes, with UNDEFINED held at -1.
 */
package net.quasanor.prometheus.core_feature_video.domain.entity

enum class DeviceType(val value: Int) {
    UNDEFINED(-1),
    STREAMAX(1),
    SURFSIGHT(2) //Surfsight
}
