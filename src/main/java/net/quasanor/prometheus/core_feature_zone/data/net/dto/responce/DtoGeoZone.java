/*
 * Carries one geozone from a reply. Gson fills the private fields by reflection, so no setters are
 * needed and the getters only read. Every field has @Expose, so all of them are read whether or
 * not Gson filters on it.
 */
package net.quasanor.prometheus.core_feature_zone.data.net.dto.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A geozone as get_geozones sends it. radius is text ("150.0"); points is "lat,lon;lat,lon;" or
 * "lat,lon,0" for a single point; color is "#RRGGBB".
 */
public class DtoGeoZone {
	@SerializedName("id")
	@Expose
	private long id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("radius")
	@Expose
	private String radius;
	@SerializedName("descr")
	@Expose
	private String descr;
	/**
	 * Boxed Float, so a reply without max_speed leaves it null and getMaxSpeed can return null;
	 * the constructor takes a primitive and boxes it.
	 */
	@SerializedName("max_speed")
	@Expose
	private Float maxSpeed;
	@SerializedName("color")
	@Expose
	private String color;
	@SerializedName("points")
	@Expose
	private String points;

	public DtoGeoZone(long id, String name, String radius, String descr, float maxSpeed, String color, String points) {
		this.id = id;
		this.name = name;
		this.radius = radius;
		this.descr = descr;
		this.maxSpeed = maxSpeed;
		this.color = color;
		this.points = points;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getRadius() {
		return radius;
	}

	public String getDescr() {
		return descr;
	}

	public Float getMaxSpeed() {
		return maxSpeed;
	}

	public String getColor() {
		return color;
	}

	public String getPoints() {
		return points;
	}
}
