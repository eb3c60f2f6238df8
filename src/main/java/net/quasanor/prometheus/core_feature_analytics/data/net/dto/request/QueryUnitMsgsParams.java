/*
 * Builds the request parameters for a tracker's messages over a time range and serializes them to
 * JSON in toString. Here fields is a single comma-separated string, not a list.
 */
package net.quasanor.prometheus.core_feature_analytics.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_analytics.data.net.Api;

public class QueryUnitMsgsParams
{
    /* Идентификатор трэкера */
    @SerializedName("id_unit") private long unitId;

    /* Дата/время с которой показаны данные */
    @SerializedName("from") private long from;

    /* Дата/время до которой показаны данные */
    @SerializedName("to") private long to;

    /* Список свойств, которые показаны */
    @SerializedName("fields") private String fields;

    public QueryUnitMsgsParams(
            long unitId,
            long from,
            long to
    )
    {
        // Defaults the field set to latitude, longitude, time and speed, e.g. the JSON gets
        // "fields":"lat,lon,time,speed".
        this(unitId, from, to, "lat,lon,time,speed");
    }

    public QueryUnitMsgsParams(
            long unitId,
            long from,
            long to,
            String fields
    )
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
