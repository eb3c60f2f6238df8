/*
 * Connects the local video-event DAO with the remote Api. Read methods take the DAO's Flowables,
 * move them onto the computation scheduler and map the rows to domain entities.
 * fetchVideoEventsData downloads a time range and splits it into an events list and a sources
 * list. It writes the events and then the sources, in that order. resolveUrl loads one stored
 * source and, when a SURFSIGHT camera has only a file reference that is still unresolved, asks the
 * Api for a URL and writes it back with a timestamp in seconds.
 */
package net.quasanor.prometheus.core_feature_video.data

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.quasanor.prometheus.core_feature_common.domain.PrometheusException
import net.quasanor.prometheus.core_feature_video.data.db.VideoEventsDao
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEventSource
import net.quasanor.prometheus.core_feature_video.data.mappers.DTO_DB_Mapper
import net.quasanor.prometheus.core_feature_video.data.mappers.Db_Entity_Mapper
import net.quasanor.prometheus.core_feature_video.data.net.Api
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventData
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventSource
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoSource
import net.quasanor.prometheus.core_feature_video.domain.gateways.VideoEventsDataRepository
import org.slf4j.LoggerFactory

class VideoEventsRepository(private val dataRepository: VideoEventsDao, private val apiRepository: Api) :
    VideoEventsDataRepository {

    companion object {
        private val logger = LoggerFactory.getLogger(VideoEventsRepository::class.java)
        val TEST_LINK_1 =
            "http://video.vendor.example:12060/live.flv?devid=0089004D7B&chl=1&svrid=127.0.0.1&svrport=17891&st=1&audio=1"
        val TEST_LINK_2 =
            "http://media3.tripsmarter.com:1935/schoonerssunsetHDCam392023487563/schsun/chunklist.m3u8"
        val TEST_LINK_3 =
            "https://videos3.earthcam.com/fecnetwork/9974.flv/chunklist_w1802587375.m3u8"
        val TEST_LINK_4 =
            "https://videos3.earthcam.com/fecnetwork/AbbeyRoadHD1.flv/chunklist_w1096421812.m3u8"
        val TEST_LINK_5 =
            "https://streaming.airmax.pl/atlantiskspj21/tracks-v1/index.m3u8"
        val TEST_LINK_6 =
            "http://video.vendor.example:12060/live.flv?devid=0089004D7B&chl=2&svrid=127.0.0.1&svrport=17891&st=1&audio=1"
        val TEST_LINK_7 =
            "https://video.vendor.example:9095/live.flv?ngnixport=12060&devid=002B000B23&chl=1&st=0&isaudio=1"
        val TEST_LINK_8 =
            "http://video.vendor.example:12060/live.flv?devid=002B000B23&chl=1&svrid=127.0.0.1&svrport=17891&st=1&audio=1"
        val TEST_LINKS = ArrayList<VideoSource>()
    }

    /**
     * Returns the stored rows for one event as a list, so an unknown eventId gives whatever the
     * DAO emits for no match, mapped element by element by Db_Entity_Mapper.
     */
    override fun getVideoEventData(unitId: Long, eventId: String): Flowable<List<VideoEventData>> {
        return dataRepository.getEvent(unitId, eventId)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map(Db_Entity_Mapper::mapEvent)
    }

    /**
     * start and end go straight to the DAO's range query, so they must use the same units as the
     * stored event times.
     */
    override fun getVideoEventData(
        unitId: Long,
        start: Long,
        end: Long
    ): Flowable<List<VideoEventData>> {
        return dataRepository.getEventsForObject(
            unitId,
            start,
            end
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map(Db_Entity_Mapper::mapEvent)
    }

    override fun getVideoEventSources(
        unitId: Long,
        eventId: String
    ): Flowable<List<VideoEventSource>> {
        return dataRepository.getVideosForEvent(unitId, eventId)
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map(Db_Entity_Mapper::mapEventVideo)
    }

    /**
     * Returns false in just one case: a SURFSIGHT camera with an empty or null url, a non-empty
     * file and fileType, and a negative resolveTime. For example, url "", file and fileType set,
     * and resolveTime -1 gives false. The same source with resolveTime 0 gives true. The private
     * resolveUrl relies on this case, because its !! on file and fileType holds only when this
     * check has returned false.
     */
    private fun checkUrlActual(item: DBVideoEventSource): Boolean {
        if (item.cameraType == DeviceType.SURFSIGHT) {
            if (item.url.isNullOrEmpty() && !item.file.isNullOrEmpty() && !item.fileType.isNullOrEmpty()) {
                return item.resolveTime >= 0
            }
            return true
        }
        return true
    }


    override fun fetchVideoEventsData(
        unitId: Long,
        start: Long,
        end: Long
    ): Observable<Int> {
        // The mapper yields a pair: first holds the events and second holds the sources. Events
        // are replaced for unitId over start to end before the sources are replaced, because
        // replaceSrc runs only after replace emits. If either DAO step completes empty, nothing
        // reaches the final map. The stream then ends without the value 100.
        return apiRepository.getVideoEvents(unitId, start, end)
            .map { DTO_DB_Mapper.mapEvents(it) }
            .flatMapMaybe { data ->
                // save to DB
                dataRepository.replace(unitId, data.first, start, end)
                    .flatMap {
                        dataRepository.replaceSrc(unitId, data.first, data.second)
                    }
            }
            .toObservable()
            .map { 100 }
    }

    override fun resolveUrl(
        unitId: Long,
        eventId: String,
        cameraId: String
    ): Single<Boolean> {
        // The blocking DAO read runs on the io scheduler. A null result or an empty list becomes a
        // PrometheusException with INVALID_ID, which arrives as an error of the returned Single.
        // Only the first matching row is checked.
        return Single.fromCallable {
            dataRepository.getVideoForEventSync(unitId, eventId, cameraId)?.firstOrNull()
                ?: throw PrometheusException(PrometheusException.INVALID_ID, "Video file not found")
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .flatMap {
                if (checkUrlActual(it)) {
                    Single.just(true)
                } else {
                    resolveUrl(it)
                }
            }
    }

    /**
     * A response without data or url stores an empty string as the url. The timestamp written with
     * it is in seconds. The Single gives true when updateVideoUrl emits and false when it
     * completes empty. Api errors are passed through as errors.
     */
    private fun resolveUrl(data: DBVideoEventSource): Single<Boolean> {
        return apiRepository.resolveSurfsightUrl(
            data.unitId,
            data.cameraId,
            data.file!!,
            data.fileType!!
        )
            .subscribeOn(Schedulers.io())
            .map {
                it.data?.url ?: ""
            }
            .flatMapMaybe {
                val time = System.currentTimeMillis() / 1000
                dataRepository.updateVideoUrl(data.unitId, data.eventId, data.cameraId, it, time)
            }
            .map { true }
            .toSingle(false)
    }
}
