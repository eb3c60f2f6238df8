/*
 * Holds general unit information that Gson maps from keys such as "brand", "year" and
 * "numberPlate". Every field is private and the class declares no getters, so it exposes no values
 * of its own.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Общая информация
 */
public class DtoInfo {

	@SerializedName("brand")
	@Expose
	private String brand;
	@SerializedName("year")
	@Expose
	private String year;
	@SerializedName("numberPlate")
	@Expose
	private String numberPlate;
	@SerializedName("engineHours")
	@Expose
	private String engineHours;
	@SerializedName("tsPeriod")
	@Expose
	private String tsPeriod;
	@SerializedName("tsTime")
	@Expose
	private String tsTime;
	@SerializedName("organization")
	@Expose
	private String organization;
	/**
	 * An int rather than a boolean, so it takes a JSON number and stays 0 when the key is absent.
	 */
	@SerializedName("isGlobalView")
	@Expose
	private int isGlobalView;
}
