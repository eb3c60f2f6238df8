/*
 * Maps a passenger object from JSON to an id and a name; a missing id reads as 0 because the field
 * is primitive.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Пассажир (passengers of DtoUnitInfo).
 */
public class DtoPassenger {
	@SerializedName("id")
	@Expose
	private long id;
	@SerializedName("name")
	@Expose
	private String name;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
