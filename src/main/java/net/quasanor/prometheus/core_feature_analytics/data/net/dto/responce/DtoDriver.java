package net.quasanor.prometheus.core_feature_analytics.data.net.dto.responce;

import com.google.gson.annotations.SerializedName;

/**
 * One driver from the "result" array of get_drivers.
 */
public class DtoDriver
{
    @SerializedName("id") long id;
    @SerializedName("name") String name;

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
