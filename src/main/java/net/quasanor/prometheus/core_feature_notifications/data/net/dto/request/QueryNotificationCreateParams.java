package net.quasanor.prometheus.core_feature_notifications.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.quasanor.prometheus.core_feature_notifications.data.net.Api;

/**
 * Request body for both create_notification and edit_notification, sent as JSON in the "params"
 * query value.
 */
public class QueryNotificationCreateParams {

    @SerializedName("notif_id")
    private Long notifId;
    @SerializedName("name_notification")
    private String name;
    @SerializedName("action_type")
    private Integer action;
    @SerializedName("id_geozone")
    private Long geozoneId;
    @SerializedName("text_notification")
    private String text;
    @SerializedName("notif_type")
    private int[] typeOfEvent;
    @SerializedName("id_units")
    private List<Long> unitsIds;
    @SerializedName("id_groups")
    private List<Long> groupsIds;
    /**
     * Always sent as 1. No factory changes it.
     */
    @SerializedName("for_mobile")
    private int forMobile = 1;

    private QueryNotificationCreateParams() {
    }

    /**
     * Creates a new notification
     *
     * @param name         notification name
     * @param action       action id, in our case 3 (send message)
     * @param geozoneId    geozone id where need to run action
     * @param text         message
     * @param typeOfEvent type of event on which notification should be fired
     * @param unitIds      units ids
     * @param groupIds     groups ids
     */
    public static QueryNotificationCreateParams createNewRequest(
            String name,
            int action,
            long geozoneId,
            String text,
            int[] typeOfEvent,
            List<Long> unitIds,
            List<Long> groupIds
    ) {
        // notifId stays null here, so a create request carries no id. action and geozoneId are
        // primitives, so they are always set.
        QueryNotificationCreateParams params = new QueryNotificationCreateParams();
        params.name = name;
        params.text = text;
        params.geozoneId = geozoneId;
        params.action = action;
        params.typeOfEvent = typeOfEvent;
        // An empty list is stored as null, never as [], so units or groups with nothing chosen
        // count as absent. A non-empty list is stored as the caller's own object.
        params.unitsIds = unitIds != null && !unitIds.isEmpty() ? unitIds : null;
        params.groupsIds = groupIds != null && !groupIds.isEmpty() ? groupIds : null;

        return params;
    }

    /**
     * Updates an existing notification
     *
     * @param notfiId      Notification id which need to update
     * @param name         notification name
     * @param action       action id, in our case 3 (send message)
     * @param geozoneId    geozone id where need to run action
     * @param text         message
     * @param typeOfEvent type of event on which notification should be fired
     * @param unitIds      units ids
     * @param groupIds     groups ids
     */
    public static QueryNotificationCreateParams createEditRequest(
            long notfiId,
            String name,
            Integer action,
            Long geozoneId,
            String text,
            int[] typeOfEvent,
            List<Long> unitIds,
            List<Long> groupIds
    ) {
        // Unlike createNewRequest, action and geozoneId may be null here and are then left unset.
        QueryNotificationCreateParams params = new QueryNotificationCreateParams();
        params.notifId = notfiId;
        params.name = name;
        params.text = text;
        params.geozoneId = geozoneId;
        params.action = action;
        params.typeOfEvent = typeOfEvent;
        params.unitsIds = unitIds != null && !unitIds.isEmpty() ? unitIds : null;
        params.groupsIds = groupIds != null && !groupIds.isEmpty() ? groupIds : null;

        return params;
    }

    /**
     * This JSON is the text Retrofit puts into the "params" query parameter.
     */
    @Override
    public String toString() {
        return Api.getGson().toJson(this, QueryNotificationCreateParams.class);
    }
}
