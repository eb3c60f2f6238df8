/*
 * Carries a reefer command for one unit: its id, the command name and an optional value with its
 * measure unit, serialized to JSON through Api's Gson.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_objects.data.net.Api;

public class QueryReeferCommandParams
{
    @SerializedName("id_unit") private long unitId;
    @SerializedName("cmd") private String cmd;
    /**
     * A boxed Float, so callers may pass null here as well as for measureUnit.
     */
    @SerializedName("value") private Float value;
    @SerializedName("measure") private String measureUnit;

    public QueryReeferCommandParams(long unitId, String cmd, Float value, String measureUnit)
    {
        this.unitId = unitId;
        this.cmd = cmd;
        this.value = value;
        this.measureUnit = measureUnit;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryReeferCommandParams.class);
    }
}
