/*
 * Converts database-layer video rows into the domain video entities, with one constructor call per
 * row type, and wraps those single-row conversions in list helpers. Each overload of map is picked
 * at compile time by the argument's DB type. Each list method calls the matching overload for
 * every element. Nothing is cached or shared between calls, so the functions can be called in any
 * order.
 */
package net.quasanor.prometheus.core_feature_video.data.mappers

import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEvent
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEventSource
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoPlayback
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoSource
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventData
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventSource
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoSource

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Db_Entity_Mapper {
    companion object {
        private val logger: Logger = LoggerFactory.getLogger(Db_Entity_Mapper::class.java)

        @JvmStatic
        fun map(source: DBVideoEvent): VideoEventData {
            // Arguments are passed by position, so their order must follow the VideoEventData
            // constructor's parameters. Reordering either side silently swaps values of the same
            // type.
            return VideoEventData(source.unitId, source.eventId, source.time, source.eventName)
        }

        @JvmStatic
        fun map(source: DBVideoEventSource): VideoEventSource {
            return VideoEventSource(source.unitId, source.eventId, source.cameraId, source.deviceId, source.cameraType, source.name, source.isPrimary, source.file, source.fileType, source.url)
        }

        @JvmStatic
        fun map(source: DBVideoPlayback): VideoPlayback {
            return VideoPlayback(source.unitId, source.recordId, source.deviceId,source.cameraId, source.cameraType, source.startTime, source.endTime, source.urlTemplate)
        }

        @JvmStatic
        fun map(source: DBVideoSource): VideoSource {
            // channel is turned into text with toString, so the domain VideoSource holds the
            // channel as a String rather than in its DB type.
            return VideoSource(source.unitId, source.deviceId, source.channel.toString(), source.cameraType, source.videoType, source.name, source.url)
        }

        @JvmStatic
        fun mapEvent(units: List<DBVideoEvent>): List<VideoEventData> {
            // Builds a new list in input order. An empty input yields an empty list, and the
            // result is a separate list rather than the input itself.
            val list = mutableListOf<VideoEventData>()
            units.forEach {
                list.add(map(it))
            }
            return list
        }


        @JvmStatic
        fun mapEventVideo(units: List<DBVideoEventSource>): List<VideoEventSource> {
            val list = mutableListOf<VideoEventSource>()
            units.forEach {
                list.add(map(it))
            }
            return list
        }


        @JvmStatic
        fun mapLive(units: List<DBVideoSource>): List<VideoSource> {
            val list = mutableListOf<VideoSource>()
            units.forEach {
                list.add(map(it))
            }

            return list
        }

        @JvmStatic
        fun mapPlayback(units: List<DBVideoPlayback>): List<VideoPlayback> {
            val list = mutableListOf<VideoPlayback>()
            units.forEach {
                list.add(map(it))
            }

            return list
        }
    }
}
