/*
 * Describes one sensor configured on a unit: id, display name, type, the message key its readings
 * use, measurement unit and a visibility flag. Gson fills the fields from the JSON keys named in
 * the annotations. The constants are refrigerator key strings, and comparing them with getMsgKey()
 * picks such a sensor out of a unit's sensor list.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DtoSensorInfo {
	public static final String REFRIGERATOR_TEMPERATURE_KEY = "IboxExternalTemperature";
	public static final String REFRIGERATOR_H_SPEED_KEY = "IboxInHighSpeedStatus";
	public static final String REFRIGERATOR_ON_CYCLE = "IboxInContinousOperationMode";
	public static final String REFRIGERATOR_MODE_KEY = "IboxOperatingMode";
	public static final String REFRIGERATOR_ALARM_KEY = "IboxAlarm";
	public static final String REFRIGERATOR_FUEL_KEY = "IboxFuel";
	public static final String REFRIGERATOR_VOLTAGE_KEY = "IboxBattery";
	public static final String REFRIGERATOR_RETURN_AIR_TEMP_KEY = "IboxReturnAir1";
	public static final String REFRIGERATOR_SUPPLY_AIR_TEMP_KEY = "IboxSupplyDischarge1";
	public static final String REFRIGERATOR_EVAPORATOR_COIL_TEMP_KEY = "IboxEvaporatorCoil1";
	public static final String REFRIGERATOR_TEMPERATURE_SET_KEY = "IboxTemperatureSetpoint";
	@SerializedName("id")
	@Expose
	private long id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("type")
	@Expose
	private String type;
	/**
	 * Exposed through getMsgKey() rather than under its own name, and null when the JSON omits
	 * "msg_param".
	 */
	@SerializedName("msg_param")
	@Expose
	private String msg_param;

	@SerializedName("measure")
	@Expose
	private String measureUnit;

	/**
	 * An int that is 0 when the key is absent. getIs_visible() returns it unchanged, so callers
	 * decide which values count as visible.
	 */
	@SerializedName("is_visible")
	@Expose
	private int is_visible;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getMsgKey() {
		return msg_param;
	}

	public String getMeasureUnit() {
		return measureUnit;
	}

	public int getIs_visible() {
		return is_visible;
	}
}
