/*
 * Holds one command record that Gson reads from JSON, and lets it pass between Android components
 * as a Parcelable. The Parcel layout is fixed: the two ids, then name, text and type, each as a
 * presence byte followed by the string, then the two times. The Parcel constructor must read in
 * exactly that order. nameUnit has no JSON name and is never written to the Parcel, so it is null
 * after unparcelling until setNameUnit fills it.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.responce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Команды
 */
public class DtoCommand implements Parcelable {
	public static final Parcelable.Creator<DtoCommand> CREATOR = new Parcelable.Creator<DtoCommand>() {
		@Override
		public DtoCommand createFromParcel(Parcel source) {
			return new DtoCommand(source);
		}

		@Override
		public DtoCommand[] newArray(int size) {
			return new DtoCommand[size];
		}
	};
	@SerializedName("id")
	private long id;
	@SerializedName("id_unit")
	private long idUnit;
	/**
	 * Not part of the Parcel layout, so a copy rebuilt by CREATOR has this field null until
	 * setNameUnit is called again.
	 */
	@Expose(serialize = false, deserialize = false)
	private String nameUnit;
	@SerializedName("name_cmd")
	private String name;
	@SerializedName("text_cmd")
	private String text;
	@SerializedName("type_cmd")
	private String type;
	@SerializedName("time_cmd")
	private long timeSend = 0L;
	@SerializedName("time_send")
	private long timeExecute = 0L;

	public DtoCommand() {
	}

	public DtoCommand(long id, long idUnit, String name, String text, String type) {
		this.id = id;
		this.idUnit = idUnit;
		this.name = name;
		this.text = text;
		this.type = type;
	}

	protected DtoCommand(Parcel in) {
		this.id = in.readLong();
		this.idUnit = in.readLong();
		// Only a flag of 1 is followed by a string; any other byte leaves the field null, matching
		// the 0 flag that writeToParcel writes for null.
		if (in.readByte() == 1) {
			this.name = in.readString();
		}
		if (in.readByte() == 1) {
			this.text = in.readString();
		}
		if (in.readByte() == 1) {
			this.type = in.readString();
		}
		this.timeSend = in.readLong();
		this.timeExecute = in.readLong();

	}

	public long getId() {
		return id;
	}

	public long getIdUnit() {
		return idUnit;
	}

	public String getNameUnit() {
		return nameUnit;
	}

	public void setNameUnit(String nameUnit) {
		this.nameUnit = nameUnit;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	public long getTimeExecute() {
		return timeExecute;
	}

	// (time sent)
	public long getTimeSend() {
		return timeSend;
	}

	/**
	 * Returns the stored value, so a caller can set the send time and use it in the same
	 * expression.
	 */
	public long setTimeSend(long time) {
		timeSend = time; return timeSend;
	}

	public long getTime() {
		// Prefers the execution time once it is positive. With timeExecute 0 and timeSend 1500 it
		// returns 1500; with timeExecute 2000 it returns 2000.
		return timeExecute > 0 ? timeExecute : timeSend;
	}

	/**
	 * Both times default to 0L, so a command counts as executed only after a positive execution
	 * time arrives.
	 */
	public boolean isExecuted() {
		return timeExecute > 0;
	}

	@Override
	public String toString() {
		// Never returns null: a missing name gives an empty string, so callers that display the
		// command need no null check.
		return name != null ? name : "";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeLong(this.idUnit);

		// A null string gets only the 0 flag and no string, because the reader checks the flag
		// before it reads a string.
		if (this.name == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeString(this.name);
		}
		if (this.text == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeString(this.text);
		}
		if (this.type == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeString(this.type);
		}
		dest.writeLong(this.timeSend);
		dest.writeLong(this.timeExecute);
	}
}
