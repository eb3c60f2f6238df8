package net.quasanor.prometheus.core_feature_video.player.net

/**
 * Supplies the media token that playback URLs carry in place of {mediaToken}, and learns from the
 * HTTP answer whether that token is still accepted.
 */
interface DrmTokenWrapper {
    /**
     * Returns the uri with the token filled in, and the token used.
     */
    fun modifyUri(uri: String): Pair<String, String>

    /**
     * Told the HTTP status code of each request made with the token.
     */
    @Throws(InterruptedException::class)
    fun requestResponseCode(code: Int, token: String)
}
