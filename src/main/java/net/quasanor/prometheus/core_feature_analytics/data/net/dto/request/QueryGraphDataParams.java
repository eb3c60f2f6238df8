/*
 * Builds the request parameters for graph data of one tracker over a time range; toString turns
 * them into JSON for the params query value.
 */
package net.quasanor.prometheus.core_feature_analytics.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.quasanor.prometheus.core_feature_analytics.data.net.Api;

public class QueryGraphDataParams
{
    /** Идентификатор трэкера */
    @SerializedName("id_unit") private long unitId;

    /** Дата/время с которой показаны данные */
    @SerializedName("from") private long from;

    /** Дата/время до которой показаны данные */
    @SerializedName("to") private long to;

    /** Список значений сенсоров */
    @SerializedName("fields") private List<String> fields;

    /** Список Addon сенсоров  */
    @SerializedName("sensors_ids") private List<String> sensors;

    /**
     * Takes sensors before fields, the reverse of the field order, so swapped arguments silently
     * send each list under the other key. Both lists are kept by reference, so later changes by
     * the caller show up in the JSON.
     */
    public QueryGraphDataParams(
            long unitId,
            long from,
            long to,
            List<String> sensors,
            List<String> fields
    )
    {
        this.unitId = unitId;
        this.from = from;
        this.to = to;
        this.fields    = fields;
        this.sensors = sensors;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryGraphDataParams.class);
    }
}
