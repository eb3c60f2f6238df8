/*
 * Carries a command for one unit as id_unit, type and text, and renders itself as JSON via Api's
 * Gson, which Retrofit sends as the send_cmd params value.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_objects.data.net.Api;

public class QuerySendCommandParams
{
    @SerializedName("id_unit") private long unitId;
    @SerializedName("type") private String type;
    @SerializedName("text") private String text;

    public QuerySendCommandParams(long unitId, String type, String text)
    {
        this.unitId = unitId;
        this.type = type;
        this.text = text;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QuerySendCommandParams.class);
    }
}
