/*
 * Serves ELD records and log book events from the local Room tables and refreshes those tables
 * from the remote Api. Reads map rows to domain entities on the computation scheduler. Room's
 * Flowable queries re-emit as the tables change, so a fetch also updates any open read stream.
 * Each fetch first empties its whole table, then downloads, maps and inserts new rows on the io
 * scheduler, and finally emits the single value 100.
 */
package net.quasanor.prometheus.core_feature_eld.data

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.quasanor.prometheus.core_feature_eld.data.data.EldDao
import net.quasanor.prometheus.core_feature_eld.data.data.LogBookDao
import net.quasanor.prometheus.core_feature_eld.data.mappers.DTO_DB_Mapper
import net.quasanor.prometheus.core_feature_eld.data.mappers.Db_Entity_Mapper
import net.quasanor.prometheus.core_feature_eld.data.net.Api
import net.quasanor.prometheus.core_feature_eld.domain.entity.DriverEld
import net.quasanor.prometheus.core_feature_eld.domain.entity.LogBookEvent
import net.quasanor.prometheus.core_feature_eld.domain.gateways.EldDataRepository
import org.slf4j.LoggerFactory

internal class EldRepository(dataRepository: EldDao,
                              private val logBookDao: LogBookDao,
                              api: Api) :
        EldDataRepository {

    private val eldDao: EldDao = dataRepository
    private val apiRepository: Api = api

    companion object {
        private val logger = LoggerFactory.getLogger(EldRepository::class.java)
    }

    override fun getEldData(driverId: Long): Flowable<List<DriverEld>> {
        return eldDao.getEldForDriverAll
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map { Db_Entity_Mapper.map(it) }
    }

    /**
     * Only events overlapping from..to are read, ordered by time, so the first one may start
     * earlier. For example, with from = 1000, an event at 900 finishing at 1200 comes back with
     * time set to 1000. Only the mapped entity changes, not the stored row.
     */
    override fun getLogBackData(driverId: Long, from: Long, to: Long, appendPrevIfNeed: Boolean): Flowable<List<LogBookEvent>> {
        return logBookDao
                .getForDriverExtTime(driverId, from, to)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map { Db_Entity_Mapper.mapLog(it) }
                .map {
                    // Clamp the first event so it does not start before the requested range
                    if (appendPrevIfNeed) {
                        it.firstOrNull()?.run {
                            if (time < from) time = from
                        }
                    }
                    it
                }
    }

    override fun fetchEldData(driverId: Long): Observable<Int> {
        // The delete runs before the download, so an Api error reaches the subscriber with the
        // table already empty. 100 is emitted only if the insert Maybe yields its ids.
        return Single.fromCallable { eldDao.deleteAll(); true }
                .subscribeOn(Schedulers.io())
                .flatMap { apiRepository.getEldData(driverId) }
                .map { DTO_DB_Mapper.map(it) }
                .flatMapMaybe { eldDao.insert(it) }
                .toObservable()
                .map { 100 }
    }

    override fun fetchLogBookData(driverId: Long, from: Long, to: Long): Observable<Int> {
        // deleteAll clears the events of every driver, not only driverId, before from..to is
        // downloaded and stored under driverId.
        return Single.fromCallable { logBookDao.deleteAll(); true }
                .subscribeOn(Schedulers.io())
                .flatMap { apiRepository.getLogBookData(driverId, from, to) }
                .map { DTO_DB_Mapper.map(driverId, it) }
                .flatMapMaybe { logBookDao.insert(it) }
                .toObservable()
                .map { 100 }
    }
}
