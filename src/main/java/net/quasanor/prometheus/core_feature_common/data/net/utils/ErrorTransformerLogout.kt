/*
 * Watches a request's errors for authorization problems. Session failures with
 * AUTHORIZATION_FAILED or NOT_AUTHORIZED are reported to the AuthManager with their code and still
 * delivered as errors. A TOKEN_TIME_OUT error makes retryWhen notify the manager and resubscribe
 * to the whole upstream, so the request is sent again. All other errors are rethrown and end the
 * stream.
 */
package net.quasanor.prometheus.core_feature_common.data.net.utils

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import org.slf4j.LoggerFactory

class ErrorTransformerLogout<T>(val manager: AuthManager) : SingleTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is ServerException && (throwable.errorCode == ServerException.AUTHORIZATION_FAILED
                            || throwable.errorCode == ServerException.NOT_AUTHORIZED)
                ) {
                    manager.tokenAuthError(
                        throwable.errorCode)
                }
                // The error is always rethrown, so reporting it to the manager does not stop the
                // request from failing.
                Single.error<T>(throwable)
            }
            .retryWhen { err: Flowable<Throwable> ->
                err.doOnNext { throwable: Throwable ->
                    if (throwable is ServerException && throwable.errorCode == ServerException.TOKEN_TIME_OUT) {
                        // Each timeout triggers another retry, with no limit on their number.
                        manager.tokenTimeoutError()
                    } else {
                        // Throwing inside doOnNext ends the retry signal stream, which stops
                        // retrying and passes this error to the subscriber.
                        throw throwable
                    }
                }
            }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(ErrorTransformerLogout::class.java)
    }
}
