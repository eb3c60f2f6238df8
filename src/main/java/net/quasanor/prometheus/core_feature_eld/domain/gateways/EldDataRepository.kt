/*
 * Contract the ELD use case delegates to: fetch methods answer with Observable<Int>, while get
 * methods stream Flowable lists of DriverEld entries or LogBookEvent items for one driver.
 */
package net.quasanor.prometheus.core_feature_eld.domain.gateways

import io.reactivex.Flowable
import io.reactivex.Observable
import net.quasanor.prometheus.core_feature_eld.domain.entity.DriverEld
import net.quasanor.prometheus.core_feature_eld.domain.entity.LogBookEvent

interface EldDataRepository {
    fun fetchEldData(driverId: Long): Observable<Int>
    fun fetchLogBookData(driverId: Long, from: Long, to: Long): Observable<Int>
    fun getEldData(driverId: Long): Flowable<List<DriverEld>>
    fun getLogBackData(driverId: Long, from: Long, to: Long, appendPrevIfNeed: Boolean): Flowable<List<LogBookEvent>>
}
