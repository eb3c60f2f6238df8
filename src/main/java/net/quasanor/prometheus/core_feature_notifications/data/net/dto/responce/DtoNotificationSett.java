/*
 * Describes one notification setting as returned by the server and reads its event type, action
 * and message out of a nested JSON string rather than plain fields. Gson fills the annotated
 * fields; the first getter that needs json_data parses it into Params and caches it in data, and
 * later getters reuse that cache. The unit and group lists are mutually exclusive, chosen by
 * unitGroupsArePrimary, while customTextMessage, geozoneId and isForGroup have setters for values
 * kept alongside the server data.
 */
package net.quasanor.prometheus.core_feature_notifications.data.net.dto.responce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.quasanor.prometheus.core_feature_notifications.data.net.Api;

public class DtoNotificationSett {

    /**
     * The only action code getAction and getText_message recognise; all other codes are skipped.
     */
    public static final int ACTION_ONLINE = 3;
    public static final int TYPE_UNDEFINED = -1;
    public static final int TYPE_IN = 2;
    public static final int TYPE_OUT = 3;
    public static final int TYPE_IN_OUT = 15;

    @SerializedName("id")
    private long id;
    @SerializedName("geozones")
    private List<Long> idGeozones;
    @SerializedName("unit_groups_are_primary")
    private int unitGroupsArePrimary = 0;
    @SerializedName("units")
    private List<Long> idUnits;
    @SerializedName("unitsGroups")
    private List<Long> idUnitGroups;
    @SerializedName("name")
    private String name;
    @SerializedName("json_data")
    private String json_data;
    @SerializedName("created_in_mobile")
    private Boolean forMobile = false;

    private String customTextMessage;
    private Long geozoneId;
    private boolean isForGroup = false;
    /**
     * Parsed json_data; null until processData runs, unless the full constructor supplies it, in
     * which case json_data is never parsed.
     */
    private Params data = null;

    public DtoNotificationSett() {

    }

    public DtoNotificationSett(
            long id,
            List<Long> idGeozones,
            int unitGroupsArePrimary,
            List<Long> idUnits,
            List<Long> idUnitGroups,
            String name,
            String json_data,
            Boolean forMobile,
            String customTextMessage,
            Long geozoneId,
            boolean isForGroup,
            Params data) {
        this.id = id;
        this.idGeozones = idGeozones;
        this.unitGroupsArePrimary = unitGroupsArePrimary;
        this.idUnits = idUnits;
        this.idUnitGroups = idUnitGroups;
        this.name = name;
        this.json_data = json_data;
        this.forMobile = forMobile;
        this.customTextMessage = customTextMessage;
        this.geozoneId = geozoneId;
        this.isForGroup = isForGroup;
        this.data = data;
    }

    public String getCustomTextMessage() {
        return customTextMessage;
    }

    public void setCustomTextMessage(String customTextMessage) {
        this.customTextMessage = customTextMessage;
    }

    public Long getGeozoneId() {
        return geozoneId;
    }

    public void setGeozoneId(Long geozoneId) {
        this.geozoneId = geozoneId;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the first params type equal to TYPE_IN, TYPE_OUT or TYPE_IN_OUT, otherwise -1.
     * Example: types 1, 15, 2 give 15, because 1 is skipped and the loop stops at 15.
     */
    public int getTypeOfEvent() {
        int type = -1;

        List<Params.Type> types;
        if (processData()) {
            if (data.params != null) {
                types = data.params;
                for (Params.Type t : types) {
                    if (t.type == TYPE_OUT || t.type == TYPE_IN || t.type == TYPE_IN_OUT) {
                        type = t.type;
                        break;
                    }
                }
            }
        }

        return type;
    }

    /**
     * Returns ACTION_ONLINE when any action has that code; -1 when none does, when there is no
     * actions list or when no data was parsed.
     */
    public Integer getAction() {
        List<Params.Action> actions;
        if (processData()) {
            if (data.actions != null) {
                actions = data.actions;
                for (Params.Action t : actions) {
                    if (t.action == ACTION_ONLINE) {
                        return t.action;
                    }
                }
            }
        }

        return -1;
    }

    public List<Long> getIdGeozones() {
        return idGeozones;
    }

    /**
     * Returns idUnits only when unitGroupsArePrimary is 0; getIdUnitGroups is its complement, so
     * at most one of the two is non-null.
     */
    public List<Long> getIdUnits() {
        return unitGroupsArePrimary == 0 ? idUnits : null;
    }

    public List<Long> getIdUnitGroups() {
        return unitGroupsArePrimary != 0 ? idUnitGroups : null;
    }

    /**
     * Returns the message of the first ACTION_ONLINE action, which is null if that action has no
     * text_message; with no such action the result is an empty string.
     */
    public String getText_message() {
        String textMessage = "";
        List<Params.Action> actions;
        if (processData()) {
            if (data.actions != null) {
                actions = data.actions;
                for (Params.Action action : actions) {
                    if (action.action == ACTION_ONLINE) {
                        return action.message;
                    }
                }
            }
        }

        return textMessage;
    }

    public String getName() {
        return name;
    }

    public Boolean isForMobile() {
        return forMobile;
    }

    public boolean isForGroup() {
        return isForGroup;
    }

    public void setForGroup(boolean forGroup) {
        this.isForGroup = forGroup;
    }

    /**
     * Parses json_data into data only while data is null, so a null parse result makes the next
     * call try again. Malformed JSON makes fromJson throw, and that exception escapes every getter
     * that calls this.
     */
    private boolean processData() {
        if (data == null) {
            data = Api.getGson().fromJson(json_data, Params.class);
        }

        return data != null;
    }

    @Override
    public String toString() {
        return Api.getGson().toJson(this, DtoNotificationSett.class);
    }

    /**
     * Only actions and params are declared, so Gson ignores any other keys inside json_data.
     */
    private class Params {

        @SerializedName("actions")
        private List<Action> actions;

        @SerializedName("params")
        private List<Type> params;

        private class Action {
            @SerializedName("action")
            private int action;

            @SerializedName("text_message")
            private String message;
        }

        private class Type {
            @SerializedName("type")
            private int type;
        }
    }
}
