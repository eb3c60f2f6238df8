/*
 * Holds page and limit for a paged unit listing and serializes them as JSON through Api's Gson.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_objects.data.net.Api;

public class QueryUnitsPagingParams
{
    /* 1-based */
    @SerializedName("page") private long page;
    /**
     * Neither value is checked here; zero or negative numbers go out as they are.
     */
    @SerializedName("limit") private long limit;

    public QueryUnitsPagingParams(long page, long limit)
    {
        this.page = page;
        this.limit = limit;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryUnitsPagingParams.class);
    }
}
