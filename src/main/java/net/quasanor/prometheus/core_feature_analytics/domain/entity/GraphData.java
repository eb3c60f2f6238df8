/*
 * Pairs an array of time values with named Float series, kept and returned by reference with no
 * copy or length check.
 */
package net.quasanor.prometheus.core_feature_analytics.domain.entity;

import java.util.HashMap;

public class GraphData {
    Long[] time;
    HashMap<String, Float[]> value;


    public GraphData(Long[] time, HashMap<String, Float[]> value) {
        this.time = time;
        this.value = value;
    }

    public Long[] getTime() {
        return time;
    }

    public HashMap<String, Float[]> getValue() {
        return value;
    }
}
