/*
 * SurfsightErrorTransformer is applied to a Single of Retrofit responses and makes every failure
 * surface downstream as a ServerException that carries a category code. It works in two stages.
 * onErrorResumeNext maps thrown errors, such as network or JSON parsing failures, to categorised
 * ServerExceptions. The following map then turns any emitted response with a non-2xx HTTP status
 * into a ServerException. Because map sits after onErrorResumeNext, exceptions thrown in map reach
 * subscribers unchanged and are not re-mapped.
 */
package net.quasanor.prometheus.core_feature_video.data.net

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import retrofit2.Response

class SurfsightErrorTransformer<T : Response<*>> : SingleTransformer<T, T> {
    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream
            .onErrorResumeNext { throwable ->
                val message = throwable.message
                    ?: throwable::class.java.name
                // This is the fallback when no check below matches. A throwable with a null
                // message uses its class name instead, so a bare IOException yields
                // "java.io.IOException".
                var exception: ServerException =
                    ServerException(
                        message
                    )

                // Each check is a separate if rather than else-if, so a later match replaces an
                // earlier one.
                if (throwable is UnknownHostException) {
                    exception =
                        ServerException(
                            ServerException.CONNECTION_NO_INTERNET,
                            "Connection fail. Check internet."
                        )
                }
                // In java.net, SocketTimeoutException does not extend SocketException, so a
                // timeout keeps CONNECTION_TIMEOUT and is not overwritten by the check below.
                if (throwable is SocketTimeoutException) {
                    exception =
                        ServerException(
                            ServerException.CONNECTION_TIMEOUT,
                            "Timeout error. Connection fail. Check internet."
                        )
                }
                if (throwable is SocketException) {
                    exception =
                        ServerException(
                            ServerException.CONNECTION_NO_INTERNET,
                            "Connection fail. Check internet."
                        )
                }
                if (throwable is MalformedJsonException) {
                    exception =
                        ServerException(ServerException.NOT_JSON_IN_RESPONSE, "Not json in response.")
                }
                if (throwable is JsonSyntaxException) {
                    exception =
                        ServerException(ServerException.NOT_JSON_IN_RESPONSE, "Not json in response.")
                }

                // This check is last so that an existing ServerException passes through as is,
                // with its original code and message.
                if (throwable is ServerException) {
                    exception = throwable
                }

                Single.error<T>(exception)
            }
            .map {
                // isSuccessful is true only for status codes 200 to 299.
                if (!it.isSuccessful) {
                    var code = ServerException.UNKNOWN_SERVICE
                    // For example, 401 maps to NOT_AUTHORIZED, 404 maps to DEVICE_UNAVAILABLE, and
                    // 500 keeps UNKNOWN_SERVICE. Note that 400 is grouped with the authorization
                    // codes.
                    when (it.code()) {
                        400,
                        401,
                        403
                        -> code =
                            ServerException.NOT_AUTHORIZED
                        404 -> code =
                            ServerException.DEVICE_UNAVAILABLE
                    }
                    var message = "unknown error"
                    try {
                        // The !! throws a NullPointerException when there is no error body, and
                        // reading the body can throw an IOException. Both are caught so the
                        // message stays "unknown error".
                        message = it.errorBody()!!.string()
                    } catch (e: NullPointerException) {
                        // message stays unknown
                    } catch (e: IOException) {
                        // message stays unknown
                    }

                    // RxJava's map converts this throw into an onError signal for subscribers.
                    throw ServerException(
                        code,
                        message
                    )
                }
                // A successful response is emitted unchanged.
                return@map it
            }
    }

    companion object
}
