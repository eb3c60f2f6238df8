/*
 * Receives the user object of a server JSON reply through Gson, with nested types for the custom
 * name and value pairs and the date and time format pair. All fields are private and read only
 * through getters, so the object does not change after Gson fills it.
 */
package net.quasanor.prometheus.core_feature_login.data.net.dto.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DtoUser {
	/**
	 * A primitive long, so a missing or null id reads as 0, not null.
	 */
	@SerializedName("id")
	@Expose
	private long id;
	@SerializedName("login")
	@Expose
	private String login;
	@SerializedName("phone")
	@Expose
	private String phone;
	/**
	 * The JSON key is email, while the field and getter use mail.
	 */
	@SerializedName("email")
	@Expose
	private String mail;
	/**
	 * Null when the key is missing, not an empty list.
	 */
	@SerializedName("custom_fields")
	@Expose
	private List<CustomField> customFields;
	/**
	 * Stays null when the reply has no datetime_format key; callers must check before calling
	 * getDate or getTime.
	 */
	@SerializedName("datetime_format")
	@Expose
	private DateTimeFormat dateTimeFormat;

	public long getId() {
		return id;
	}

	public String getLogin() {
		return login;
	}

	public String getPhone() {
		return phone;
	}

	public String getMail() {
		return mail;
	}

	public List<CustomField> getCustomFields() {
		return customFields;
	}

	public DateTimeFormat getDateTimeFormat() {
		return dateTimeFormat;
	}

	public static class CustomField {
		@SerializedName("name")
		@Expose
		private String name;
		@SerializedName("value")
		@Expose
		private String value;

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
	}

	public static class DateTimeFormat {
		@SerializedName("date")
		@Expose
		private String date;
		@SerializedName("time")
		@Expose
		private String time;

		public String getDate() {
			return date;
		}

		public String getTime() {
			return time;
		}
	}
}
