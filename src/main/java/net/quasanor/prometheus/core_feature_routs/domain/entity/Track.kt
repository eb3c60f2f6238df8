/*
 * Mutable container for a track's message points, events and per-day summaries, plus totals, all
 * starting empty, false or zero.
 */
package net.quasanor.prometheus.core_feature_routs.domain.entity

import java.util.ArrayList

// class for storing track info
class Track {
    var splitByDays = false
    var totalDistance = 0.0
    var totalTime: Long = 0
    var points = ArrayList<MessageShort>()
    var eventsList = ArrayList<TrackEvent>()
    var daysList = ArrayList<TrackDay>()
}
