/*
 * Describes one refrigerator command for a unit: a command name, optionally with a numeric value
 * and its measurement unit. The two-argument constructor leaves value and measureUnit null, which
 * suits commands such as START_TRIP that carry no parameter.
 */
package net.quasanor.prometheus.core_feature_objects.domain.entity;

public class ReeferCommand {

	public static String TEMPR_C = "C";
	public static String TEMPR_F = "F";
	public static String TEMPR_K = "K";
	/**
	 * Range bounds for a setpoint value. Neither constructor checks the given value against them.
	 */
	public static float SETPOINT_TEMPR_MIN = -150;
	public static float SETPOINT_TEMPR_MAX = 250;
	public static String START_TRIP = "StartTrip";
	public static String START_PTI = "StartPti";
	public static String START_DEFROST = "StartDefrost";
	public static String SET_TEMPERATURE = "SetTemperature";
	public static String SET_HUMIDITY = "SetHumidity";
	public static String SET_CO2 = "SetCO2";
	public static String SET_O2 = "SetO2";
	private long idUnit;
	private String cmd;
	private Float value;
	private String measureUnit;

	public ReeferCommand(long idUnit, String cmd) {
		this.idUnit = idUnit;
		this.cmd = cmd;
	}

	public ReeferCommand(long idUnit, String cmd, Float value, String measureUnit) {
		this.idUnit = idUnit;
		this.cmd = cmd;
		this.value = value;
		this.measureUnit = measureUnit;
	}

	public long getIdUnit() {
		return idUnit;
	}

	public String getCmd() {
		return cmd;
	}

	public Float getValue() {
		return value;
	}

	public String getMeasureUnit() {
		return measureUnit;
	}
}
