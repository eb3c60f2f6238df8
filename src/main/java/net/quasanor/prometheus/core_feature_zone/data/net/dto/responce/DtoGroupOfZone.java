/*
 * Gson fills it from a reply by reflection; zones is null, not empty, when the reply has no zones
 * field, so check it before looping.
 */
package net.quasanor.prometheus.core_feature_zone.data.net.dto.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A group of geozones with the ids of its zones.
 */
public class DtoGroupOfZone {
	@SerializedName("id")
	@Expose
	private long id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("zones")
	@Expose
	private long[] zones;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public long[] getZones() {
		return zones;
	}
}
