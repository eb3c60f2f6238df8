/*
 * Unwraps the JSON object body of a Retrofit response after ConnectionErrorTransformer has
 * rejected unsuccessful HTTP responses, turning an "error" field into a ServerException.
 */
package net.quasanor.prometheus.core_feature_common.data.net.utils

import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import retrofit2.Response

class ErrorTransformerForObject : SingleTransformer<Response<JsonObject>, JsonObject> {

    override fun apply(upstream: Single<Response<JsonObject>>): SingleSource<JsonObject> {
        return upstream
            .compose(ConnectionErrorTransformer())
            .map { jsonObjectResponse: Response<JsonObject> ->
                val resultJson = jsonObjectResponse.body()
                // The body must be non-null. A body with "error" throws that code with the "msg"
                // text, or with "data_error" when "msg" is absent.
                if (resultJson!!.has("error")) {
                    val statusCode = resultJson.get("error").asInt
                    val msg = if (resultJson.has("msg")) resultJson.get("msg").asString else
                        resultJson.get("data_error").asString
                    throw ServerException(statusCode, msg)
                }
                // Objects without "error" are emitted unchanged.
                jsonObjectResponse.body()
            }
    }

    companion object
}
