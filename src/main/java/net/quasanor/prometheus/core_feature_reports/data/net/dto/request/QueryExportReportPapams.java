/*
 * Holds the parameters of a single-unit report export and writes them as JSON under the server's
 * key names, so the object travels as the one "params" query value of exportReport. All fields are
 * set once in the constructor, and toString produces the JSON through the Gson instance from Api.
 */
package net.quasanor.prometheus.core_feature_reports.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_reports.data.net.Api;

public class QueryExportReportPapams {

    @SerializedName("id_unit")
    private long unitId;

    @SerializedName("from")
    private long from;

    @SerializedName("to")
    private long to;

    @SerializedName("language")
    private String lang;

    @SerializedName("id_report")
    private String reportId;

    @SerializedName("report_type")
    private String reportType;

    @SerializedName("export_type")
    private String reportFormat;

    /**
     * Filled from the constructor's zonesId argument and sent under "id_geozones".
     */
    @SerializedName("id_geozones")
    private long[] geozoneId;

    public QueryExportReportPapams(long unitId, long from, long to, String lang,
                                   String reportId, long[] zonesId, String reportFormat) {
        this.unitId = unitId;
        this.from = from;
        this.to = to;
        this.lang = lang;
        this.reportId = reportId;
        // The report type is not a constructor argument; it is sent as the same string as the
        // report id.
        this.reportType = reportId;
        this.reportFormat = reportFormat;
        this.geozoneId = zonesId;
    }

    @Override
    public String toString()
    {
        // Passing the class makes Gson serialize by the declared fields of this type.
        return Api.getGson().toJson(this, QueryExportReportPapams.class);
    }
}
