/*
 * Per-unit token record where errorCode defaults to 0, and activated, its only mutable field,
 * defaults to false.
 */
package net.quasanor.prometheus.core_feature_video.domain.entity

data class MediaToken(
    val unitId: Long,
    val token: String,
    val timeCreated: Long,
    val awakeUrl: String? = null,
    val errorCode: Int = 0,
    var activated: Boolean = false
) {
    companion object {
        const val TOKEN_KEY = "{mediaToken}"
    }
}
