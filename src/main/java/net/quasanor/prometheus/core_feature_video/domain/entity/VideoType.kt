/*
 * Maps each video format to an integer code, with UNDEFINED as -1.
 */
package net.quasanor.prometheus.core_feature_video.domain.entity

enum class VideoType(val value: Int) {
    UNDEFINED(-1),
    HLS(0),
    DASH(1),
    FLV(2),
    JPG(3),
    DD(4)


}
