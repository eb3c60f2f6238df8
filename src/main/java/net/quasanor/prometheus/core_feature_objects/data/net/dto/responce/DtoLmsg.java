/*
 * Holds a unit's last message as Gson reads it: time, position, speed, course, satellites, height,
 * address and raw sensor values. Sensor values stay an untyped JsonArray, so callers must read
 * each element themselves.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.responce;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DtoLmsg {
	@SerializedName("id")
	@Expose
	private long id;
	/**
	 * Boxed, so it is null when the message carries no "time" key.
	 */
	@SerializedName("time")
	@Expose
	private Long time;                  // Время в мс с 1970го
	@SerializedName("time_speed")
	@Expose
	private Long lastTimeInMove;        // Последнее время, когда скорость была > 0
	@SerializedName("lat")
	@Expose
	private Double lat;
	@SerializedName("lon")
	@Expose
	private Double lon;
	/**
	 * Defaults to 0, so a message without a "speed" key reports 0 rather than null.
	 */
	@SerializedName("speed")
	@Expose
	private Integer speed = 0;
	/**
	 * Copies speed's initial value, so course also starts at 0 when its key is missing. This
	 * relies on declaration order; placing this field above speed would be an illegal forward
	 * reference and would not compile.
	 */
	@SerializedName("course")
	@Expose
	private Integer course = speed;
	@SerializedName("sats")
	@Expose
	private Integer sats;
	@SerializedName("height")
	@Expose
	private Double height;
	@SerializedName("address")
	@Expose
	private String address;

	@SerializedName("sensors")
	@Expose
	private JsonArray sensorValues;

	public long getId() {
		return id;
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

	/**
	 * @return speed, km/h
	 */
	public Integer getSpeed() {
		return speed;
	}

	/**
	 * @return rotation, degrees (0 - north, 90 - east)
	 */
	public Integer getCourse() {
		return course;
	}

	/**
	 * @return satellites
	 */
	public Integer getSats() {
		return sats;
	}

	/**
	 * @return height, m
	 */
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
