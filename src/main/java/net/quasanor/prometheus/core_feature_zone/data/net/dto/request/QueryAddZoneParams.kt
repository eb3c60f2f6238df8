package net.quasanor.prometheus.core_feature_zone.data.net.dto.request

import com.google.gson.annotations.SerializedName
import net.quasanor.prometheus.core_feature_zone.data.net.Api

/**
 * points is "lat,lon;lat,lon;" for a polygon or "lat,lon,0" for a circle; a null radius is left
 * out of the JSON.
 */
data class QueryAddZoneParams(
    @SerializedName("name") val name: String?,
    @SerializedName("points") val points: String,
    @SerializedName("group_id") val groupId: List<Long>,
    @SerializedName("radius") val radius: Float? = null
) {
    override fun toString(): String = Api.gson.toJson(this)
}
