/*
 * Turns failures of a Retrofit response Single into ServerException with an error code. Transport
 * and JSON parsing errors from upstream are mapped in onErrorResumeNext to connection or not-JSON
 * codes, and an upstream ServerException passes through unchanged. A response that arrives but is
 * not successful becomes a ServerException in map. Its code and message come from the JSON error
 * body when the HTTP status allows it. The object and array transformers compose this first, so
 * their checks only see successful responses.
 */
package net.quasanor.prometheus.core_feature_common.data.net.utils

import com.google.gson.JsonParser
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

class ConnectionErrorTransformer<T : Response<*>> : SingleTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream
            .onErrorResumeNext { throwable: Throwable ->
                var exception = ServerException(
                    throwable.message
                        ?: throwable::class.java.name
                )
                // The checks run in order and a later match overwrites an earlier one. Any other
                // throwable keeps the plain ServerException built above, with errorCode -1 and the
                // throwable's message or class name.
                if (throwable is UnknownHostException) {
                    exception = ServerException(ServerException.CONNECTION_NO_INTERNET, "Connection fail. Check internet.")
                }
                if (throwable is SocketTimeoutException) {
                    exception = ServerException(ServerException.CONNECTION_TIMEOUT, "Timeout error. Connection fail. Check internet.")
                }
                if (throwable is SocketException) {
                    exception = ServerException(ServerException.CONNECTION_NO_INTERNET, "Connection fail. Check internet.")
                }
                if (throwable is MalformedJsonException) {
                    exception = ServerException(ServerException.NOT_JSON_IN_RESPONSE, "Not json in response.")
                }
                if (throwable is JsonSyntaxException) {
                    exception = ServerException(ServerException.NOT_JSON_IN_RESPONSE, "Not json in response.")
                }
                // A ServerException from upstream is kept as is, so its own errorCode survives.
                if (throwable is ServerException) {
                    exception = throwable
                }
                Single.error<T>(exception)
            }
            .map { response: T ->
                if (!response.isSuccessful) {
                    // These defaults stay when the error body is missing, has no content type, or
                    // cannot be parsed as a JSON object.
                    var errorCode = ServerException.UNKNOWN_SERVICE
                    var errorMsg: String? = null
                    var errorBodyText: String? = null
                    if (response.errorBody() != null && response.errorBody()!!.contentType() != null) {
                        // Any parse failure is swallowed, and errorCode keeps what was read before
                        // it. For example, a body with "status" but neither "msg" nor "message"
                        // sets errorCode and leaves errorMsg null.
                        try {
                            // The text is saved because a response body can be read only once, and
                            // the fallback message below reuses it.
                            errorBodyText = response.errorBody()!!.string()
                            val json = JsonParser().parse(errorBodyText).asJsonObject
                            errorCode =
                                if (json.has("status")) json.asJsonObject.get("status").asInt else ServerException.UNKNOWN_SERVICE
                            errorMsg = if (json.has("msg")) json.asJsonObject.get("msg").asString else
                                json.asJsonObject.get("message").asString


                        } catch (ex: Exception) {
                        }

                    }
                    var internalCode = ServerException.UNKNOWN_SERVICE
                    // Only 400, 401 and 403 use the body's status. A 401 with {"status":39} gives
                    // 39, a 401 without a status gives NOT_AUTHORIZED, and a 500 stays
                    // UNKNOWN_SERVICE whatever the body says.
                    when (response.code()) {
                        404 -> internalCode = ServerException.UNKNOWN_SERVICE
                        405 -> internalCode = ServerException.UNKNOWN_SERVICE
                        403 -> internalCode = if (errorCode != ServerException.UNKNOWN_SERVICE)
                            errorCode else ServerException.NOT_AUTHORIZED
                        401 -> internalCode = if (errorCode != ServerException.UNKNOWN_SERVICE)
                            errorCode else ServerException.NOT_AUTHORIZED
                        400 -> internalCode = if (errorCode != ServerException.UNKNOWN_SERVICE)
                            errorCode else ServerException.NOT_AUTHORIZED
                    }
                    // Without a parsed message, the raw body text becomes the message. If there is
                    // no body, the NullPointerException from errorBody()!! is caught and "unknown
                    // error" remains.
                    if (errorMsg == null) {
                        errorMsg = "unknown error"
                        try {
                            errorMsg = errorBodyText ?: response.errorBody()!!.string()
                        } catch (ex: NullPointerException) {

                        } catch (ex: IOException) {

                        }

                    }
                    // errorMsg is non-null here because it was defaulted above. This throw happens
                    // after onErrorResumeNext, so it goes downstream without being remapped.
                    throw ServerException(internalCode, errorMsg!!)
                }
                // Successful responses pass on with their body unread.
                return@map response
            }

    }

    companion object
}
