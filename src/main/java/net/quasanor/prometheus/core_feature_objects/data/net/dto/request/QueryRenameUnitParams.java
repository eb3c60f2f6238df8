/*
 * Pairs a unit id with its new name and serializes both under the id and name keys through Api's
 * Gson, for the rename_unit call.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_objects.data.net.Api;

public class QueryRenameUnitParams
{
    @SerializedName("id") private long id;
    @SerializedName("name") private String name;

    public QueryRenameUnitParams(long id, String name)
    {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryRenameUnitParams.class);
    }
}
