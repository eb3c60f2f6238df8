/*
 * Models one row of a video list mixing headers and entries: an event header from one time, a
 * playback header from a start and end, an event from VideoEventData, or a playback from
 * VideoPlayback. Each constructor sets type and only the fields of its kind; the others stay null.
 */
package net.quasanor.prometheus_mobile.ui.common

import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventData
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback

class UiVideoEventItem {
    var type = 0
    var startTime : Long? = null
        private set
    var endTime : Long? = null
        private set
    var event: VideoEventData? = null
        private set
    var playback : VideoPlayback? = null
        private set

    /**
     * An event header sets only startTime; endTime stays null.
     */
    constructor(gr: Long) {
        type = HEADER_EVENT
        startTime = gr
    }

    constructor(start: Long, end: Long) {
        type = HEADER_EVENT
        type = HEADER_PLAYBACK
        startTime = start
        endTime = end
    }

    constructor(unit: VideoEventData) {
        type = HEADER_EVENT
        type = EVENT
        event = unit
    }

    constructor(unit: VideoPlayback) {
        type = HEADER_EVENT
        type = PLAYBACK
        playback = unit
    }

    companion object {
        val HEADER_EVENT = 0
        val HEADER_PLAYBACK = 1
        val EVENT = 2
        val PLAYBACK = 3
    }

    /**
     * True for HEADER_EVENT (0) and HEADER_PLAYBACK (1), false for EVENT (2) and PLAYBACK (3).
     */
    fun isHeader(): Boolean{
        return type == HEADER_EVENT || type == HEADER_PLAYBACK
    }
}
