package net.quasanor.prometheus_mobile.app

/**
 * Fixed settings of the app. Java reads TRACK_DIRECTION_CLUSTER_MAX_ANGLE through
 * Config.Companion.getTRACK_DIRECTION_CLUSTER_MAX_ANGLE(), so it stays a plain val.
 */
class Config {
    companion object {
        // track width (1..40) and traffic layer state until the user changes them
        const val FLAVOR_DEFAULT_TRACK_WIDTH = 4
        const val FLAVOR_DEFAULT_TRAFFIC_ON = false

        // seconds the first data load after sign-in may take before the main screen opens anyway
        const val STARTT_LOAD_TIMEOUT = 15L

        // minutes since the last message: up to green is fresh, up to yellow is getting old
        const val MARKER_GREEN_COLOR_DELAY = 10
        const val MARKER_YELLOW_COLOR_DELAY = 60

        // seconds standing with ignition on: the first shows the idle level, the second turns it red
        const val ING_OVERSPENDING_TIMEOUT_1 = 5 * 60L
        const val ING_OVERSPENDING_TIMEOUT_2 = 15 * 60L

        // icon of a unit that has none
        const val DEFAULT_MARKER = "android.resource://net.quasanor.prometheus_mobile/drawable/ic_default_car"

        const val DEFAULT_TIME_TEMPLATE = "HH:mm"
        const val DEFAUL_DATE_TEMPLATE = "dd.MM.yyyy"

        // command type sent with a free-text command
        const val DEFAULT_COMMAND_TYPE = "custom_msg"

        // degrees two track arrows may differ by and still be drawn as one
        val TRACK_DIRECTION_CLUSTER_MAX_ANGLE = 30f

        // set when the unit selection changes, so the map zooms to the selected units once
        var unitCheckChanged = false
    }
}
