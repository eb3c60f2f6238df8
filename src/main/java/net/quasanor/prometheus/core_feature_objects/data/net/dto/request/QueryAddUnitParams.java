/*
 * Builds the JSON params for creating a unit, in one of two shapes chosen by the constructor used.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_objects.data.net.Api;

public class QueryAddUnitParams
{
    @SerializedName("hw_id") private String hwId;
    @SerializedName("name") private String name;
    @SerializedName("hw_type") private String hwType;
    /**
     * Boxed so it can stay null when the phone constructor is used.
     */
    @SerializedName("is_free") private Boolean isFree;
    @SerializedName("phone") private String phone;

    /**
     * Leaves phone null; the boolean argument is autoboxed into isFree.
     */
    public QueryAddUnitParams(String hwId, String name, String hwType, boolean isFree)
    {
        this.hwId = hwId;
        this.name = name;
        this.hwType = hwType;
        this.isFree = isFree;
    }

    /**
     * Leaves isFree null, so only one of is_free and phone is ever set.
     */
    public QueryAddUnitParams(String hwId, String name, String hwType, String phone)
    {
        this.hwId = hwId;
        this.name = name;
        this.hwType = hwType;
        this.phone = phone;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryAddUnitParams.class);
    }
}
