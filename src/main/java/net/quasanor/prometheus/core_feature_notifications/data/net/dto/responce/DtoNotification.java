/*
 * Holds one notification read from JSON (id, unit id, time, text and a coordinates string) and
 * exposes it read-only through getters.
 */
package net.quasanor.prometheus.core_feature_notifications.data.net.dto.responce;

import com.google.gson.annotations.SerializedName;

public class DtoNotification {

    @SerializedName("id")
    private long id;
    @SerializedName("unit_id")
    private long unitId;
    @SerializedName("time")
    private long time;
    @SerializedName("text")
    private String message;
    @SerializedName("coords")
    private String locationString;

    /**
     * Gson uses a no-argument constructor when one exists, so keys missing from the JSON keep -1,
     * 0 or an empty message; locationString stays null.
     */
    public DtoNotification() {
        id = -1;
        unitId = -1;
        time = 0;
        message = "";
    }

    /**
     * unitId is left at 0 here, not -1 as in the no-argument constructor, and locationString stays
     * null.
     */
    public DtoNotification(int id, long time, String message) {
        this.id = id;
        this.time = time;
        this.message = message;
    }

    public long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public long getUnitId() {
        return unitId;
    }

    public String getLocationString() {
        return locationString;
    }
}
