/*
 * Pairs an array of timestamps with a map from series key to Float arrays, storing both references
 * as given without copying.
 */
package net.quasanor.prometheus.core_feature_analytics.data.net.dto.responce;

import java.util.HashMap;

public class DtoGraphData
{
    Long[] time;
    HashMap<String, Float[]> value;

    public Long[] getTime()
    {
        return time;
    }

    public HashMap<String, Float[]> getValue()
    {
        return value;
    }

    public DtoGraphData(Long[] time, HashMap<String, Float[]> value)
    {
        this.time = time;
        this.value = value;
    }
}
