/*
 * Gateway for notifications: one call fetches over a start and end time, and the other streams the
 * stored notification list.
 */
package net.quasanor.prometheus.core_feature_notifications.domain.gateways

import io.reactivex.Flowable
import io.reactivex.Observable
import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification

interface NotificationsDataRepository {

    fun fetchNotifications(startTime: Long, endTime: Long): Observable<Int>
    fun getNotifications(): Flowable<List<Notification>>
}
