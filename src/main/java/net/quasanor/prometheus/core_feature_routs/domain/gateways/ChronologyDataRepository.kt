/*
 * Declares the source the chronology code reads: messages for one object between two timestamps,
 * as a single RxJava list or as an Observable emitting several lists when paged, plus an address
 * lookup for a point.
 */
package net.quasanor.prometheus.core_feature_routs.domain.gateways

import io.reactivex.Observable
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_routs.domain.entity.MessageShort
import net.quasanor.prometheus.core_feature_routs.domain.entity.Point

interface ChronologyDataRepository
{
    fun fetchMessages(objectId: Long, startTimestamp: Long, endTimestamp: Long): Single<List<MessageShort>>
    fun fetchMessagesPaged(objectId: Long, startTimestamp: Long, endTimestamp: Long, maxTimeForPage: Long): Observable<List<MessageShort>>
    fun fetchAddress(location: Point): Single<String>
}
