/*
 * Describes a message or command-history window for one unit: the unit id, from/to bounds and an
 * optional fields list, serialized via Api's Gson.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_objects.data.net.Api;

public class QueryUnitMsgsParams
{
    @SerializedName("id_unit") private long unitId;
    @SerializedName("from") private long from;
    @SerializedName("to") private long to;
    /* comma-separated; null sends no fields key */
    @SerializedName("fields") private String fields;

    /**
     * The bounds are stored unchecked; a from greater than to goes out to the server as given.
     */
    public QueryUnitMsgsParams(long unitId, long from, long to, String fields)
    {
        this.unitId = unitId;
        this.from = from;
        this.to = to;
        this.fields = fields;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryUnitMsgsParams.class);
    }
}
