/*
 * Exposes the video feature's events and playback repositories as Rx streams. The fetch methods
 * call the repository and rewrite server errors, the get methods turn repository results into
 * Observables, and the refresh methods read one item and then refetch a time window around it.
 * awakeDevice turns a false reply into a DEVICE_UNAVAILABLE error, and RetryWithDelay, which has
 * the retryWhen handler signature, can act on that error.
 */
package net.quasanor.prometheus.core_feature_video.domain

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import net.quasanor.prometheus.core_feature_common.domain.PrometheusException
import net.quasanor.prometheus.core_feature_video.domain.entity.MediaToken
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventData
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventSource
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback
import net.quasanor.prometheus.core_feature_video.domain.gateways.VideoEventsDataRepository
import net.quasanor.prometheus.core_feature_video.domain.gateways.VideoPlaybackDataRepository
import org.reactivestreams.Publisher
import org.slf4j.LoggerFactory

/**
 * Events go through dataRepository; playback, media token and device wake-up go through
 * playbackRepository.
 */
class VideoEventsUseCase(eventsRepository: VideoEventsDataRepository, private val playbackRepository: VideoPlaybackDataRepository) {

    private val dataRepository: VideoEventsDataRepository = eventsRepository

    /**
     * A ServerException with code 40 becomes a single emitted 100 followed by completion. Any
     * other ServerException becomes a PrometheusException with the same code and its message, or
     * "Unknown" when the message is null. Errors that are not ServerExceptions pass through
     * unchanged.
     */
    fun fetchVideoEvents(unitId: Long, start: Long, end: Long): Observable<Int> =
        dataRepository.fetchVideoEventsData(unitId, start, end)
            .onErrorResumeNext(Function<Throwable, Observable<Int>> {
                if (it is ServerException) {
                    if (it.errorCode == 40) {
                        return@Function Observable.just(100)
                    } else {
                        return@Function Observable.error(PrometheusException(it.errorCode, it.message ?: "Unknown"))
                    }
                }

                return@Function Observable.error(it)
            })

    fun resolveVideoEvent(unitId: Long, eventId: String, cameraId: String): Single<Boolean> =
        dataRepository.resolveUrl(unitId, eventId, cameraId)

    /**
     * Only the first emission of the lookup and its first event are used, so an empty list makes
     * first() throw and the stream ends in an error. The refetch window spans
     * REFRESH_EVENT_TIME_DELTA on each side of the event start; a start of 1000 gives 700 to 1300.
     */
    fun refreshVideoEvent(unitId: Long, eventId: String): Observable<Int> =
        dataRepository.getVideoEventData(unitId, eventId).firstOrError()
            .flatMapObservable {
                val event = it.first()
                dataRepository.fetchVideoEventsData(
                    unitId, event.startTime -
                            REFRESH_EVENT_TIME_DELTA,
                    event.startTime +
                            REFRESH_EVENT_TIME_DELTA
                )
            }

    fun getVideoEventsData(unitId: Long, start: Long, end: Long): Observable<List<VideoEventData>> =
        dataRepository.getVideoEventData(unitId, start, end)
            .toObservable()

    fun getVideoEventsSource(unitId: Long, eventId: String): Observable<List<VideoEventSource>> =
        dataRepository.getVideoEventSources(unitId, eventId)
            .toObservable()

    /**
     * Uses the same error mapping as fetchVideoEvents, applied here to playback fetches.
     */
    fun fetchVideoPlayback(unitId: Long, start: Long, end: Long): Observable<Int> =
        playbackRepository.fetchVideoPlaybackData(unitId, start, end)
            .onErrorResumeNext(Function<Throwable, Observable<Int>> {
                if (it is ServerException) {
                    if (it.errorCode == 40) {
                        return@Function Observable.just(100)
                    } else {
                        return@Function Observable.error(PrometheusException(it.errorCode, it.message ?: "Unknown"))
                    }
                }

                return@Function Observable.error(it)
            })

    /**
     * The window is the record's own span widened by 1 on each side, so start 1000 and end 1600
     * refetch 999 to 1601. An empty list makes first() throw, as in refreshVideoEvent.
     */
    fun refreshVideoPlayback(unitId: Long, recordId: String): Observable<Int> =
        playbackRepository.getVideoPlaybackData(unitId, recordId).firstOrError()
            .flatMapObservable {
                val event = it.first()
                playbackRepository.fetchVideoPlaybackData(
                    unitId, event.startTime - 1L,
                    event.endTime + 1L
                )
            }

    fun getVideoPlaybackData(unitId: Long, start: Long, end: Long): Observable<List<VideoPlayback>> =
        playbackRepository.getVideoPlaybackData(unitId, start, end)
            .toObservable()

    fun getVideoPlayback(unitId: Long, recordId: String): Observable<List<VideoPlayback>> =
        playbackRepository.getVideoPlaybackData(unitId, recordId)
            .toObservable()

    fun getVideoMediaToken(unitId: Long): Single<MediaToken> =
        playbackRepository.getMediaToken(unitId)

    /**
     * Throwing inside doOnSuccess makes the Single signal that error instead of emitting false, so
     * a successful result is always true.
     */
    fun awakeDevice(uri: String): Single<Boolean> =
        playbackRepository.awakeDevice(uri)
            .doOnSuccess {
                if (!it) {
                    logger.debug("device sleep")
                    throw ServerException(ServerException.DEVICE_UNAVAILABLE, "Device not available")
                }
            }


    // RetryWithDelay an exception with a specified delay and max attempts
    class RetryWithDelay(
        val maxRetries: Long,
        val retryDelayMillis: Long,
        val activated: Boolean
    ) :
        Function<Flowable<out Throwable>, Publisher<*>> {
        /**
         * This count belongs to the instance and the shown code never resets it, so every
         * subscription that reuses one instance draws on the same retry budget.
         */
        var counter = 0

        /**
         * Each upstream error maps to either a delayed value, which resubscribes, or an error,
         * which stops. When activated is false, DEVICE_UNAVAILABLE is retried after
         * retryDelayMillis while counter is below maxRetries; with maxRetries 3, three retries run
         * and the fourth failure passes on. When activated is true, that error becomes
         * NOT_AUTHORIZED at once. Any other error passes on unchanged.
         */
        override fun apply(attempts: Flowable<out Throwable>): Publisher<*> {
            return attempts
                .flatMap {
                    if (it is ServerException && it.errorCode == ServerException.DEVICE_UNAVAILABLE) {
                        return@flatMap if (!activated) {
                            if (counter++ < maxRetries) {
                                logger.debug("awake retry")
                                return@flatMap Flowable.just(true)
                                    .delay(
                                        retryDelayMillis,
                                        TimeUnit.MILLISECONDS
                                    )

                            } else {
                                logger.debug("awake error(max retry)")
                                return@flatMap Flowable.error<Any>(it)
                            }
                        } else {
                            logger.debug("awake url expires")
                            return@flatMap Flowable
                                .error<Any>(ServerException(ServerException.NOT_AUTHORIZED, "Device not available"))
                        }

                    }

                    logger.debug("awake error (exception  type)")
                    return@flatMap Flowable.error<Any>(it)
                }
        }

    }

    companion object {
        /**
         * Five minutes expressed in seconds, which is 300.
         */
        private val REFRESH_EVENT_TIME_DELTA = TimeUnit.MINUTES.toSeconds(5)
        private val logger = LoggerFactory.getLogger(VideoEventsUseCase::class.java)
    }
}
