/*
 * Wraps a VideoDataRepository and passes unit ids straight through while adapting its reactive
 * results. One call turns a Single of Device into an Observable. Another rewrites ServerException
 * failures into values or PrometheusException errors.
 */
package net.quasanor.prometheus.core_feature_video.domain

import io.reactivex.Observable
import io.reactivex.Single

import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import net.quasanor.prometheus.core_feature_common.domain.PrometheusException
import net.quasanor.prometheus.core_feature_video.domain.entity.Device
import net.quasanor.prometheus.core_feature_video.domain.gateways.VideoDataRepository

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class VideoUseCase
constructor(private val dataRepository: VideoDataRepository) {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(VideoUseCase::class.java)
    }

    fun fetchVideoSourceData(unitId: Long): Observable<Int> {
        // Only ServerException is rewritten. Any other error is re-emitted unchanged, and the
        // repository's values pass through untouched.
        return dataRepository.fetchVideoData(unitId)
            .onErrorResumeNext { throwable: Throwable ->
                when (throwable) {
                    is ServerException -> {
                        // server error code 40 is mapped to the value 100
                        if (throwable.errorCode == 40) {
                            Observable.just(100)
                        } else {
                            // The server's error code carries over, and a null message becomes
                            // "Unknown".
                            Observable.error(PrometheusException(throwable.errorCode, throwable.message ?: "Unknown"))
                        }
                    }
                    else -> Observable.error(throwable)
                }
            }
    }

    fun getVideoSourceData(unitId: Long): Observable<Device> {
        // The Single becomes an Observable that emits one Device and then completes.
        return dataRepository.getVideoData(unitId).toObservable()
    }

    fun wakeUpDevice(unitId: Long): Single<Int> {
        return dataRepository.wakeUpDevice(unitId)
    }
}
