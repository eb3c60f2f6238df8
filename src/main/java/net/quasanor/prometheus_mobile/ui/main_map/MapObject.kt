/*
 * Holds the data for one map marker. The init block copies the constructor arguments, replacing a
 * null name with "-", a null time and lastTimeInMove with 0 and a null ignition with false. Icon,
 * coordinates, bearing and speed stay nullable.
 */
package net.quasanor.prometheus_mobile.ui.main_map

class MapObject(id: Long,
                name: String?,
                icon: String?,
                lat: Double?,
                lon: Double?,
                bearing: Int?,
                time: Long?,
                lastTimeInMove: Long?,
                ignition: Boolean?,
                speed: Int?) {
    /**
     * The empty default is always overwritten in init.
     */
    var name: String = ""
    var id: Long
    var icon: String?
    var lat: Double?
    var lon: Double?
    var bearing: Int?
    var time: Long
    var lastTimeInMove: Long
    var ignition: Boolean
    var speed: Int?

    init {
        this.id = id
        this.name = name ?: "-"
        this.icon = icon
        this.lat = lat
        this.lon = lon
        this.bearing = bearing
        this.time = time ?: 0
        this.lastTimeInMove = lastTimeInMove ?: 0
        this.ignition = ignition ?: false
        this.speed = speed
    }
}
