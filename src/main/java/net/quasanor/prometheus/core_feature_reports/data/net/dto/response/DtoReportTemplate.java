/*
 * Carries one report template parsed by Gson from the JSON keys id, name and type, with read-only
 * getters; an absent key leaves id at 0 and name or type null.
 */
package net.quasanor.prometheus.core_feature_reports.data.net.dto.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One element of the "reports" array of get_list_new_reports.
 */
public class DtoReportTemplate {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
