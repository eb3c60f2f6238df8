/*
 * Supplies media tokens for video URIs by caching one token and substituting it for a {mediaToken}
 * placeholder. modifyUri holds a one-permit semaphore while it fetches a token when none is cached
 * and calls the device awake URL at most once per ten minutes. It then blocks for the result and
 * retries once if the server answers NOT_AUTHORIZED. requestResponseCode takes the same lock and
 * drops the cached token when a player reports 401 or 403 for it, so the next modifyUri fetches a
 * fresh one. applyUnitId must be called before the first fetch, or it fails with INVALID_ID.
 */
package net.quasanor.prometheus_mobile.ui.list_of_event

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.net.HttpURLConnection
import java.util.concurrent.Semaphore
import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import net.quasanor.prometheus.core_feature_common.domain.PrometheusException
import net.quasanor.prometheus.core_feature_video.domain.VideoEventsUseCase
import net.quasanor.prometheus.core_feature_video.domain.entity.MediaToken
import net.quasanor.prometheus_mobile.ui.base.BaseViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AccessManagerViewModel : BaseViewModel(), KoinComponent {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(AccessManagerViewModel::class.java)
        /**
         * Ten minutes in milliseconds (1000 × 60 × 10 = 600000); awake calls closer together than
         * this are skipped.
         */
        private const val AWAKE_REQUEST_TIMEOUT = 1000 * 60 * 10

        fun print(msg: String) {
            println(msg)
        }
    }

    private val videoEventsUseCase:VideoEventsUseCase
            by inject()
    private var _unitId: Long? = null
    private var _deviceId: String? = null
    @Volatile
    private var _data: MediaToken? = null
    @Volatile
    private var timeAwakeMills: Long = 0
    private var updateDisposable: Disposable = Disposables.disposed()
    @Volatile
    private var lock=Semaphore(1)

    fun applyUnitId(unitId: Long) {
        _unitId=unitId
    }

    fun modifyUri(deviceId: String, uri: String): Pair<String,String> {
        var result:Pair<String,String> = Pair(uri, "")
        var err:Exception? =null
        // Serialises fetching and invalidation; the finally block releases the lock even when the
        // chain fails.
        lock.acquire()
        try {
            logger.debug("lock acquire")
            // defer reads _data on each subscription, so the retry below sees a token cleared by
            // doOnError and fetches a new one.
            result = Single.defer {
                val token = _data
                if (token==null){
                    val unitId=_unitId ?: throw PrometheusException(PrometheusException.INVALID_ID,"UnitId not set")
                    logger.debug("next1 obtain")
                    videoEventsUseCase.getVideoMediaToken(unitId).doOnSuccess {
                        logger.debug("next1.1 set new")
                        _data=it
                    }
                }
                else{
                    logger.debug("next1 return")
                    Single.just(token)
                }
            }.flatMap { data ->
                val awakeUrl = data.awakeUrl
                // For example, a last awake call 300000 ms ago is under 600000, so the call is
                // skipped and the cached data passes through.
                if(awakeUrl.isNullOrEmpty() || (System.currentTimeMillis()-timeAwakeMills)<AWAKE_REQUEST_TIMEOUT ){
                    logger.debug("next2 awake skip")
                    Single.just(data)

                }else {
                    logger.debug("next2 awake")
                    videoEventsUseCase.awakeDevice(awakeUrl)
                            .retryWhen(VideoEventsUseCase.RetryWithDelay(8, 5000, data.activated))
                            .doOnError {
                                if (it is ServerException && it.errorCode==ServerException.NOT_AUTHORIZED){
                                    // Clears the cache only if it still holds the rejected token,
                                    // so a token already replaced by another call is kept.
                                    if (data.token==_data?.token) {
                                        logger.debug("next2.1 clear invalid token")
                                        _data=null
                                    }else{
                                        logger.debug("next2.1 clear invalid token- empty")
                                    }
                                }
                            }
                            .doOnSuccess {
                                // Records the awake time and marks the cached token activated, and
                                // later RetryWithDelay calls receive that flag.
                                timeAwakeMills=System.currentTimeMillis()
                                _data?.activated=true
                            }
                            .map {
                                data }

                }
            }
            // retry once when the server rejected the media token
            .retry({t1: Int, t2: Throwable ->
                logger.debug("next3 retry:"+(t1 <= 1 && t2 is ServerException && t2.errorCode==ServerException.NOT_AUTHORIZED))
                // t1 counts retries starting at 1, so only the first NOT_AUTHORIZED failure is
                // resubscribed and a second one propagates.
                t1 <= 1 && t2 is ServerException && t2.errorCode==ServerException.NOT_AUTHORIZED
            })
            .map {
                logger.debug("next4")
                val token=it.token
                val modifyUriInternal = modifyUriInternal(uri, token)
                Pair(modifyUriInternal,token)
            }
            .blockingGet()

        } catch (e: Exception) {
            logger.debug("lock release" + e)
            err = e
        } finally {
            logger.debug("lock release")
            lock.release()
        }
        // The error is rethrown only here, after finally has released the lock.
        if (err != null)
            throw err
        return result
    }

    private fun modifyUriInternal(uri: String, token: String): String {
        // Replaces every occurrence of the placeholder; a URI without it comes back unchanged.
        val replace = uri.replace("{mediaToken}", token)
        logger.debug("DrmTokenWrapperImpl video: "+replace)
        return replace
    }
    @Throws(InterruptedException::class)
    fun requestResponseCode(deviceId: String, code: Int, token: String) {
        logger.debug("DrmTokenWrapper code: "+code)
        if (code==HttpURLConnection.HTTP_UNAUTHORIZED || code==HttpURLConnection.HTTP_FORBIDDEN){
            lock.acquire()
            // An empty token, or one that no longer matches the cache, leaves the cached token in
            // place.
            if(token.isNotEmpty() && token==_data?.token)
                _data=null
            lock.release()
        }
    }

    override fun onCleared() {
        super.onCleared()
        updateDisposable.dispose()
    }



}
