/*
 * Pulls device and video-source data for a unit from the network API, stores it in the local Room
 * tables, and gives callers a reactive view read back from those tables. The two fetch methods
 * follow the same path. The API response is first written as one device row. It is then mapped to
 * video-source rows that replace the unit's stored rows. getVideoData watches both tables, so any
 * data written by the fetch methods reaches observers through it.
 */
package net.quasanor.prometheus.core_feature_video.data

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import net.quasanor.prometheus.core_feature_video.data.db.DeviceDao
import net.quasanor.prometheus.core_feature_video.data.db.VideoDao
import net.quasanor.prometheus.core_feature_video.data.mappers.DTO_DB_Mapper
import net.quasanor.prometheus.core_feature_video.data.mappers.Db_Entity_Mapper
import net.quasanor.prometheus.core_feature_video.data.net.Api
import net.quasanor.prometheus.core_feature_video.domain.entity.Device
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceStatus
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType
import net.quasanor.prometheus.core_feature_video.domain.gateways.VideoDataRepository

import org.slf4j.LoggerFactory

class VideoRepository(
        private val videoDao: VideoDao,
        private val deviceDao: DeviceDao,
        private val api: Api
): VideoDataRepository {
    /**
     * The device row is written in doOnSuccess before the video rows are replaced, so getVideoData
     * can emit once with the new device and the old sources. The result is always 100 once the
     * replace finishes, and an API or database error ends the Single with that error.
     */
    override fun wakeUpDevice(unitId: Long): Single<Int> =
            api.awakeDevice(unitId)
                    .doOnSuccess { data ->
                        deviceDao.insertSync(listOf(DTO_DB_Mapper.mapDvice(data)))
                    }
                    .map { DTO_DB_Mapper.map(it) }
                    .flatMap { videoDao.replace(unitId, it) }
                    .map { 100 }

    /**
     * combineLatest emits only after both DAO flowables have produced a first list, then again on
     * every later change to either table.
     */
    override fun getVideoData(unitId: Long): Flowable<Device> =
            Flowable.combineLatest(
                    deviceDao.getVideosForObject(unitId),
                    videoDao.getVideosForObject(unitId),
                    BiFunction {
                         deviceList, eventList ->
                        val events = Db_Entity_Mapper.mapLive(eventList)
                        // Only the first device row is used. With no row, deviceId is null and
                        // type and status fall back to UNDEFINED, while events still come from the
                        // video table.
                        val device = deviceList.firstOrNull()
                        Device(unitId, device?.deviceId,device?.cameraType?:DeviceType.UNDEFINED, device?.cameraStatus?:DeviceStatus.UNDEFINED, events)
                    }).subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())

    /**
     * Same store-then-replace path as wakeUpDevice, but it calls getVideoData on the API and
     * converts to an Observable before mapping the result to 100.
     */
    override fun fetchVideoData(unitId: Long): Observable<Int> =
            api.getVideoData(unitId)
                    .doOnSuccess { data ->
                        deviceDao.insertSync(listOf(DTO_DB_Mapper.mapDvice(data)))
                    }
                    .map { DTO_DB_Mapper.map(it) }
                    .flatMap { videoDao.replace(unitId, it) }
                    .toObservable()
                    .map { 100 }

    companion object {
        private val logger = LoggerFactory.getLogger(VideoRepository::class.java)
    }
}
