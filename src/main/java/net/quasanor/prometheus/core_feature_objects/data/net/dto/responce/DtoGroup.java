/*
 * Holds one group as Gson reads it: its id, creator, name, icon and the ids of its member units.
 * Values are exposed only through getters.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DtoGroup {
	@SerializedName("id")
	@Expose
	private long id;
	@SerializedName("creator")
	@Expose
	private int creator;
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * Keeps its initial value when the key is missing.
	 */
	@SerializedName("unitIcon")
	@Expose
	private String icon = "";
	/**
	 * Null, not an empty array, when the JSON has no "units" key, so callers must check before
	 * looping.
	 */
	@SerializedName("units")
	@Expose
	private long[] units;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getCreator() {
		return creator;
	}

	public String getIcon() {
		return icon;
	}

	public long[] getUnits() {
		return units;
	}
}
