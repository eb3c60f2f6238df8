/*
 * Declares a playback gateway built like the events one, with playback lists looked up by time
 * range or by event id, plus a device wake call and a media token per unit.
 */
package net.quasanor.prometheus.core_feature_video.domain.gateways

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_video.domain.entity.MediaToken
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback

interface VideoPlaybackDataRepository {
    /**
     * Unlike the other methods, this takes a URI rather than a unit id.
     */
    fun awakeDevice(uri: String): Single<Boolean>
    fun fetchVideoPlaybackData(unitId: Long, start: Long, end: Long): Observable<Int>
    fun getVideoPlaybackData(unitId: Long, start: Long, end: Long): Flowable<List<VideoPlayback>>
    fun getVideoPlaybackData(unitId: Long, eventId: String): Flowable<List<VideoPlayback>>
    fun getMediaToken(unitId: Long): Single<MediaToken>
}
