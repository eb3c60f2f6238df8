/*
 * Pairs a notification with an optional object name and its time value multiplied by 1000 into
 * milliseconds.
 */
package net.quasanor.prometheus_mobile.ui.list_of_notifications

import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification

class ListItem(val data: Notification, val objectsName : String? = null){
    val timeMills = data.time * 1000
}
