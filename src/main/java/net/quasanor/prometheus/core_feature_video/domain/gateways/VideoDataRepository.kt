/*
 * Declares a gateway keyed by unit id: fetchVideoData emits integers, getVideoData streams Device
 * values, and wakeUpDevice yields a single integer.
 */
package net.quasanor.prometheus.core_feature_video.domain.gateways

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_video.domain.entity.Device

interface VideoDataRepository {
    fun fetchVideoData(unitId: Long): Observable<Int>
    fun getVideoData(unitId: Long): Flowable<Device>
    fun wakeUpDevice(unitId: Long): Single<Int>
}
