/*
 * Holds a full unit description as Gson reads it, nesting the other response types: sensor
 * descriptions, command templates, passengers, the last message, the driver and counters. Getters
 * return the parsed objects and lists as held, without copying, so a caller's change to a list is
 * seen by every later getter call. Boxed fields, lists and nested objects are null when their key
 * is missing, while isFree and isRemoved default to 0.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DtoUnitInfo {

	/**
	 * Boxed Long, so getUnitId() can return null, and unboxing that null into a long throws
	 * NullPointerException.
	 */
	@SerializedName("id")
	@Expose
	private Long unitId;
	@SerializedName("creator")
	@Expose
	private Long creator;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("info")
	@Expose
	private String info;
	@SerializedName("phone")
	@Expose
	private String phone;
	@SerializedName("phone2")
	@Expose
	private String phone2;
	@SerializedName("is_free")
	@Expose
	private int isFree;
	@SerializedName("removed")
	@Expose
	private int isRemoved;
	/**
	 * Wrapper type: a missing key gives null, so Boolean.TRUE.equals(getApolloELD()) avoids the
	 * unboxing failure that a plain if would hit.
	 */
	@SerializedName("ApolloELD")
	@Expose
	private Boolean apolloELD;
	/**
	 * Null rather than empty when "sensors" is absent; the same holds for the command template and
	 * passenger lists.
	 */
	@SerializedName("sensors")
	@Expose
	private List<DtoSensorInfo> sensorsInfo;
	@SerializedName("template_cmd")
	@Expose
	private List<DtoCommandTemplate> commandsTemplates;
	@SerializedName("passengers")
	@Expose
	private List<DtoPassenger> passengersInfo;
	@SerializedName("lmsg")
	@Expose
	private DtoLmsg lmsg;
	@SerializedName("driver")
	@Expose
	private DtoDriver driver;
	@SerializedName("counters")
	@Expose
	private DtoCounters counters;
	@SerializedName("unit_icon")
	@Expose
	private String icon;

	public Long getCreator() {
		return creator;
	}

	public Long getUnitId() {
		return unitId;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhone2() {
		return phone2;
	}

	public int getIsFree() {
		return isFree;
	}

	public String getIcon() {
		return icon;
	}

	public int getIsRemoved() {
		return isRemoved;
	}

	public List<DtoSensorInfo> getSensorsInfo() {
		return sensorsInfo;
	}

	public List<DtoCommandTemplate> getCommandsTemplates() {
		return commandsTemplates;
	}

	public List<DtoPassenger> getPassengersInfo() {
		return passengersInfo;
	}

	public DtoDriver getDriver() {
		return driver;
	}

	public DtoCounters getCounters() {
		return counters;
	}

	public String getInfo() {
		return info;
	}

	public DtoLmsg getLmsg() {
		return lmsg;
	}

	public Boolean getApolloELD() {
		return apolloELD;
	}
}
