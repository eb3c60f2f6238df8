/*
 * Holds a stop point's coordinates, its start and end times and an int type; the fields are public
 * and not final, so callers can change them directly as well as read them through the getters.
 */
package net.quasanor.prometheus.core_feature_routs.domain.entity;

public class TrackParkingPoint {

	public Double lat;
	public Double lon;
	public long beginStopTime;
	public long endStopTime;
	public int type;

	public TrackParkingPoint(Double lat, Double lon, long beginStopTime, long endStopTime, int type) {
		this.lat = lat;
		this.lon = lon;
		this.beginStopTime = beginStopTime;
		this.endStopTime = endStopTime;
		this.type = type;
	}

	public Double getLat() {
		return lat;
	}

	public Double getLon() {
		return lon;
	}

	public long getBeginStopTime() {
		return beginStopTime;
	}

	public long getEndStopTime() {
		return endStopTime;
	}

	public int getType() {
		return type;
	}
}
