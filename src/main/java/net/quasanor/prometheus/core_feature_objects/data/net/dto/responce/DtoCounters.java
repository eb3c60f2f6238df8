/*
 * Holds a unit's counter readings as Gson maps them from the "motohours" and "mileage" keys. Both
 * fields are boxed, so each stays null when its key is absent.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DtoCounters {

	@SerializedName("motohours")
	@Expose
	private Double counter_motohours;

	@SerializedName("mileage")
	@Expose
	private Float counter_mileage;

	public Double getCounter_motohours() {
		return counter_motohours;
	}

	public Float getCounter_mileage() {
		return counter_mileage;
	}
}
