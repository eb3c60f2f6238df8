/*
 * Turns the awake URL of a playback response into a MediaToken for the unit, stamped with the
 * current epoch second.
 */
package net.quasanor.prometheus.core_feature_video.data.mappers

import net.quasanor.prometheus.core_feature_common.domain.PrometheusException
import net.quasanor.prometheus.core_feature_video.data.net.dto.DtoVideoPlayBack
import net.quasanor.prometheus.core_feature_video.domain.entity.MediaToken

import org.slf4j.LoggerFactory

class DTO_Entity_Mapper {
    companion object {
        private val logger = LoggerFactory.getLogger(DTO_Entity_Mapper::class.java)

        @JvmStatic
        fun mapToken(source: DtoVideoPlayBack): MediaToken {
            // The token is the same last path segment that mapPlayback swaps for a placeholder;
            // only a null awakeUrl throws, and a URL without a slash gives an empty token.
            val token: String = source.awakeUrl?.substringAfterLast('/', "") ?: throw PrometheusException(PrometheusException.MISSING_MEDIA_TOKEN, "Invalid server response")
            return MediaToken(source.unitId, token, System.currentTimeMillis() / 1000L, source.awakeUrl)
        }
    }
}
