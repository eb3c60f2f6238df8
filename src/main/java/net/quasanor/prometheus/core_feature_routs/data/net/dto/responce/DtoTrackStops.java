/*
 * Holds one stop interval that Gson parses: start and end times as longs, with the coordinates and
 * duration kept as the strings the server sends, for callers to parse.
 */
package net.quasanor.prometheus.core_feature_routs.data.net.dto.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DtoTrackStops {

	@Expose
	@SerializedName("time_start")
	private long timeStart;

	@Expose
	@SerializedName("time_end")
	private long timeEnd;

	@Expose
	@SerializedName("coords")
	private String pointString;

	@Expose
	@SerializedName("duration")
	private String duration;


	public long getTimeStart() {
		return timeStart;
	}

	public long getTimeEnd() {
		return timeEnd;
	}

	public String getPointString() {
		return pointString;
	}

	public String getDuration() {
		return duration;
	}
}
