/*
 * Builds a key from deviceId, unitId and cameraId joined by underscores; a null part is written as
 * "null", e.g. "d1_5_null".
 */
@file:JvmName("UiVideoSourceKt")

package net.quasanor.prometheus_mobile.ui.common

fun UiVideoSource.getKey() = "${this.source.deviceId}_${this.source.unitId}_${this.source.cameraId}"
/**
 * Gives Java callers a static getKeyOf that delegates to the extension.
 */
@JvmName("getKeyOf")
fun getKey(source: UiVideoSource) = source.getKey()
