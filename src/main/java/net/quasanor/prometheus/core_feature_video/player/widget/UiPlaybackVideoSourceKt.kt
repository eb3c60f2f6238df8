/*
 * Builds an underscore-joined key from the device, unit and camera ids.
 */
@file:JvmName("UiPlaybackVideoSourceKt")

package net.quasanor.prometheus.core_feature_video.player.widget

/**
 * Device 5, unit 2, camera 7 gives "5_2_7".
 */
val UiPlaybackVideoSource.key get() = "${source.deviceId}_${source.unitId}_${source.cameraId}"
@JvmName("getKeyOf")
fun UiPlaybackVideoSource.getKey() = key
