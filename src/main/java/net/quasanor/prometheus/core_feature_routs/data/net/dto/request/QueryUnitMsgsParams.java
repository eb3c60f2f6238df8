/*
 * Holds the unit id, time range and field list for the params query value, and toString renders
 * the object as JSON through Api's Gson for Retrofit to send.
 */
package net.quasanor.prometheus.core_feature_routs.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_routs.data.net.Api;

public class QueryUnitMsgsParams {

	@SerializedName("id_unit")
	private long unitId;

	@SerializedName("from")
	private long from;

	@SerializedName("to")
	private long to;

	@SerializedName("fields")
	private String fields;

	public QueryUnitMsgsParams(long unitId, long from, long to) {
		// The three-argument form requests the lat, lon, time and speed fields.
		this(unitId, from, to, "lat,lon,time,speed");
	}

	public QueryUnitMsgsParams(long unitId, long from, long to, String fields) {
		this.unitId = unitId;
		this.from = from;
		this.to = to;
		this.fields = fields;
	}

	@Override
	public String toString() {
		return Api.getGson().toJson(this, QueryUnitMsgsParams.class);
	}
}
