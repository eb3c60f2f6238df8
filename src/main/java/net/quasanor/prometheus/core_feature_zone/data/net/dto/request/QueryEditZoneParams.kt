package net.quasanor.prometheus.core_feature_zone.data.net.dto.request

import com.google.gson.annotations.SerializedName
import net.quasanor.prometheus.core_feature_zone.data.net.Api

/**
 * Used by edit_geozone and, with only the id, by delete_geozone; null fields are left out.
 */
data class QueryEditZoneParams(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String? = null,
    @SerializedName("points") val points: String? = null,
    @SerializedName("group_id") val groupId: List<Long>? = null,
    @SerializedName("radius") val radius: Float? = null
) {
    override fun toString(): String = Api.gson.toJson(this)
}
