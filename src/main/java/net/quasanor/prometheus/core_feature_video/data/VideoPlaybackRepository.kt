/*
 * Keeps video playback records in sync between VideoPlaybackDao and the remote Api. The reads map
 * the DAO rows through Db_Entity_Mapper.mapPlayback on the computation scheduler.
 * fetchVideoPlaybackData replaces the stored range with freshly downloaded data. getMediaToken
 * reuses the playback request over a short recent window to get a token.
 */
package net.quasanor.prometheus.core_feature_video.data

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.quasanor.prometheus.core_feature_video.data.db.VideoPlaybackDao
import net.quasanor.prometheus.core_feature_video.data.mappers.DTO_DB_Mapper
import net.quasanor.prometheus.core_feature_video.data.mappers.DTO_Entity_Mapper
import net.quasanor.prometheus.core_feature_video.data.mappers.Db_Entity_Mapper
import net.quasanor.prometheus.core_feature_video.data.net.Api
import net.quasanor.prometheus.core_feature_video.domain.entity.MediaToken
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback
import net.quasanor.prometheus.core_feature_video.domain.gateways.VideoPlaybackDataRepository
import org.slf4j.LoggerFactory

class VideoPlaybackRepository(
    private val dataRepository: VideoPlaybackDao,
    private val apiRepository: Api
) : VideoPlaybackDataRepository {

    companion object {
        private val logger = LoggerFactory.getLogger(VideoPlaybackRepository::class.java)
    }

    override fun getVideoPlaybackData(
        unitId: Long,
        eventId: String
    ): Flowable<List<VideoPlayback>> {
        return dataRepository.getEvent(unitId, eventId)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map(Db_Entity_Mapper::mapPlayback)
    }

    override fun getVideoPlaybackData(
        unitId: Long,
        start: Long,
        end: Long
    ): Flowable<List<VideoPlayback>> {
        return dataRepository.getEventsForObject(
            unitId,
            start,
            end
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map(Db_Entity_Mapper::mapPlayback)
    }

    /**
     * The downloaded records replace the DAO's rows for unitId between start and end. The stream
     * emits the constant 100 only after replace emits a value. If replace completes empty, nothing
     * is emitted.
     */
    override fun fetchVideoPlaybackData(
        unitId: Long,
        start: Long,
        end: Long
    ): Observable<Int> {
        return apiRepository.getVideoPlayback(unitId, start, end)
            .map { DTO_DB_Mapper.mapPlayback(it) }
            .flatMapMaybe { data ->
                // save to DB
                dataRepository.replace(unitId, data, start, end)
            }
            .toObservable()
            .map { 100 }
    }

    override fun getMediaToken(
        unitId: Long
    ): Single<MediaToken> {
        // The time is in seconds, so the request covers the last 10 seconds. Only the token is
        // taken from the response.
        val time = System.currentTimeMillis() / 1000
        // With now at T seconds, the request range is T-10 to T. Scheduling and errors are
        // whatever the Api's Single does, since no scheduler is set here.
        return apiRepository.getVideoPlayback(unitId, time - 10, time)
            .map { DTO_Entity_Mapper.mapToken(it) }
    }

    /**
     * Passes the uri straight to the Api and sets no scheduler, so the thread is the one the Api's
     * Single uses.
     */
    override fun awakeDevice(uri: String): Single<Boolean> {
        return apiRepository.awakeDevice(uri)
    }
}
