/*
 * Holds one command template as read from JSON: its id, name, command text and type, exposed
 * through getters only.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Шаблон команды (template_cmd of DtoUnitInfo, get_templates_cmd).
 */
public class DtoCommandTemplate {
	/**
	 * The id is a primitive, so a missing id key reads as 0.
	 */
	@SerializedName("id")
	@Expose
	private long id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("text")
	@Expose
	private String text;
	@SerializedName("type")
	@Expose
	private String type;

	/**
	 * Gson fills the fields reflectively, so this constructor serves code that builds templates by
	 * hand.
	 */
	public DtoCommandTemplate(long id, String name, String text, String type) {
		this.id = id;
		this.name = name;
		this.text = text;
		this.type = type;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}
}
