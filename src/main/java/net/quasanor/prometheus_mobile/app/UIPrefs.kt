/*
 * Persistent map and track display settings stored through Kotpref. Each property reads and writes
 * shared preferences under its given key, or under a key taken from the property name when none is
 * given. The values cover the map type, the track color and width, traffic, the last zoom and
 * position, visibility toggles and the unit being followed.
 */
package net.quasanor.prometheus_mobile.app

import com.chibatching.kotpref.KotprefModel
import net.quasanor.prometheus_mobile.R

object UIPrefs : KotprefModel() {
    var mapType: String by stringPrefVar("google_standard", "map_type")
    /**
     * The default is the first entry of the track_color_values resource array. Reading
     * context.resources here means Kotpref must already be initialized with a context when this
     * object is first used.
     */
    var trackColor by intPrefVar(context.resources.getIntArray( R.array.track_color_values)
        .toMutableList()[0], "track_color")
    var trackWidth by intPrefVar(Config.FLAVOR_DEFAULT_TRACK_WIDTH, "track_width")

    /**
     * No key is passed, so Kotpref stores this value under a key taken from the property name.
     */
    var trafficSwitch by booleanPrefVar(Config.FLAVOR_DEFAULT_TRAFFIC_ON)
    var trackDirection by booleanPrefVar(true)
    var drivingQualitySpeed by intPrefVar(97, "max_speed")


    var mapLastZoomLevel by floatPrefVar(-1f, "map_last_zoom")
    var mapLastPositionLong by floatPrefVar(0f, "map_last_long")
    var mapLastPositionLat by floatPrefVar(0f, "map_last_lat")

    var showMyPosition by booleanPrefVar(true, "show_my_pos")
    var showGeofencies by booleanPrefVar(false)

    var showPois by booleanPrefVar(false)


    var displayGroup by booleanPrefVar(true)

    // id unit for follow
    var followForUnit by longPrefVar(-1L)

}
