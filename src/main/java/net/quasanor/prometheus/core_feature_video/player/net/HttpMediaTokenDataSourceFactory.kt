/*
 * Supplies ExoPlayer with HTTP data sources that carry a DRM token wrapper: every source gets the
 * same user agent, token wrapper, timeouts and redirect setting, plus the default request
 * properties the base factory passes in.
 */
package net.quasanor.prometheus.core_feature_video.player.net

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * Both timeouts default to 8000 ms, and cross-protocol redirects are off unless enabled.
 */
class HttpMediaTokenDataSourceFactory(private val userAgent: String?,
                                       private val drm: DrmTokenWrapper,
                                       private val listener: TransferListener? = null,
                                       private val connectTimeoutMillis: Int = 8000,
                                       private val readTimeoutMillis: Int = 8000,
                                       private val allowCrossProtocolRedirects: Boolean = false)
    : HttpDataSource.BaseFactory() {

    override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): HttpMediaTokenDataSource {

        val dataSource = HttpMediaTokenDataSource(userAgent, drm,
                connectTimeoutMillis,
                readTimeoutMillis,
                allowCrossProtocolRedirects,
                defaultRequestProperties)

        // With no listener, sources are returned without transfer reporting; otherwise every
        // created source shares this one listener.
        listener?.let {
            dataSource.addTransferListener(it)
        }

        return dataSource
    }
}
