/*
 * Converts video server DTOs into Room rows. Live camera listings become device rows and
 * per-channel source rows, event payloads become event rows plus their file or link source rows,
 * and playback listings become playback rows. Camera type, status and video type arrive as text
 * and go through case-insensitive parsers that fall back to UNDEFINED. Event payloads are raw
 * JSON, decoded with the shared Api.gson instance by a decoder chosen from the camera type. The
 * companion holds no mutable state, so calls need no particular order.
 */
package net.quasanor.prometheus.core_feature_video.data.mappers

import com.google.gson.JsonElement

import java.text.SimpleDateFormat
import java.util.Locale

import net.quasanor.prometheus.core_feature_video.data.db.entity.DBDevice
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEvent
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoEventSource
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoPlayback
import net.quasanor.prometheus.core_feature_video.data.db.entity.DBVideoSource
import net.quasanor.prometheus.core_feature_video.data.net.Api
import net.quasanor.prometheus.core_feature_video.data.net.dto.DtoVideoEventStreamax
import net.quasanor.prometheus.core_feature_video.data.net.dto.DtoVideoEventSurfsight
import net.quasanor.prometheus.core_feature_video.data.net.dto.DtoVideoEvents
import net.quasanor.prometheus.core_feature_video.data.net.dto.DtoVideoLive
import net.quasanor.prometheus.core_feature_video.data.net.dto.DtoVideoPlayBack
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceStatus
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType

import org.slf4j.LoggerFactory

class DTO_DB_Mapper {
    companion object {
        private val logger = LoggerFactory.getLogger(DTO_DB_Mapper::class.java)

        @JvmStatic
        fun mapDvice(sourceData: DtoVideoLive): DBDevice {
            val cameraType = parseDevice(sourceData.cameraType)
            val status = parseStatus(sourceData.cameraStatus)

            return DBDevice(
                unitId = sourceData.unitId,
                deviceId = sourceData.cameraId ?: "",
                cameraType = cameraType,
                cameraStatus = status
            )
        }

        @JvmStatic
        fun mapLive(units: Array<DtoVideoLive>): List<DBVideoSource> {
            val result = ArrayList<DBVideoSource>()
            units.forEach { result.addAll(map(it)) }
            return result
        }

        @JvmStatic
        fun map(sourceData: DtoVideoLive): List<DBVideoSource> {
            val result = ArrayList<DBVideoSource>()
            val cameraType = parseDevice(sourceData.cameraType)
            val status = parseStatus(sourceData.cameraStatus)
            val videoType = parseVideoType(sourceData.videoType)

            // unsupported devices yield no sources
            if (cameraType == DeviceType.UNDEFINED) {
                return result
            }

            // process channels
            sourceData.channels?.forEachIndexed { index, channel ->

                result.add(DBVideoSource(
                    unitId = sourceData.unitId,
                    deviceId = sourceData.cameraId ?: "",
                    channel = index,
                    cameraType = cameraType,
                    cameraStatus = status,
                    videoType = videoType,
                    name = channel.name ?: "",
                    url = channel.url
                ))

            }

            return result
        }

        /**
         * Returns empty lists for any camera type other than Surfsight and Streamax; for those two
         * a null cameraId throws NullPointerException.
         */
        @JvmStatic
        fun mapEvents(data: DtoVideoEvents): Pair<List<DBVideoEvent>, List<DBVideoEventSource>> {
            val cameraType = parseDevice(data.cameraType)

            return when(cameraType) {
                DeviceType.SURFSIGHT -> {
                    mapSurfsight(data.unitId, data.cameraId!!, cameraType, data.data)
                }

                DeviceType.STREAMAX -> {
                    mapStreamax(data.unitId, data.cameraId!!, cameraType, data.data)
                }

                else -> Pair(emptyList(), emptyList())
            }
        }

        @JvmStatic
        fun mapSurfsight(unitId: Long, device: String, type: DeviceType, jsonObject: JsonElement?): Pair<List<DBVideoEvent>, List<DBVideoEventSource>> {
            val eventsData = ArrayList<DBVideoEvent>()
            val sourcesData = ArrayList<DBVideoEventSource>()

            // A JSON element that is not an array makes asJsonArray throw IllegalStateException.
            val eventsDto = Api.gson.fromJson(jsonObject?.asJsonArray, Array<DtoVideoEventSurfsight>::class.java)

            // A new formatter is built for each event, so no SimpleDateFormat instance is shared
            // between events or calls.
            eventsDto.forEach { eventData ->
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                // Milliseconds are divided by 1000 to store epoch seconds, truncating, so 1999 ms
                // becomes 1; a null time throws NullPointerException and unparseable text throws
                // ParseException.
                val time = ((formatter.parse(eventData.time!!)?.time ?: 0) / 1000L)
                // The string form of eventId is also written to each source row below, which links
                // the sources to this event.
                eventsData.add(DBVideoEvent(unitId, eventData.eventId.toString(), time, eventData.name))

                // isPrimary is true when the file's cameraId equals primaryData's, and a null
                // primaryData means the comparison is against null. A null or empty dataList
                // leaves only the event row.
                eventData.dataList?.takeIf { data -> data.isNotEmpty() }?.forEach { fileData ->
                    sourcesData.add(DBVideoEventSource(
                        unitId = unitId,
                        deviceId = device,
                        eventId = eventData.eventId.toString(),
                        cameraId = fileData.cameraId.toString(),
                        cameraType = type,
                        name = eventData.name,
                        isPrimary = fileData.cameraId == eventData.primaryData?.cameraId,
                        file = fileData.file,
                        fileType = fileData.fileType,
                        url = null,
                    ))
                }
            }

            return Pair(eventsData, sourcesData)
        }

        fun mapStreamax(unitId: Long, device: String, type: DeviceType, jsonObject: JsonElement?): Pair<List<DBVideoEvent>, List<DBVideoEventSource>> {
            val eventsData = ArrayList<DBVideoEvent>()
            val sourcesData = ArrayList<DBVideoEventSource>()

            val eventsDto = Api.gson.fromJson(jsonObject?.asJsonArray, Array<DtoVideoEventStreamax>::class.java)

            eventsDto.forEach { eventData ->
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // Streamax times use a space separator and whole seconds, with the same conversion
                // to epoch seconds as mapSurfsight.
                val time = ((formatter.parse(eventData.time!!)?.time ?: 0) / 1000L)
                eventsData.add(DBVideoEvent(unitId, eventData.eventId.toString(), time, eventData.name))

                // Streamax files carry their link in url, leaving file null, and none is ever
                // marked primary.
                eventData.dataList?.takeIf { data -> data.isNotEmpty() }?.forEach { fileData ->
                    sourcesData.add(DBVideoEventSource(
                        unitId = unitId,
                        deviceId = device,
                        eventId = eventData.eventId,
                        cameraId = fileData.cameraId.toString(),
                        cameraType = type,
                        name = eventData.name,
                        isPrimary = false,
                        file = null,
                        fileType = fileData.fileType,
                        url = fileData.url,
                    ))
                }
            }

            return Pair(eventsData, sourcesData)
        }

        @JvmStatic
        fun mapPlayback(source: DtoVideoPlayBack): List<DBVideoPlayback> {
            val result = ArrayList<DBVideoPlayback>()
            // The token is the text after the last slash of awakeUrl, so a/b/T gives T; no slash
            // gives an empty token and a null URL gives null, and either leaves nextUrl untouched
            // in map.
            val token = source.awakeUrl?.substringAfterLast('/', "")

            // Null or empty data yields an empty list; every entry shares the same token.
            source.data?.takeIf { data -> data.isNotEmpty() }?.forEach {
                result.add(map(source.unitId, source.cameraId, source.cameraType, token, it))
            }


            return result
        }

        @JvmStatic
        fun map(unitId: Long, deviceId: String, cameraType: String?, mediaToken: String?, source: DtoVideoPlayBack.DtoVideoSrc): DBVideoPlayback {
            // The id concatenates device id, camera and start, so device D1, camera 2, start 1000
            // gives D121000. Every occurrence of the token in nextUrl is replaced, so a/T/seg
            // becomes a/{mediaToken}/seg.
            return DBVideoPlayback(
                unitId,
                "${deviceId}${source.camera}${source.start}",
                deviceId,
                source.camera.toString(),
                parseDevice(cameraType),
                source.start,
                source.end,
                if (mediaToken.isNullOrEmpty()) source.nextUrl else source.nextUrl.replace(mediaToken, "{mediaToken}") // token replaced by a placeholder
            )
        }

        @JvmStatic
        private fun parseDevice(status: String?): DeviceType {
            // Lowercasing with Locale.ENGLISH keeps matching independent of the device locale;
            // STREAMAX and Streamax both match, and null or unknown text gives UNDEFINED.
            return when(status?.toLowerCase(Locale.ENGLISH)) {
                "surfsight" -> DeviceType.SURFSIGHT
                "streamax" -> DeviceType.STREAMAX
                else -> DeviceType.UNDEFINED
            }
        }

        private fun parseStatus(status: String?): DeviceStatus {
            // Only online, offline and standby, in any letter case, are recognised; anything else,
            // including null, maps to UNDEFINED.
            return when(status?.toLowerCase(Locale.ENGLISH)) {
                "online" -> DeviceStatus.ONLINE
                "offline" -> DeviceStatus.OFFLINE
                "standby" -> DeviceStatus.STAND_BY
                else -> DeviceStatus.UNDEFINED
            }
        }

        @JvmStatic
        private fun parseVideoType(status: String?): VideoType {
            // The video type is stored on each source row but never decides whether a row is
            // created.
            return when(status?.toLowerCase(Locale.ENGLISH)) {
                "hls" -> VideoType.HLS
                "flv" -> VideoType.FLV
                else -> VideoType.UNDEFINED
            }
        }
    }
}
