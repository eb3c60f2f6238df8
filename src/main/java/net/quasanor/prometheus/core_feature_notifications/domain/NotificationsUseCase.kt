/*
 * Passes the notifications gateway through to the domain layer. Each call goes to the injected
 * repository unchanged, except that the stored-list Flowable is turned into an Observable, so the
 * list stream loses backpressure.
 */
package net.quasanor.prometheus.core_feature_notifications.domain

import io.reactivex.Observable
import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification
import net.quasanor.prometheus.core_feature_notifications.domain.gateways.NotificationsDataRepository
import org.slf4j.LoggerFactory

class NotificationsUseCase(private val dataRepository: NotificationsDataRepository) {


    fun fetchNotifications(startTime: Long, endTime: Long): Observable<Int> {
        return dataRepository.fetchNotifications(startTime, endTime)
    }

    fun getNotifications(): Observable<List<Notification>> {
        return dataRepository.getNotifications().toObservable()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(NotificationsUseCase::class.java)
    }
}
