/*
 * Thin domain layer over EldDataRepository that passes every call straight through, turning the
 * repository's Flowable streams of driver ELD entries and log book events into Observables.
 */
package net.quasanor.prometheus.core_feature_eld.domain

import net.quasanor.prometheus.core_feature_eld.domain.gateways.EldDataRepository
import org.slf4j.LoggerFactory

class EldUseCase(private val dataRepository: EldDataRepository) {

    fun fetchEldData(driverId: Long) = dataRepository.fetchEldData(driverId)

    fun fetchLogBookData(driverId: Long, from: Long, to: Long)
        = dataRepository.fetchLogBookData(driverId, from, to)

    fun getEldData(driverId: Long) = dataRepository.getEldData(driverId).toObservable()

    /**
     * Observable has no backpressure, so log book lists that arrive faster than they are consumed
     * are not throttled.
     */
    fun getLogBookData(driverId: Long, from: Long, to: Long, appendPrevIfNeed: Boolean)
            = dataRepository.getLogBackData(driverId, from, to, appendPrevIfNeed).toObservable()

    companion object {
        private val logger = LoggerFactory.getLogger(EldUseCase::class.java)
    }
}
