/*
 * Receives one unit message that Gson parses from a server response, using the @SerializedName
 * keys; values are read through getters, and the boxed types let absent values stay null.
 */
package net.quasanor.prometheus.core_feature_routs.data.net.dto.responce;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entity class for unit message data
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class DtoLmsg {

	@Expose
	@SerializedName("id")
	private long id;

	@Expose
	@SerializedName("unit_id")
	private long unitId;

	@Expose
	@SerializedName("time")
	private Long time;

	@Expose
	@SerializedName("time_speed")
	private Long lastTimeInMove;

	@Expose
	@SerializedName("lat")
	private Double lat;

	@Expose
	@SerializedName("lon")
	private Double lon;

	// Gson builds the object through the implicit no-arg constructor, so speed and course stay 0
	// when their keys are absent, while the other boxed fields stay null.
	@Expose
	@SerializedName("speed")
	private Integer speed = 0;

	@Expose
	@SerializedName("course")
	private Integer course = 0;

	@Expose
	@SerializedName("sats")
	private Integer sats;

	@Expose
	@SerializedName("height")
	private Double height;

	@Expose
	@SerializedName("address")
	private String address;

	// Sensor values are kept as a raw Gson JsonArray for the caller to interpret.
	@Expose
	@SerializedName("sensors")
	private JsonArray sensorValues;


	public long getId() {
		return id;
	}

	public long getUnitId() {
		return unitId;
	}

	public Long getTime() {
		return time;
	}

	public Long getLastTimeInMove() {
		return lastTimeInMove;
	}

	public Double getLat() {
		return lat;
	}

	public Double getLon() {

		return lon;
	}

	public Integer getSpeed() {
		return speed;
	}


	public Integer getCourse() {
		return course;
	}

	public Integer getSats() {
		return sats;
	}

	public Double getHeight() {
		return height;
	}

	public String getAddress() {
		return address;
	}

	public JsonArray getSensorValues() {
		return sensorValues;
	}
}
