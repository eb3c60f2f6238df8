/*
 * Keeps the local notifications table and the remote API in step, and serves the stored rows as
 * domain objects. Reads stream the DAO's table rows through Db_Entity_Mapper. A fetch first clears
 * the table, then requests the time range from the API, converts the returned DTO array with
 * DTO_DB_Mapper and inserts the rows. Because Room re-emits the table after each change,
 * subscribers of getNotifications see the table go empty and then refill.
 */
package net.quasanor.prometheus.core_feature_notifications.data

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

import net.quasanor.prometheus.core_feature_notifications.data.db.NotificationsDao
import net.quasanor.prometheus.core_feature_notifications.data.mappers.DTO_DB_Mapper
import net.quasanor.prometheus.core_feature_notifications.data.mappers.Db_Entity_Mapper
import net.quasanor.prometheus.core_feature_notifications.data.net.Api
import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification
import net.quasanor.prometheus.core_feature_notifications.domain.gateways.NotificationsDataRepository

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NotificationsRepository @Inject constructor(private val dataRepository: NotificationsDao,
                                                  private val apiRepository: Api
) : NotificationsDataRepository {
    /**
     * Each emission of the whole table becomes a new domain list, mapped on the computation
     * scheduler.
     */
    override fun getNotifications(): Flowable<List<Notification>> = dataRepository.getGetTemplatesAll()
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .map { Db_Entity_Mapper.map(it) }

    // Clears the stored notifications, stores those fetched for the range and emits 100 when done
    override fun fetchNotifications(startTime :Long, endTime :Long): Observable<Int> {
        // subscribeOn(io) makes this delete run on an io thread, which keeps the Room write off
        // the main thread. The request starts only after the delete, so if the request fails the
        // table stays empty.
        return Single.fromCallable{
            dataRepository.deleteAll()
            // The value only gives the Single something to emit; flatMap ignores it.
            true
        }
                .subscribeOn(Schedulers.io())
                .flatMap { apiRepository.getNotifications(startTime, endTime) }
                .map { DTO_DB_Mapper.map(it) }
                .flatMapMaybe{ dataRepository.insert(it) }
                .toObservable()
                .map { 100 }
    }

    companion object {
        private val logger : Logger = LoggerFactory.getLogger(NotificationsRepository::class.java)
    }

}
