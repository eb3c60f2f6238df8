package net.quasanor.prometheus.core_feature_zone.data.net.dto.request

import com.google.gson.annotations.SerializedName
import net.quasanor.prometheus.core_feature_zone.data.net.Api

/**
 * Like QueryAddZoneParams, but with one (or no) group and the radius always sent.
 */
data class QueryAddZoneOnlyGroupsParams(
    @SerializedName("name") val name: String?,
    @SerializedName("points") val points: String,
    @SerializedName("group_id") val groupId: Long?,
    @SerializedName("radius") val radius: Float
) {
    override fun toString(): String = Api.gson.toJson(this)
}
