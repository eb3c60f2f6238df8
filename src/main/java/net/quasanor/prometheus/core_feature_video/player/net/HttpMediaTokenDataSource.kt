package net.quasanor.prometheus.core_feature_video.player.net

import android.net.Uri

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource

/**
 * HTTP data source whose URLs hold a {mediaToken} placeholder. Each open fills it in through the
 * DrmTokenWrapper and reports the response code back to it, so a rejected token (401/403) can be
 * dropped and fetched again on the next request.
 */
class HttpMediaTokenDataSource(
    userAgent: String?,
    private val drm: DrmTokenWrapper,
    connectTimeoutMillis: Int,
    readTimeoutMillis: Int,
    allowCrossProtocolRedirects: Boolean,
    defaultRequestProperties: HttpDataSource.RequestProperties
) : DefaultHttpDataSource(userAgent, connectTimeoutMillis, readTimeoutMillis,
    allowCrossProtocolRedirects, defaultRequestProperties) {

    override fun open(dataSpec: DataSpec): Long {
        val (uri, token) = drm.modifyUri(dataSpec.uri.toString())
        try {
            val length = super.open(dataSpec.withUri(Uri.parse(uri)))
            drm.requestResponseCode(responseCode, token)
            return length
        } catch (e: HttpDataSource.InvalidResponseCodeException) {
            drm.requestResponseCode(e.responseCode, token)
            throw e
        }
    }
}
