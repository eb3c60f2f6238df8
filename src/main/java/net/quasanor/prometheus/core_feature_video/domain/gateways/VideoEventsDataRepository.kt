/*
 * Declares a gateway for a unit's video events, queried either by a start/end range or by an event
 * id; the fetch method emits integers, while the get methods stream lists of event data.
 */
package net.quasanor.prometheus.core_feature_video.domain.gateways

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventData
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventSource

interface VideoEventsDataRepository {
    fun fetchVideoEventsData(unitId: Long, start: Long, end: Long): Observable<Int>
    fun getVideoEventData(unitId: Long, start: Long, end: Long): Flowable<List<VideoEventData>>
    fun getVideoEventData(unitId: Long, eventId: String): Flowable<List<VideoEventData>>
    /**
     * Yields one Boolean for the given event and camera.
     */
    fun resolveUrl(unitId: Long, eventId: String, cameraId: String): Single<Boolean>
    fun getVideoEventSources(unitId: Long, eventId: String): Flowable<List<VideoEventSource>>
}
