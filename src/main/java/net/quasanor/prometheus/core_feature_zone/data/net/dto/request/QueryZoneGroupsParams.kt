package net.quasanor.prometheus.core_feature_zone.data.net.dto.request

import net.quasanor.prometheus.core_feature_zone.data.net.Api

/**
 * No filter: get_geozones_groups answers with every group of the account.
 */
class QueryZoneGroupsParams {
    override fun toString(): String = Api.gson.toJson(this)
}
