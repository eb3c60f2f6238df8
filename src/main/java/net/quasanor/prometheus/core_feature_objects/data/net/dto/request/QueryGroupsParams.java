/*
 * Builds the group query params in one of two forms, a list of ids or the all flag, each
 * constructor leaving the other field null.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_objects.data.net.Api;

import java.util.List;

public class QueryGroupsParams
{
    /**
     * Kept by reference, so later changes to the list show in the output.
     */
    @SerializedName("ids") private List<Long> ids;
    /* true asks get_groups_ids for the ids of every group */
    @SerializedName("all") private Boolean all;

    public QueryGroupsParams(List<Long> ids)
    {
        this.ids = ids;
    }

    public QueryGroupsParams(boolean all)
    {
        this.all = all;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryGroupsParams.class);
    }
}
